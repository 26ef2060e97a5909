package com.galvevo.erp.v2.ui.widget.country

/** One choice of a picker list (code sent to the server, name shown). */
data class PickerItem(val code: String, val name: String, var isChecked: Boolean = false)
