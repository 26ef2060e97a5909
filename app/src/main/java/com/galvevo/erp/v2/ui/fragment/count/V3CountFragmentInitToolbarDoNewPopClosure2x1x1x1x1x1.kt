/*
 * Runs as a coroutine block that jumps the pager to one page, then sets that page's tab flag to
 * true once the scroll finishes.
 */
package com.galvevo.erp.v2.ui.fragment.count

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope

internal class V3CountFragmentInitToolbarDoNewPopClosure2x1x1x1x1x1(
    private val pagerState: PagerState,
    private val position: Int,
    private val tabList: SnapshotStateList<Triple<String, String, Boolean>>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(receiver: CoroutineScope) {
        pagerState.scrollToPage(position)
        // Replacing the element with a copy lets Compose observers see the change; a position
        // outside tabList throws.
        tabList[position] = tabList[position].copy(third = true)
    }
}
