package com.galvevo.erp.v2.ui.fragment.listing

import androidx.compose.foundation.Image
import com.blankj.utilcode.util.ScreenUtils
import com.galvevo.erp.v2.ui.widget.compose.mod
import androidx.compose.material3.Divider
import androidx.compose.foundation.layout.BoxScope
import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil3.compose.AsyncImage
import com.galvevo.erp.R
import com.galvevo.erp.common.ext.util.setDefVal
import com.galvevo.erp.common.ext.util.toAmountUnit
import com.galvevo.erp.v2.data.model.bean.listing.ListingItem
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.compose.theme.shape
import com.galvevo.erp.v2.ui.fragment.advertsing.keywords.ClickOverflowText
import com.galvevo.erp.v2.ui.fragment.home.widget.ShapeImage
import com.galvevo.erp.v2.ui.widget.compose.FontTextWidget
import com.galvevo.erp.v2.ui.widget.compose.RowArrangement
import unnamed.SpacerHeight
import unnamed.SpacerWidth

@Composable
fun ListingView() {
}

// Card for one listing: image, name, ASIN, channel label, MSKU, options and labels
@Composable
fun ListingItem(
    modifier: Modifier,
    bean: ListingItem,
    onItemClick: (ListingItem) -> Unit
) {
    val isDel = bean.status == "2"
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = shape(10),
        color = Color.White
    ) {
        Column(
            modifier = Modifier.padding(16.dp)
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                ShapeImage(
                    modifier = Modifier.size(72.dp),
                    url = bean.smallImageUrl,
                    shape = shape(6)
                )
                SpacerWidth(16.dp)
                Column(
                    modifier = Modifier
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        ClickOverflowText(
                            text = bean.itemName.setDefVal(),
                            modifier = Modifier.weight(1f),
                            style = TextStyle(
                                color = if (isDel) Variables.N600 else Variables.N111,
                                fontSize = 14.sp,
                                fontWeight = FontWeight(500),
                            ),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        SpacerWidth(2.dp)
                        ListingStateIcon(ListingState.buildState(bean.status))
                    }
                    SpacerHeight(6.dp)
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        ClickOverflowText(
                            text = bean.asin,
                            modifier = Modifier.weight(1f, fill = false),
                            style = TextStyle(
                                color = if (isDel) Variables.N600 else Variables.N700,
                                fontSize = 12.sp,
                                fontWeight = FontWeight(400),
                                lineHeight = 18.sp,
                            ),
                        )
                        SpacerWidth(4.dp)
                        IconBorderText(
                            bean.fulfillmentChannelType,
                            when (ListingState.buildState(bean.status)) {
                                ListingState.OnSale -> Variables.NGreen
                                else -> Variables.B600
                            },
                            null
                        )
                    }
                    SpacerHeight(6.dp)
                    ClickOverflowText(
                        text = bean.msku,
                        modifier = Modifier.align(Alignment.Start),
                        style = TextStyle(
                            color = if (isDel) Variables.N600 else Variables.N700,
                            fontSize = 12.sp,
                            fontWeight = FontWeight(400),
                            textAlign = TextAlign.Start,
                            lineHeight = 18.sp,
                        ), overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
            SpacerHeight(16.dp)
            // 操作按钮
            val onClick = remember(onItemClick, bean) { { onItemClick.invoke(bean) } }
            ListingOpt(modifier = Modifier, bean = bean, onItemClick = onClick)
            SpacerHeight(16.dp)
            // Tag标签组
            LabelGroup(modifier = Modifier, item = bean)
        }
    }


}

@Composable
fun ListingStateIcon(listingState: ListingState) {
    when(listingState) {
        ListingState.OnSale -> IconText("在售", Variables.B600, Color(0x1A3377FF))
        ListingState.StopSale -> IconText("停售", Variables.N900, Variables.N200)
        ListingState.Delete -> IconText("已删除", Variables.NRed, Color(0x29E8414C))
    }
}

