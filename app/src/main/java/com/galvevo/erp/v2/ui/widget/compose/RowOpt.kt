package com.galvevo.erp.v2.ui.widget.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Written from its callers (StockWidget): the stock card's name for [RowArrangement].
@Composable
fun RowOpt(modifier: Modifier = Modifier, rowArrangement: RowArrangement, content: @Composable RowScope.() -> Unit) =
    RowArrangement(modifier, rowArrangement, content)
