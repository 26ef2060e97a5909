/*
 * Suspend block that refreshes the home-country shop data first and only afterwards reads mids and
 * sids, so midOb and sidsOb are set from reads made after that refresh.
 */
package com.galvevo.erp.v2.ui.fragment.home.sub

import com.galvevo.erp.v2.data.model.enums.CacheType
import kotlinx.coroutines.CoroutineScope

internal class BastSellingFragmentSetContentClosure1x5x1(
    private val fragment: BastSellingFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.countryViewModel.refreshCountryShopData(CacheType.HOME_COUNTRY)
        fragment.netReq.midOb.value = fragment.countryViewModel.getMids(CacheType.HOME_COUNTRY, false)
        fragment.netReq.sidsOb.value = fragment.countryViewModel.getSids(CacheType.HOME_COUNTRY, false)
    }
}
