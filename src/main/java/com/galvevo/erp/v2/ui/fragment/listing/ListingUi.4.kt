package com.galvevo.erp.v2.ui.fragment.listing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.galvevo.erp.common.ext.util.setDefVal
import com.galvevo.erp.common.ext.util.toAmountUnit
import com.galvevo.erp.v2.data.model.bean.listing.ListingItem
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.widget.compose.RowArrangement
import unnamed.SpacerWidth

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
