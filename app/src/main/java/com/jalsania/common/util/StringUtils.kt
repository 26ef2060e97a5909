package com.jalsania.common.util

import com.galvevo.erp.application.App

object StringUtils {
    /** A string resource, read from the app's context whatever [any] is. */
    fun getStr(any: Any?, resId: Int): String = App.instance.getString(resId)
}
