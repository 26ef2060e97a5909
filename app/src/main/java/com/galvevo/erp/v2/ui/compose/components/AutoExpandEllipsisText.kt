package com.galvevo.erp.v2.ui.compose.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

/**
 * [text] 最后拼接上...省略号
 * [modifier] 外部要加的Modifier
 * [textStyle] 字体样式
 */
@Composable
fun AutoExpandEllipsisText(
    text: List<String>,
    modifier: Modifier,
    textStyle: TextStyle,
    horizontal: Alignment.Horizontal = Alignment.Start,
    annotatedTextNormalStyle: TextStyle = textStyle,
    menuTextStyle: TextStyle = annotatedTextNormalStyle
) {
    val expandedState = remember { mutableStateOf(false) }
    val ellipsizedState = remember { mutableStateOf(false) }
    // With ["A","B"] the line reads "A..."; with ["A"] it reads "A". An empty list gives an empty
    // string.
    val collapsedText by derivedStateOf {
        val t = text.firstOrNull() ?: ""
        if (text.size > 1) {
            "$t..."
        } else {
            t
        }
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The click is enabled under the same condition that creates the menu: there are extra
        // strings, or the line was ellipsized.
        Text(
            text = collapsedText,
            maxLines = 1,
            modifier = Modifier
                .align(horizontal)
                .clickable(enabled = text.size > 1 || ellipsizedState.value) {
                    expandedState.value = true
                },
            overflow = TextOverflow.Ellipsis,
            style = textStyle,
            onTextLayout = {
                val isEllipsized = it.isLineEllipsized(0)
                ellipsizedState.value = isEllipsized
            },
        )
        // ellipsizedState is only known after layout, so for a single string the menu appears on a
        // later recomposition, once onTextLayout reports truncation.
        if (ellipsizedState.value || text.size > 1) {
            DropdownMenu(
                expanded = expandedState.value,
                onDismissRequest = { expandedState.value = false },
            ) {
                // The menu content receives expandedState, the same flag the dropdown reads and
                // onDismissRequest clears.
                AutoExpandEllipsisMenu(text, menuTextStyle, expandedState)
            }
        }
    }
}

@Composable
fun AutoExpandEllipsisText(
    text: String,
    modifier: Modifier,
    textStyle: TextStyle,
    horizontal: Alignment.Horizontal = Alignment.Start,
    annotatedTextNormalStyle: TextStyle = textStyle,
    menuTextStyle: TextStyle = annotatedTextNormalStyle
) {
    // Only menuTextStyle is passed by name; annotatedTextNormalStyle is not passed, so in the list
    // variant it falls back to textStyle.
    AutoExpandEllipsisText(listOf(text), modifier, textStyle, horizontal, menuTextStyle = menuTextStyle)
}

@Composable
fun AutoExpandEllipsisText(
    text: AnnotatedString,
    modifier: Modifier,
    textStyle: TextStyle,
    horizontal: Alignment.Horizontal = Alignment.Start,
    menuTextStyle: TextStyle = textStyle
) {
    val expandedState = remember { mutableStateOf(false) }
    val ellipsizedState = remember { mutableStateOf(false) }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // fillMaxWidth makes the line span the Column, so the Column width decides whether it is
        // ellipsized. Here truncation alone enables both the click and the menu.
        Text(
            text = text,
            maxLines = 1,
            modifier = Modifier
                .fillMaxWidth()
                .align(horizontal)
                .clickable(enabled = ellipsizedState.value) {
                    expandedState.value = true
                },
            overflow = TextOverflow.Ellipsis,
            style = textStyle,
            onTextLayout = {
                val isEllipsized = it.isLineEllipsized(0)
                ellipsizedState.value = isEllipsized
            },
        )
        if (ellipsizedState.value) {
            DropdownMenu(
                expanded = expandedState.value,
                onDismissRequest = { expandedState.value = false },
            ) {
                AutoExpandEllipsisAnnotatedMenu(text, menuTextStyle, expandedState)
            }
        }
    }
}
