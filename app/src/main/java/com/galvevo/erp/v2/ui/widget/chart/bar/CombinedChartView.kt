package com.galvevo.erp.v2.ui.widget.chart.bar

import android.content.Context
import com.galvevo.erp.common.widget.chart.line.LineRoundMarker
import com.galvevo.erp.v2.data.model.bean.chart.BarAxis
import com.galvevo.erp.v2.data.model.bean.chart.ChartColorType
import com.galvevo.erp.v2.data.model.bean.chart.CombinedBeanItem
import com.galvevo.erp.v2.data.model.bean.chart.LineAxis
import com.galvevo.erp.v2.viewmodel.request.CombinedDataBean
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.YAxis

/** The combined (bars and lines) chart of the Compose chart widgets: its [manager] sets it up and fills it, the markers show the touched x. */
open class CombinedChartView(context: Context) : CombinedChart(context) {
    var manager: ComposeChartManager? = null
    var detailsMarkerView: CombinedMarkerView? = null
    var roundMarker: LineRoundMarker? = null

    /** AdvWidget's call form of `manager = ` */
    @JvmName("assignManager") fun setManager(manager: ComposeChartManager) { this.manager = manager }

    fun showCombinedChart(bean: CombinedBeanItem?) = manager?.showCombinedChart(bean)

    /** A MyCombinedChart's data (AdvWidget's BarGroupWidget): bars on the left axis, lines on the right, a legend entry per series, bars first. */
    fun showCombinedChart(bean: CombinedDataBean?) = showCombinedChart(bean?.run {
        val kinds = barYData.map { ChartColorType.Bar } + lineYData.map { ChartColorType.Line }
        CombinedBeanItem(xData, lineYData, labels.zip(kinds) { l, k -> l.first to (k to l.second) }, barYData,
            lineYData.map { LineAxis.RIGHT }, barYData.map { BarAxis.LEFT }, emptyList(), false to false, false)
    })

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
