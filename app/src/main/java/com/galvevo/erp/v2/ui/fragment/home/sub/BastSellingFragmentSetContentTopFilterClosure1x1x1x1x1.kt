package com.galvevo.erp.v2.ui.fragment.home.sub

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope

/** The drop-down shows the page of the tapped filter. */
@Suppress("UNUSED_PARAMETER")
internal class BastSellingFragmentSetContentTopFilterClosure1x1x1x1x1(
    private val pagerState: PagerState,
    private val index: Int,
    private val isUps: SnapshotStateList<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.scrollToPage(index)
    }
}
