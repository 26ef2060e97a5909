/*
 * Suspending block that only calls the captured loadTime function and ignores its scope argument.
 */
package com.galvevo.erp.v2.ui.fragment.advertsing.panel

import kotlinx.coroutines.CoroutineScope

internal class AdvPanelFragmentSetContentClosure1x3x1(
    private val loadTime: () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        loadTime.invoke()
    }
}
