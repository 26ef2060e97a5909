package com.galvevo.erp.v1.bean

/** Pending approvals of one document type (purchase_plan, purchase_order, purchase_change_order, total). */
data class ApprovalNumsItem(val type: String = "", val num: Int = 0, val auditFlowAble: Int = 1)
