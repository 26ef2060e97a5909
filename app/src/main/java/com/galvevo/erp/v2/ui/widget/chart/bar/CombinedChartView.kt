package com.galvevo.erp.v2.ui.widget.chart.bar

import android.content.Context
import com.galvevo.erp.common.widget.chart.line.LineRoundMarker
import com.galvevo.erp.v2.data.model.bean.chart.CombinedBeanItem
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.YAxis

/** The combined (bars and lines) chart of the Compose chart widgets: its [manager] sets it up and fills it, the markers show the touched x. */
open class CombinedChartView(context: Context) : CombinedChart(context) {
    var manager: ComposeChartManager? = null
    var detailsMarkerView: CombinedMarkerView? = null
    var roundMarker: LineRoundMarker? = null

    fun showCombinedChart(bean: CombinedBeanItem?) = manager?.showCombinedChart(bean)

    fun setNewData(xData: List<String>, yBarData: List<CombinedItem>?, yLineData: List<CombinedItem>?, isPercentage: Pair<Boolean, Boolean>) =
        manager?.setNewData(xData, yBarData, yLineData, isPercentage)
}

/** The chart widgets' default manager is the Compose chart manager under the name they give it. */
typealias CombinedChartViewManager = ComposeChartManager

/** One series of a combined chart: its values by x, name, colours (two: a gradient's ends), icon, whether its bars fade, its axis. */
data class CombinedItem(
    val value: List<String>,
    val label: String,
    val colors: List<Int>,
    val icon: String = "",
    val isGradient: Boolean = false,
    val axisDependency: YAxis.AxisDependency = YAxis.AxisDependency.LEFT,
)
