/*
 * Renders a scrolling list of order cards with Jetpack Compose and supplies mock orders so the
 * list can be previewed without real data. OrderListScreen hands each OrderListItem to
 * OrderItemCard, which lays out three bands: a header with the platform logo, order number, store
 * and site names, status and tags; a strip of product thumbnails with the price and item count
 * laid over its right end; and a grey panel of labelled times and amounts. That panel is built
 * from InfoColumn cells separated by InfoDivider lines. Status text colour comes from
 * getStatusInfo. Every composable here is stateless and redraws purely from the OrderListItem it
 * receives, so no call order or shared state is involved.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.galvevo.erp.common.ext.util.setDefVal
import com.galvevo.erp.v2.app.utils.PlatformDataHelper
import com.galvevo.erp.v2.data.model.bean.order.OrderItem
import com.galvevo.erp.v2.data.model.bean.order.OrderListItem
import com.galvevo.erp.v2.data.model.bean.order.TagTypeDeal
import com.galvevo.erp.v2.ui.compose.components.AutoExpandEllipsisText
import com.galvevo.erp.v2.ui.compose.theme.Variables

/**
 * Two test entries: the first uses OrderTestItem's defaults, and the second overrides only the
 * order number, status text and status colour.
 */
val mockOrders = listOf<OrderTestItem>(
    OrderTestItem(),
    OrderTestItem(
        orderNumber = "10 - 12684 - 71702",
        status = "已审批",
        statusColor = Color.Blue
    )
)


// Mock Data
val mockOrderListItems = listOf(
    OrderListItem(
        listOf(
            OrderItem(
                quantity = 2,
                unitPriceAmount = "¥199.00",
                picUrl = "https://picsum.photos/seed/prod1/200/200"
            ),
            OrderItem(
                quantity = 1,
                unitPriceAmount = "¥399.00",
                picUrl = "https://picsum.photos/seed/prod2/200/200"
            )
        ),
        "¥245.50",
        "¥245.50",
        "100.00",
        "10",
        "2023-12-25T12:00:00",
        "2023-12-20T14:45:00",
        "ORD-20231221-001",
        listOf(
            TagTypeDeal(tagNo = "TAG-001", tagName = "VIP订单", tagCategory = 1)
        ),
        "¥25.00",
        "2023-12-21T09:30:00",
        "ST-1001",
        "优品旗舰店",
        "科技数码专营店",
        "¥328.50",
        "天猫",
        "",
        "待发货",
        2
    ),
    OrderListItem(
        listOf(
            OrderItem(
                quantity = 1,
                unitPriceAmount = "¥599.00",
                picUrl = "https://picsum.photos/seed/prod3/200/200"
            ),
            OrderItem(
                quantity = 3,
                unitPriceAmount = "¥89.00",
                picUrl = "https://picsum.photos/seed/prod4/200/200"
            ),
            OrderItem(
                quantity = 2,
                unitPriceAmount = "¥129.00",
                picUrl = "https://picsum.photos/seed/prod5/200/200"
            )
        ),
        "¥487.20",
        "¥487.20",
        "100.00",
        "10",
        "2023-12-23T18:00:00",
        "2023-12-20T14:45:00",
        "ORD-20231220-005",
        listOf(
            TagTypeDeal(tagNo = "TAG-002", tagName = "促销订单", tagCategory = 2)
        ),
        "¥35.00",
        "2023-12-20T14:45:00",
        "ST-1002",
        "科技数码专营店",
        "科技数码专营店",
        "¥746.80",
        "京东",
        "",
        "已发货",
        3
    ),
    OrderListItem(
        listOf(
            OrderItem(
                quantity = 5,
                unitPriceAmount = "¥49.00",
                picUrl = "https://picsum.photos/seed/prod6/200/200"
            ),
            OrderItem(
                quantity = 5,
                unitPriceAmount = "¥49.00",
                picUrl = "https://picsum.photos/seed/prod6/200/200"
            ),
            OrderItem(
                quantity = 5,
                unitPriceAmount = "¥49.00",
                picUrl = "https://picsum.photos/seed/prod6/200/200"
            ),
            OrderItem(
                quantity = 5,
                unitPriceAmount = "¥49.00",
                picUrl = "https://picsum.photos/seed/prod6/200/200"
            ),
            OrderItem(
                quantity = 5,
                unitPriceAmount = "¥49.00",
                picUrl = "https://picsum.photos/seed/prod6/200/200"
            ),
            OrderItem(
                quantity = 5,
                unitPriceAmount = "¥49.00",
                picUrl = "https://picsum.photos/seed/prod6/200/200"
            ),
            OrderItem(
                quantity = 5,
                unitPriceAmount = "¥49.00",
                picUrl = "https://picsum.photos/seed/prod6/200/200"
            ),
            OrderItem(
                quantity = 5,
                unitPriceAmount = "¥49.00",
                picUrl = "https://picsum.photos/seed/prod6/200/200"
            ),
            OrderItem(
                quantity = 5,
                unitPriceAmount = "¥49.00",
                picUrl = "https://picsum.photos/seed/prod6/200/200"
            ),
            OrderItem(
                quantity = 5,
                unitPriceAmount = "¥49.00",
                picUrl = "https://picsum.photos/seed/prod6/200/200"
            ),
            OrderItem(
                quantity = 2,
                unitPriceAmount = "¥159.00",
                picUrl = "https://picsum.photos/seed/prod7/200/200"
            )
        ),
        "¥189.30",
        "¥189.30",
        "100.00",
        "10",
        "2023-12-22T10:00:00",
        "2023-12-20T14:45:00",
        "ORD-20231221-003",
        listOf(
            TagTypeDeal(tagNo = "TAG-003", tagName = "普通订单", tagCategory = 3)
        ),
        "¥20.00",
        "2023-12-21T11:15:00",
        "ST-1003",
        "家居生活馆",
        "科技数码专营店",
        "¥320.70",
        "拼多多",
        "",
        "待确认",
        1
    )
)

