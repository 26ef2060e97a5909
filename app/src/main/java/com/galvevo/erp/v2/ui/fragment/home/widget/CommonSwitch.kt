package com.galvevo.erp.v2.ui.fragment.home.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.compose.theme.shape

/** A two-way switch of a card's header: [trueStr] (chosen first) or [falseStr]; a tap on the other side hands on the choice. */
@Composable
fun CommonSwitch(trueStr: String, falseStr: String, onChange: (Boolean) -> Unit) {
    var checked by remember { mutableStateOf(true) }
    Row(Modifier.background(Variables.N200, shape(14)).padding(2.dp)) {
        listOf(true to trueStr, false to falseStr).forEach { (side, text) ->
            Text(
                text, fontSize = 12.sp, color = if (checked == side) Color.White else Variables.N700,
                modifier = Modifier.background(if (checked == side) Color.Black else Color.Transparent, shape(12))
                    .clickableExt { if (checked != side) { checked = side; onChange(side) } }.padding(horizontal = 10.dp, vertical = 3.dp),
            )
        }
    }
}

/** The trend card's header control: 销售额 (true) or 销量 (false) in its chart. */
@Composable
fun RowScope.headerPickerContent(onPickerClick: (Boolean) -> Unit) {
    Spacer(Modifier.weight(1f))
    CommonSwitch(trueStr = "销售额", falseStr = "销量", onChange = onPickerClick)
}
