/*
 * Builds the list of sub-renderers for a CombinedChart, following the chart's draw order and
 * adding one renderer for each chart type that has data. Bars get a rounded-top renderer. When
 * isNewBar is true it is a BackgroundBarChartRenderer using the configurable radius and highlight
 * background; otherwise it is a MyBarChartRenderer with a fixed radius. The radius and highlight
 * flag are read only inside createRenderers, so the setters take effect only when renderers are
 * next created.
 */
package com.galvevo.erp.v2.ui.widget.chart

import android.graphics.Canvas
import com.galvevo.erp.v2.ui.widget.MyBarChartRenderer
import com.galvevo.erp.v2.ui.widget.chart.bar.BackgroundBarChartRenderer
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.charts.CombinedChart.DrawOrder
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.interfaces.dataprovider.BubbleDataProvider
import com.github.mikephil.charting.interfaces.dataprovider.CandleDataProvider
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.dataprovider.ScatterDataProvider
import com.github.mikephil.charting.renderer.BubbleChartRenderer
import com.github.mikephil.charting.renderer.CandleStickChartRenderer
import com.github.mikephil.charting.renderer.CombinedChartRenderer
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.renderer.ScatterChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * smallRadius only changes the starting radius; barRadius(...) can still override it later.
 */
class RoundedCornerCombinedChartRenderer(chart: CombinedChart, animator: ChartAnimator, viewPortHandler: ViewPortHandler,private val isNewBar:Boolean,smallRadius:Boolean = false) : CombinedChartRenderer(chart, animator, viewPortHandler) {

    /**
     * Passed to the bar renderer as its highlight-background switch, and only on the isNewBar
     * path.
     */
    private var isDrawHighlightBg = true

    private var barRadius = 4F

    init {
        // This value reaches only the isNewBar bar renderer; the other bar renderer ignores it.
        if (smallRadius) barRadius = 1.5F
    }
    fun isDrawHighlightBg(isDrawHighlightBg:Boolean){
        this.isDrawHighlightBg = isDrawHighlightBg
    }

    fun barRadius(barRadius:Float){
        this.barRadius = barRadius
    }

    override fun drawData(c: Canvas?) {
        super.drawData(c)
    }

    /**
     * Clears and rebuilds mRenderers in chart.drawOrder order, so later renderers draw over
     * earlier ones; if the weakly held chart is gone, the list stays empty.
     */
    override fun createRenderers() {
        mRenderers.clear()
        val chart = mChart.get() as CombinedChart? ?: return
        for (order in chart.drawOrder) {
            when (order) {
                DrawOrder.BAR -> {
                    // Types whose data is null are skipped, so a chart with only line data gets a
                    // single renderer. Both bar variants round only the top corners, and the
                    // highlight background is drawn at alpha 0.1.
                    if (chart.barData != null) mRenderers.add(if (isNewBar) BackgroundBarChartRenderer(chart,mAnimator, mViewPortHandler).apply {
                        isOnlyTopRadius(true)
                        setBarRadius(this@RoundedCornerCombinedChartRenderer.barRadius)
                        isDrawHighlightBackground(isDrawHighlightBg)
                        highlightedBackgroundAlpha(0.1F)
                    } else MyBarChartRenderer(chart as BarDataProvider, mAnimator, mViewPortHandler).apply {
                        // Fixed at 16 whatever barRadius or smallRadius hold.
                        setBarRadius(16F)
                        isOnlyTopRadius(true)
                    })
                }
                DrawOrder.BUBBLE -> {
                    if (chart.bubbleData != null) mRenderers.add(BubbleChartRenderer(chart as BubbleDataProvider, mAnimator, mViewPortHandler))
                }
                DrawOrder.LINE -> {
                    if (chart.lineData != null) mRenderers.add(LineChartRenderer(chart as LineDataProvider, mAnimator, mViewPortHandler))
                }
                DrawOrder.CANDLE -> {
                    if (chart.candleData != null) mRenderers.add(CandleStickChartRenderer(chart as CandleDataProvider, mAnimator, mViewPortHandler))
                }
                DrawOrder.SCATTER -> {
                    if (chart.scatterData != null) mRenderers.add(ScatterChartRenderer(chart as ScatterDataProvider, mAnimator, mViewPortHandler))
                }
            }
        }
    }
}
