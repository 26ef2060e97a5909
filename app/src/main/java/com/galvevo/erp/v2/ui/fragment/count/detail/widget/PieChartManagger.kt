package com.galvevo.erp.v2.ui.fragment.count.detail.widget

import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

/** Draws shares as a ring on [pieChart]. */
class PieChartManagger(private val pieChart: PieChart) {
    /** The ring of [entries] in [colors]; [drawValues] and [drawLabels] would write the shares and names on the slices. */
    fun showRingPieChart(entries: List<PieEntry>?, colors: List<Int>, drawValues: Boolean, drawLabels: Boolean) {
        pieChart.isDrawHoleEnabled = true
        pieChart.holeRadius = 60f
        pieChart.data = PieData(PieDataSet(entries.orEmpty(), "").apply { setColors(colors) })
        pieChart.invalidate()
    }

    /** [listener] hears the tapped slice (null when none). */
    fun setChartSelectedListener(listener: (Entry?, Highlight?) -> Unit) =
        pieChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) = listener(e, h)
            override fun onNothingSelected() = listener(null, null)
        })

    fun setCenterText(text: CharSequence?) { pieChart.centerText = text }
}
