/*
 * Shows non-empty strings as a short toast, using the context from Cxt.get().
 */
package com.galvevo.erp.v2.app.ext

import android.widget.Toast
import com.galvevo.core.Cxt

fun String?.toast() {
    if (!isNullOrEmpty()) Toast.makeText(Cxt.get(), this, Toast.LENGTH_SHORT).show()
}
