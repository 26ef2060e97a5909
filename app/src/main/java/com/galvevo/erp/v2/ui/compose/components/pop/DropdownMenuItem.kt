package com.galvevo.erp.v2.ui.compose.components.pop

import androidx.compose.runtime.Composable

/** One entry of a drop-down menu: its [text], and what a tap does. */
@Composable
fun DropdownMenuItem(text: @Composable () -> Unit, onClick: () -> Unit) =
    androidx.compose.material3.DropdownMenuItem(text = text, onClick = onClick)
