/*
 * Shows one order from a mail thread as a scrolling Compose screen. The activity reads three
 * string extras, asks NetMailDetailViewModel to load the order, and redraws whenever
 * mailOrderLiveData emits. Each detail entry of the order becomes a MailProductLabel row, and each
 * product item becomes a MailProductInfo row below those. Until the first value arrives the order
 * is null, so the screen shows only the toolbar with empty sections.
 */
package com.galvevo.erp.v2.ui.fragment.approval.mail

import android.os.Bundle
import android.text.TextUtils
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.livedata.observeAsState
import com.galvevo.erp.v2.ui.compose.components.ErpToolbar
import com.galvevo.erp.v2.viewmodel.request.NetMailDetailViewModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.R
import com.galvevo.erp.common.ext.util.setDefVal
import com.galvevo.erp.common.ext.util.toAmountDecimal
import com.galvevo.erp.v2.app.utils.LocalDateUtils
import com.galvevo.erp.v2.data.model.bean.mail.MailOrderRsp
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.fragment.advertsing.widget.BorderImage
import com.galvevo.erp.v2.ui.widget.compose.ClickOverflowFontText
import com.galvevo.erp.v2.ui.widget.compose.SameLineDinAmountFontText
import unnamed.SpacerHeight
import unnamed.SpacerWidth

/**
 * 标签-文本
 */
@Composable
fun MailProductLabel(label: String, value: String) {
    // Only the "发货时限" label with a real value gets the split layout; an empty value or the
    // placeholder "-" falls through to the plain row at the bottom, so parseTimeRange is never
    // called with those.
    if (label == "发货时限" && !TextUtils.isEmpty(value) && value != "-") {
        val pair = LocalDateUtils.parseTimeRange(value)
        // A null pair means the value could not be split, and the else branch then shows the raw
        // string unchanged. Example: if parseTimeRange returns ("A", "B"), the value column reads
        // "A 至" on one line and "B" on the next.
        if (pair != null) {
            Row(Modifier, Arrangement.Start, Alignment.Top) {
                // The 64dp minimum width makes values start at the same x for short labels in
                // every branch; a longer label pushes its value further right.
                Text(
                    modifier = Modifier.widthIn(min = 64.dp),
                    text = label,
                    color = Variables.N700,
                    fontSize = 14.sp,
                    lineHeight = 20.sp
                )
                // Start and end of the range go on separate lines, with " 至" appended to the
                // start.
                Column(Modifier, Arrangement.Top, Alignment.Start) {
                    Text(
                        text = pair.first + " 至",
                        color = Variables.N111,
                        fontSize = 14.sp,
                        lineHeight = 20.sp
                    )
                    Text(
                        text = pair.second,
                        color = Variables.N111,
                        fontSize = 14.sp,
                        lineHeight = 20.sp
                    )
                }
            }
        } else {
            Row(Modifier, Arrangement.Start, Alignment.Top) {
                Text(
                    modifier = Modifier.widthIn(min = 64.dp),
                    text = label,
                    color = Variables.N700,
                    fontSize = 14.sp,
                    lineHeight = 20.sp
                )
                Text(
                    text = value,
                    color = Variables.N111,
                    fontSize = 14.sp,
                    lineHeight = 20.sp
                )
            }
        }
    } else {
        // Default row for every other label, and for "发货时限" when its value is empty or "-".
        Row(Modifier, Arrangement.Start, Alignment.Top) {
            Text(
                modifier = Modifier.widthIn(min = 64.dp),
                text = label,
                color = Variables.N700,
                fontSize = 14.sp,
                lineHeight = 20.sp
            )
            Text(
                text = value,
                color = Variables.N111,
                fontSize = 14.sp,
                lineHeight = 20.sp
            )
        }
    }
}

/**
 * 商品信息
 */
