/*
 * A 44 dp full-width bar in the given colour with a text button on each side: the left one calls
 * onBack and the right one calls onSearch.
 */
package com.galvevo.erp.v2.ui.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.v2.ui.compose.theme.Variables

/** Title bar with back and search. */
@Composable
fun Toolbar(title: String, background: Color, onSearch: () -> Unit, onBack: () -> Unit) {
    Row(Modifier.fillMaxWidth().height(44.dp).background(background).padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        Text("返回", Modifier.clickableExt(onClick = onBack), color = Variables.N111, fontSize = 14.sp)
        // Weight 1 lets the title take all the width the two buttons leave. It is therefore
        // centred within that space, which shifts if the button texts differ in width.
        Text(title, Modifier.weight(1f), color = Variables.N111, fontSize = 17.sp, textAlign = TextAlign.Center)
        Text("搜索", Modifier.clickableExt(onClick = onSearch), color = Variables.N111, fontSize = 14.sp)
    }
}
