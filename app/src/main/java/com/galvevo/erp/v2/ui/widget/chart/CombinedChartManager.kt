package com.galvevo.erp.v2.ui.widget.chart

import android.content.Context
import androidx.compose.ui.graphics.toArgb
import com.galvevo.erp.common.ext.util.toFloatEtx
import com.galvevo.erp.common.widget.chart.line.BarLineMarkerView
import com.galvevo.erp.common.widget.chart.line.LineRoundMarker
import com.galvevo.erp.v2.viewmodel.request.CombinedDataBean
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter

/** Sets up a MyCombinedChart (x labels below, markers on touch) and fills it from a [CombinedDataBean]. */
class CombinedChartManager(context: Context, private val chart: MyCombinedChart) {
    private var percentage = false

    init {
        chart.description.isEnabled = false
        chart.legend.isEnabled = false
        chart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        chart.xAxis.setDrawGridLines(false)
        chart.axisRight.isEnabled = false
        chart.axisLeft.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float) = value.toStringWithNoTrailingZeros() + if (percentage) "%" else ""
        }
        chart.setDetailsMarkerView(BarLineMarkerView(context))
        chart.setRoundMarker(LineRoundMarker(context))
    }

    fun showCombinedChart(bean: CombinedDataBean?) {
        if (bean == null) return chart.clear()
        val colors = bean.labels.map { it.second.toArgb() }
        chart.xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float) = bean.xData.getOrNull(value.toInt()).orEmpty()
        }
        chart.data = CombinedData().apply {
            setData(BarData(bean.barYData.mapIndexed { i, ys ->
                BarDataSet(ys.mapIndexed { x, y -> BarEntry(x.toFloat(), y.toFloatEtx()) }, bean.labels.getOrNull(i)?.first.orEmpty())
                    .apply { colors.getOrNull(i)?.let { color = it } }
            }))
            setData(LineData(bean.lineYData.mapIndexed { j, ys ->
                val i = bean.barYData.size + j
                LineDataSet(ys.mapIndexed { x, y -> Entry(x.toFloat(), y.toFloatEtx()) }, bean.labels.getOrNull(i)?.first.orEmpty())
                    .apply { colors.getOrNull(i)?.let { color = it } }
            }))
        }
        chart.invalidate()
    }

    /** Whether the values read in percent (the axis labels get "%"). */
    fun isPercentage(isPercentage: Boolean) {
        percentage = isPercentage
        chart.invalidate()
    }
}
