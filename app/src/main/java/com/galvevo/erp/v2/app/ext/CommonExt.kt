package com.galvevo.erp.v2.app.ext

import android.content.res.Resources
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData

fun <T> Collection<T>?.isNotNullList(): Boolean = !isNullOrEmpty()

/** The items joined for a request field: "a,b,c". */
fun Collection<Any?>?.toBufSpan(): String = this?.filterNotNull()?.joinToString(",") ?: ""

fun <T> List<T>?.isNotLast(index: Int) = this != null && index < size - 1

val Int.dip: Int get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
val Int.dp: Int @JvmName("dpOf") get() = dip

fun View.getDp(value: Int): Int = value.dip

fun View.gone() { visibility = View.GONE }
fun View.visible() { visibility = View.VISIBLE }
fun View.setVisible(show: Boolean) { visibility = if (show) View.VISIBLE else View.GONE }

fun <T> LiveData<T>.get(): T? = value
fun <T> ObservableField<T>.getValueEtx(): T? = get()
@Suppress("UNCHECKED_CAST")
fun <T> LiveData<T>.getValueEtx(): T = value as T

/** [checked] when the item is the chosen one, else [normal] (the grids' highlighted cell). */
fun getCheckColor(isChecked: Boolean, checked: androidx.compose.ui.graphics.Color, normal: androidx.compose.ui.graphics.Color) = if (isChecked) checked else normal
