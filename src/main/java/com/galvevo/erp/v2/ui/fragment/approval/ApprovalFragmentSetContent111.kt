package com.galvevo.erp.v2.ui.fragment.approval

import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.google.accompanist.systemuicontroller.SystemUiController

private class ApprovalFragmentSetContent111(
    private val systemUiController: SystemUiController
) {

    suspend operator fun invoke() {
        systemUiController.setStatusBarColor(Variables.bg)
    }

}
