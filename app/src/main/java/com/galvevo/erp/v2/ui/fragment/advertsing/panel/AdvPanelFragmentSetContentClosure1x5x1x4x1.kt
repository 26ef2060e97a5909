/*
 * Suspending block that reloads data by calling loadData on the captured fragment.
 */
package com.galvevo.erp.v2.ui.fragment.advertsing.panel

internal class AdvPanelFragmentSetContentClosure1x5x1x4x1(
    private val fragment: AdvPanelFragment,
) : suspend () -> Unit {

    override suspend fun invoke() {
        fragment.loadData()
    }
}
