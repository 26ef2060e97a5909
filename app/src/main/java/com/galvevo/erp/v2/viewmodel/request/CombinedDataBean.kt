package com.galvevo.erp.v2.viewmodel.request

import androidx.compose.ui.graphics.Color

/** A combined chart's data for MyCombinedChart: x labels, the bar series, the line series, and each series' legend name and colour (bars first). */
data class CombinedDataBean(
    val xData: List<String>,
    val barYData: List<List<String>>,
    val lineYData: List<List<String>>,
    val labels: List<Pair<String, Color>>,
)
