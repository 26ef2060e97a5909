package com.galvevo.erp.v2.ui.fragment.home.widget

// Written from their callers, the multi-platform cards Day7PlatformWidget and Day7SaleRankPlatform (Day7PlatformWidget.kt, Day7SaleRankPlatform.kt).

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.R
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.compose.theme.shape
import com.galvevo.erp.v2.ui.widget.compose.RowArrangement

/** A check box drawn as [icon] before [text] (blue when [checked]); a tap asks [onCheckChange] to flip it. */
@Composable
fun ChooseTextButton(modifier: Modifier = Modifier, checked: Boolean, text: String, icon: Painter, onCheckChange: () -> Unit) =
    RowArrangement(modifier.clickableExt(onClick = onCheckChange)) {
        Image(icon, null, Modifier.size(14.dp))
        Text(text, Modifier.padding(start = 4.dp), color = if (checked) Variables.B600 else Variables.N700, fontSize = 13.sp)
    }

/** A rounded outlined button: [icon] and [text]. */
@Composable
fun RoundCornerButton(@DrawableRes icon: Int, text: String, onClick: () -> Unit) =
    RowArrangement(Modifier.border(0.5.dp, Variables.N300, shape(14)).clickableExt(onClick = onClick).padding(horizontal = 10.dp, vertical = 4.dp)) {
        Image(painterResource(icon), null, Modifier.size(14.dp))
        Text(text, Modifier.padding(start = 4.dp), color = Variables.N800, fontSize = 13.sp)
    }

/** The multi-platform rank card's header: the 子体/父体 switch (true: 子体) and the full-screen icon. */
@Composable
fun RowScope.SaleRankHeaderAction(callback: (Boolean) -> Unit, onLandscapeClick: () -> Unit) {
    var index by remember { mutableIntStateOf(0) }
    Day7SaleRankHeaderContent(index) { index = if (it) 0 else 1; callback(it) }
    Image(painterResource(R.drawable.ic_fullscreen_coll), null, Modifier.padding(start = 12.dp).size(16.dp).clickableExt(onClick = onLandscapeClick))
}
