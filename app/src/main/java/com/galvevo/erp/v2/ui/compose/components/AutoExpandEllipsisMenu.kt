/*
 * Draws the contents of an ellipsized text's drop-down, either as plain lines or as one annotated
 * text. Tapping any of it sets the shared expanded state to false.
 */
package com.galvevo.erp.v2.ui.compose.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/** The full lines of an ellipsized text, shown in its drop-down; a tap closes it. */
@Composable
fun AutoExpandEllipsisMenu(text: List<String>, style: TextStyle, expandedState: MutableState<Boolean>) {
    // One Text per line, each padded 12 dp sideways and 6 dp vertically, and each closing the menu
    // when tapped.
    text.forEach { Text(it, Modifier.clickableExt { expandedState.value = false }.padding(12.dp, 6.dp), style = style) }
}

@Composable
fun AutoExpandEllipsisAnnotatedMenu(text: AnnotatedString, style: TextStyle, expandedState: MutableState<Boolean>) {
    Text(text, Modifier.clickableExt { expandedState.value = false }.padding(12.dp, 6.dp), style = style)
}
