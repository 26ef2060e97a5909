/*
 * Composable block drawing the top filter row, one SpannerItem per spannerLabel entry, spaced
 * evenly in a 40 dp full-width row; clicking an item flips its isUps flag, then passes its index
 * to topFilter.
 */
package com.galvevo.erp.v2.ui.fragment.home.sub

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import com.galvevo.erp.v2.ui.fragment.advertsing.keywords.SpannerItem
import com.galvevo.erp.v2.ui.widget.compose.mod

internal class BastSellingFragmentSetContentClosure1x7x1x2(
    private val spannerLabel: SnapshotStateList<String>,
    private val isUps: SnapshotStateList<Boolean>,
    private val pagerState: PagerState,
    private val topFilter: (Int) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // 顶部筛选
        Row(
            modifier = mod
                .height(40.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // isUps is read and written with the same index, so it must hold at least as many
            // entries as spannerLabel.
            for (i in spannerLabel.indices) {
                // The arrow points up only when item i's flag is set and the pager shows page i,
                // e.g. item 2 with currentPage 2; mspShowStyle is on once the first label differs
                // from "国家".
                SpannerItem(
                    mod = mod,
                    text = if(i in 0..<spannerLabel.size) spannerLabel[i] else "全部",
                    spannerIsUp = isUps[i] && pagerState.currentPage == i,
                    arrowImg = "",
                    mspShowStyle = spannerLabel[0] != "国家",
                ) {
                    // 状态取反
                    isUps[i] = !isUps[i]
                    topFilter(i)
                }
            }
        }
    }
}
