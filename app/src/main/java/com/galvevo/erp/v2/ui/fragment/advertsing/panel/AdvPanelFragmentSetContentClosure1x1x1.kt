/*
 * Suspending block, run with a coroutine scope that it ignores, that sets the status bar color to
 * the theme background through the captured system UI controller.
 */
package com.galvevo.erp.v2.ui.fragment.advertsing.panel

import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.google.accompanist.systemuicontroller.SystemUiController
import kotlinx.coroutines.CoroutineScope

internal class AdvPanelFragmentSetContentClosure1x1x1(
    private val systemUiController: SystemUiController,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        systemUiController.setStatusBarColor(Variables.bg)
    }
}
