package com.galvevo.erp.v2.ui.fragment.home.sub

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope

/** Written from its caller (AdvertisingFragment.MainUI): the page shown is the tab chosen; a page marked for reload loads. */
internal class AdvertisingFragmentMainUIClosure7x1(
    private val pagerState: PagerState,
    private val isOpenList: SnapshotStateList<Boolean>,
    private val fragment: AdvertisingFragment,
    private val currentIndex: MutableIntState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow { pagerState.currentPage }.collect { page ->
            currentIndex.intValue = page
            if (isOpenList.getOrElse(page) { false }) {
                isOpenList[page] = false
                fragment.loadShop(page)
            }
        }
    }
}
