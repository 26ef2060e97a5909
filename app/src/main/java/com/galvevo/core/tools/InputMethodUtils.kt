package com.galvevo.core.tools

import android.app.Activity
import com.blankj.utilcode.util.KeyboardUtils

/** The soft keyboard (through blankj's KeyboardUtils). */
object InputMethodUtils {
    fun closeSoftKeyboard(activity: Activity?) { activity?.let { KeyboardUtils.hideSoftInput(it) } }
}
