/*
 * Draws the exposure-click card: a 4dp gap, a header titled 曝光点击, then a combined chart built from
 * impClickChartLiveData and impClickBean. Tapping the chart opens the same data set full screen
 * through the fragment.
 */
package com.galvevo.erp.v2.ui.fragment.advertsing.panel

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import com.galvevo.erp.v2.ui.fragment.advertsing.widget.CombinedChartWidget
import com.galvevo.erp.v2.ui.fragment.home.sub.showFullScreenCombinedChart
import com.galvevo.erp.v2.ui.widget.compose.CardHead
import com.galvevo.erp.v2.ui.widget.compose.mod
import com.galvevo.erp.v2.viewmodel.request.CombinedDataSet
import unnamed.SpacerHeight

/**
 * 曝光点击图表的内容
 */
internal class AdvPanelFragmentSetContentClosure1x5x1x5x3(
    private val impClickChartLiveData: CombinedDataSet,
    private val impClickBean: List<AdViewBean>,
    private val fragment: AdvPanelFragment,
    private val advAdTransData: CombinedDataSet
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        SpacerHeight(4.dp)
        CardHead(
            modifier = mod, title = "曝光点击"
        )
        // The lambda is remembered with fragment and the chart data as keys. CombinedChartWidget
        // therefore gets the same clickExp instance on each recomposition and only gets a new one
        // when either key changes.
        val showFlowChart = remember(fragment, impClickChartLiveData) {
            {
                showFullScreenCombinedChart(
                    fragment = fragment,
                    combinedData = impClickChartLiveData
                )
            }
        }
        // The full-screen view shows the same data set as this chart, so both always display the
        // same data.
        CombinedChartWidget(
            dataSet = impClickChartLiveData,
            items = impClickBean,
            clickExp = showFlowChart
        )
    }
}
