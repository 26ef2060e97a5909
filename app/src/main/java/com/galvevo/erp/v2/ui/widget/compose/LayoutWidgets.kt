package com.galvevo.erp.v2.ui.widget.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** A surface of [shape] and [color] whose [content] stands in a column. */
@Composable
fun ColumnScopeSurface(modifier: Modifier = Modifier, shape: Shape = RectangleShape, color: Color = Color.White, content: @Composable ColumnScope.() -> Unit) {
    Surface(modifier = modifier, shape = shape, color = color) { Column(content = content) }
}

/** A row whose [content] is centred vertically or horizontally ([arrangement]). */
@Composable
fun RowWidget(modifier: Modifier = Modifier, arrangement: RowArrangement = RowArrangement.VerticalCenter, content: @Composable RowScope.() -> Unit) {
    when (arrangement) {
        RowArrangement.VerticalCenter -> Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically, content = content)
        RowArrangement.HorizontalCenter -> Row(modifier = modifier, horizontalArrangement = Arrangement.Center, content = content)
    }
}
