package com.galvevo.erp.common.ext.util

/** [value], or "-" when it is empty (the function form of [String.setDefVal] that the v1 adapters call). */
fun setDefVal(value: String?, def: String = "-"): String = value.setDefVal(def)

/** Whether [value] is masked (holds "*": the user may not see the amount). */
fun isContainsStar(value: String?): Boolean = value.isContainsStar()
