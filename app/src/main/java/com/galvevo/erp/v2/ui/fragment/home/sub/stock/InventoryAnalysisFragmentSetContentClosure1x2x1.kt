package com.galvevo.erp.v2.ui.fragment.home.sub.stock

import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.google.accompanist.systemuicontroller.SystemUiController
import kotlinx.coroutines.CoroutineScope

/** The status bar takes the page's background. */
class InventoryAnalysisFragmentSetContentClosure1x2x1(
    private val systemUiController: SystemUiController
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(callerScope: CoroutineScope) {
        systemUiController.setStatusBarColor(Variables.bg)
    }
}
