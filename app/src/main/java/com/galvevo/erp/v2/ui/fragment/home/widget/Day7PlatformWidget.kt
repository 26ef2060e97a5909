/*
 * Draws a white rounded card that stacks a header, a combined chart and a grid picker. It holds no
 * state of its own. The caller's multiPlatform flag sets the header toggle's checked look and icon
 * and also the picker's mode. Taps go out through the callbacks, so the caller must change the
 * flag or indexes and recompose for anything to move.
 */
package com.galvevo.erp.v2.ui.fragment.home.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.galvevo.erp.R
import com.galvevo.erp.v2.data.model.bean.chart.CombinedBeanItem
import com.galvevo.erp.v2.ui.compose.theme.shape
import com.galvevo.erp.v2.ui.fragment.home.sub.adv.GridViewPickerHomeMptWidget
import com.galvevo.erp.v2.ui.widget.chart.bar.CombinedChartViewWidget
import com.galvevo.erp.v2.viewmodel.request.LineDataBean
import unnamed.SpacerHeight

/**
 * Seven-day platform card: header, combined chart and platform picker.
 */
@Composable
fun Day7PlatformWidget(
    modifier: Modifier = Modifier,
    title: String,
    list: List<RowGroupData>,
    content: (@Composable ColumnScope.() -> Unit)? = null,
    combinedChartData: CombinedBeanItem?,
    lineData: LineDataBean? = null,
    clickExp: () -> Unit = {},
    onHeaderClick: () -> Unit = {},
    multiPlatform: Boolean,
    indexMpt: Int = 0,
    index1: Int = 0,
    index2: Int = 0,
    indexCall: (RowGroupData, Int) -> Unit = { _, _ -> },
    multiPlatformCall: () -> Unit,
    onPickerClick: () -> Unit,
) {
    // The caller's modifier comes first, so anything it adds sits outside the 12dp side inset that
    // fillMaxWidth then fills.
    Surface(
        modifier = modifier
            .padding(start = 12.dp, end = 12.dp)
            .fillMaxWidth(),
        shape = shape(10),
        color = Color.White,
    ) {
        Column(Modifier.fillMaxWidth()) {
            // The header has a fixed 56dp height. The weighted Spacer takes the leftover width,
            // which keeps the toggle at the start and pushes the round picker button to the far
            // end.
            HomeHeader(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp),
                title = title,
                onClick = onHeaderClick,
                content = {

                    ChooseTextButton(
                        modifier = Modifier.padding(start = 12.dp),
                        checked = multiPlatform,
                        text = "多站点",
                        icon = painterResource(if (multiPlatform) R.drawable.ic_check_net_height else R.drawable.ic_check_net_normal),
                        onCheckChange = multiPlatformCall
                    )

                    Spacer(modifier = Modifier.weight(1f))

                    RoundCornerButton(R.drawable.ic_platform_normal, "站点", onClick = onPickerClick)

                }
            )

            SpacerHeight(6.dp)

            // Side padding is uneven, 6dp at the start and 16dp at the end. The chart's own 16dp
            // bottom padding keeps it apart from the picker, and combinedChartData, even when
            // null, is passed on unchanged.
            Box(Modifier.padding(start = 6.dp, end = 16.dp)) {
                CombinedChartViewWidget(
                    modifier = Modifier.padding(bottom = 16.dp),
                    combinedBeanItem = combinedChartData,
                    clickExp = clickExp
                )
            }

            // The picker gets the same multiPlatform flag as the header toggle, so one flip
            // changes both. indexMpt, index1 and index2 come only from the caller, and indexCall
            // just forwards the clicked RowGroupData and Int.
            GridViewPickerHomeMptWidget(
                modifier = Modifier.padding(horizontal = 16.dp),
                list = list,
                isMpt = multiPlatform,
                indexMpt = indexMpt,
                index1 = index1,
                index2 = index2,
                onClick = indexCall,
                rateText = "环"
            )

            // A 16dp bottom gap keeps the picker off the card's lower edge.
            SpacerHeight(16.dp)
        }
    }
}
