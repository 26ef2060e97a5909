package com.galvevo.erp.v2.data.model.bean

/** A sales platform (id, name, logo address, platform code) and whether it is picked. */
data class PlatformItem(val id: Int, val name: String, val logo: String, val code: Int, var isChecked: Boolean = false)
