package com.galvevo.erp.v2.app.utils

import android.app.Activity
import android.view.View

/** The app's name for blankj's KeyboardUtils (written from its callers: the country/store pickers). */
object KeyboardUtils {
    fun hideSoftInput(activity: Activity) = com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(activity)
    fun hideSoftInput(view: View) = com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(view)
}
