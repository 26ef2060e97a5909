package com.galvevo.erp.v2.app.ext

import androidx.lifecycle.MutableLiveData

fun <T> Collection<T>?.firstExt(): T? = this?.firstOrNull()

fun Collection<*>?.sizeMoreThanOne(): Boolean = (this?.size ?: 0) > 1

/** "等N个" after the first of several values, else nothing. */
fun Collection<*>?.postfix(): String = if (sizeMoreThanOne()) "等${this!!.size}个" else ""

infix fun <T> MutableLiveData<T>.set(value: T) { this.value = value }
