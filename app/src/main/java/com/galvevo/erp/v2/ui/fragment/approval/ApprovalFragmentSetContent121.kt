/*
 * Invoking it asks the held ApprovalFragment to run loadPermission.
 */
package com.galvevo.erp.v2.ui.fragment.approval

internal class ApprovalFragmentSetContent121(
    private val fragment: ApprovalFragment
) {

    suspend operator fun invoke() {
           fragment.loadPermission()
    }

}
