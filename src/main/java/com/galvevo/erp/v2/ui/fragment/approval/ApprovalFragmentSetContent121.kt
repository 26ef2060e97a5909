package com.galvevo.erp.v2.ui.fragment.approval

private class ApprovalFragmentSetContent121(
    private val fragment: ApprovalFragment
) {

    suspend operator fun invoke() {
           fragment.loadPermission()
    }

}
