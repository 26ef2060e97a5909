package com.galvevo.erp.v2.ui.fragment.count

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/** Turns the toolbar's popup to page [pagerIndex] (0 the grouping, 1 the figure) and marks that title as open. */
internal class V3CountFragmentInitToolbarTopFilterClosure1x1x1x1x1x1x1(
    private val pagerState: PagerState,
    private val pagerIndex: Int,
    private val showFilterState: MutableState<Boolean>,
    private val showSortState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(receiver: CoroutineScope) {
        pagerState.scrollToPage(pagerIndex)
        showFilterState.value = pagerIndex == 0
        showSortState.value = pagerIndex == 1
    }
}
