package com.galvevo.erp.v2.viewmodel.request

import androidx.compose.ui.graphics.Color
import com.github.mikephil.charting.data.LineDataSet

/**
 * A line chart's data: the x labels ([dates]), one value list per line ([dailyValues]), each line's legend name and
 * colour, whether it is drawn in one colour, its y-axis unit; how the chart draws it ([drawFilled], the max/min marks, [model]),
 * its [title] and marker style.
 */
data class LineDataBean(
    val dates: List<String>,
    val dailyValues: List<List<String>>,
    val legendNames: List<Pair<String?, Color>>,
    val monochromes: List<Boolean>,
    val yAxisTitle: List<String>,
    val icons: List<String>? = null, // the home trend chart's sixth argument (it passes null); nothing reads it
    val type: Int = 1,
) {
    var drawFilled = true
    var isDrawMaxMinValue = false
    var model = LineDataSet.Mode.CUBIC_BEZIER
    var title: String? = null
    var markerStyle: Int = 0

    // the names the line chart widgets read (ChartsWidget): x labels, values, legend, one-colour flags, axis units
    val xData get() = dates
    val lineYData get() = dailyValues
    val labels get() = legendNames.map { it.first.orEmpty() to it.second }
    val lineAxis get() = monochromes
    val lineIcon get() = yAxisTitle
    var isDrawFilled
        @JvmName("isDrawFilledAlias") get() = drawFilled
        @JvmName("setDrawFilledAlias") set(value) { drawFilled = value }
}
