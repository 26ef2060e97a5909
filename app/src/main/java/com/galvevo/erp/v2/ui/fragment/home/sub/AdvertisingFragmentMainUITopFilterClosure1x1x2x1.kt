/*
 * Jumps a picker pager to a position without animation, then marks that position true in isUps.
 */
package com.galvevo.erp.v2.ui.fragment.home.sub

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshots.SnapshotStateList

import kotlinx.coroutines.CoroutineScope

internal class AdvertisingFragmentMainUITopFilterClosure1x1x2x1(
    private val pagerStatePicker: PagerState,
    private val position: Int,
    private val isUps: SnapshotStateList<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pagerStatePicker.scrollToPage(position, 0f)
        // This runs only after scrollToPage returns. The position must be a valid index in isUps,
        // or the set throws.
        isUps[position] = true
    }
}
