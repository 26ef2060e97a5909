package com.galvevo.erp.v2.ui.widget.chart.bar

import android.content.Context
import android.view.View
import android.widget.TextView
import com.galvevo.erp.R
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight

/** Box beside the touched x of a combined chart: colour, name and value of up to three of its series at that x. */
class CombinedMarkerView(context: Context) : MarkerView(context, R.layout.item_my_marker_layout) {
    private var xData: List<String> = emptyList()
    private var yData: List<List<String>> = emptyList()
    private var labels: List<String> = emptyList()
    private var colors: List<Int> = emptyList()
    private val rows = listOf(
        Triple(R.id.iv1, R.id.tv1, R.id.tv1_val),
        Triple(R.id.iv2, R.id.tv2, R.id.tv2_val),
        Triple(R.id.iv3, R.id.tv3, R.id.tv3_val),
    ).map { (dot, name, value) -> Triple(findViewById<View>(dot)!!, findViewById<TextView>(name)!!, findViewById<TextView>(value)!!) }

    fun setLabels(xData: List<String>, yData: List<List<String>>, labels: List<String>, colors: List<Int>, icons: List<String>) {
        this.xData = xData; this.yData = yData; this.labels = labels; this.colors = colors
    }

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        val index = e?.x?.toInt() ?: 0
        rows.forEachIndexed { i, (dot, name, value) ->
            (dot.parent as View).visibility = if (i < labels.size) View.VISIBLE else View.GONE
            if (i >= labels.size) return@forEachIndexed
            colors.getOrNull(i)?.let { dot.setBackgroundColor(it) }
            name.text = labels[i]
            value.text = yData.getOrNull(i)?.getOrNull(index) ?: "-"
        }
        super.refreshContent(e, highlight)
    }
}