// Main Screen Composable
@Composable
fun OrderListScreen(
    list: List<OrderListItem> = mockOrderListItems,
    onClick: (OrderListItem) -> Unit = {}
) {
    // The list fills the screen, with 8dp of space above the first card and below the last.
    // Horizontal padding is zero here because each card adds its own 12dp side margins.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 0.dp, vertical = 8.dp)
    ) {
        // No key is given, so items are tracked by position. Tapping a card passes the whole
        // OrderListItem back to the caller, not just an id.
        items(list) { item ->
            OrderItemCard(order = item, onClick = { onClick(item) })
        }
    }
}

/**
 * Draws one order as a rounded white card. isSelectedShip only changes which time appears in the
 * upper-right cell of the bottom panel, and OrderListScreen never sets it, so that screen shows
 * the latest ship time. All values are shown exactly as the model's strings supply them; this
 * function does no formatting or arithmetic on amounts.
 */
@Composable
fun OrderItemCard(order: OrderListItem, isSelectedShip: Boolean = false, onClick: () -> Unit) {
    // The padding comes after clickable in the chain passed to Surface, so it works as an outer
    // margin. The card's shape and colour are drawn inside it, while the tappable area still
    // covers the 12dp side and bottom gaps.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(start = 12.dp, end = 12.dp, bottom = 12.dp),
        shape = RoundedCornerShape(10.dp),
        color = Variables.white,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
        ) {
            // The header row has three parts: the logo on the left, the text column that takes all
            // leftover width through weight(1f), and a status column on the right capped at 70dp.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {

                // The platform is found from the order's platformCode, and the lookup can return
                // null. In that case logo is null and a null model goes to RoundAsyncImage, so no
                // platform-specific image is requested.
                val platformItem =
                    PlatformDataHelper.getPlatformItemByCode(order.platformCode)
                val logo = platformItem?.logo
                // FillWidth scales the logo to the 48dp width, unlike the thumbnails below, which
                // keep the default Crop. The 6dp corner radius overrides the default of 4dp.
                RoundAsyncImage(
                    model = logo,
                    modifier = Modifier.size(48.dp),
                    radius = 6.dp,
                    scale = ContentScale.FillWidth
                )
                SpacerWidth(width = 10.dp)
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Center
                ) {
                    // The fixed 21dp height keeps the order-number line the same height on every
                    // card, whatever the text metrics.
                    Row(
                        modifier = Modifier.height(21.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A long order number is cut to one line with an ellipsis. The arrow icon
                        // after it is still laid out because the Text has no weight.
                        Text(
                            text = order.globalOrderNo,
                            color = Variables.B700,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.W600,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        // The back icon is turned 180 degrees so it points forward. Because
                        // size(16.dp) comes before padding(start = 4.dp), the 4dp gap is taken
                        // from inside the 16dp box, leaving a 12dp-wide area for the glyph.
                        Icon(
                            painter = painterResource(com.galvevo.erp.R.drawable.icon_back),
                            contentDescription = null,
                            modifier = Modifier
                                .size(16.dp)
                                .padding(start = 4.dp)
                                .rotate(180f),
                            tint = Variables.N600
                        )
                    }
                    SpacerWidth(4.dp)
                    Row(
                        modifier = Modifier.height(18.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // weight(1f, false) lets the store name take up to an equal share of the
                        // row without being stretched to fill it. When both the store and site
                        // names are long, each is limited to about half the width; when the site
                        // name is absent, the store name can use the whole row.
                        AutoExpandEllipsisText(
                            order.storeName.setDefVal(),
                            Modifier
                                .weight(1f, false)
                                .wrapContentWidth(),
                            TextStyle(
                                color = Variables.N700,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Normal,
                                lineHeight = 18.sp
                            ),
                            annotatedTextNormalStyle = TextStyle(
                                color = Variables.N600,
                                fontSize = 12.sp,
                                lineHeight = 18.sp
                            )
                        )

                        // The separator and site name are added only when siteName is not empty.
                        // The check uses the raw siteName, while the text shown goes through
                        // setDefVal().
                        if (order.siteName.isNotEmpty()) {
                            SpacerWidth(6.dp)
                            // The 1dp-wide, 12dp-tall Divider acts as a short vertical bar between
                            // the store and site names.
                            Divider(
                                color = Variables.N400,
                                modifier = Modifier
                                    .width(1.dp)
                                    .height(12.dp)
                            )
                            SpacerWidth(6.dp)
                            AutoExpandEllipsisText(
                                order.siteName.setDefVal(),
                                Modifier
                                    .weight(1f, false)
                                    .wrapContentWidth(),
                                TextStyle(
                                    color = Variables.N700,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Normal,
                                    lineHeight = 18.sp
                                ),
                                annotatedTextNormalStyle = TextStyle(
                                    color = Variables.N600,
                                    fontSize = 12.sp,
                                    lineHeight = 18.sp
                                )
                            )
                        }
                    }
                }
                SpacerWidth(width = 12.dp)
                // Right alignment keeps the status and tags flush with the card's inner edge. The
                // 70dp cap stops a long status name from squeezing the order-number column.
                Column(
                    modifier = Modifier.widthIn(max = 70.dp),
                    horizontalAlignment = Alignment.End
                ) {
                    // The colour comes from the numeric status field, not from the statusName
                    // text, so both must be set for the label to look right.
                    Text(
                        text = order.statusName,
                        color = getStatusInfo(order.status), // Use status ID for color
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W600,
                        lineHeight = 14.sp
                    )
                    SpacerHeight(height = 2.dp)
                    // All tag names are passed as one list, in the order of tagTypeDealList. An
                    // order without tags passes an empty list.
                    AutoExpandEllipsisText(
                        order.tagTypeDealList.map { it.tagName },
                        Modifier,
                        TextStyle(
                            color = Variables.N600,
                            fontSize = 11.sp,
                            lineHeight = 14.sp
                        ),
                        annotatedTextNormalStyle = TextStyle(
                            color = Variables.N600,
                            fontSize = 12.sp,
                            lineHeight = 16.sp
                        )
                    )
                }
            }

            SpacerHeight(12.dp)
            // The price column is 88dp wide and sits over the end of the thumbnail row, but the
            // LazyRow only reserves 72dp of end padding. The last 16dp of thumbnails therefore
            // scroll underneath the column and its gradient background.
            Box(modifier = Modifier.height(36.dp).padding(horizontal = 16.dp)) {
                // Product Images (left-aligned, occupying remaining space)
                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterStart)
                        .padding(end = 72.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    // Each order line becomes one 36dp thumbnail with the default 4dp corners and
                    // Crop scaling. Duplicate picUrl values simply produce repeated thumbnails.
                    items(order.orderItemList) { orderItem ->
                        RoundAsyncImage(
                            model = orderItem.picUrl,
                            modifier = Modifier.size(36.dp)
                        )
                    }
                }

                // Price and Quantity (right-aligned)
                Column(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .width(88.dp)
                        .background(
                            Brush.horizontalGradient(
                                listOf(
                                    Color(0x96FFFFFF),
                                    Variables.white
                                )
                            )
                        ),
                    horizontalAlignment = Alignment.End
                ) {
                    // The total price is shown as supplied, on one line, in the app's d_din font.
                    Text(
                        text = order.orderItemPriceTotal,
                        modifier = Modifier.height(18.dp),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily(Font(com.galvevo.erp.R.font.d_din)),
                        maxLines = 1
                    )
                    // orderItemQuantityTotal is a String and is inserted unparsed into the "共 … 件"
                    // template built by productsCountText.
                    Text(
                        text = productsCountText(order.orderItemQuantityTotal),
                        modifier = Modifier.height(18.dp),
                        color = Color.Gray,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.W600
                    )
                }
            }
            SpacerHeight(10.dp)
            Divider(
                color = Variables.N400,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 4.dp),
                thickness = 0.5.dp
            )
            // The first padding insets the grey panel 4dp from the card's sides and bottom. The
            // background is drawn inside that padding, and the second padding adds 14dp more
            // inside the panel, so content sits 18dp from the card edges.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 4.dp, end = 4.dp, bottom = 4.dp) // 关键：左右 4dp padding
                    .background(Color(0xFFFAFBFC))
                    .padding(horizontal = 14.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {

                // The weights 2.6 and 2.3 split the width left after the 0.5dp vertical divider.
                // The left column gets 2.6 / 4.9 ≈ 53% and the right about 47%.
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(2.6f)
                ) {
                    // This top cell passes FontWeight.Normal, so the time value is lighter than
                    // the amounts below, which use InfoColumn's default W500.
                    InfoColumn(
                        Modifier
                            .height(46.dp)
                            .fillMaxWidth(), "订购时间", order.globalPurchaseTime, FontWeight.Normal
                    )
                    Divider(
                        color = Variables.N400,
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color(0xFFFAFBFC)),
                        thickness = 0.5.dp
                    )
                    // The row is 58dp tall with 8dp of bottom padding, which leaves 50dp for the
                    // two cells. Their equal 1.3 weights split the width evenly on either side of
                    // the divider.
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .height(58.dp)
                            .padding(bottom = 8.dp),
                        Arrangement.Start,
                        Alignment.CenterVertically
                    ) {
                        InfoColumn(
                            Modifier
                                .fillMaxHeight()
                                .weight(1.3f),
                            "出库成本",
                            order.outboundCostAmount
                        )
                        InfoDivider()
                        InfoColumn(
                            Modifier
                                .fillMaxHeight()
                                .weight(1.3f)
                                .padding(start = 6.dp),
                            "物流成本",
                            order.logisticsCostAmount
                        )
                    }
                }
                // The vertical divider has a fixed 96dp height and does not follow the height of
                // the two columns. The columns' own content is 46 + 0.5 + 58 = 104.5dp.
                Divider(
                    Modifier
                        .height(96.dp)
                        .width(0.5.dp),
                    color = Variables.N400
                )
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(2.3f)
                ) {
                    // When isSelectedShip is true, this cell shows the delivery time; otherwise it
                    // shows the latest ship time. Both cases use the same 46dp cell layout.
                    if (isSelectedShip) {
                        InfoColumn(
                            Modifier
                                .height(46.dp)
                                .padding(start = 6.dp)
                                .fillMaxWidth(), "出库时间", order.globalDeliveryTime,
                            FontWeight.Normal
                        )
                    } else {
                        InfoColumn(
                            Modifier
                                .height(46.dp)
                                .padding(start = 6.dp)
                                .fillMaxWidth(), "最晚发货时间", order.globalLatestShipTime,
                            FontWeight.Normal
                        )
                    }

                    Divider(
                        color = Variables.N400,
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color(0xFFFAFBFC)),
                        thickness = 0.5.dp
                    )
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .height(58.dp)
                            .padding(bottom = 8.dp),
                        Arrangement.Start, Alignment.CenterVertically
                    ) {

                        // Gross profit has weight 1.3 and gross margin has weight 1, so profit
                        // takes about 1.3 / 2.3 ≈ 57% of this row's width after the divider.
                        InfoColumn(
                            Modifier
                                .fillMaxHeight()
                                .weight(1.3f)
                                .padding(start = 6.dp),
                            "毛利润",
                            order.profitAmount
                        )
                        InfoDivider()
                        InfoColumn(
                            Modifier
                                .fillMaxHeight()
                                .weight(1f)
                                .padding(start = 6.dp), "毛利率", order.profitRate
                        )
                    }
                }

            }


        }
    }
}

