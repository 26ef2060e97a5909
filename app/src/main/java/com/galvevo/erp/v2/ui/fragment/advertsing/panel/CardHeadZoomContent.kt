/*
 * Draws the card header's zoom control: a 28dp rounded square holding the zoom icon, followed by a
 * 16dp gap. A tap opens the effect screen and passes the fragment's current sortIndex and
 * sortState, so that screen starts with the same table order. fragment.hasBack picks which
 * navigation action is used.
 */
package com.galvevo.erp.v2.ui.fragment.advertsing.panel

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.galvevo.erp.R
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.jalsania.common.ext.nav
import com.jalsania.common.ext.navigateAction
import unnamed.SpacerWidth

/**
 * 卡片头部的缩放图标
 */
internal class CardHeadZoomContent(
    private val fragment: AdvPanelFragment
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // Padding comes before size and background, so the 2dp end gap lies outside the tinted
        // 28dp square, which has 12dp corner radius.
        Box(
            modifier = Modifier
                .padding(end = 2.dp)
                .width(28.dp)
                .height(28.dp)
                .background(Variables.N200, RoundedCornerShape(12.dp))
                .clickableExt {
                    // When hasBack is true, the action from advPanelFragment is used; otherwise
                    // the one from main. Both branches pass the same two named arguments.
                    if (fragment.hasBack) {
                        // The pairs are spread from an array into navigateAction's vararg
                        // parameter.
                        fragment.nav().navigateAction(
                            R.id.advPanelFragment_to_advEffectFragment,
                            *arrayOf(
                                "sortIndex" to fragment.sortIndex,
                                "sortState" to fragment.sortState
                            )
                        )
                    } else {
                        fragment.nav().navigateAction(
                            R.id.main_to_advEffectFragment,
                            *arrayOf(
                                "sortIndex" to fragment.sortIndex,
                                "sortState" to fragment.sortState
                            )
                        )
                    }
                }, contentAlignment = Alignment.TopStart
        ) {
            // A null contentDescription gives the icon no accessibility label.
            Image(
                painter = painterResource(R.drawable.icon_zoom),
                contentDescription = null,
                modifier = Modifier
                    .size(28.dp)
                    .align(Alignment.Center)
            )
        }
        SpacerWidth(16.dp)
    }
}