@Composable
fun IconText(text: String, textColor: Color, backgroundColor: Color) {
    androidx.compose.material3.Text(
        text = text,
        modifier = Modifier
            .background(color = backgroundColor, shape = RoundedCornerShape(4.dp))
            .padding(start = 6.dp, top = 1.dp, end = 6.dp, bottom = 2.dp),
        style = TextStyle(
            fontSize = 14.sp,
            lineHeight = 14.sp,
            fontWeight = FontWeight(400),
            color = textColor
        )
    )
}

@Composable
fun IconBorderText(text: String, textColor: Color, borderColor: Color? = null) {
    // Without an explicit border colour, the text colour at half opacity is used.
    val bc = borderColor ?: textColor.copy(0.5f)
    Box(
        modifier = Modifier
            .height(18.dp)
            .border(
                width = 1.dp,
                color = bc,
                shape = RoundedCornerShape(4.dp)
            ),
        contentAlignment = Alignment.Center,
    ) {
        androidx.compose.material3.Text(
            text = text,
            modifier = Modifier.padding(start = 4.dp, top = 0.dp, end = 4.dp, bottom = 0.dp),
            style = TextStyle(
                fontSize = 12.sp,
                lineHeight = 12.sp,
                fontWeight = FontWeight(500),
                textAlign = TextAlign.Center,
                color = textColor
            )
        )
    }
}

@Composable
private fun LabelGroup(modifier: Modifier = Modifier, item: ListingItem) {
    val arrangement: RowArrangement = RowArrangement.VerticalCenter
    when (arrangement) {
        RowArrangement.HorizontalCenter -> {
            Row(
                modifier,
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                LabelLeft(Modifier, "FBA可售", "昨日销量")
                SpacerWidth(4.dp)
                LabelValue(
                    Modifier.weight(1f, false).widthIn(min = 50.dp),
                    item.afnFulfillableQuantity.setDefVal(),
                    item.yesterdayVolume.setDefVal(),
                    color = if (item.status == "2") Variables.N600 else Variables.N800,
                    amountColor = if (item.status == "2") Variables.N600 else Variables.B700,
                    weight = FontWeight(600)
                )
                SpacerWidth(8.dp)
                LabelLeft(Modifier, "FBA在途", "昨日销售额")
                SpacerWidth(4.dp)
                LabelValue(
                    Modifier.weight(1f, false).widthIn(min = 50.dp),
                    item.afnInboundShippedQuantity,
                    item.yesterdayAmount.toAmountUnit(
                        item.icon
                    ),
                    color = if (item.status == "2") Variables.N600 else Variables.N800,
                    amountColor = if (item.status == "2") Variables.N600 else Variables.B700,
                    weight = FontWeight(600)
                )
                SpacerWidth(8.dp)
                LabelLeft(Modifier, "FBM库存", "30日销量")
                SpacerWidth(4.dp)
                LabelValue(
                    Modifier.weight(1f, false),
                    item.quantity.setDefVal(),
                    item.thirtyVolume.setDefVal(),
                    color = if (item.status == "2") Variables.N600 else Variables.N800,
                    amountColor = if (item.status == "2") Variables.N600 else Variables.N800,
                    weight = FontWeight(500)
                )
            }
        }

        RowArrangement.VerticalCenter -> {
            Row(
                modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                LabelLeft(Modifier, "FBA可售", "昨日销量")
                SpacerWidth(4.dp)
                LabelValue(
                    Modifier.weight(1f, false).widthIn(min = 50.dp),
                    item.afnFulfillableQuantity.setDefVal(),
                    item.yesterdayVolume.setDefVal(),
                    color = if (item.status == "2") Variables.N600 else Variables.N800,
                    amountColor = if (item.status == "2") Variables.N600 else Variables.B700,
                    weight = FontWeight(600)
                )
                SpacerWidth(8.dp)
                LabelLeft(Modifier, "FBA在途", "昨日销售额")
                SpacerWidth(4.dp)
                LabelValue(
                    Modifier.weight(1f, false).widthIn(min = 50.dp),
                    item.afnInboundShippedQuantity,
                    item.yesterdayAmount.toAmountUnit(
                        item.icon
                    ),
                    color = if (item.status == "2") Variables.N600 else Variables.N800,
                    amountColor = if (item.status == "2") Variables.N600 else Variables.B700,
                    weight = FontWeight(600)
                )
                SpacerWidth(8.dp)
                LabelLeft(Modifier, "FBM库存", "30日销量")
                SpacerWidth(4.dp)
                LabelValue(
                    Modifier.weight(1f, false),
                    item.quantity.setDefVal(),
                    item.thirtyVolume.setDefVal(),
                    color = if (item.status == "2") Variables.N600 else Variables.N800,
                    amountColor = if (item.status == "2") Variables.N600 else Variables.N800,
                    weight = FontWeight(500)
                )
            }
        }

        else -> {}
    }
}

