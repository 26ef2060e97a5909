/*
 * Extends the rounded-bar renderer by first painting a translucent column behind each highlighted
 * x position, then drawing the bars. The column runs from the leftmost to the rightmost bar at
 * that entry index across all data sets, over the full content height.
 */
package com.galvevo.erp.v2.ui.widget.chart.bar

import android.graphics.Canvas
import android.graphics.Paint
import com.galvevo.erp.v2.ui.widget.MyBarChartRenderer
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.utils.ViewPortHandler

/** Rounded bars; behind the highlighted bar group a full-height column in the highlight colour. */
class BackgroundBarChartRenderer(chart: BarDataProvider, animator: ChartAnimator, viewPortHandler: ViewPortHandler) :
    MyBarChartRenderer(chart, animator, viewPortHandler) {

    private var drawHighlightBackground = true
    private var backgroundAlpha = 0.1F
    private val backgroundPaint = Paint()

    fun isDrawHighlightBackground(draw: Boolean) {
        drawHighlightBackground = draw
    }

    fun highlightedBackgroundAlpha(alpha: Float) {
        backgroundAlpha = alpha
    }

    override fun drawData(c: Canvas) {
        val data = mChart.barData
        val highlights = (mChart as? Chart<*>)?.highlighted
        // Nothing is painted when the option is off, when there is no bar data, or when the chart
        // is not a Chart and so has no highlights.
        if (drawHighlightBackground && data != null && highlights != null) {
            for (h in highlights) {
                val set = data.getDataSetByIndex(h.dataSetIndex) ?: continue
                // The entry index comes from matching x, and a highlight whose x has no entry in
                // its set paints nothing.
                val index = (0 until set.entryCount).firstOrNull { set.getEntryForIndex(it).x == h.x } ?: continue
                var left = Float.MAX_VALUE
                var right = -Float.MAX_VALUE
                // With two sets whose bars at this index cover 100–120 and 122–142, the column
                // runs from 100 to 142.
                for (s in data.dataSets) if (index < s.entryCount) {
                    val r = barRect(s, s.getEntryForIndex(index))
                    left = minOf(left, r.left)
                    right = maxOf(right, r.right)
                }
                backgroundPaint.color = set.highLightColor
                // An alpha of 0.1 gives (0.1 × 255).toInt() = 25 out of 255.
                backgroundPaint.alpha = (backgroundAlpha * 255).toInt()
                c.drawRect(left, mViewPortHandler.contentTop(), right, mViewPortHandler.contentBottom(), backgroundPaint)
            }
        }
        // This call comes last so the bars are drawn over the column.
        super.drawData(c)
    }
}
