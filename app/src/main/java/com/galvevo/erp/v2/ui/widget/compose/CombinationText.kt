package com.galvevo.erp.v2.ui.widget.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit

/** A label with its unit: the part from the first bracket on ("销售额(¥)") is drawn at [unitFontSize] */
@Composable
fun CombinationText(
    text: String,
    color: Color,
    fontSize: TextUnit,
    modifier: Modifier = Modifier,
    unitFontSize: TextUnit = fontSize,
    fontLineHeight: TextUnit = TextUnit.Unspecified,
) {
    val cut = text.indexOfFirst { it == '(' || it == '（' }.takeIf { it > 0 } ?: text.length
    Text(
        buildAnnotatedString {
            append(text.substring(0, cut))
            withStyle(SpanStyle(fontSize = unitFontSize)) { append(text.substring(cut)) }
        },
        modifier, color = color, fontSize = fontSize, lineHeight = fontLineHeight, maxLines = 1,
    )
}
