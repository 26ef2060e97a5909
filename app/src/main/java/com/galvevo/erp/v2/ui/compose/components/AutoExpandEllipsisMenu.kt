package com.galvevo.erp.v2.ui.compose.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/** The dropdown of AutoExpandEllipsisText: every text in full; a tap closes it. */
@Composable
fun AutoExpandEllipsisMenu(text: List<String>, style: TextStyle, expanded: MutableState<Boolean>) {
    text.forEach {
        Text(it, style = style, modifier = Modifier.clickable { expanded.value = false }.padding(horizontal = 12.dp, vertical = 6.dp))
    }
}

@Composable
fun AutoExpandEllipsisAnnotatedMenu(text: AnnotatedString, style: TextStyle, expanded: MutableState<Boolean>) {
    Text(text, style = style, modifier = Modifier.clickable { expanded.value = false }.padding(horizontal = 12.dp, vertical = 6.dp))
}
