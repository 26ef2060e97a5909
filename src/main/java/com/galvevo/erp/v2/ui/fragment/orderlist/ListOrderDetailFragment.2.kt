/*
 * Renders the order-detail block as a Compose column: a store row with a country label, three
 * fields that are always shown, five more that can be expanded, and a pill-shaped button that
 * toggles them. One remembered boolean drives the hidden block's visibility, the button caption
 * and the arrow's rotation, so all three change together on each recomposition. Every field is
 * read from the nullable bean through safe calls and setDefVal, so a null bean still lays out
 * every row.
 */
package com.galvevo.erp.v2.ui.fragment.orderlist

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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import com.galvevo.erp.v2.app.base.BaseComposeFragment
import com.galvevo.erp.v2.app.utils.getCountryIconByCode
import com.galvevo.erp.v2.data.model.bean.order.OrderDetailBeans
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.fragment.home.widget.CountryLabel
import com.galvevo.erp.v2.viewmodel.state.ListOrderViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle

import unnamed.SpacerHeight
import unnamed.SpacerWidth

/**
 * Sets the page title that the Sensors analytics SDK records for this fragment.
 */
@SensorsDataFragmentTitle(title = "订单详情")
class ListOrderDetailFragment : BaseComposeFragment<ListOrderViewModel>() {

    @Composable
    fun OrderInfo(items: OrderDetailBeans?) {
        // Remembered across recompositions but not saved, so the section starts collapsed again
        // whenever it leaves and re-enters composition.
        val expand = remember { mutableStateOf(false) }

        Column {
            // 抬头
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The 58dp minimum width keeps the store value starting at a fixed offset even
                // though the label text is short.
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
                // Seller name and country code go in raw, not through setDefVal like the rows
                // below, so both can be null when items is null.
                CountryLabel(
                    items?.sellerName,
                    getCountryIconByCode(items?.countryCode),
                    borderColor = Variables.N111,
                )
            }
            SpacerHeight(12.dp)
            InfoLabel("买家姓名", items?.buyerName.setDefVal())
            SpacerHeight(12.dp)
            InfoLabel("订购时间", items?.purchaseDateLocal.setDefVal())
            SpacerHeight(12.dp)
            InfoLabel("发货时间", items?.shipmentDate.setDefVal())


            // The 12dp spacers sit inside the animated block, so when it is collapsed no extra gap
            // remains between the shipment-date row and the toggle button.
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
                // The border is drawn before height and background. A 17dp corner radius on a
                // 26dp-high box exceeds half the height, so the ends render as full semicircles.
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
                    // The click handler sits on the Row, which includes both 12dp side spacers, so
                    // the whole pill, padding included, is tappable.
                    Row(
                        modifier = Modifier
                            .height(26.dp)
                            .clickableExt {
                                // Flipping this one value recomposes the animated block, the
                                // caption and the icon rotation together.
                                expand.value = !expand.value
                            },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        SpacerWidth(12.dp)
                        // The caption reads "收起" when expanded and "展开完整信息" when collapsed,
                        // following the same state as the visibility block.
                        Text(
                            text = if (expand.value) "收起" else "展开完整信息",
                            style = TextStyle(
                                color = Variables.N000,
                                fontSize = 12.sp,
                                fontWeight = FontWeight(400),
                                lineHeight = 18.sp
                            )
                        )
                        // The icon has a null content description, so accessibility services skip
                        // it and the caption carries the meaning. A 180° rotation turns the
                        // pull-down arrow upward while the section is expanded.
                        Icon(
                            painter = painterResource(R.drawable.ic_pulldown_line),
                            contentDescription = null,
                            Modifier
                                .size(16.dp)
                                .rotate(if (expand.value) 180f else 0f),
                            tint = Variables.N600
                        )
                        // Mirrors the leading 12dp spacer so the caption and arrow sit centred
                        // inside the pill.
                        SpacerWidth(12.dp)
                    }
                }
            }


        }
    }

}
