/*
 * Lays out two buttons of equal width in one row and reports which one was pressed through a
 * single callback.
 */
package com.galvevo.erp.v2.ui.widget.bottom

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The cancel / confirm buttons under a filter sheet: the callback gets true for confirm. */
@Composable
fun BottomCancelConfirm(onClick: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth().padding(8.dp), Arrangement.spacedBy(12.dp)) {
        // Each button has weight 1, so the two split the width left after the padding and the 12
        // dp gap; cancel is outlined and confirm is filled.
        OutlinedButton({ onClick(false) }, Modifier.weight(1f)) { Text("取消") }
        Button({ onClick(true) }, Modifier.weight(1f)) { Text("确定") }
    }
}
