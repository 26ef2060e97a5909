package com.galvevo.erp.v2.ui.fragment.listing

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import com.galvevo.erp.v2.ui.compose.theme.Variables

/** A text whose parts matching the search word (ignoring case) are drawn in the accent colour. */
@Composable
fun HighlightText(modifier: Modifier, text: String, highlight: String) {
    val annotated = buildAnnotatedString {
        var start = 0
        while (start < text.length) {
            val at = if (highlight.isEmpty()) -1 else text.indexOf(highlight, start, ignoreCase = true)
            if (at < 0) { append(text.substring(start)); break }
            append(text.substring(start, at))
            withStyle(SpanStyle(color = Variables.B600)) { append(text.substring(at, at + highlight.length)) }
            start = at + highlight.length
        }
    }
    Text(annotated, modifier, color = Variables.N111, fontSize = 14.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
}
