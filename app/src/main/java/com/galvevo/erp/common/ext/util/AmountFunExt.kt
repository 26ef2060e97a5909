package com.galvevo.erp.common.ext.util

// Written from its callers: the function forms of the amount/number extensions that HomeViewModel calls.
fun toAmount(value: Any?, icon: String?): String = value.toAmount(icon)
fun toAmountToMUnit(value: Any?, icon: String?): String = value.toAmountToMUnit(icon)
fun trimToNum(value: String?): String = value.trimToNum()
fun toFloatEtx(value: String?): Float = value.toFloatEtx()
