package com.galvevo.erp.v2.ui.widget.sysui

import android.text.TextUtils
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

/** The footer of [DialogScaffold]: the [left] (reset) and [right] (confirm) buttons, each shown when it has a text. */
@Composable
fun DialogFooter(left: String, resetClick: () -> Unit, right: String, enable: Boolean, confirmClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), Arrangement.spacedBy(12.dp)) {
        if (!TextUtils.isEmpty(left)) OutlinedButton(resetClick, Modifier.weight(1f)) { Text(left) }
        if (!TextUtils.isEmpty(right)) Button(confirmClick, Modifier.weight(1f), enabled = enable) { Text(right) }
    }
}
