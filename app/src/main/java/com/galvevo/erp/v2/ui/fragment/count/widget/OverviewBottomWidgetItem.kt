package com.galvevo.erp.v2.ui.fragment.count.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import com.galvevo.erp.v2.ui.widget.OverviewBean

/** A cell of the overview grid: its title, figure and note (ov1..ov3) in their sizes and colours; a tap calls [onClick]. */
@Composable
fun RowScope.overviewBottomWidgetItem(item: OverviewBean, index: Int, onClick: (OverviewBean, Int) -> Unit) {
    Column(Modifier.weight(1f).clickable { onClick(item, index) }) {
        listOfNotNull(item.ov1, item.ov2, item.ov3).forEach { Text(it.text.orEmpty(), fontSize = it.size.sp, color = Color(it.color)) }
    }
}
