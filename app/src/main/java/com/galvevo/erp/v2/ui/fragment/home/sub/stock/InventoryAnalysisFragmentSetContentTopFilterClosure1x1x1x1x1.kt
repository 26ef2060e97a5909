package com.galvevo.erp.v2.ui.fragment.home.sub.stock

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope

/** The drop-down shows the page of the tapped filter. */
@Suppress("UNUSED_PARAMETER")
class InventoryAnalysisFragmentSetContentTopFilterClosure1x1x1x1x1(
    private val pagerState: PagerState,
    private val index: Int,
    private val ups: SnapshotStateList<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(callerScope: CoroutineScope) {
        pagerState.scrollToPage(index)
    }
}
