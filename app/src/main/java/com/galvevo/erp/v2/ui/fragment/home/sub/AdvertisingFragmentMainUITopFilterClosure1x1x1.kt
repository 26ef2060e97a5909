/*
 * Sets every entry of a shared reload-flag list to true in place, so the list size never changes.
 */
package com.galvevo.erp.v2.ui.fragment.home.sub

import androidx.compose.runtime.snapshots.SnapshotStateList

import kotlinx.coroutines.CoroutineScope

/**
 * 标记所有数据需要重新拉取
 */
internal class AdvertisingFragmentMainUITopFilterClosure1x1x1(
    private val isReloadData: SnapshotStateList<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Size is read once, which is safe because set never resizes. An empty list is left
        // untouched.
        val size = isReloadData.size
        for (index in 0 until size) {
            isReloadData[index] = true
        }
    }
}
