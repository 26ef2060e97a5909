/*
 * Suspending action that animates the given pager to a fixed page with zero offset when invoked in
 * a coroutine.
 */
package com.galvevo.erp.v2.ui.fragment.home.sub

import androidx.compose.foundation.pager.PagerState

import kotlinx.coroutines.CoroutineScope

internal class AdvertisingFragmentMainUITabClickClosure2x1x1(
    private val pagerState: PagerState,
    private val page : Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.animateScrollToPage(page, 0f)
    }
}
