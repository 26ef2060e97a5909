/*
 * Draws overview cards in Compose: each widget puts a list inside a white Surface with shape(16)
 * and 12dp side padding, then hands it to VerticalGrid, whose content lambda gets each item with
 * its index. NewOverviewWidget reads the list from a nullable response, while OverviewWidget takes
 * a plain list and a click callback.
 */
package com.galvevo.erp.v2.ui.fragment.count.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.galvevo.erp.v2.data.model.bean.count.NewVolumeAnalysisRsp
import com.galvevo.erp.v2.ui.compose.theme.shape
import com.galvevo.erp.v2.ui.widget.OverviewBean

@Composable
fun NewOverviewWidget(
    data: NewVolumeAnalysisRsp?,
) {
    // fillMaxWidth stretches this card across its parent, unlike OverviewWidget, whose Surface
    // sizes to its content.
    Surface(
        shape = shape(16),
        color = Color.White,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 12.dp, end = 12.dp)
    ) {
        // A null response leaves the card empty instead of removing it, so the white Surface still
        // takes its space.
        data?.let { rsp ->
            VerticalGrid(
                Modifier,
                rsp.list,
                3
            ) { _, _ ->
                Row {

                }
            }
        }


    }
}

@Composable
fun NewOverviewWidgetPreview() {
    // Five identical sample items let the card render without live data.
    NewOverviewWidget(
        NewVolumeAnalysisRsp(
            list = listOf(
                NewVolumeAnalysisRsp.DataItem(rate = "999", title = "订单毛利润"),
                NewVolumeAnalysisRsp.DataItem(rate = "999", title = "订单毛利润"),
                NewVolumeAnalysisRsp.DataItem(rate = "999", title = "订单毛利润"),
                NewVolumeAnalysisRsp.DataItem(rate = "999", title = "订单毛利润"),
                NewVolumeAnalysisRsp.DataItem(rate = "999", title = "订单毛利润"),
            )
        )
    )
}

@Composable
fun OverviewWidget(
    list: List<OverviewBean>,
    onClick: (item: OverviewBean, index: Int) -> Unit
) {
    Surface(
        shape = shape(16),
        color = Color.White,
        modifier = Modifier
            .padding(start = 12.dp, end = 12.dp)
    ) {
        // Each cell passes its own item and index to onClick, so the caller can tell which cell
        // was tapped.
        VerticalGrid(
            Modifier,
            list,
            3
        ) { item, index ->
            Row(modifier = Modifier.clickable { onClick(item, index) }) {

            }
        }
    }
}

@Composable
fun AdvAnylisyWidget() {
}
