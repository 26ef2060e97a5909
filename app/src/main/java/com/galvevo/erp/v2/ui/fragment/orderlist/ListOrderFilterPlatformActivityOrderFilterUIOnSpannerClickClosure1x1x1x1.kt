/*
 * A suspend function object that moves the given PagerState to the page index fixed at
 * construction, ignoring its CoroutineScope argument.
 */
package com.galvevo.erp.v2.ui.fragment.orderlist

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

// 将 Pager 滚动到指定页
internal class ListOrderFilterPlatformActivityOrderFilterUIOnSpannerClickClosure1x1x1x1(
    private val pagerState: PagerState,
    private val currentIndex: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Unlike animateScrollToPage, this jumps straight to the page without animation.
        pagerState.scrollToPage(currentIndex)
    }
}