/**
 * Draws a 0.5dp vertical line that stretches to the height of the enclosing row. Inside the 58dp
 * metric rows, which have 8dp of bottom padding, the line is 50dp tall.
 */
@Composable
fun InfoDivider() {
    Divider(
        Modifier
            .width(0.5.dp)
            .fillMaxHeight(), color = Variables.N400
    )
}

/**
 * Draws a label over a value, left-aligned and centred vertically within whatever size the
 * caller's modifier gives. The value is passed through setDefVal with "-" as the default. Callers
 * use weight to make the value lighter than the default W500.
 */
@Composable
fun InfoColumn(
    modifier: Modifier,
    text1: String,
    text2: String,
    weight: FontWeight = FontWeight.W500
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // The label is fixed at 16dp tall and one line, so a long label is clipped rather than
        // pushing the value down.
        Text(
            text1,
            modifier = Modifier.height(16.dp),
            color = Variables.N600,
            fontSize = 10.sp,
            textAlign = TextAlign.Center,
            maxLines = 1
        )
        AutoExpandEllipsisText(
            text2.setDefVal("-"),
            Modifier.height(18.dp),
            TextStyle(
                color = Variables.N900,
                fontSize = 12.sp,
                fontWeight = weight,
            )
        )
    }
}

/**
 * Wraps a count string in the "共 … 件" template, with only the count in semibold. For example, "10"
 * becomes "共 10 件". The string is appended exactly as given, with no parsing or checks.
 */
