// Written from its caller (AdvEffectFragment's card head, closure 1x2): the zoom's way back, as CardHeadZoomContent went there.
package com.galvevo.erp.v2.ui.fragment.advertsing.panel

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.galvevo.erp.R
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.jalsania.common.ext.popBackStack
import unnamed.SpacerWidth

/** The narrow icon: back to the panel. */
internal class AdvEffectFragmentSetContentClosure1x2x1x1(private val fragment: AdvEffectFragment) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        Box(
            Modifier.padding(end = 2.dp).size(28.dp).background(Variables.N200, RoundedCornerShape(12.dp))
                .clickableExt { fragment.popBackStack() },
            contentAlignment = Alignment.Center
        ) {
            Image(painterResource(R.drawable.icon_narrow), null, Modifier.size(28.dp))
        }
        SpacerWidth(16.dp)
    }
}
