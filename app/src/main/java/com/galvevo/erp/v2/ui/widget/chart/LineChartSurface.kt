package com.galvevo.erp.v2.ui.widget.chart

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.galvevo.erp.common.widget.chart.line.LineChartManager
import com.galvevo.erp.v2.ui.compose.components.mail.EmptyView
import com.galvevo.erp.v2.ui.widget.chart.line.MaxMinLineChart
import com.galvevo.erp.v2.viewmodel.request.LineDataBean

/** The line chart of the LineChartWidgets: made once with its manager (handed to [onBuilder]), then drawn from [bean] on each update. */
@Composable
fun lineChartSurfaceContent(bean: LineDataBean?, builder: LineChartManager?, onBuilder: (LineChartManager) -> Unit) = AndroidView(
    factory = { ctx ->
        MaxMinLineChart(ctx).also { chart ->
            onBuilder(LineChartManager(chart, ctx).apply { initDefaultData(); isDrawMaxMinValue(bean?.isDrawMaxMinValue == true) })
        }
    },
    modifier = Modifier.fillMaxWidth().defaultMinSize(minHeight = 200.dp),
    update = { builder?.setNewData(bean) },
)

/** A chart with no data. */
@Composable
fun NoDataView() = EmptyView()
