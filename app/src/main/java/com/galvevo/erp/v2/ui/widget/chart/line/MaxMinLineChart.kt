package com.galvevo.erp.v2.ui.widget.chart.line

import android.content.Context
import android.util.AttributeSet
import androidx.compose.ui.graphics.toArgb
import com.galvevo.erp.common.ext.util.toFloatEtx
import com.galvevo.erp.v2.viewmodel.request.LineDataBean
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter

/** A line chart of a [LineDataBean]; a long press hands the data to [clickExp] (the full-screen chart). */
class MaxMinLineChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LineChart(context, attrs) {
    var isDrawMaxMinValue = false
    var model = LineDataSet.Mode.CUBIC_BEZIER
    var clickExp: ((LineDataBean) -> Unit)? = null

    var lineData: LineDataBean? = null
        set(bean) {
            field = bean
            if (bean == null) return clear()
            data = LineData(bean.dailyValues.mapIndexed { i, values ->
                LineDataSet(values.mapIndexed { x, y -> Entry(x.toFloat(), y.toFloatEtx()) }, bean.legendNames.getOrNull(i)?.first.orEmpty()).apply {
                    bean.legendNames.getOrNull(i)?.second?.let { setColor(it.toArgb()) }
                    setDrawFilled(bean.drawFilled)
                    mode = model
                }
            })
        }

    /** Labels only each line's highest and lowest point, and those only with [isDrawMaxMinValue]. */
    override fun setData(data: LineData?) {
        data?.dataSets?.filterIsInstance<LineDataSet>()?.forEach { set ->
            val ends = listOfNotNull(set.values.maxByOrNull(Entry::getY), set.values.minByOrNull(Entry::getY))
            set.valueFormatter = object : ValueFormatter() {
                override fun getPointLabel(entry: Entry) = if (isDrawMaxMinValue && ends.any { it === entry }) super.getPointLabel(entry) else ""
            }
        }
        super.setData(data)
    }

    init { setOnLongClickListener { lineData?.let { clickExp?.invoke(it) }; true } }
}
