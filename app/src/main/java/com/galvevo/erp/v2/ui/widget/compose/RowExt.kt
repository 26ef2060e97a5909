package com.galvevo.erp.v2.ui.widget.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A Row placed by [rowArrangement] (centred vertically; HorizontalCenter tops its children) and [horizontalArrangement]. */
@Composable
fun RowExt(
    modifier: Modifier = Modifier,
    rowArrangement: RowArrangement = RowArrangement.VerticalCenter,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    content: @Composable RowScope.() -> Unit,
) = Row(
    modifier, horizontalArrangement,
    if (rowArrangement == RowArrangement.VerticalCenter) Alignment.CenterVertically else Alignment.Top, content
)
