package com.galvevo.erp.v2.ui.widget.chart.line

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import com.galvevo.erp.common.ext.util.toFloatEtx
import com.galvevo.erp.v2.viewmodel.request.LineDataBean
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

/**
 * Sets up and fills a MaxMinLineChart for the line chart widgets: its lines (filled or not, in the chosen mode, max/min
 * marked), right-axis grid, the touched point reported ([setOnSingleClick]: true while a point is chosen), a double tap.
 */
class MaxMinLineChartManager(private val chart: MaxMinLineChart, context: Context) {
    private var drawFilled = true
    private var markerStyle = 2
    private var onDoubleTap: () -> Unit = {}
    private val gestures = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDoubleTap(e: MotionEvent): Boolean { onDoubleTap(); return true }
    })

    init {
        chart.setOnTouchListener { _, event -> gestures.onTouchEvent(event); false }
    }

    fun isDrawMaxMinValue(draw: Boolean) { chart.isDrawMaxMinValue = draw }

    fun isDrawFilled(filled: Boolean) { drawFilled = filled }

    fun setLineModel(mode: LineDataSet.Mode) { chart.model = mode }

    /** The highlight's look (1 a dot, 2 a dot with its box), kept for the marker. */
    fun setMarkerStyle(style: Int) { markerStyle = style }

    /** An empty chart until data comes. */
    fun initDefaultData() {
        chart.description.isEnabled = false
        chart.legend.isEnabled = false
        chart.axisLeft.isEnabled = false
        chart.clear()
    }

    fun setRightGridLines(enabled: Boolean, color: Int, width: Float) {
        chart.axisRight.setDrawGridLines(enabled)
        chart.axisRight.gridColor = color
        chart.axisRight.gridLineWidth = width
    }

    fun setOnSingleClick(call: (Boolean) -> Unit) = chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
        override fun onValueSelected(e: Entry?, h: Highlight?) = call(true)
        override fun onNothingSelected() = call(false)
    })

    fun setOnChartDoubleTaped(call: () -> Unit) { onDoubleTap = call }

    /** The chart of a LineDataBean (the chart itself builds its lines). */
    fun setNewData(bean: LineDataBean?) {
        bean?.isDrawFilled = drawFilled
        chart.lineData = bean
        chart.invalidate()
    }

    /** Lines over one x axis: each series' values, name and colour; [lineIcon] the value's unit on the axis ([title], [lineAxis] are not drawn here). */
    fun showCombinedChart(
        xData: List<String>, lineYData: List<List<String>>, labels: List<String>, colors: List<Int>,
        title: String?, lineAxis: List<Boolean>, lineIcon: List<String>,
    ) {
        chart.xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float) = xData.getOrNull(value.toInt()).orEmpty()
        }
        chart.axisRight.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float) = lineIcon.firstOrNull().orEmpty() + value.toInt()
        }
        chart.data = LineData(lineYData.mapIndexed { i, ys ->
            LineDataSet(ys.mapIndexed { x, y -> Entry(x.toFloat(), y.toFloatEtx()) }, labels.getOrNull(i).orEmpty()).apply {
                colors.getOrNull(i)?.let { color = it }
                setDrawFilled(drawFilled)
                mode = chart.model
            }
        })
        chart.invalidate()
    }
}
