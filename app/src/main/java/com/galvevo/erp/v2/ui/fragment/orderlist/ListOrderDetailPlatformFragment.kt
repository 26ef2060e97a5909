package com.galvevo.erp.v2.ui.fragment.orderlist

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.fragment.navArgs
import com.galvevo.erp.R
import com.galvevo.erp.common.ext.util.setDefVal
import com.galvevo.erp.v2.app.base.BaseComposeFragment
import com.galvevo.erp.v2.data.model.bean.order.LogisticsInfo
import com.galvevo.erp.v2.data.model.bean.order.OrderDetailPlatformBean
import com.galvevo.erp.v2.data.model.bean.order.OrderItemInfo
import com.galvevo.erp.v2.ui.compose.components.AutoExpandEllipsisText
import com.galvevo.erp.v2.ui.compose.theme.MaterialAppTheme
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.viewmodel.state.ListOrderDetailPlatformViewModel
import unnamed.MySpacer
import unnamed.RoundAsyncImage
import unnamed.SpacerHeight
import unnamed.SpacerWidth

class ListOrderDetailPlatformFragment :
    BaseComposeFragment<ListOrderDetailPlatformViewModel>() {
    private val args: ListOrderDetailPlatformFragmentArgs by navArgs()

    private val itemList: MutableList<OrderItemInfo> = mutableStateListOf()

    @Composable
    private fun OrderDetailUI(modifier: Modifier = Modifier) {
        var isOpen by remember {mutableStateOf(false)}
        val arrowRotation by animateFloatAsState(targetValue = if (isOpen) 180f else 0f)
        Column(
            modifier = modifier.crop(true, true, true, false)
                .background(color = Variables.N100, RoundedCornerShape(18.dp))
                .padding(vertical = 12.dp, horizontal = 12.dp)
        ) {
            Text(
                R.string.order_matching_module.string,
                modifier = Modifier,
                style = TextStyle(
                    fontSize = 16.sp,
                    fontFamily = putHeiFontFamily(),
                    fontWeight = FontWeight.SemiBold,
                )
            )
            Spacer(height = 12.dp)
            ItemOrderUI(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = Color.White, RoundedCornerShape(12.dp))
                    .padding(vertical = 8.dp, horizontal = 12.dp)
                    .noRippleClickable {
                        isOpen = !isOpen
                    },
            )
            Spacer(height = 12.dp)
            // item 列表
            Column(
                modifier = Modifier.crop(true, true, true, false)
                    .background(color = Color.White, RoundedCornerShape(12.dp))
                    .padding(vertical = 8.dp, horizontal = 12.dp)
            ) {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Row(
                        modifier = Modifier,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text("${R.string.application_number.string}: 112321", style = TextStyle(
                            fontSize = 14.sp,
                            fontFamily = putHeiFontFamily(),
                            color = Variables.N700,
                        ))
                        SpacerWidth(width = 8.dp)
                        PlatformIcon(image = R.drawable.ic_platform_matching, size = 16.dp)
                    }

                    Box(
                        modifier = Modifier
                            .size(24.dp)
                            .graphicsLayer {
                                rotationZ = arrowRotation
                            }
                            .noRippleClickable {
                                isOpen = !isOpen
                            }
                    ) {
                        Icon(
                            painter = painterResource(id = com.galvevo.erp.R.drawable.ic_arrow_down),
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize().padding(4.dp),
                            tint = Variables.N700
                        )
                    }
                }
                Spacer(height = 8.dp)

                // 展开的 item list 列表
                if(isOpen) {
                    val listState = rememberLazyListState()
                    LazyColumn(
                        modifier = Modifier.divide(12.dp, isHorizontal = false),
                        state = listState,
                        contentPadding = PaddingValues(horizontal = 12.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        item {
                            MySpacer(width = 0, height = 12)
                        }
                        println("ListOrderDetailPlatformFragment.OrderDetailUI item list: ${itemList.toJson()}")
                        itemsIndexed(
                            itemList,
                            key = { index, item ->
                                item.hashCode()
                            },
                        ) { index, item ->
                            OrderItemUI(item)
                            if (index < itemList.size - 1){
                                println("ListOrderDetailPlatformFragment.OrderDetailUI: $index")
                                HorizontalDivider(thickness = 1.dp, color = Variables.B600)
                            }
                        }
                    }
                }
            }
        }
    }

    // item list 的每个 item
    @Composable
    private fun OrderItemUI(
        info: OrderItemInfo
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().height(88.dp).padding(
                horizontal = 12.dp,
                vertical = 8.dp
            ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // item 图片
            RoundAsyncImage(
                model = info.picUrl.setDefVal(),
                modifier = Modifier.size(64.dp),
                radius = 8.dp
            )
            SpacerWidth(width = 15.dp)
            // item 信息
            Column(
                modifier = Modifier.height(60.dp).weight(1f),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                AutoExpandEllipsisText(
                    info.title.setDefVal(),
                    modifier = Modifier.height(20.dp),
                    textStyle = TextStyle(
                        color = Variables.N111,
                        fontWeight = FontWeight.W500,
                        fontSize = 14.sp
                    ),
                )
                AutoExpandEllipsisText(
                    "SKU:${info.localSku.setDefVal()}",
                    modifier = Modifier.height(18.dp),
                    textStyle = TextStyle(
                        color = Variables.N700,
                        fontWeight = FontWeight.Normal,
                        fontSize = 12.sp
                    ),
                )
                AutoExpandEllipsisText(
                    "MSKU:${info.msku.setDefVal()}",
                    modifier = Modifier.height(18.dp),
                    textStyle = TextStyle(
                        color = Variables.N700,
                        fontWeight = FontWeight.Normal,
                        fontSize = 12.sp
                    ),
                )
            }
            SpacerWidth(5.dp)

            // item 价格数量信息
            Column(
                modifier = Modifier.height(68.dp).widthIn(max = 56.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End,
            ) {
                AutoExpandEllipsisText(
                    info.unitPrice.setDefVal(),
                    modifier = Modifier.padding(top = 3.dp),
                    textStyle = TextStyle(
                        color = Variables.N000,
                        fontFamily = FontFamily(Font(com.galvevo.erp.R.font.d_din)),
                        fontWeight = FontWeight.W700,
                        fontSize = 14.sp,
                        lineHeight = 18.sp,
                    ),
                )
                AutoExpandEllipsisText(
                    "x ${info.quantity}",
                    modifier = Modifier.padding(top = 6.dp),
                    textStyle = TextStyle(
                        color = Variables.N700,
                        fontFamily = FontFamily(Font(com.galvevo.erp.R.font.d_din)),
                        fontWeight = FontWeight.W700,
                        fontSize = 12.sp,
                    ),
                )
            }
        }
    }


    // Appends the separator to a non-empty string
    private fun String.parseStr(preStr: String = ",") : String{
        return if (this.isNotEmpty()) "$this${preStr}" else this
    }

    @Composable
    fun LogisticsInfo(info: LogisticsInfo?) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Variables.white, RoundedCornerShape(10.dp))
                .padding(horizontal = 16.dp, vertical = 8.dp)
        ){
            Text(
                text = "物流信息",
                fontWeight = FontWeight.W600,
                lineHeight = 20.sp,
                fontSize = 16.sp,
                color = Variables.N111
            )
            SpacerHeight(height = 4.dp)
            Text(
                text = "物流方式：${info?.logisticsTypeName.setDefVal()}",
                fontWeight = FontWeight.Normal,
                fontSize = 14.sp,
                color = Variables.N600,
                lineHeight = 20.sp
            )
            Text(
                text = "跟踪号：${info?.trackingNo.setDefVal()}",
                fontWeight = FontWeight.Normal,
                fontSize = 14.sp,
                color = Variables.B700,
                modifier = Modifier
                    .background(Color(0x1C3377FF), RoundedCornerShape(4.dp))
                    .padding(horizontal = 6.dp, vertical = 4.dp)
            )
        }
    }


    override fun initData() {
        mViewModel.orderDetail.observe(viewLifecycleOwner) {
            itemList.clear()
            itemList.addAll(it.orderItemInfo)
        }
        mViewModel.loadOrderDetail(args.globalOrderNo)
    }

    @Composable
    override fun setContent() {
        MaterialAppTheme {
            mViewModel.orderDetail.observeAsState().value?.let { ContentUI(it) }
        }
    }

    @Composable
    fun ContentUI(orderBean: OrderDetailPlatformBean) {
        OrderDetailScreen(orderBean)
    }

    @Composable
    fun OrderDetailScreen(bean: OrderDetailPlatformBean? = null) {
        bean ?: return
        val card = Modifier.fillMaxWidth().background(Variables.white, RoundedCornerShape(10.dp)).padding(horizontal = 16.dp, vertical = 8.dp)
        Column(
            modifier = Modifier.fillMaxSize().background(Variables.bg).verticalScroll(rememberScrollState()).padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Column(card) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Image(painterResource(getStatusResourceId(bean.status)), null, Modifier.size(16.dp))
                    SpacerWidth(4.dp)
                    Text(bean.statusName, fontSize = 16.sp, fontWeight = FontWeight.W600, color = Variables.N111)
                }
                RowDetailInfo("订单号", bean.globalOrderNo)
                RowDetailInfo("店铺", "${bean.baseInfo.storeName.parseStr()}${bean.siteName}")
                RowDetailInfo("下单时间", bean.purchaseDateLocal)
                RowDetailInfo(if (args.isShip) "出库时间" else "最晚发货时间", args.shipTime.setDefVal())
            }
            Column(card) {
                bean.orderItemInfo.forEach { OrderItemUI(it) }
            }
            Column(card) {
                RowDetailInfo("买家", bean.buyerInfo.buyerName)
                RowDetailInfo("买家邮箱", bean.buyerInfo.buyerEmail)
                RowDetailInfo("买家留言", bean.buyerInfo.buyerNote.setDefVal())
                RowDetailInfo("收件人", bean.receiveInfo.receiverName)
                RowDetailInfo("收货地址", bean.receiveInfo.run {
                    "${doorplateNo.parseStr()}${city.parseStr()}${stateOrRegion.parseStr()}$receiverCountryName"
                })
            }
            LogisticsInfo(bean.logisticsInfo)
            Column(card) {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceAround) {
                    TotalFinanceColumn(name = "订单金额", text = bean.transactionInfo.orderTotalAmount)
                    TotalFinanceColumn(name = "利润", text = bean.transactionInfo.profitAmount)
                    TotalFinanceColumn(name = "利润率", text = bean.transactionInfo.profitRate)
                }
                SpacerHeight(8.dp)
                HorizontalDashedLine(lineColor = Variables.N200)
                SpacerHeight(8.dp)
                CostDetailsItem("商品金额", bean.transactionInfo.orderItemAmount)
                CostDetailsItem("运费", bean.transactionInfo.customerShippingAmount)
                CostDetailsItem("税费", bean.transactionInfo.customerTaxAmount)
                CostDetailsItem("平台费用", bean.transactionInfo.transactionFeeAmount)
            }
        }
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
