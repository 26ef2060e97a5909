package com.galvevo.erp.v2.data.bindadapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.galvevo.erp.v2.ui.widget.UpDownArrowPickerView

/** Binding adapters of the data-binding layouts. */
object CustomBindAdapter {
    /** The picked value of an up/down picker. */
    @JvmStatic
    fun upDownText(view: UpDownArrowPickerView, text: String?) = view.setValue(text)

    /** Shown or gone (called by the store picker's 全选 tick). */
    @JvmStatic
    fun setVisibleOrGone(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Loads an image (url or resource id) into [view] (the old home's up/down arrows). */
    @JvmStatic
    fun imageUrl(view: ImageView, url: Any?) {
        Glide.with(view).load(url).into(view)
    }
}
