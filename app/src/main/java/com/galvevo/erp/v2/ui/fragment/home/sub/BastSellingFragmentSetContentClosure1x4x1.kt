/*
 * Suspend block that rebuilds the fragment's request parameters only when changeLiveData is
 * non-zero; a zero value leaves them untouched.
 */
package com.galvevo.erp.v2.ui.fragment.home.sub

import kotlinx.coroutines.CoroutineScope

internal class BastSellingFragmentSetContentClosure1x4x1(
    private val fragment: BastSellingFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (fragment.countryViewModel.changeLiveData != 0L) {
            fragment.reBuildParams()
        }
    }
}
