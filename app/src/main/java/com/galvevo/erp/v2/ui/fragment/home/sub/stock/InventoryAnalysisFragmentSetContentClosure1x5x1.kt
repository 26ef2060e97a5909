/*
 * Suspend block that asks the fragment to rebuild its parameters through reBuildParams.
 */
package com.galvevo.erp.v2.ui.fragment.home.sub.stock

import kotlinx.coroutines.CoroutineScope

class InventoryAnalysisFragmentSetContentClosure1x5x1(private val fragment: InventoryAnalysisFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend  fun invoke(callerScope: CoroutineScope) {
        // A changeLiveData value of zero skips the rebuild entirely.
        if (fragment.countryViewModel.changeLiveData != 0L) {
            fragment.reBuildParams()
        }
    }
}