@Composable
fun ListingOpt(
    modifier: Modifier,
    bean: ListingItem,
    onItemClick: () -> Unit,
) {
    val areEqual = bean.status == "2"
    Box(
        modifier = modifier.fillMaxWidth().height(62.dp)
            .background(
                when {
                    bean.isAdjustPricing == "1" -> {
                        Color(0x1AF58505)
                    }
                    bean.status == "1" -> {
                        Color(0x1A4382FF)
                    }
                    else -> {
                        Variables.N100
                    }
                }, shape = RoundedCornerShape(8.dp)
            )
    ) {
        Row {
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    modifier = Modifier.padding(start = 12.dp, top = 8.dp),
                    text = "价格",
                    style = TextStyle(
                        color = if (areEqual) Variables.N600 else Variables.N800,
                        fontSize = 13.sp,
                        fontWeight = FontWeight(400),
                        lineHeight = 20.sp
                    )
                )
                SpacerHeight(2.dp)
                Row(
                    modifier = Modifier.heightIn(min = 24.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    SpacerWidth(12.dp)
                    if (bean.isAdjustPricing == "1" && (bean.adjustType == "1" || bean.adjustType == "3")) {
                        FontTextWidget(
                            text = bean.price.toAmountUnit(bean.icon),
                            style = TextStyle(
                                color = if (areEqual) Variables.N600 else Variables.N111,
                                fontSize = 16.sp,
                                fontWeight = FontWeight(700),
                                fontFamily = FontFamily(Font(R.font.d_din_bold)),
                                textAlign = TextAlign.Center,
                                lineHeight = 24.sp,
                            )
                        )
                        SpacerWidth(6.dp)
                        AsyncImage(
                            model = R.mipmap.icon_to,
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                        )
                        SpacerWidth(6.dp)
                        FontTextWidget(
                            text = bean.standardPrice.toAmountUnit(bean.icon),
                            color = if (areEqual) Variables.N600 else Variables.orange,
                            style = TextStyle(
                                color = if (areEqual) Variables.N600 else Variables.orange,
                                fontSize = 16.sp,
                                fontWeight = FontWeight(700),
                                fontFamily = FontFamily(Font(R.font.d_din_bold)),
                                textAlign = TextAlign.Center,
                                lineHeight = 24.sp,
                            )
                        )
                    } else {
                        FontTextWidget(
                            text = bean.price.toAmountUnit(bean.icon),
                            style = TextStyle(
                                color = if (areEqual) Variables.N600 else Variables.N111,
                                fontSize = 16.sp,
                                fontWeight = FontWeight(700),
                                fontFamily = FontFamily(Font(R.font.d_din_bold)),
                                textAlign = TextAlign.Center,
                                lineHeight = 24.sp,
                            )
                        )
                    }
                }
            }
            Column(
                modifier = Modifier.weight(1f)
            ) {
                Text(
                    modifier = Modifier.padding(start = 12.dp, top = 8.dp),
                    text = "优惠价",
                    style = TextStyle(
                        color = if (areEqual) Variables.N600 else Variables.N800,
                        fontSize = 13.sp,
                        fontWeight = FontWeight(400),
                        lineHeight = 20.sp
                    )
                )
                SpacerHeight(2.dp)
                Row(
                    modifier = Modifier.heightIn(min = 24.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    SpacerWidth(12.dp)
                    if (bean.isAdjustPricing == "1" && (bean.adjustType == "2" || bean.adjustType == "3")) {
                        FontTextWidget(
                            text = bean.listingPrice.toAmountUnit(bean.icon),
                            style = TextStyle(
                                color = if (areEqual) Variables.N600 else Variables.N111,
                                fontSize = 16.sp,
                                fontWeight = FontWeight(700),
                                fontFamily = FontFamily(Font(R.font.d_din_bold)),
                                textAlign = TextAlign.Center,
                                lineHeight = 24.sp,
                            )
                        )
                        SpacerWidth(6.dp)
                        AsyncImage(
                            model = R.mipmap.icon_to,
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                        )
                        SpacerWidth(6.dp)
                        FontTextWidget(
                            text = bean.salePrice.toAmountUnit(bean.icon),
                            color = if (areEqual) Variables.N600 else Variables.orange,
                            style = TextStyle(
                                color = if (areEqual) Variables.N600 else Variables.orange,
                                fontSize = 16.sp,
                                fontWeight = FontWeight(700),
                                fontFamily = FontFamily(Font(R.font.d_din_bold)),
                                textAlign = TextAlign.Center,
                                lineHeight = 24.sp,
                            )
                        )
                    } else {
                        FontTextWidget(
                            text = bean.listingPrice.toAmountUnit(bean.icon),
                            style = TextStyle(
                                color = if (areEqual) Variables.N600 else Variables.N111,
                                fontSize = 16.sp,
                                fontWeight = FontWeight(700),
                                fontFamily = FontFamily(Font(R.font.d_din_bold)),
                                textAlign = TextAlign.Center,
                                lineHeight = 24.sp,
                            )
                        )
                    }
                }
            }
        }
        //如果是调价中，则显示调价中的文字
        if (bean.isAdjustPricing == "1") {
            Box(
                modifier = Modifier.height(20.dp).background(
                    Color(0x1FF08913), shape = RoundedCornerShape(topEnd = 10.dp, bottomStart = 10.dp)
                ).align(Alignment.TopEnd)
            ) {
                Text(
                    modifier = Modifier.padding(horizontal = 8.dp).align(Alignment.Center),
                    text = "调价中",
                    style = TextStyle(
                        color = Variables.orange,
                        fontSize = 10.sp,
                        fontWeight = FontWeight(400),
                        lineHeight = 16.sp
                    )
                )
            }
        }
        if (bean.isCanAdjustPrice == "1") {
            Image(
                modifier = Modifier.padding(
                    top = 8.dp, end = 12.dp
                ).align(Alignment.TopEnd).size(16.dp).clickableExt {
                    onItemClick.invoke()
                }, painter = painterResource(R.drawable.ic_listing_edit), contentDescription = "image description"
            )
        }
    }
}

