package com.galvevo.erp.v2.data.bindadapter

import com.galvevo.erp.v2.ui.widget.UpDownArrowPickerView

/** Binding adapters of the data-binding layouts. */
object CustomBindAdapter {
    /** The picked value of an up/down picker. */
    @JvmStatic
    fun upDownText(view: UpDownArrowPickerView, text: String?) = view.setValue(text)
}
