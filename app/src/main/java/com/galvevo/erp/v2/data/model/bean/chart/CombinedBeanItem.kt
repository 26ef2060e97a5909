package com.galvevo.erp.v2.data.model.bean.chart

import androidx.compose.ui.graphics.Color

/** How a legend entry is drawn. */
enum class ChartColorType { Bar }

/** The axis a line is measured on. */
enum class LineAxis { NONE }

/** The axis a bar set is measured on. */
enum class BarAxis { RIGHT }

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
)
