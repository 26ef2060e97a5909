package com.galvevo.erp.v2.ui.widget.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.galvevo.erp.v2.ui.compose.theme.Variables

/** One figure of a chart's figure row (AdvWidget's AdView): its name, value and, when given, its change (red up, green down by [state]). */
@Composable
fun CardItem(modifier: Modifier = Modifier, label: String, value: String, ratioValue: String, state: Int) = Column(modifier) {
    Text(label, color = Variables.N700, fontSize = 12.sp)
    Text(value, color = Variables.N111, fontSize = 16.sp, fontWeight = FontWeight(500))
    if (ratioValue.isNotEmpty()) Text(
        ratioValue, fontSize = 12.sp,
        color = if (state > 0) Variables.NRed else if (state < 0) Variables.NGreen else Variables.N700
    )
}
