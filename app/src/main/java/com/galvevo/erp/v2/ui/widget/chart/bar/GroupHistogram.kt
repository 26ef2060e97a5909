package com.galvevo.erp.v2.ui.widget.chart.bar

// Written from its callers: one bar of the old home's sales histogram: value, rate, rate direction, colour (0: chart default).
data class Histogram(val value: Float, val rate: Float, val degree: Int, val color: Int = 0)

// Written from its callers: a labelled pair of bars (this period, comparison).
data class GroupHistogram(val current: Histogram, val base: Histogram, val label: String)
