package com.galvevo.erp.v2.ui.fragment.home.sub.stock

import com.galvevo.erp.v2.data.model.enums.CacheType
import kotlinx.coroutines.CoroutineScope

/** The list is asked for the home's countries and shops. */
class InventoryAnalysisFragmentSetContentClosure1x3x1(
    private val fragment: InventoryAnalysisFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(callerScope: CoroutineScope) {
        fragment.netReq.midOb.value = fragment.countryViewModel.getMids(CacheType.HOME_COUNTRY, false)
        fragment.netReq.sidsOb.value = fragment.countryViewModel.getSids(CacheType.HOME_COUNTRY, false)
    }
}
