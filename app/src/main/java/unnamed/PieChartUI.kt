/*
 * Draws a ring chart on a Canvas that fills its parent: each fraction becomes one stroked arc,
 * drawn in list order, with a 20° gap trimmed off its end. The preview shows four fractions
 * summing to one.
 */
package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun PieChart(
    percentages: List<Float>,
    colors: List<Color>,
    strokeWidth: Dp = 4.dp,
    strokeCap: StrokeCap = StrokeCap.Round,
) {
    Canvas(modifier = Modifier.fillMaxSize()) {
        // The arc's bounding square is this side length and is centred in the canvas; the stroke
        // is centred on the path, so it reaches exactly to the shorter edge (300px with a 60px
        // stroke gives a 240px square).
        val radius = size.minDimension - strokeWidth.toPx()
        val half = radius / 2
        var startAngle = 0f
        // Sweep is 360×fraction less 20°, floored at zero. A fraction of 0.1 gives 16°, and a
        // fraction under about 0.056 draws nothing.
        percentages.forEachIndexed { index, percentage ->
            val sweepAngle = ((360 * percentage) - 20).coerceAtLeast(0f)
            // colors needs at least one entry per fraction, or this index throws.
            val color = colors[index]
            drawArc(
                color = color,
                startAngle = startAngle,
                sweepAngle = sweepAngle,
                topLeft = Offset(size.width / 2f - half, size.height / 2f - half),
                size = Size(half * 2f, half * 2f),
                useCenter = false,
                style = Stroke(width = strokeWidth.toPx(), cap = strokeCap)
            )
            // Advancing by the untrimmed sweep leaves the trimmed 20° as the gap before the next
            // arc.
            startAngle += 360 * percentage
        }
    }
}

@Preview
@Composable
fun PieChartPreview() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        PieChart(
            percentages = listOf(0.1f, 0.2f, 0.3f, 0.4f),
            colors = listOf(Color.Red, Color.Green, Color.Blue, Color.Yellow),
            strokeWidth = 60.dp
        )
    }
}
