/*
 * Draws a shimmering placeholder layout made only of plain coloured blocks. From top to bottom it
 * shows a header row of two bars, a small square on the right, a row of nine columns of varied
 * height, and a row of three equal tiles. The class is a composable function value, so an instance
 * can be passed into any @Composable () -> Unit slot and invoked there. Every block uses the one
 * defBg colour given at construction. The shimmer modifier on the outer column animates all of the
 * blocks together.
 */
package com.galvevo.erp.v2.ui.fragment.home.sub

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.galvevo.erp.v2.app.shimmer.ShimmerConfig
import com.galvevo.erp.v2.app.shimmer.shimmer
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.compose.theme.shape
import com.galvevo.erp.v2.ui.widget.compose.RowArrangement

import unnamed.SpacerHeight
import unnamed.SpacerWidth

/**
 * defBg is the only state this class keeps, so every invocation draws the same layout in the same
 * colour.
 */
class SkyWidgetSkyWidgetClosure3x1x3(private val defBg: Color) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Padding comes before shimmer in the chain, so the shimmer is applied inside the 16dp
        // inset. The switch is the literal true, so the shimmer is always on. Its two colours are
        // N200 at alpha 0.6 and 0.9.
        Column(
            modifier = Modifier
                .padding(16.dp)
                .shimmer(
                    true, // 闪烁开关
                    ShimmerConfig(
                        Variables.N200.copy(alpha = 0.6f),
                        Variables.N200.copy(alpha = 0.9f)
                    )
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Box(
                    Modifier
                        .height(20.dp)
                        .width(103.dp)
                        .background(defBg, shape(4))
                )
                // The weighted spacer takes all the width left over after the two fixed 103dp
                // bars. This pushes the second bar against the right edge, leaving the two bars at
                // opposite ends of the row.
                Spacer(Modifier.weight(1f))
                Box(
                    Modifier
                        .height(20.dp)
                        .width(103.dp)
                        .background(defBg, shape(4))
                )
            }
            SpacerHeight(20.dp)
            // align(Alignment.End) overrides the column's Start alignment for this square only, so
            // it sits at the right edge.
            Box(
                Modifier
                    .align(Alignment.End)
                    .height(29.dp)
                    .width(29.dp)
                    .background(defBg, shape(4))
            )
            SpacerHeight(20.dp)

            // The nine columns all have weight 1f, so they split equally whatever width remains
            // after the eight 20dp spacers take 160dp. For example, a 340dp content width gives
            // (340 − 160) / 9 = 20dp per column. Bottom alignment lines up their bases like a bar
            // chart. The tallest column (141dp) sets the height of the row.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Bottom
            ) {
                Box(
                    Modifier
                        .height(100.dp)
                        .weight(1f)
                        .background(defBg, shape(4))
                )
                SpacerWidth(20.dp)
                Box(
                    Modifier
                        .height(100.dp)
                        .weight(1f)
                        .background(defBg, shape(4))
                )
                SpacerWidth(20.dp)
                Box(
                    Modifier
                        .height(124.dp)
                        .weight(1f)
                        .background(defBg, shape(4))
                )
                SpacerWidth(20.dp)
                Box(
                    Modifier
                        .height(87.dp)
                        .weight(1f)
                        .background(defBg, shape(4))
                )
                SpacerWidth(20.dp)
                Box(
                    Modifier
                        .height(111.dp)
                        .weight(1f)
                        .background(defBg, shape(4))
                )
                SpacerWidth(20.dp)
                Box(
                    Modifier
                        .height(141.dp)
                        .weight(1f)
                        .background(defBg, shape(4))
                )
                SpacerWidth(20.dp)
                Box(
                    Modifier
                        .height(100.dp)
                        .weight(1f)
                        .background(defBg, shape(4))
                )
                SpacerWidth(20.dp)
                Box(
                    Modifier
                        .height(116.dp)
                        .weight(1f)
                        .background(defBg, shape(4))
                )
                SpacerWidth(20.dp)
                Box(
                    Modifier
                        .height(100.dp)
                        .weight(1f)
                        .background(defBg, shape(4))
                )
            }
            SpacerHeight(20.dp)

            // Both branches share this modifier. The three tiles split the width left after 12dp
            // of horizontal padding and two 18dp spacers. For example, 340dp gives (340 − 12 − 36)
            // / 3 ≈ 97.3dp per tile.
            val rowModifier = Modifier.padding(horizontal = 6.dp).fillMaxWidth()
            val arrangement: RowArrangement = RowArrangement.VerticalCenter
            // The row layout depends on the chosen arrangement; any other arrangement shows nothing
            when (arrangement) {
                // All three tiles are 96dp high, so centring them vertically does not move them
                // relative to one another. They are drawn with shape(6), while the blocks above
                // use shape(4).
                RowArrangement.VerticalCenter -> {
                    Row(
                        modifier = rowModifier,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Box(
                            Modifier
                                .height(96.dp)
                                .weight(1f)
                                .background(defBg, shape(6))
                        )
                        Spacer(Modifier.width(18.dp))
                        Box(
                            Modifier
                                .height(96.dp)
                                .weight(1f)
                                .background(defBg, shape(6))
                        )
                        Spacer(Modifier.width(18.dp))
                        Box(
                            Modifier
                                .height(96.dp)
                                .weight(1f)
                                .background(defBg, shape(6))
                        )
                    }
                }
                // This branch draws the same three tiles, but the row uses Arrangement.Center and
                // keeps the default top vertical alignment.
                RowArrangement.HorizontalCenter -> {
                    Row(
                        modifier = rowModifier,
                        horizontalArrangement = Arrangement.Center
                    ) {
                        Box(
                            Modifier
                                .height(96.dp)
                                .weight(1f)
                                .background(defBg, shape(6))
                        )
                        Spacer(Modifier.width(18.dp))
                        Box(
                            Modifier
                                .height(96.dp)
                                .weight(1f)
                                .background(defBg, shape(6))
                        )
                        Spacer(Modifier.width(18.dp))
                        Box(
                            Modifier
                                .height(96.dp)
                                .weight(1f)
                                .background(defBg, shape(6))
                        )
                    }
                }
                else -> {}
            }
        }
    }
}
