package com.galvevo.erp.v2.ui.widget.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A row laid out by [horizontalArrangementName]: centred across for HorizontalCenter, else by [horizontalArrangement]. */
@Composable
fun Row(
    horizontalArrangementName: RowArrangement, modifier: Modifier = Modifier, horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    vertical: Alignment.Vertical = Alignment.CenterVertically, content: @Composable RowScope.() -> Unit,
) = androidx.compose.foundation.layout.Row(modifier,
    if (horizontalArrangementName == RowArrangement.HorizontalCenter) Arrangement.Center else horizontalArrangement, vertical, content)
