package com.galvevo.erp.v2.ui.fragment.orderlist

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import com.galvevo.erp.v2.app.base.BaseComposeFragment
import com.galvevo.erp.v2.ui.compose.theme.MaterialAppTheme
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.viewmodel.state.ListOrderViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.R
import com.galvevo.erp.common.ext.util.setDefVal
import com.galvevo.erp.v2.app.utils.getCountryIconByCode
import com.galvevo.erp.v2.data.model.bean.order.OrderDetailBeans
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.fragment.home.widget.CountryLabel
import unnamed.SpacerHeight
import unnamed.SpacerWidth
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import com.galvevo.erp.v2.ui.widget.compose.FontTextWidget
import com.galvevo.erp.v2.ui.widget.compose.RowArrangement
import androidx.compose.foundation.layout.padding

@SensorsDataFragmentTitle(title = "订单详情")
class ListOrderDetailFragment : BaseComposeFragment<ListOrderViewModel>() {
    //站点
    private val sids by lazy {
        arguments?.getString("Sids", "")
    }
    //亚马逊订单号
    private val amazonOrderId by lazy {
        arguments?.getString("AmazonOrderId", "")
    }

    private val purchaseDateLocal by lazy {
        arguments?.getString("purchaseDateLocal", "")
    }

    override fun initData() {
        mViewModel.loadOrderDetail(sids ?: "", amazonOrderId ?: "", purchaseDateLocal)
    }

    @Composable
    override fun setContent() {
        MaterialAppTheme {
            val expandedMoney = remember{ mutableStateOf(false) }
            val expandedAn = remember{ mutableStateOf(false) }
            val expandedJd = remember{ mutableStateOf(false) }
            val expandedOt = remember{ mutableStateOf(false) }
            val resInfo = mViewModel.orderDetailBeans.observeAsState().value
            Surface(
                color = Variables.bg
            ) {
                DetailContent(
                 fragment = this@ListOrderDetailFragment,
                 bean = resInfo,
                 expandedJd = expandedJd,
                 expandedOt = expandedOt,
                 expandedMoney = expandedMoney,
                 expandedAn = expandedAn,
                )

            }
        }
    }


    @Composable
    fun OrderInfo(items: OrderDetailBeans?) {
        val expand = remember { mutableStateOf(false) }

        Column {
            // 抬头
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "店铺",
                    style = TextStyle(
                        color = Variables.N600,
                        fontSize = 14.sp,
                        fontWeight = FontWeight(400),
                        lineHeight = 20.sp
                    ),
                    modifier = Modifier
                        .defaultMinSize(minWidth = 58.dp)
                )
                SpacerWidth(2.dp)
                CountryLabel(
                    items?.sellerName,
                    items?.countryCode.getCountryIconByCode(),
                    textColor = Variables.N111,
                )
            }
            SpacerHeight(12.dp)
            InfoLabel("买家姓名", items?.buyerName.setDefVal())
            SpacerHeight(12.dp)
            InfoLabel("订购时间", items?.purchaseDateLocal.setDefVal())
            SpacerHeight(12.dp)
            InfoLabel("发货时间", items?.shipmentDate.setDefVal())


