@file:JvmName("StringExtCalls")

package com.galvevo.erp.common.ext.util

/** setDefVal called with the value as the argument, as the first commit's screens call it. */
fun setDefVal(value: String?, def: String = "-"): String = value.setDefVal(def)
