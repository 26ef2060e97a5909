/*
 * Logs a message at error level along with a throwable's stack trace.
 */
package com.jalsania.common.util

import android.util.Log

object LogCat {
    fun e(t: Throwable, msg: String) = Log.e("LogCat", msg, t)
}
