package com.galvevo.erp.v2.ui.fragment.orderlist

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.R
import com.galvevo.erp.v2.app.base.BaseComposeFragment
import com.galvevo.erp.v2.data.model.bean.order.LogisticsInfo
import com.galvevo.erp.v2.data.model.bean.order.OrderDetailPlatformBean
import com.galvevo.erp.v2.data.model.bean.order.OrderItemInfo
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.viewmodel.state.ListOrderDetailPlatformViewModel
import unnamed.SpacerHeight

class ListOrderDetailPlatformFragment : BaseComposeFragment<ListOrderDetailPlatformViewModel>() {

    @Composable
    override fun ContentUI() {

    }

    @Composable
    fun ContentUI(orderBean: OrderDetailPlatformBean) {
        
    }

    @Composable
    fun OrderDetailScreen(bean: OrderDetailPlatformBean? = null) {
        Column {

        }
    }

    @Composable
    fun LogisticsInfo(logisticsInfo: LogisticsInfo) {
    }


    @Composable
    private fun RowDetailInfo(
        name: String,
        info: String,
        nameSize: TextUnit = 14.sp,
        infoSize: TextUnit = 14.sp,
        nameWeight: FontWeight = FontWeight.Normal,
        infoWeight: FontWeight = FontWeight.Normal,
        nameColor: Color = Variables.N700,
        infoColor: Color = Variables.N111,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(name, color = nameColor, fontSize = nameSize, fontWeight = nameWeight)
            Text(info, color = infoColor, fontSize = infoSize, fontWeight = infoWeight)
        }
    }

    @Composable
    private fun HorizontalDashedLine(
        modifier: Modifier = Modifier,
        lineColor: Color = Color.Gray,
        height: Dp = 1.dp,
        dashWidth: Dp = 10.dp,
        gapWidth: Dp = 5.dp,
        phase: Dp = 0.dp,
    ) {
        Canvas(modifier = modifier.fillMaxWidth().height(height)) {
            // 1. 将 Dp 值转换为像素值
            val dashWidthPx = dashWidth.toPx()
            val gapWidthPx = gapWidth.toPx()
            val phasePx = phase.toPx()

            // 2. 创建 PathEffect
            val pathEffect = PathEffect.dashPathEffect(
                intervals = floatArrayOf(dashWidthPx, gapWidthPx),
                phase = phasePx,
            )

            // 3. 绘制一条水平线
            drawLine(
                color = lineColor,
                start = Offset(x = 0f, y = size.height / 2),
                end = Offset(x = size.width, y = size.height / 2),
                strokeWidth = size.height, // 使用分割线控件的高度作为线条粗细
                pathEffect = pathEffect,
            )
        }
    }

    @Composable
    private fun TotalFinanceColumn(
        modifier: Modifier = Modifier,
        name: String,
        text: String,
        nameColor: Color = Variables.N111,
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text,
                modifier = Modifier.height(20.dp),
                color = nameColor,
                fontSize = 18.sp,
                fontWeight = FontWeight.W700,
                fontFamily = FontFamily(Font(R.font.d_din))
            )
            SpacerHeight(4.dp)
            Text(
                name,
                modifier = Modifier.height(18.dp),
                color = Variables.N600,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal
            )
        }
    }

    @Composable
    private fun CostDetailsItem(name: String, text: String) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(
                name,
                color = Variables.N700,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 20.sp
            )
            Text(
                text,
                color = Variables.N111,
                fontSize = 14.sp,
                fontWeight = FontWeight.W700,
                fontFamily = FontFamily(Font(R.font.d_din)),
                lineHeight = 20.sp
            )
        }
    }

    @Composable
    private fun OrderItemUI(orderItemInfo: OrderItemInfo) {

    }

    private fun getStatusResourceId(status: Int) = when (status) {
        1 -> R.drawable.ic_order_status_sync_doing//同步中
        2 -> R.drawable.ic_order_status_sync_done//同步完成
        3 -> R.drawable.ic_order_status_un_paid//未支付
        4 -> R.drawable.ic_order_status_wait_approval
        5 -> R.drawable.ic_order_status_wait_shipment//待发货
        6 -> R.drawable.ic_order_status_shipped//已发货
        7 -> R.drawable.ic_order_status_no_ship
        8 -> R.drawable.ic_order_status_abnormal
        9 -> R.drawable.ic_order_status_platform_ship
        100 -> R.drawable.ic_order_status_frozen//已冻结
        else -> R.drawable.loading_more
    }
}
