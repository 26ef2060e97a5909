package com.galvevo.erp.v2.data.model.bean

/** A label and value an approval message shows. */
data class ApprovalDisplayItemDtoList(val name: String? = null, val value: String? = null)
