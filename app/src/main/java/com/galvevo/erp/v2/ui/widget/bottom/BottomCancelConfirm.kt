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
fun BottomCancelConfirm(onClick: (Boolean) -> Unit) =
    BottomResetConfirm(Modifier.padding(8.dp), leftText = "取消", isUpdate = onClick)

/** The reset / confirm buttons under a picker: the callback gets true for confirm, false for reset. */
@Composable
fun BottomResetConfirm(modifier: Modifier = Modifier, rightText: String = "确定", leftText: String = "重置", isUpdate: (Boolean) -> Unit) {
    Row(modifier.fillMaxWidth(), Arrangement.spacedBy(12.dp)) {
        OutlinedButton({ isUpdate(false) }, Modifier.weight(1f)) { Text(leftText) }
        Button({ isUpdate(true) }, Modifier.weight(1f)) { Text(rightText) }
    }
}
