package com.galvevo.erp.common.widget.chart.line

/** The line chart widgets' name for the manager of their line chart (AdvWidget, ChartGroupWidget). */
typealias LineChartManager = com.galvevo.erp.v2.ui.widget.chart.line.MaxMinLineChartManager
