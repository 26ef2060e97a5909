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
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.widget.compose.RowArrangement

@Composable
fun NewOverviewWidget(
    data: NewVolumeAnalysisRsp?,
) {
    Surface(
        shape = shape(16),
        color = Color.White,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 12.dp, end = 12.dp)
    ) {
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
    NewOverviewWidget(
        NewVolumeAnalysisRsp(
            list = listOf(
                NewVolumeAnalysisRsp.DataItem(value = "999", name = "订单毛利润"),
                NewVolumeAnalysisRsp.DataItem(value = "999", name = "订单毛利润"),
                NewVolumeAnalysisRsp.DataItem(value = "999", name = "订单毛利润"),
                NewVolumeAnalysisRsp.DataItem(value = "999", name = "订单毛利润"),
                NewVolumeAnalysisRsp.DataItem(value = "999", name = "订单毛利润"),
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

@Composable
fun <T> VerticalGrid(
    modifier: Modifier,
    list: List<T>,
    columns: Int,
    itemContent : @Composable RowScope.(T,Int) -> Unit
) {
    // Number of rows needed to hold every item
    val rows = (list.size + columns - 1) / columns

    Column(
        modifier = modifier,

        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        repeat(rows) { row ->
            Row(modifier = Modifier,horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                for (column in 0 until columns) {
                    // 当前索引
                    val index = row * columns + column
                    if (index < list.size) {
                        itemContent(list[index], index)
                    } else {
                        Spacer(Modifier.weight(1f))
                    }
                }
            }
        }
    }
}
@Composable
fun OverviewBottomWidget(list: List<OverviewBean>, onClick: (OverviewBean, Int) -> Unit) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        color = Variables.N100,
    ) {
        val modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 16.dp)
        val arrangement: RowArrangement = RowArrangement.VerticalCenter
        when (arrangement) {
            RowArrangement.VerticalCenter -> Row(
                modifier = modifier,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                VerticalGrid(Modifier, list, 3) { item, index ->
                    overviewBottomWidgetItem(item, index, onClick)
                }
            }
            RowArrangement.HorizontalCenter -> Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.Center,
            ) {
                VerticalGrid(Modifier, list, 3) { item, index ->
                    overviewBottomWidgetItem(item, index, onClick)
                }
            }
            else -> {}
        }
    }
}
