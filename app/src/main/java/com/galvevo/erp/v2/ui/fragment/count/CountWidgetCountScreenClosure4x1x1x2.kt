package com.galvevo.erp.v2.ui.fragment.count

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galvevo.erp.v2.data.model.bean.CountHomeItemBean
import com.galvevo.erp.v2.ui.widget.SummaryType

// A CountScreen row: rank, the product's ASIN (else SKU) and name, the figure of the summary type and, today, its change
internal class CountWidgetCountScreenClosure4x1x1x2(
    private val index: Int,
    private val bean: CountHomeItemBean,
    private val summaryType: SummaryType,
    private val isToday: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val (value, ratio) = when (summaryType) {
            SummaryType.AMOUNT -> "${bean.currencyIcon}${bean.amount}" to bean.amountChainRatio
            SummaryType.ORDERS -> bean.orderItems to bean.orderItemsChain
            SummaryType.AMOUNT_VOLUME -> "${bean.volume} / ${bean.currencyIcon}${bean.amount}" to null
            else -> bean.volume to bean.volumeChainRatio
        }
        Row(Modifier.padding(16.dp)) {
            Text("${index + 1}", Modifier.padding(end = 12.dp))
            Column(Modifier.weight(1f)) {
                Text(bean.asins.firstOrNull()?.asin ?: bean.priceList.firstOrNull()?.localSku ?: "-")
                Text(bean.priceList.firstOrNull()?.localName.orEmpty())
            }
            Column {
                Text(value ?: "-")
                if (isToday && ratio != null) Text("$ratio%")
            }
        }
    }
}
