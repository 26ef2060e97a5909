package com.galvevo.erp.v2.app.ext

/** Shows [msg] as a short toast (nothing for null or empty); the call form of [String.toast]. */
fun toast(msg: String?) = msg.toast()
