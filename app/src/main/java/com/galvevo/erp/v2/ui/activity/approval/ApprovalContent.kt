/*
 * Holds the approval module's shared constants and a set of persisted flags. Status codes for
 * orders, purchase plans and change orders are plain Ints in separate groups whose values overlap,
 * so a code only makes sense against the group for its document type. Each Boolean flag, and the
 * field data permission object, is read and written straight through MmkvHelper on every access,
 * with no copy kept here, so a value set anywhere is seen by the next read anywhere.
 */
package com.galvevo.erp.v1.direct.approval

import com.galvevo.erp.common.utils.MmkvHelper
import com.galvevo.erp.v1.bean.FileDataPermBean

object ApprovalContent {

    /**
     * Order statuses: WAIT_ORDER, WAIT_ARRIVAL_GOODS and WAIT_SUBMIT run 1 to 3, FINISH jumps to
     * 9, and VOID and DEFAULT are negative.
     */
    const val APPROVAL_ORDER_STATUS_WAIT_ORDER             = 0x00001
    const val APPROVAL_ORDER_STATUS_WAIT_ARRIVAL_GOODS     = 0x00002
    const val APPROVAL_ORDER_STATUS_WAIT_SUBMIT            = 0x00003
    const val APPROVAL_ORDER_STATUS_FINISH                 = 0x00009
    const val APPROVAL_ORDER_STATUS_VOID                   = -0x00001
    const val APPROVAL_ORDER_STATUS_DEFAULT                = -0x00004
    /**
     * These three share their values with APPROVAL_PLAN_STATUS_ALREADY_VOID, ALREADY_REJECT and
     * WAIT_APPROVE, so an order and a plan in the same approval state carry the same code.
     */
    const val APPROVAL_ORDER_STATUS_APPROVAL_VOID          = 0x0007c
    const val APPROVAL_ORDER_STATUS_REJECT                 = 0x0007a
    const val APPROVAL_ORDER_STATUS_WAIT_APPROVE           = 0x00079
    /**
     * Sits among the order statuses but is named for closing a screen; its value matches none of
     * the other constants.
     */
    const val FINISH_ACTIVITY                              = 0x01100

    /**
     * Plan statuses reuse the -4 DEFAULT of the other groups, and WAIT_PURCHASE and
     * WAIT_PURCHASE_PART equal the order codes WAIT_ARRIVAL_GOODS and WAIT_SUBMIT.
     */
    const val APPROVAL_PLAN_STATUS_DEFAULT        = -0x00004
    const val APPROVAL_PLAN_STATUS_ALREADY_DEAL_WITH       = -0x00002
    const val APPROVAL_PLAN_STATUS_ALREADY_VOID2   = -0x00003
    const val APPROVAL_PLAN_STATUS_ALREADY_VOID = 0x0007c
    const val APPROVAL_PLAN_STATUS_ALREADY_REJECT = 0x0007a
    const val APPROVAL_PLAN_STATUS_WAIT_APPROVE = 0x00079
    const val APPROVAL_PLAN_STATUS_WAIT_PURCHASE = 0x00002
    const val APPROVAL_PLAN_STATUS_WAIT_PURCHASE_PART = 0x00003

    /**
     * Change order statuses start at 0; ALREADY_DEAL_WITH equals the order WAIT_ORDER code and
     * REJECTED equals the order VOID code, so the groups cannot be mixed in one comparison.
     */
    const val APPROVAL_CHANGE_ORDER_STATUS_DEFAULT        = -0x00004
    const val APPROVAL_CHANGE_ORDER_STATUS_ALREADY_DEAL_WITH       = 0x00001
    const val APPROVAL_CHANGE_ORDER_STATUS_REJECTED = -0x00001
    const val APPROVAL_CHANGE_ORDER_STATUS_WAIT_APPROVE = 0x00000

    /**
     * Every flag below follows this pattern: getter and setter go to MmkvHelper under a key
     * spelled exactly like the property, so renaming a property without keeping its key string
     * would orphan values already stored.
     */
    var approvalPurchasePlanLists: Boolean
        get() = MmkvHelper.getInstance().getBoolean("approvalPurchasePlanLists")
        set(isEnable) { MmkvHelper.getInstance().putBoolean("approvalPurchasePlanLists", isEnable) }

    var approvalPurchasePlanAudit: Boolean
        get() = MmkvHelper.getInstance().getBoolean("approvalPurchasePlanAudit")
        set(isEnable) { MmkvHelper.getInstance().putBoolean("approvalPurchasePlanAudit", isEnable) }

