package com.galvevo.erp.v2.ui.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.galvevo.erp.v2.ui.widget.compose.RowArrangement

/** A round dot of [color] (a chart legend's mark, a state's mark). */
@Composable
fun DotView(modifier: Modifier, color: Color) = Box(modifier.background(color, CircleShape))

/** The line charts' legend row (ChartsWidget), placed by its arrangement. */
@Composable
fun Row(modifier: Modifier = Modifier, rowArrangement: RowArrangement, content: @Composable RowScope.() -> Unit) =
    com.galvevo.erp.v2.ui.widget.compose.RowArrangement(modifier, rowArrangement, content)
