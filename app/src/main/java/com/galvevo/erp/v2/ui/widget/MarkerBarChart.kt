package com.galvevo.erp.v2.ui.widget

// Written from its caller BarChartWidget: a bar chart drawing a ring and a details box at the highlighted bar.

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import com.galvevo.core.widegt.chart.marker.DetailsMarkerView
import com.galvevo.core.widegt.chart.marker.RoundMarker
import com.github.mikephil.charting.charts.BarChart

class MarkerBarChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BarChart(context, attrs) {
    private var detailsMarkerView: DetailsMarkerView? = null
    private var roundMarker: RoundMarker? = null

    fun setDetailsMarkerView(view: DetailsMarkerView?) {
        detailsMarkerView = view
    }

    fun setRoundMarker(marker: RoundMarker?) {
        roundMarker = marker
    }

    override fun drawMarkers(canvas: Canvas) {
        if (!isDrawMarkersEnabled || !valuesToHighlight()) return
        for (h in mIndicesToHighlight) {
            val e = mData.getEntryForHighlight(h) ?: continue
            val pos = getMarkerPosition(h)
            roundMarker?.let { it.draw(canvas, pos[0] - it.width / 2f, pos[1] - it.width / 2f) }
            detailsMarkerView?.let { it.refreshContent(e, h); it.draw(canvas, pos[0], pos[1]) }
        }
    }
}
