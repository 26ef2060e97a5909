package com.galvevo.erp.v2.ui.widget.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * A figure in the number font: its digits at the main size, what stands around them (a currency sign before, "%" or a
 * unit such as 万 after) at two thirds of it. The callers name the text, colour and size in three ways
 * (text/color/fontSize, str/mainColor/mainTextSize, text/c/size): one function takes them all.
 */
@Composable
fun CombinationFontText(
    text: String = "",
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = 20.sp,
    fontFamily: FontFamily? = null,
    fontWeight: FontWeight? = null,
    str: String = text,
    mainColor: Color = color,
    mainTextSize: TextUnit = fontSize,
    c: Color = mainColor,
    size: TextUnit = mainTextSize,
) {
    val start = str.indexOfFirst { it.isDigit() || it == '-' }.let { if (it < 0) str.length else it }
    val end = maxOf(start, str.indexOfLast { it.isDigit() } + 1)
    val small = SpanStyle(fontSize = size * 2 / 3)
    Text(
        buildAnnotatedString {
            withStyle(small) { append(str.substring(0, start)) }
            append(str.substring(start, end))
            withStyle(small) { append(str.substring(end)) }
        },
        modifier, color = c, fontSize = size, fontFamily = fontFamily, fontWeight = fontWeight, maxLines = 1,
    )
}