fun productsCountText(sumOf: String): AnnotatedString {
    return buildAnnotatedString {
        withStyle(SpanStyle(fontWeight = FontWeight.Normal)) { append("共 ") }
        withStyle(SpanStyle(fontWeight = FontWeight.SemiBold)) { append(sumOf) }
        withStyle(SpanStyle(fontWeight = FontWeight.Normal)) { append(" 件") }
    }
}

/**
 * Loads an image with Coil's AsyncImage inside a rounded, bordered frame. The placeholder and
 * error images both default to the same drawable resource. Callers can override the corner radius,
 * border width and scaling.
 */
@Composable
fun RoundAsyncImage(
    model: Any?,
    modifier: Modifier,
    contentDescription: String? = null,
    radius: Dp = 4.dp,
    borderWidth: Dp = 1.dp,
    placeholder: Painter? = painterResource(com.galvevo.erp.R.drawable.icon_img_none),
    error: Painter? = painterResource(com.galvevo.erp.R.drawable.icon_img_none),
    scale: ContentScale = ContentScale.Crop
) {
    val shape = RoundedCornerShape(radius)
    // The border is applied before the clip, and both use the same shape, so the 1dp outline
    // follows the rounded corners. The image itself is clipped to the same corners.
    AsyncImage(
        model = model,
        contentDescription = contentDescription,
        modifier = modifier
            .border(borderWidth, Variables.N200, shape)
            .clip(shape),
        placeholder = placeholder,
        error = error,
        contentScale = scale
    )
}


// Maps an order status id to its text color
private fun getStatusInfo(statusId: Int): Color {
    // Ids 1 and 9, and any id not listed, all fall back to N900.
    return when (statusId) {
        1 -> Variables.N900
        // Statuses 2 and 4 share the same green.
        2 -> Variables.NGreen
        3 -> Variables.NRed
        4 -> Variables.NGreen
        5 -> Color(0xFF863DD8)
        6 -> Variables.B700
        // Status 8 gets a transparent colour, so its status name takes up space but cannot be
        // seen.
        8 -> Color.Transparent
        9 -> Variables.N900
        else -> Variables.N900
    }
}


/**
 * Renders OrderListScreen with its default arguments, which means the three mock orders and a
 * click handler that does nothing, inside MaterialTheme.
 */
@Preview(showBackground = true)
@Composable
fun OrderListPreview() {
    MaterialTheme {
        // 渲染示例
        OrderListScreen()
    }
}
