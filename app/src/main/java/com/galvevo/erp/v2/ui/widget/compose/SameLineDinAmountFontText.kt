package com.galvevo.erp.v2.ui.widget.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit

/** An amount on one line in the number font. */
@Composable
fun SameLineDinAmountFontText(text: String, textSize: TextUnit, color: Color, fontFamily: FontFamily, modifier: Modifier = Modifier) =
    Text(text, modifier, color, textSize, fontFamily = fontFamily, maxLines = 1, softWrap = false)
