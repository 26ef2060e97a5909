package com.galvevo.erp.v2.ui.fragment.advertsing.widget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.galvevo.erp.common.widget.chart.line.LineChartManager
import com.galvevo.erp.v2.ui.widget.chart.bar.CombinedChartView
import com.galvevo.erp.v2.ui.widget.chart.lineChartSurfaceContent
import com.galvevo.erp.v2.viewmodel.request.CombinedDataSet
import com.galvevo.erp.v2.viewmodel.request.LineDataBean

/** LineChartWidget's chart: the line chart of [lineData], its manager kept in [builder]. */
@Composable
internal fun AdvWidgetLineChartWidgetClosure1x1(lineData: LineDataBean?, builder: MutableState<LineChartManager?>) =
    lineChartSurfaceContent(lineData, builder.value) { builder.value = it }

/** CombinedChart's chart view (its update draws [dataSet] through the manager set on it). */
@Suppress("UNUSED_PARAMETER")
internal fun AdvWidgetCombinedChartClosure1x1x2x1x1(context: Context, dataSet: CombinedDataSet?) = CombinedChartView(context)