@Composable
private fun LabelLeft(modifier: Modifier, title: String, value: String) {
    // 两行标签，每行固定 26dp 高，文本左侧垂直居中
    Column(modifier = modifier) {
        Box(modifier = Modifier.height(26.dp)) {
            Text(
                text = title,
                modifier = Modifier.align(Alignment.CenterStart),
                style = TextStyle(
                    fontSize = 10.sp,
                    fontWeight = FontWeight(400),
                    color = Variables.N600,
                ),
            )
        }
        Box(modifier = Modifier.height(26.dp)) {
            Text(
                text = value,
                modifier = Modifier.align(Alignment.CenterStart),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(
                    fontSize = 10.sp,
                    fontWeight = FontWeight(400),
                    color = Variables.N600,
                ),
            )
        }
    }

}

/** Listing 状态: 1 在售, 2 已删除, other 停售 */
enum class ListingState {
    OnSale, StopSale, Delete;

    companion object {
        fun buildState(status: String?) = when (status) {
            "1" -> OnSale
            "2" -> Delete
            else -> StopSale
        }
    }
}

@Composable
private fun LabelValue(
    modifier: Modifier, value: String, amount: String,
    color: Color, amountColor: Color, weight: FontWeight
) {
    // 与 LabelLeft 对齐的两行数值，每行 26dp 高
    Column(modifier = modifier) {
        Box(modifier = Modifier.height(26.dp), contentAlignment = Alignment.CenterStart) {
            Text(text = value, maxLines = 1, style = TextStyle(fontSize = 12.sp, fontWeight = weight, color = color))
        }
        Box(modifier = Modifier.height(26.dp), contentAlignment = Alignment.CenterStart) {
            Text(text = amount, maxLines = 1, style = TextStyle(fontSize = 12.sp, fontWeight = weight, color = amountColor))
        }
    }
}

