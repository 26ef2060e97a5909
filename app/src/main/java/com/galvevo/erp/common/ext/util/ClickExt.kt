package com.galvevo.erp.common.ext.util

import android.view.View

/** One click handler for several views; it gets the view clicked. */
fun Array<View>.setOnclick(call: (View) -> Unit) = forEach { v -> v.setOnClickListener { call(it) } }
