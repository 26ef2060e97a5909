/*
 * Renders one row of a lazy list of count items, as the item lambda the list calls with each
 * index. Each call looks up the bean by index and wraps it in a white clickable Surface whose
 * content comes from a separate closure. It also adds a dashed divider between middle rows. The
 * lists, click callback and summary settings are fixed in the constructor; across calls only the
 * remembered click handler persists.
 */
package com.galvevo.erp.v2.ui.fragment.count

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.galvevo.erp.v2.data.model.bean.CountHomeItemBean
import com.galvevo.erp.v2.ui.compose.theme.shape
import com.galvevo.erp.v2.ui.fragment.orderlist.DashLine
import com.galvevo.erp.v2.ui.widget.SummaryType

import unnamed.SpacerHeight
import unnamed.SpacerWidth

class CountWidgetCountScreenLambdaLambdaInlinedItemsIndexedDefaultClosure10x9x3 (
    private val items: List<CountHomeItemBean>,
    private val onItemClick: (Int, CountHomeItemBean) -> Unit,
    private val list: List<CountHomeItemBean?>,
    private val summaryType: SummaryType,
    private val isToday: Boolean,
) : @Composable (LazyItemScope, Int) -> Unit {
    @OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items; the divider check below measures against list instead.
        val bean = items[index]
        if (index == 0) SpacerHeight(16.dp)
        // Only the first row gets 16dp rounded top corners, matching the spacer above it, so the
        // rows read as one card; later rows use shape(0).
        val first = if (index == 0) {
            RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp)
        }else shape(0)
        // Keyed on callback, index and bean, so the click object is reused across recompositions
        // and rebuilt only when one of them changes.
        val click = remember(onItemClick,index,bean) {
            CountWidgetCountScreenClosure4x1x1x1x1(onItemClick, index, bean)
        }
        Surface(
            click,
            shape = first,
            color = Color.White,
            content = CountWidgetCountScreenClosure4x1x1x2(index, bean, summaryType, isToday)
        )
        // Dashed separator below every item except the first and the last
        if (index != list.size-1 && index != 0) {
            // With list.size 4, only indices 1 and 2 draw a divider; the white background keeps
            // the strip flush with the white surfaces around it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = Color.White)
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The 16dp gaps on both sides keep the dash line inset from the card edges.
                    SpacerWidth(16.dp)
                    DashLine()
                    SpacerWidth(16.dp)
                }
            }

        }
    }

}
