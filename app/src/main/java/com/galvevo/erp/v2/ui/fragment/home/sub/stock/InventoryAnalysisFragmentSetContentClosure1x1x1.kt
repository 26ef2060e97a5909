package com.galvevo.erp.v2.ui.fragment.home.sub.stock

import com.galvevo.erp.v2.data.model.enums.CacheType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The home's country/shop choice is read afresh for the bar's labels. */
class InventoryAnalysisFragmentSetContentClosure1x1x1(
    private val scope: CoroutineScope,
    private val fragment: InventoryAnalysisFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(callerScope: CoroutineScope) {
        scope.launch { fragment.countryViewModel.refreshCountryShopData(CacheType.HOME_COUNTRY) }
    }
}