            AnimatedVisibility(visible = expand.value) {
                Column {
                    SpacerHeight(12.dp)
                    InfoLabel("配送服务", items?.shipmentServiceLevelCategory.setDefVal())
                    SpacerHeight(12.dp)
                    InfoLabel("物流商", items?.carrier.setDefVal())
                    SpacerHeight(12.dp)
                    InfoLabel("邮编", items?.postalCode.setDefVal())
                    SpacerHeight(12.dp)
                    InfoLabel("运单号", items?.trackingNumber.setDefVal())
                    SpacerHeight(12.dp)
                    InfoLabel("收货预计", items?.estimatedArrivalDate.setDefVal())
                }
            }
            SpacerHeight(12.dp)
            // 展开/收起
            Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                Box(
                    Modifier
                        .border(
                            1.dp,
                            Variables.N400,
                            RoundedCornerShape(17.dp),
                        )
                        .height(26.dp)
                        .background(Color.White, RoundedCornerShape(17.dp)),
                    contentAlignment = Alignment.Center
                ) {
                    Row(
                        modifier = Modifier
                            .height(26.dp)
                            .clickableExt {
                                expand.value = !expand.value
                            },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        SpacerWidth(12.dp)
                        Text(
                            text = if (expand.value) "收起" else "展开完整信息",
                            style = TextStyle(
                                color = Variables.N000,
                                fontSize = 12.sp,
                                fontWeight = FontWeight(400),
                                lineHeight = 18.sp
                            )
                        )
                        Icon(
                            painter = painterResource(R.drawable.ic_pulldown_line),
                            contentDescription = null,
                            Modifier
                                .size(16.dp)
                                .rotate(if (expand.value) 180f else 0f),
                            tint = Variables.N600
                        )
                        SpacerWidth(12.dp)
                    }
                }
            }


        }
    }

    @Composable
    fun FootLabel(
        label: String,
        text: String,
    ) {
        // Fixed layout choice; the other branches are kept for the alternate arrangements
        val rowArrangement: RowArrangement = RowArrangement.VerticalCenter
        val modifierCard: Modifier = Modifier

        when (rowArrangement) {
            RowArrangement.VerticalCenter -> {
                Row(
                    modifier = modifierCard,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = label,
                        style = TextStyle(
                            color = Variables.N600,
                            fontSize = 14.sp,
                            fontWeight = FontWeight(400),
                            lineHeight = 20.sp,
                        )
                    )
                    SpacerWidth(2.dp)
                    FontTextWidget(
                        modifier = Modifier.weight(1f),
                        text = text,
                        style = TextStyle(
                            color = Variables.N000,
                            fontSize = 14.sp,
                            fontWeight = FontWeight(700),
                            fontFamily = FontFamily(Font(R.font.d_din)),
                            textAlign = TextAlign.Right,
                            lineHeight = 20.sp,
                        ),
                    )
                }
            }

            RowArrangement.HorizontalCenter -> {
                Row(
                    modifier = modifierCard,
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = label,
                        style = TextStyle(
                            color = Variables.N600,
                            fontSize = 14.sp,
                            fontWeight = FontWeight(400),
                            lineHeight = 20.sp,
                        )
                    )
                    SpacerWidth(2.dp)
                    FontTextWidget(
                        modifier = Modifier.weight(1f),
                        text = text,
                        style = TextStyle(
                            color = Variables.N000,
                            fontSize = 14.sp,
                            fontWeight = FontWeight(700),
                            fontFamily = FontFamily(Font(R.font.d_din)),
                            textAlign = TextAlign.Right,
                            lineHeight = 20.sp,
                        ),
                    )
                }
            }

            else -> {}
        }
    }

    // .4 held the compiled restart helpers of InfoLabel, OrderFooter and SubFootLabel; their source form:
    @Composable
    fun InfoLabel(label: String, value: String) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(label, Modifier.defaultMinSize(minWidth = 58.dp), style = TextStyle(color = Variables.N600, fontSize = 14.sp, lineHeight = 20.sp))
            SpacerWidth(2.dp)
            Text(value, style = TextStyle(color = Variables.N000, fontSize = 14.sp, lineHeight = 20.sp))
        }
    }

    /** The order's money: sales and profit, then what makes them up. */
    @Composable
    fun OrderFooter(beans: OrderDetailBeans) {
        Column {
            FootLabel("订单金额", beans.orderTotalAmountCurrency + beans.orderTotalAmount)
            SpacerHeight(12.dp)
            FootLabel("销售收入", beans.orderSalesIncomeCurrency + beans.orderSalesIncome)
            SpacerHeight(8.dp)
            SubFootLabel("平台费", beans.platformFeeCurrency + beans.platformFee)
            SubFootLabel("FBA费", beans.fbaFeeCurrency + beans.fbaFee)
            SubFootLabel("采购成本", beans.purchaseCostCurrency + beans.purchaseCost)
            SubFootLabel("头程费用", beans.firstLegCostCurrency + beans.firstLegCost)
            SubFootLabel("其他费用", beans.otherExpensesCurrency + beans.otherExpenses)
            SpacerHeight(12.dp)
            FootLabel("毛利润", beans.totalProfitCurrency + beans.totalProfit + "  " + beans.totalProfitRate)
        }
    }

    @Composable
    fun SubFootLabel(label: String, value: String) {
        Row(Modifier.fillMaxWidth().padding(vertical = 2.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(label, Modifier.weight(1f), style = TextStyle(color = Variables.N600, fontSize = 12.sp))
            Text(value, style = TextStyle(color = Variables.N700, fontSize = 12.sp))
        }
    }
}
