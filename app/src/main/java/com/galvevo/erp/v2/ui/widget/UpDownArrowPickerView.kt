package com.galvevo.erp.v2.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A picked value with an arrow that points up while its menu is open; a tap calls [onClickCallback]. */
class UpDownArrowPickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    var onClickCallback: (() -> Unit)? = null
    private var value = ""
    private var up = false

    init { setOnClickListener { onClickCallback?.invoke() } }

    fun setValue(text: String?) { value = text.orEmpty(); show() }
    fun setUp() { up = true; show() }
    fun setDown() { up = false; show() }
    private fun show() { text = "$value ${if (up) "▲" else "▼"}" }
}
