package com.galvevo.erp.v2.ui.fragment.listing

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

// Written from AdjustView's call: scrolls the pager to the approver page.
internal class AdjustListingDialogWidgetAdjustViewConfirmClosure1x1x1x3x3(
    private val pagerState: PagerState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(receiver: CoroutineScope) {
        pagerState.animateScrollToPage(1)
    }
}
