package com.galvevo.erp.v2.ui.widget.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.isSpecified

/** FontTextWidget for a figure whose decimals are drawn at [compound] times its size (the seller rank's amounts). */
@Composable
fun FontTextWidget(text: String, modifier: Modifier = Modifier, overflow: TextOverflow, style: TextStyle, compound: Double) = Text(
    buildAnnotatedString {
        append(text.substringBefore('.'))
        if ('.' in text) withStyle(SpanStyle(fontSize = if (style.fontSize.isSpecified) style.fontSize * compound else style.fontSize)) {
            append("." + text.substringAfter('.'))
        }
    }, modifier, overflow = overflow, style = style,
)
