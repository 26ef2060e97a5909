package com.galvevo.erp.v2.ui.fragment.listing

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.galvevo.erp.common.ext.util.setDefVal
import com.galvevo.erp.v2.data.model.bean.listing.ListingItem
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.compose.theme.shape
import com.galvevo.erp.v2.ui.fragment.advertsing.keywords.ClickOverflowText
import com.galvevo.erp.v2.ui.fragment.home.widget.ShapeImage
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
            ListingOpt(modifier = Modifier, item = bean, onClick = onClick)
            SpacerHeight(16.dp)
            // Tag标签组
            LabelGroup(modifier = Modifier, item = bean)
        }
    }


}
