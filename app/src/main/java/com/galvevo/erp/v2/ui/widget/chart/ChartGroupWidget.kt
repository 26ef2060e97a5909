/*
 * Shows ad performance charts on white surfaces, each with its ad list (AdView) stacked below: a
 * combined bar chart in BarGroupWidget and a line chart in LineGroupWidget. LineChartWidget fades
 * between a no-data placeholder and the chart, depending on whether the data bean is empty, and
 * keeps a remembered LineChartManager that the chart content hands back through a callback.
 */
package com.galvevo.erp.v2.ui.widget.chart

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.galvevo.erp.common.widget.chart.line.LineChartManager
import com.galvevo.erp.v2.ui.fragment.advertsing.panel.AdViewBean
import com.galvevo.erp.v2.ui.fragment.advertsing.widget.AdView
import com.galvevo.erp.v2.ui.fragment.advertsing.widget.CombinedChartWidget
import com.galvevo.erp.v2.ui.fragment.advertsing.widget.LineChartWidget
import com.galvevo.erp.v2.ui.widget.compose.mod
import com.galvevo.erp.v2.viewmodel.request.CombinedDataBean
import com.galvevo.erp.v2.viewmodel.request.LineDataBean
import com.jalsania.common.ext.util.isEmpty

/**
 * 柱状图
 */
@Composable
fun BarGroupWidget(
    combinedChartData: CombinedDataBean?,
    list:List<AdViewBean>? = null,
    modifier: Modifier = Modifier,
) {

    // The caller's modifier sizes only this outer Surface; the inner Column gets no modifier.
    Surface (
        modifier = modifier,
        color = Color.White
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            CombinedChartWidget(combinedChartData)
            AdView(Modifier.padding(16.dp),list)
        }
    }
}

@Composable
fun LineGroupWidget(
    lineData: LineDataBean?,
    list:List<AdViewBean>? = null,
) {

    Surface(
        color = Color.White
    ) {
        // Uses the shared `mod` modifier instead of a caller-supplied one, unlike BarGroupWidget.
        Column(
            modifier = mod,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Resolves to the imported advertising line chart widget
            LineChartWidget(lineData)
            AdView(Modifier.padding(16.dp),list)
        }
    }
}


@Composable
fun LineChartWidget(
    bean: LineDataBean? = null
){
    // Starts as null, and lineChartSurfaceContent fills it through the callback below; remember
    // keeps it so the same manager is passed back in on later recompositions.
    var builder by remember { mutableStateOf<LineChartManager?>(null) }
    // Both blocks test the same bean.isEmpty() result with opposite signs, so when the data
    // changes one view fades out while the other fades in.
    AnimatedVisibility(
        visible = bean.isEmpty(),
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        NoDataView()
    }
    AnimatedVisibility(
        visible = !bean.isEmpty(),
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        Surface(color = Color.White) {
            // Writing builder here changes state that this composable reads, so Compose schedules
            // a recomposition with the new manager.
            lineChartSurfaceContent(bean, builder) { builder = it }
        }
    }
}