@Composable
fun MailProductInfo(item: MailOrderRsp.All.Item) {
    // The 16dp horizontal padding matches the 16dp padding around the label rows in the activity,
    // so products and labels line up.
    Row(
        Modifier
            .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp)
            .fillMaxWidth(),
        Arrangement.Start, Alignment.Top
    ) {
        // 产品图
        BorderImage(
            Modifier
                .size(72.dp),
            item.picUrl?.setDefVal() ?: R.mipmap.img_default
        )
        SpacerWidth(15.dp)
        Row(Modifier, Arrangement.Start, Alignment.Top) {
            // weight(1f) gives the text column all the width left after the image and the
            // count/price column. A long title is therefore cut by the ellipsis instead of pushing
            // the price off screen.
            Column(Modifier.weight(1f)) {
                ClickOverflowFontText(
                    item.title.setDefVal(),
                    Modifier,
                    fontWeight = FontWeight.W500,
                    color = Variables.N111,
                    fontSize = 14.sp,
                    lineHeight = 20.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                SpacerHeight(6.dp)
                Text(
                    text = "ASIN：${item.asin.setDefVal()}",
                    color = Variables.N700,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W400,
                    lineHeight = 18.sp
                )
                SpacerHeight(2.dp)
                Text(
                    text = "MSKU：${item.msku.setDefVal()}",
                    color = Variables.N700,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W400,
                    lineHeight = 18.sp
                )
                SpacerHeight(2.dp)
                Text(
                    text = "SKU：${item.sku.setDefVal()}",
                    color = Variables.N700,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W400,
                    lineHeight = 18.sp
                )
                SpacerHeight(2.dp)
                Text(
                    text = "品名：${item.itemName.setDefVal()}",
                    color = Variables.N700,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W400,
                    lineHeight = 18.sp
                )
            }
            SpacerWidth(8.dp)
            // End alignment right-aligns the count row and the price against each other, whatever
            // their widths.
            Column(
                Modifier,
                horizontalAlignment = Alignment.End
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // 数量
                    Icon(
                        painter = painterResource(id = R.drawable.icon_count_x),
                        contentDescription = null,
                        modifier = Modifier.size(14.dp),
                        tint = Variables.N600
                    )
                    Text(
                        text = item.count.setDefVal("0"),
                        fontFamily = FontFamily(Font(R.font.d_din_bold)),
                        color = Variables.B700,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.W700,
                        lineHeight = 20.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
                // The price string comes from toAmountDecimal applied to salesPriceAmount with
                // item.icon, and is drawn in the regular D-DIN font, while the count above uses
                // the bold one.
                SpacerHeight(6.dp)
                // 售价
                SameLineDinAmountFontText(
                    text = item.salesPriceAmount.toAmountDecimal(item.icon),
                    textSize = 12.sp,
                    color = Variables.N700,
                    fontFamily = FontFamily(Font(R.font.d_din))
                )
            }


        }
    }
}


/** The order a mail thread is about: its facts (label / value) and its products. */
class MailOrderDetailActivity : ComponentActivity() {
    /**
     * viewModels() scopes the view model to this activity, so it is kept across configuration
     * changes; its LiveData is what setContent observes.
     */
    private val mViewModel: NetMailDetailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras become empty strings through orEmpty, so loadOrderList always receives
        // three non-null arguments.
        val extra = { key: String -> intent.getStringExtra(key).orEmpty() }
        // Runs on every onCreate, including recreation after a configuration change, so the load
        // is requested again even though the retained view model may already hold an order.
        mViewModel.loadOrderList(extra("sids"), extra("buyerEmail"), extra("orderNo"))
        setContent {
            // observeAsState starts at null and recomposes the content each time mailOrderLiveData
            // gets a new value.
            val order = mViewModel.mailOrderLiveData.observeAsState().value
            // A single vertical scroll wraps the toolbar, labels and products, so the whole page
            // scrolls as one.
            Column(Modifier.verticalScroll(rememberScrollState())) {
                // orderNo is null before loading finishes or when the response lacks it; the
                // lambda closes this screen.
                ErpToolbar("订单详情", order?.all?.basic?.orderNo) { finish() }
                Column(Modifier.padding(16.dp)) {
                    // A null order, all, detail or items yields an empty list through orEmpty, so
                    // no label rows are drawn; missing names or values go through setDefVal.
                    order?.all?.detail?.items.orEmpty().forEach { MailProductLabel(it.displayName.setDefVal(), it.displayValue.setDefVal()) }
                }
                // Each product is followed by a 12dp gap, the last one included.
                order?.all?.items.orEmpty().forEach { MailProductInfo(it); SpacerHeight(12.dp) }
            }
        }
    }
}
