package com.galvevo.erp.v2.ui.fragment.home.sub.stock

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.v2.data.model.bean.home.AdvSubRankingItem
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.fragment.home.widget.TabRankIcon

/** A ranked product: its rank, name and quantity. */
@Suppress("UNUSED_PARAMETER")
class InventoryAnalysisFragmentExtractedLambdaLambdaInlinedItemsIndexedDefaultClosure6x5x3(
    private val list: List<AdvSubRankingItem>,
    private val index: Int
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, position: Int) {
        val item = list[position]
        Row(Modifier.fillMaxWidth().background(Color.White).padding(10.dp).testTag("stock_row_$position"), verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.defaultMinSize(minWidth = 38.dp), contentAlignment = Alignment.CenterStart) { TabRankIcon(position) }
            Text(item.label1, Modifier.weight(1f), Variables.N111, 14.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(item.label3, color = Variables.N111, fontSize = 15.sp)
        }
    }
}
