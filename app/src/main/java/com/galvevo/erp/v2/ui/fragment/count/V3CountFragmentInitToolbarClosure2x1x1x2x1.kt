/*
 * Refreshes country, shop and user picker data, copies the resulting ids into the fragment's main
 * view model, rebuilds the four toolbar tabs, then loads the home list and stores the time it
 * reports.
 */
package com.galvevo.erp.v2.ui.fragment.count

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.galvevo.erp.v2.data.model.bean.SpannerTime
import com.galvevo.erp.v2.data.model.enums.CacheType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class V3CountFragmentInitToolbarClosure2x1x1x2x1(
    private val scope: CoroutineScope,
    private val fragment: V3CountFragment,
    private val tabList: SnapshotStateList<Triple<String, String, Boolean>>,
    private val countryOb: String,
    private val storeOb: String,
    private val principalOb: String,
    private val navTime: String,
    private val spannerTime: MutableState<SpannerTime>
) : suspend (CoroutineScope) -> Unit {

    // Launches on the captured scope rather than the receiving one.
    override suspend fun invoke(receiver: CoroutineScope) {
        scope.launch {
            fragment.countryViewModel.refreshCountryShopData(CacheType.COUNT_COUNTRY)
            fragment.countryViewModel.initPickerUserData(CacheType.COUNT_USER)
            // A null id becomes an empty string, both here and in the list load below.
            fragment.mViewModel.midsObs.set(fragment.countryViewModel.midsOb.value ?: "")
            fragment.mViewModel.sidsObs.set(fragment.countryViewModel.sidsOb.value ?: "")
            fragment.mViewModel.uidsObs.set(fragment.countryViewModel.usersOb.value ?: "")

            // Clearing first keeps the list at exactly four tabs, the size the in-place update
            // closure checks for, and each tab starts with its third flag false.
            tabList.clear()
            tabList.add(Triple(countryOb, "国家", false))
            tabList.add(Triple(storeOb, "店铺", false))
            tabList.add(Triple(principalOb, "负责人", false))
            tabList.add(Triple(navTime, "", false))

            // The callback writes into spannerTime, a Compose state, so anything reading it
            // recomposes when the time arrives.
            fragment.countryViewModel.loadHomeList(
                fragment.countryViewModel.midsOb.value ?: "",
                fragment.countryViewModel.sidsOb.value ?: ""
            ) { time ->
                spannerTime.value = time
            }
        }
    }
}
