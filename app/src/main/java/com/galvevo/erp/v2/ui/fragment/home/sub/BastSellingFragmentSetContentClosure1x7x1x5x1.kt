/*
 * Suspend wrapper that runs the given loadMore callback once per invoke.
 */
package com.galvevo.erp.v2.ui.fragment.home.sub

internal class BastSellingFragmentSetContentClosure1x7x1x5x1(
    private val loadMore: () -> Unit
) : suspend () -> Unit {
    override suspend fun invoke() {
        loadMore()
    }
}
