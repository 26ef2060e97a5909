package com.galvevo.erp.v2.ui.fragment.orderlist

import androidx.compose.animation.core.animateFloatAsState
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.fragment.navArgs

import com.galvevo.erp.R
import com.galvevo.erp.common.ext.util.setDefVal
import com.galvevo.erp.v2.app.base.BaseComposeFragment
import com.galvevo.erp.v2.data.model.bean.order.OrderItemInfo
import com.galvevo.erp.v2.ui.compose.components.AutoExpandEllipsisText
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.viewmodel.state.ListOrderDetailPlatformViewModel

import unnamed.MySpacer
import unnamed.RoundAsyncImage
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
                data = info.picUrl.setDefVal(),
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
                    style = TextStyle(
                        color = Variables.N111,
                        fontWeight = FontWeight.W500,
                        fontSize = 14.sp
                    ),
                )
                AutoExpandEllipsisText(
                    "SKU:${info.localSku.setDefVal()}",
                    modifier = Modifier.height(18.dp),
                    style = TextStyle(
                        color = Variables.N700,
                        fontWeight = FontWeight.Normal,
                        fontSize = 12.sp
                    ),
                )
                AutoExpandEllipsisText(
                    "MSKU:${info.msku.setDefVal()}",
                    modifier = Modifier.height(18.dp),
                    style = TextStyle(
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
                    style = TextStyle(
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
                    style = TextStyle(
                        color = Variables.N700,
                        fontFamily = FontFamily(Font(com.galvevo.erp.R.font.d_din)),
                        fontWeight = FontWeight.W700,
                        fontSize = 12.sp,
                    ),
                )
            }
        }
    }

}
