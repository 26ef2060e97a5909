// Stand-in for a Compose shimmer library (not served here): the skeleton's placeholder boxes pulse between two colours.
package com.galvevo.erp.v2.app.shimmer

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.getValue

/** The two colours a shimmering skeleton moves between. */
data class ShimmerConfig(val contentColor: Color, val highlightColor: Color)

/** While [visible], tints what this draws with a colour pulsing between the config's two (a loading skeleton). */
fun Modifier.shimmer(visible: Boolean, config: ShimmerConfig): Modifier = if (!visible) this else composed {
    val color by rememberInfiniteTransition(label = "shimmer").animateColor(
        config.contentColor, config.highlightColor, infiniteRepeatable(tween(800), RepeatMode.Reverse), label = "shimmer",
    )
    drawWithContent { drawContent(); drawRect(color, blendMode = BlendMode.SrcAtop) }
}
