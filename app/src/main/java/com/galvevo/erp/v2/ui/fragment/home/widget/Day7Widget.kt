/*
 * Builds one home-screen card from caller data plus a cached time setting. The caller's click
 * handlers pass straight through: onHeaderClick to the header, onPickerClick to the header's
 * picker content, and clickExp to whichever chart is shown. The chart choice is read from the
 * cache at composition time, not from the parameters, so callers may supply both chart data sets.
 */
package com.galvevo.erp.v2.ui.fragment.home.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.galvevo.erp.v2.data.model.bean.chart.CombinedBeanItem
import com.galvevo.erp.v2.data.model.enums.TimeType
import com.galvevo.erp.v2.ui.compose.components.mail.EmptyView
import com.galvevo.erp.v2.ui.compose.theme.shape
import com.galvevo.erp.v2.ui.fragment.count.widget.CardGridBean
import com.galvevo.erp.v2.ui.fragment.count.widget.GridViewWidget
import com.galvevo.erp.v2.ui.widget.chart.bar.CombinedChartViewWidget
import com.galvevo.erp.v2.ui.widget.chart.line.HomeLineChartWidget
import com.galvevo.erp.v2.viewmodel.request.LineDataBean
import unnamed.SpacerHeight

// Card with a header, the line chart (today) or the combined chart (other
// time ranges), and the grid or an empty view.
@Composable
internal fun Day7Widget(
    modifier: Modifier = Modifier,
    title: String,
    list: List<CardGridBean>,
    content: (@Composable ColumnScope.() -> Unit)? = null,
    combinedChartData: CombinedBeanItem?,
    lineData: LineDataBean? = null,
    clickExp: () -> Unit = {},
    onHeaderClick: () -> Unit = {},
    onPickerClick: (Boolean) -> Unit
) {
    Surface(
        modifier = modifier
            .padding(start = 12.dp, end = 12.dp)
            .fillMaxWidth(),
        shape = shape(10),
        color = Color.White,
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            HomeHeader(
                Modifier
                    .fillMaxWidth()
                    .height(56.dp),
                title,
                onHeaderClick = onHeaderClick,
            ) {
                // The picker gets onPickerClick unchanged; headerPickerContent decides which
                // Boolean it passes.
                headerPickerContent(onPickerClick)
            }
            SpacerHeight(6.dp)
            Box(
                modifier = Modifier.padding(start = 6.dp, end = 16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The branch depends only on the cached TdTime value matching
                // TimeType.TODAY.timeVal. Only the matching chart's data is used and the other is
                // ignored. A null lineData or combinedChartData is passed to the chart as is.
                if (getTimeKey(HomeCacheKey.TdTime) == TimeType.TODAY.timeVal) {
                    // The line chart gets a fixed 210 dp height, and its trailing lambda does
                    // nothing.
                    HomeLineChartWidget(
                        lineData,
                        clickExp,
                        Modifier.height(210.dp),
                    ) {

                    }
                } else {
                    // The combined chart has no fixed height, only 16 dp of bottom padding.
                    CombinedChartViewWidget(
                        Modifier.padding(bottom = 16.dp),
                        combinedChartData,
                        clickExp
                    )
                }
            }
            Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                // An empty list shows EmptyView instead of an empty grid. The 16 dp spacer below
                // follows in both cases.
                if (list.isEmpty()) {
                    EmptyView()
                } else {
                    GridViewWidget(list)
                }
                SpacerHeight(16.dp)
            }
        }
    }
}
