package com.galvevo.erp.v2.app.ext

/** The view models' name for a short toast. */
fun showToast(msg: String?) = toast(msg)
