/*
 * Suspend wrapper that runs the given refresh callback once per invoke.
 */
package com.galvevo.erp.v2.ui.fragment.home.sub

internal class BastSellingFragmentSetContentClosure1x7x1x4x1(
    private val refresh: () -> Unit
) : suspend () -> Unit {
    override suspend fun invoke() {
        refresh()
    }
}
