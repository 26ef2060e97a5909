package com.galvevo.erp.v1.bean

/** Posted by the workbench with its pending total, for the bottom tab's badge. */
data class ApprovalUnreadNumEvent(val num: Int)
