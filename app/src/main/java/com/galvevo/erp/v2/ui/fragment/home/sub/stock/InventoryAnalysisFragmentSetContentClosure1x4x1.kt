/*
 * Writes the captured country and store strings into slots 0 and 1 of the fragment's
 * vm.spannerLabel each time the suspend block runs.
 */
package com.galvevo.erp.v2.ui.fragment.home.sub.stock

import kotlinx.coroutines.CoroutineScope

class  InventoryAnalysisFragmentSetContentClosure1x4x1(
    private val fragment: InventoryAnalysisFragment,
    private val countryOb : String,
    private val storeOb : String) : suspend (CoroutineScope) -> Unit {

        override suspend fun invoke(callerScope: CoroutineScope) {
            fragment.vm.spannerLabel[0] = countryOb
            fragment.vm.spannerLabel[1] = storeOb
        }
}
