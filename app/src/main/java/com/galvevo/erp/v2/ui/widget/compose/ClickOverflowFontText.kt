/*
 * Renders a text that shows all its lines on one tap and is cut again on the next tap; the other
 * arguments go straight to Text.
 */
package com.galvevo.erp.v2.ui.widget.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import com.galvevo.erp.v2.ui.compose.components.clickableExt

/** A text cut to [maxLines]; a tap shows it whole, another tap cuts it again. */
@Composable
fun ClickOverflowFontText(
    text: String, modifier: Modifier = Modifier, fontWeight: FontWeight? = null, color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified, lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Ellipsis, maxLines: Int = 1,
) {
    // Because the value is remembered, it survives recomposition, but the text starts cut again
    // when it leaves composition and comes back.
    var open by remember { mutableStateOf(false) }
    // Int.MAX_VALUE removes the line limit; while the text is cut, overflow (an ellipsis by
    // default) marks where it stops.
    Text(text, modifier.clickableExt { open = !open }, color, fontSize, fontWeight = fontWeight, lineHeight = lineHeight,
        overflow = overflow, maxLines = if (open) Int.MAX_VALUE else maxLines)
}
