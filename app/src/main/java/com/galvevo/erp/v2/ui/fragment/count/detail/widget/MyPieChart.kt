package com.galvevo.erp.v2.ui.fragment.count.detail.widget

import android.content.Context
import android.util.AttributeSet
import com.github.mikephil.charting.charts.PieChart

// Written from its callers (PieChartWidget): the count pages' ring chart.
class MyPieChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : PieChart(context, attrs)
