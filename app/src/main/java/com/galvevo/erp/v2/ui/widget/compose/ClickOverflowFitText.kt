package com.galvevo.erp.v2.ui.widget.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.galvevo.erp.v2.ui.compose.components.clickableExt

// Written from its callers (the stock widgets): a figure that shrinks from [fontSize] down to [minFontSize] to fit.
/** [text] in [style] placed by [alignment], shrunk 1sp at a time while it overflows; a tap shows it whole. */
@Composable
fun ClickOverflowFontText(
    text: String, modifier: Modifier = Modifier, fontSize: TextUnit, minFontSize: TextUnit,
    lineHeight: TextUnit = TextUnit.Unspecified, overflow: TextOverflow = TextOverflow.Ellipsis, maxLines: Int = 1,
    alignment: Alignment = Alignment.CenterStart, defaultTextStyle: TextStyle = TextStyle.Default,
) {
    val style = defaultTextStyle
    var open by remember { mutableStateOf(false) }
    var size by remember(text, fontSize) { mutableStateOf(fontSize) }
    Box(modifier.clickableExt { open = !open }, contentAlignment = alignment) {
        Text(text, style = style.merge(TextStyle(fontSize = size, lineHeight = lineHeight)), overflow = overflow,
            maxLines = if (open) Int.MAX_VALUE else maxLines,
            onTextLayout = { if (it.hasVisualOverflow && size.value > minFontSize.value) size = (size.value - 1).sp })
    }
}

/** The same with its style named [style]; without [minFontSize] it keeps [fontSize]. */
@Composable
fun ClickOverflowFontText(
    text: String, modifier: Modifier = Modifier, fontSize: TextUnit, style: TextStyle, minFontSize: TextUnit = fontSize,
    lineHeight: TextUnit = TextUnit.Unspecified, overflow: TextOverflow = TextOverflow.Ellipsis, maxLines: Int = 1,
    alignment: Alignment = Alignment.CenterStart,
) = ClickOverflowFontText(text, modifier, fontSize, minFontSize, lineHeight, overflow, maxLines, alignment, defaultTextStyle = style)
