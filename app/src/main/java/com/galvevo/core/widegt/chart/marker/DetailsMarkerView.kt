/*
 * Fills a chart marker from the highlighted entry: the x picks the time label, and the y is
 * formatted by the highlighted data set.
 */
package com.galvevo.core.widegt.chart.marker

import android.content.Context
import com.galvevo.erp.R
import com.galvevo.erp.databinding.ItemMarkerLayout1Binding
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight

/** Box at a highlighted bar: its time label and its value after the currency [icon]. */
class DetailsMarkerView(context: Context, private val timeList: List<String>, private val icon: String?) :
    MarkerView(context, R.layout.item_marker_layout1) {
    private val binding = ItemMarkerLayout1Binding.bind(getChildAt(0))

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        // x 2.7 truncates to index 2; a null entry gives -1, and any index out of range gives an
        // empty label.
        binding.tvLabel.text = timeList.getOrNull(e?.x?.toInt() ?: -1).orEmpty()
        // With no chart data, data set or formatter, the raw float is shown; a null entry leaves
        // only the icon.
        binding.tvValue.text = "${icon.orEmpty()}${e?.y?.let { chartView?.data?.getDataSetByIndex(highlight?.dataSetIndex ?: 0)?.valueFormatter?.getFormattedValue(it) ?: it.toString() }.orEmpty()}"
        // The base call measures and lays out the box, so it must come after both texts are set.
        super.refreshContent(e, highlight)
    }
}
