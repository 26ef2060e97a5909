package com.galvevo.erp.common.ext.view

import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/** Places the dialog's window at [gravity] (e.g. Gravity.BOTTOM) across the screen's width. */
fun DialogFragment.setDialogGravity(gravity: Int) {
    dialog?.window?.apply {
        setGravity(gravity)
        setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}

/** The dialog's window at [gravity] with the given width and height (CommonFilteringFragment's form). */
fun DialogFragment.setDialogGravity(gravity: Int, width: Int, height: Int) {
    dialog?.window?.apply {
        setGravity(gravity)
        setLayout(width, height)
    }
}
