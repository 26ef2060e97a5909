/*
 * Draws the home screen's pending-order card from a possibly null PendingOrderBean: a white
 * rounded surface holding a tappable header, a grey banner with the total pending count beside two
 * images, and two rows of three status counts. Every number is read from the bean with a safe
 * call, so a null bean still lays out the whole card and passes nulls on to the count widgets. The
 * grid lines come from the order of the modifier calls, not from divider views, so the order of
 * padding and background calls in each item carries meaning.
 */
package com.galvevo.erp.v2.ui.fragment.home.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.R
import com.galvevo.erp.common.ext.util.toThousands
import com.galvevo.erp.v2.data.model.bean.PendingOrderBean
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.compose.theme.shape
import unnamed.SpacerHeight

/**
 * The default modifier supplies the card's outer margins. A caller who passes its own modifier
 * replaces those margins, but the card still fills the width because the Surface appends
 * fillMaxWidth.
 */
@Composable
fun PendingOrderUI(
    bean: PendingOrderBean? = null,
    onHeaderClick: () -> Unit = {},
    modifier: Modifier = Modifier
        .padding(start = 12.dp, top = 14.dp, end = 12.dp)
        .fillMaxWidth(),
    title: String = "待处理订单"
) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = shape(10),
        color = Color.White,
    ) {
        // The header is fixed at 56dp tall and receives onHeaderClick; its trailing content lambda
        // is passed empty.
        Column(modifier = Modifier.fillMaxWidth()) {
            // Header位于顶部
            HomeHeader(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp),
                title = title,
                onClick = onHeaderClick
            ) {}

            // 内容列紧随其后
            Column(modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()) {

                // 标签行位于内容列的顶部
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 10.dp)
                        .background(Variables.N100, shape(6))
                        .clip(shape(6)),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // In the banner row, padding(bottom = 10.dp) comes before background, so the
                    // 10dp gap under the banner stays outside the grey fill. The background draws
                    // its own 6dp rounded shape, and the later clip trims the images to the same
                    // corners.
                    Column(modifier = Modifier.padding(horizontal = 13.dp, vertical = 8.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                        Text(
                            text = "全部待处理订单",
                            color = Variables.N800,
                            fontSize = 14.sp,
                        )
                        // pendingTotal is null when bean is null; toThousands is called on that
                        // nullable value with "0" as its argument, and the result is shown in the
                        // bold square font.
                        Text(
                            text = bean?.pendingTotal.toThousands("0"),
                            color = Variables.B700,
                            fontSize = 25.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = FontFamily(
                                Font(R.font.alimama_fang_yuan_ti_square)
                            ),
                            textAlign = TextAlign.Center,
                            lineHeight = 28.sp,
                        )
                    }

                    // The 160x70dp image sets the Box's size, and the 54dp tag image sits over it
                    // at the center end, 16dp in from the edge. Both have a null content
                    // description, so accessibility services treat them as decorative.
                    Box {
                        Image(
                            painter = painterResource(id = R.drawable.ic_pending_order_tag_bg),
                            contentDescription = null,
                            modifier = Modifier.size(160.dp, 70.dp)
                        )
                        Image(
                            painter = painterResource(id = R.drawable.ic_pending_order_tag),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(end = 16.dp)
                                .size(54.dp)
                                .align(Alignment.CenterEnd)
                        )
                    }
                }

                // 待办事项行
                Row(
                    modifier = Modifier.fillMaxWidth().background(Color(0xFFE6E9F2)),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Each row paints the grey 0xFFE6E9F2 background. Every item pads an outer
                    // edge by 0.5dp before painting white, so the grey shows through as hairline
                    // dividers, and the padding after background spaces the text inside the white
                    // cell. weight(1f) gives each of the three items a third of the row. This item
                    // insets only its top, which draws the line above the grid.
                    OrderStatusItem("待付款", bean?.unpaid, modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .padding(top = 0.5.dp)
                        .background(Color.White)
                        .padding(top = 8.dp, bottom = 8.dp))
                    // The middle item also insets its start and end, which draws the two vertical
                    // dividers between the three columns. Its 8dp inner start padding is absent on
                    // the first item.
                    OrderStatusItem("待审核发货", bean?.waitForProcess, modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .padding(start = 0.5.dp, top = 0.5.dp, end = 0.5.dp)
                        .background(Color.White)
                        .padding(start = 8.dp, top = 8.dp, bottom = 8.dp))
                    OrderStatusItem("待仓库出库", bean?.waitDeliveryQuantity, modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .padding(top = 0.5.dp)
                        .background(Color.White)
                        .padding(start = 8.dp, top = 8.dp, bottom = 8.dp))
                }

                // 待物流下单、待打单和发货中的行
                Row(
                    modifier = Modifier.fillMaxWidth().background(Color(0xFFE6E9F2)),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Items in this row inset both top and bottom. The top inset forms the line
                    // between the two rows, and the bottom inset closes the grid.
                    OrderStatusItem("待物流下单", bean?.logisticsQuantity, modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .padding(vertical = 0.5.dp)
                        .background(Color.White)
                        .padding(top = 8.dp, bottom = 8.dp))
                    // padding(0.5.dp) insets all four sides, which lines this cell's vertical
                    // dividers up with the middle column above.
                    OrderStatusItem("待打单", bean?.printQuantity, modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .padding(0.5.dp)
                        .background(Color.White)
                        .padding(start = 8.dp, top = 8.dp, bottom = 8.dp))
                    // As with the other items, a null bean passes null here, so what a missing
                    // count shows is decided inside OrderStatusItem.
                    OrderStatusItem("发货中", bean?.deliveryQuantity, modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .padding(vertical = 0.5.dp)
                        .background(Color.White)
                        .padding(start = 8.dp, top = 8.dp, bottom = 8.dp))
                }

                // The 10dp spacer keeps a white margin under the grid inside the surface.
                SpacerHeight(10.dp)
            }

        }
    }
}
