package com.galvevo.erp.v2.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/** The figures over a trend chart: Max and Min (with their dates), mean and median. */
class CommOverviewFireView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val cells = List(4) { TextView(context).also { addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)) } }
    var max = "-"; set(v) { field = v; show() }
    var date1 = ""; set(v) { field = v; show() }
    var min = "-"; set(v) { field = v; show() }
    var date2 = ""; set(v) { field = v; show() }
    var avg = "-"; set(v) { field = v; show() }
    var center = "-"; set(v) { field = v; show() }

    init { show() }

    private fun show() {
        cells[0].text = "Max\n$max\n$date1"
        cells[1].text = "Min\n$min\n$date2"
        cells[2].text = "均值\n$avg"
        cells[3].text = "中位数\n$center"
    }
}
