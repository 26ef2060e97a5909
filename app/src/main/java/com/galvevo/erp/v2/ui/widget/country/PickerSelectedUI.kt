package com.galvevo.erp.v2.ui.widget.country

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.theme.Variables

/**
 * A pick list (called by the order filter page; not in the sources): tapping an item checks it (only it when not [multi]);
 * 确定 hands the list with its checks to [completePicker].
 */
@Composable
fun PickerSelectedUI(listPs: List<PickerItem>, multi: Boolean, completePicker: (List<PickerItem>) -> Unit) {
    val items = remember(listPs) { mutableStateListOf(*listPs.toTypedArray()) }
    Column(Modifier.fillMaxWidth().background(Color.White)) {
        LazyColumn(Modifier.heightIn(max = 360.dp)) {
            itemsIndexed(items) { index, item ->
                Row(Modifier.fillMaxWidth().clickableExt {
                    if (!multi) items.indices.forEach { items[it] = items[it].copy(isChecked = false) }
                    items[index] = item.copy(isChecked = !item.isChecked)
                }.padding(horizontal = 20.dp, vertical = 12.dp)) {
                    Text(item.name, color = if (item.isChecked) Variables.B700 else Variables.N111, fontSize = 14.sp)
                    Spacer(Modifier.weight(1f))
                    if (item.isChecked) Text("✓", color = Variables.B600, fontSize = 14.sp)
                }
            }
        }
        Button({ completePicker(items.toList()) }, Modifier.fillMaxWidth().padding(12.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Variables.B600)) { Text("确定") }
    }
}