@Composable
fun ListingDialogSurface(
    modifier: Modifier = mod.heightIn(
        min = 100.dp, max = (ScreenUtils.getScreenHeight() * 0.75f).dp
    ),
    title: String,
    left: String = "",
    right: String = "",
    enable: Boolean = true,
    close: () -> Unit = {},
    resetClick: () -> Unit = {},
    confirmClick: () -> Unit = {},
    content: @Composable BoxScope.() -> Unit
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(
            topStart = 16.dp,
            topEnd = 16.dp,
            bottomStart = 0.dp,
            bottomEnd = 0.dp
        ),
        color = Variables.N200,
    ) {
        Column(modifier) {
            ListingDialogHead(title, close)

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                content()
            }

            // The bottom bar is shown only when at least one button label is set
            if (!TextUtils.isEmpty(left) || !TextUtils.isEmpty(right)) {
                Divider(
                    color = Variables.N150,
                    thickness = 1.dp
                )
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    color = Color.White
                ) {
                    ListingDialogBottom(
                        left,
                        resetClick,
                        right,
                        enable,
                        confirmClick
                    )
                }
            }
        }
    }
}

// written from ListingDialogSurface's calls: the title bar with its close icon
@Composable
private fun ListingDialogHead(title: String, close: () -> Unit) {
    Box(modifier = Modifier.fillMaxWidth().height(52.dp)) {
        Text(
            modifier = Modifier.align(Alignment.Center), text = title,
            style = TextStyle(color = Variables.N111, fontSize = 16.sp, fontWeight = FontWeight(600))
        )
        Image(
            modifier = Modifier.align(Alignment.CenterEnd).padding(end = 16.dp).size(20.dp).clickableExt { close() },
            painter = painterResource(R.drawable.icon_close_dialog), contentDescription = "close"
        )
    }
}

// written from ListingDialogSurface's calls: the reset (left) and confirm (right) buttons
@Composable
private fun ListingDialogBottom(left: String, resetClick: () -> Unit, right: String, enable: Boolean, confirmClick: () -> Unit) {
    Row(modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp)) {
        Text(
            modifier = Modifier.weight(1f).background(Variables.N100, shape(8)).clickableExt { resetClick() }.padding(vertical = 10.dp),
            text = left, textAlign = TextAlign.Center, style = TextStyle(color = Variables.N800, fontSize = 14.sp)
        )
        SpacerWidth(12.dp)
        Text(
            modifier = Modifier.weight(1f).background(if (enable) Variables.B600 else Variables.B300, shape(8))
                .clickableExt(enable) { confirmClick() }.padding(vertical = 10.dp),
            text = right, textAlign = TextAlign.Center, style = TextStyle(color = Color.White, fontSize = 14.sp)
        )
    }
}