    var approvalPurchasePlanCancel: Boolean
        get() = MmkvHelper.getInstance().getBoolean("approvalPurchasePlanCancel")
        set(isEnable) { MmkvHelper.getInstance().putBoolean("approvalPurchasePlanCancel", isEnable) }

    var approvalPurchasePlanDel: Boolean
        get() = MmkvHelper.getInstance().getBoolean("approvalPurchasePlanDel")
        set(isEnable) { MmkvHelper.getInstance().putBoolean("approvalPurchasePlanDel", isEnable) }

    var approvalPurchaseOrderLists: Boolean
        get() = MmkvHelper.getInstance().getBoolean("approvalPurchaseOrderLists")
        set(isEnable) { MmkvHelper.getInstance().putBoolean("approvalPurchaseOrderLists", isEnable) }

    var approvalPurchaseOrderAudit: Boolean
        get() = MmkvHelper.getInstance().getBoolean("approvalPurchaseOrderAudit")
        set(isEnable) { MmkvHelper.getInstance().putBoolean("approvalPurchaseOrderAudit", isEnable) }

    var approvalPurchaseOrderDel: Boolean
        get() = MmkvHelper.getInstance().getBoolean("approvalPurchaseOrderDel")
        set(isEnable) { MmkvHelper.getInstance().putBoolean("approvalPurchaseOrderDel", isEnable) }

    var approvalPurchaseOrderBooking: Boolean
        get() = MmkvHelper.getInstance().getBoolean("approvalPurchaseOrderBooking")
        set(isEnable) { MmkvHelper.getInstance().putBoolean("approvalPurchaseOrderBooking", isEnable) }

    var approvalPurchaseOrderCancel: Boolean
        get() = MmkvHelper.getInstance().getBoolean("approvalPurchaseOrderCancel")
        set(isEnable) { MmkvHelper.getInstance().putBoolean("approvalPurchaseOrderCancel", isEnable) }

    var approvalPurchaseOrderSubmit: Boolean
        get() = MmkvHelper.getInstance().getBoolean("approvalPurchaseOrderSubmit")
        set(isEnable) { MmkvHelper.getInstance().putBoolean("approvalPurchaseOrderSubmit", isEnable) }

    var approvalPurchaseOrderDelivery: Boolean
        get() = MmkvHelper.getInstance().getBoolean("approvalPurchaseOrderDelivery")
        set(isEnable) { MmkvHelper.getInstance().putBoolean("approvalPurchaseOrderDelivery", isEnable) }

    var approvalPurchaseOrderFinish: Boolean
        get() = MmkvHelper.getInstance().getBoolean("approvalPurchaseOrderFinish")
        set(isEnable) { MmkvHelper.getInstance().putBoolean("approvalPurchaseOrderFinish", isEnable) }

    var approvalPurchaseChangeLists: Boolean
        get() = MmkvHelper.getInstance().getBoolean("approvalPurchaseChangeLists")
        set(isEnable) { MmkvHelper.getInstance().putBoolean("approvalPurchaseChangeLists", isEnable) }

    var approvalPurchaseChangeDel: Boolean
        get() = MmkvHelper.getInstance().getBoolean("approvalPurchaseChangeDel")
        set(isEnable) { MmkvHelper.getInstance().putBoolean("approvalPurchaseChangeDel", isEnable) }

    var approvalPurchaseChangeApproval: Boolean
        get() = MmkvHelper.getInstance().getBoolean("approvalPurchaseChangeApproval")
        set(isEnable) { MmkvHelper.getInstance().putBoolean("approvalPurchaseChangeApproval", isEnable) }

    const val FIELD_DATA_PERM = "FIELD_DATA_PERM"

    /**
     * Stores the whole bean under FIELD_DATA_PERM, replacing whatever was stored there before.
     */
    fun putFieldDataPerm(fileDataPermBean: FileDataPermBean) {
        MmkvHelper.getInstance().putObject(FIELD_DATA_PERM, fileDataPermBean)
    }

    /**
     * Reads the bean back under the same key; the nullable return leaves callers to handle a
     * missing or unreadable entry.
     */
    fun getFieldDataPerm(): FileDataPermBean? {
        return MmkvHelper.getInstance().getObject(FIELD_DATA_PERM, FileDataPermBean::class.java)
    }

    const val AUDIT_FLOW_ABLE = "auditFlowAble"
    const val isNextVersion = false

    /**
     * Ints 1 to 6 that share values with some status codes, so keep them apart from status checks.
     */
    const val ERROR_CODE_DELETE = 1
    const val ERROR_CODE_PASS = 2
    const val ERROR_CODE_REJECT = 3
    const val ERROR_CODE_DO_ORDER = 4
    const val ERROR_CODE_DO_SUBMIT = 5
    const val ERROR_LOAD_FILE = 6


}
