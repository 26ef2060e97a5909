/*
 * Composable that draws a 40dp-tall row with one SpannerItem for each entry in spannerLabel. Each
 * item reads its flag from isUps at the same index and the pager's current page. Tapping an item
 * flips that flag, then calls topFilter with the item's index.
 */
package com.galvevo.erp.v2.ui.fragment.home.sub.stock

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import com.galvevo.erp.R
import com.galvevo.erp.v2.ui.fragment.advertsing.keywords.SpannerItem
import com.galvevo.erp.v2.ui.widget.compose.mod

class InventoryAnalysisFragmentSetContentClosure1x8x1x2(
    private val spannerLabel: SnapshotStateList<String>,
    private val isUps: SnapshotStateList<Boolean>,
    private val pagerState: PagerState,
    private val topFilter: (index: Int) -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Row(
            modifier = mod.height(40.dp).padding(horizontal = 16.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // isUps needs at least as many entries as spannerLabel, or indexing throws. The item
            // at index 3 gets weight 1.2 and the reorder icon.
            spannerLabel.forEachIndexed { index, item ->
                SpannerItem(
                    mod.weight(if (index == 3) 1.2f else 1f, fill = false),
                    item,
                    isUps[index] && (pagerState.currentPage == index),
                    "",
                    isIndicator = true,
                    icon = if (index == 3) R.drawable.ic_reorder else R.drawable.arrow_down
                ) {
                    // The flag flips before topFilter runs. For example, tapping index 1 while on
                    // page 1 with isUps[1] false makes the third SpannerItem argument true on the
                    // next recomposition.
                    isUps[index] = isUps[index].not()
                    topFilter(index)
                }
            }
        }
    }
}
