/*
 * Logs the string itself at error level, under a default tag.
 */
package com.jalsania.common.ext.util

import android.util.Log

fun String.loge(tag: String = "jalsania") = Log.e(tag, this)
