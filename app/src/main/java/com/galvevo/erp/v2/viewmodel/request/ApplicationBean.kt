package com.galvevo.erp.v2.viewmodel.request

/** One entry of a workbench menu group: its name, icon (resource id or URL), badge number, and whether it is shown. */
data class ApplicationBean(val name: String, val iconUrl: Any, val num: Int = 0, val isPrimary: Boolean = true)
