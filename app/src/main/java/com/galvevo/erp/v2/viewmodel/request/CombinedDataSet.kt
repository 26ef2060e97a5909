package com.galvevo.erp.v2.viewmodel.request

import com.galvevo.erp.v2.ui.widget.chart.bar.CombinedItem

/** A horizontal combined chart's data: x labels, bar and line series, whether it shows a legend and which axes read in percent. */
data class CombinedDataSet(
    val xData: List<String>,
    val yBarData: List<CombinedItem>?,
    val yLineData: List<CombinedItem>?,
    private val legend: Boolean = true,
    private val percentage: Pair<Boolean, Boolean> = false to false,
) {
    fun isLegend() = legend
    fun isPercentage() = percentage

    // AdvWidget reads the same two as properties
    @get:JvmName("legendShown") val isLegend get() = legend
    @get:JvmName("percentAxes") val isPercentage get() = percentage
}
