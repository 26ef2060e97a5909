package com.galvevo.erp.v2.data.model.bean.chart

import androidx.compose.ui.graphics.Color

/** How a legend entry is drawn. */
enum class ChartColorType { Bar, Line }

/** The axis a line is measured on. */
enum class LineAxis { NONE, LEFT, RIGHT }

/** The axis a bar set is measured on. */
enum class BarAxis { LEFT, RIGHT }

/** The data of a combined (bars and lines) chart: x labels, the bar and line sets, their legends and axes. */
data class CombinedBeanItem(
    val xLabels: List<String>,
    val lineDataSets: List<List<String>>,
    val lineLabels: List<Pair<String, Pair<ChartColorType, Color>>>,
    val barDataSets: List<List<String>>,
    val lineAxis: List<LineAxis>,
    val barAxis: List<BarAxis>,
    val leftUnitText: List<String>,
    val hideAxis: Pair<Boolean, Boolean>,
    val hideLegend: Boolean,
) {
    // the names the chart widgets read (CombinedChartViewWidget, ComposeChartManager)
    val xData get() = xLabels
    val barYData get() = barDataSets
    val lineYData get() = lineDataSets
    /** The legend: each series' name, kind and colour (also when the bars are drawn as one stack: no caller stacks them). */
    val labelColors get() = lineLabels
    val labelColors2 get() = lineLabels
    fun isLegend() = !hideLegend
    fun isStack() = false
    /** Whether the left and the right axis read in percent: their unit is "%". */
    val isPercentage get() = (leftUnitText.getOrNull(0) == "%") to (leftUnitText.getOrNull(1) == "%")
    /** The series' icons in the marker: none of this data has any. */
    val icons get() = emptyList<String>()
}

/** The same chart data under the names the ads view model gives it (bars on [disposableBar], lines on [lineAxis], units left/right;
 * [showPop], the marker on touch, is not held: the chart stand-in does not draw). */
fun CombinedBeanItem(
    xaxis: List<String>, bars: List<List<String>>, lines: List<List<String>>, colors: List<Pair<String, Pair<ChartColorType, Color>>>,
    disposableBar: List<BarAxis>, lineAxis: List<LineAxis>, leftRightAxis: List<String>, hasValue: Pair<Boolean, Boolean>, showPop: Boolean,
) = CombinedBeanItem(xaxis, lines, colors, bars, lineAxis, disposableBar, leftRightAxis, hasValue, false)

/** The same chart data under the trend models' names: bars [lineData], lines [lineDataList] (values of any kind, drawn as text);
 * [legendsMpt] (the picked figure's name), [dt1] and [isMultiPlatform] are not held: nothing draws the multi-platform cards. */
fun CombinedBeanItem(
    xAxisData: List<String>, lineData: List<List<Any>>, lineDataList: List<List<Any>>, legends: List<Pair<String, Pair<ChartColorType, Color>>>,
    legendsMpt: List<Pair<String, Pair<ChartColorType, Color>>> = emptyList(), barYAxis: List<BarAxis>, lineYAxis: List<LineAxis>,
    currencyCodeList: List<String>, isDefault: Pair<Boolean, Boolean>, dt1: Boolean = false, isMultiPlatform: Boolean = false,
) = CombinedBeanItem(xAxisData, lineDataList.map { l -> l.map { it.toString() } }, legends, lineData.map { l -> l.map { it.toString() } },
    lineYAxis, barYAxis, currencyCodeList, isDefault, false)
