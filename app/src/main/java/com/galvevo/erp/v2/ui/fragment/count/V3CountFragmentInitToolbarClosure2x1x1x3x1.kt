/*
 * Updates the text of the existing toolbar tabs in place, keeping each tab's label and flag, and
 * copies the country view model's ids into the main view model again.
 */
package com.galvevo.erp.v2.ui.fragment.count

import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class V3CountFragmentInitToolbarClosure2x1x1x3x1(
    private val scope: CoroutineScope,
    private val tabList: SnapshotStateList<Triple<String, String, Boolean>>,
    private val countryOb: String,
    private val storeOb: String,
    private val principalOb: String,
    private val navTime: String,
    private val fragment: V3CountFragment
) : suspend (CoroutineScope) -> Unit {

    // Launches on the captured scope rather than the receiving one.
    override suspend fun invoke(receiver: CoroutineScope) {
        scope.launch {
            // Acts only when the list holds the four tabs the rebuild closure creates; on any
            // other size, including an empty list, nothing changes, ids included.
            if (tabList.size == 4) {
                tabList[0] = tabList[0].copy(first = countryOb)
                tabList[1] = tabList[1].copy(first = storeOb)
                tabList[2] = tabList[2].copy(first = principalOb)
                tabList[3] = tabList[3].copy(first = navTime)
                fragment.mViewModel.midsObs.set(fragment.countryViewModel.midsOb.value ?: "")
                fragment.mViewModel.sidsObs.set(fragment.countryViewModel.sidsOb.value ?: "")
                fragment.mViewModel.uidsObs.set(fragment.countryViewModel.usersOb.value ?: "")
            }
        }
    }
}
