package com.galvevo.erp.v2.viewmodel.request

import androidx.compose.ui.graphics.Color

/** The data of a line chart: the dates, one value list per line, the legends and which lines are drawn plain. */
data class LineDataBean(
    val dates: List<String>,
    val dailyValues: List<List<String>>,
    val legendNames: List<Pair<String, Color>>,
    val monochromes: List<Boolean>,
    val yAxisTitle: List<String>,
) {
    var title: String? = null
    var markerStyle: Int = 0
}
