/*
 * Renders a home-screen card: a white rounded surface holding a header, a combined chart and an
 * optional legend. The header takes the title plus two handlers, onHeaderClick and callback, which
 * are passed through unchanged. A small full-screen button sits over the chart's bottom-end corner
 * and calls clickExp. The chart data is handed straight to CombinedChartViewWidget.
 */
package com.galvevo.erp.v2.ui.fragment.home.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galvevo.erp.R
import com.galvevo.erp.v2.data.model.bean.chart.CombinedBeanItem
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.compose.theme.shape
import com.galvevo.erp.v2.ui.widget.chart.bar.CombinedChartViewWidget
import unnamed.SpacerHeight

@Composable
fun Day7SaleHorWidget(
    modifier: Modifier = Modifier,
    title: String = stringResource(R.string.erp_profit),
    combinedChartData: CombinedBeanItem,
    legend: (@Composable ColumnScope.() -> Unit)? = null,
    clickExp: () -> Unit,
    onHeaderClick: () -> Unit = {},
    callback: () -> Unit,
) {
    // The 12 dp padding comes before the Surface's own shape and colour, so it acts as an outer
    // margin around the card; the Column adds another 12 dp inside.
    Surface(
        modifier = modifier
            .padding(12.dp)
            .fillMaxWidth(),
        shape = shape(10),
        color = Color.White,
    ) {
        Column(
            modifier = Modifier
                .padding(12.dp)
                .fillMaxWidth()
        ) {
            // callback is wrapped in the trailing lambda rather than passed directly, and
            // onHeaderClick goes to its own parameter.
            HomeHeader(Modifier.fillMaxWidth(), title,
                onHeaderClick = onHeaderClick) {
                callback()
            }
            SpacerHeight(12.dp)
            // The Box stacks its children, and the later one is drawn on top, so the button must
            // stay after the chart to remain visible and clickable.
            Box {
                CombinedChartViewWidget(Modifier, combinedChartData)
                // Full-screen button in the chart's bottom-end corner
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(end = 2.dp)
                        .width(28.dp)
                        .height(28.dp)
                        .background(Variables.N200, RoundedCornerShape(12.dp))
                        .clickableExt {
                            clickExp()
                        },
                ) {
                    Icon(
                        painterResource(R.drawable.ic_fullscreen_coll),
                        null,
                        modifier = Modifier
                            .size(16.dp)
                            .align(Alignment.Center),
                        tint = Variables.N600,
                    )
                }
            }
            // With a legend, 7 dp above and 16 dp below surround it (23 dp total). Without one, a
            // single 20 dp spacer still keeps bottom spacing.
            legend?.let {
                SpacerHeight(7.dp)
                it()
                SpacerHeight(16.dp)
            } ?: SpacerHeight(20.dp)
        }
    }
}
