/*
 * Marker box that lists, for each of up to three data sets, its colour, label and value at the
 * highlighted x; rows beyond the chart's set count are hidden.
 */
package com.galvevo.erp.common.widget.chart.line

import android.content.Context
import android.view.View
import android.widget.TextView
import com.galvevo.erp.R
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight

/** Box beside the highlighted x of a bar/line chart: colour, name and value of up to three series at that x. */
class BarLineMarkerView(context: Context) : MarkerView(context, R.layout.item_my_marker_layout) {
    /**
     * Each row is a dot, a name and a value view; the !! makes a layout that lacks any of these
     * ids fail at construction.
     */
    private val rows = listOf(
        Triple(R.id.iv1, R.id.tv1, R.id.tv1_val),
        Triple(R.id.iv2, R.id.tv2, R.id.tv2_val),
        Triple(R.id.iv3, R.id.tv3, R.id.tv3_val),
    ).map { (dot, name, value) -> Triple(findViewById<View>(dot)!!, findViewById<TextView>(name)!!, findViewById<TextView>(value)!!) }

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        val sets = chartView?.data?.dataSets.orEmpty()
        // x truncates to an entry index, so x 3.0 reads each set's fourth entry.
        val index = e?.x?.toInt() ?: 0
        rows.forEachIndexed { i, (dot, name, value) ->
            val set = sets.getOrNull(i)
            (dot.parent as View).visibility = if (set == null) View.GONE else View.VISIBLE
            // A hidden row keeps its old texts, since it isn't updated.
            if (set == null) return@forEachIndexed
            dot.setBackgroundColor(set.color)
            name.text = set.label
            value.text =
                if (index in 0 until set.entryCount) set.valueFormatter.getFormattedValue(set.getEntryForIndex(index).y) else "-"
        }
        // Runs after the texts are set, so the base measures the filled box.
        super.refreshContent(e, highlight)
    }
}
