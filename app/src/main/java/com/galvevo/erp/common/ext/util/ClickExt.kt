package com.galvevo.erp.common.ext.util

import android.view.View

/** One click handler for several views (null ones skipped); it gets the view clicked. */
fun Array<out View?>.setOnclick(call: (View) -> Unit) = forEach { v -> v?.setOnClickListener { call(it) } }

@JvmName("setOnclickViews")
fun setOnclick(vararg views: View?, call: (View) -> Unit) = views.setOnclick(call)
