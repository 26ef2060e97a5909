package com.galvevo.erp.v2.ui.fragment.listing

import androidx.compose.foundation.pager.PagerState

import kotlinx.coroutines.CoroutineScope

// Scrolls the pager back to the first page.
internal class AdjustListingDialogWidgetAdjustViewClosure1x4x1x1(
    private val pagerState: PagerState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(receiver: CoroutineScope) {
        pagerState.animateScrollToPage(0)
    }
}
