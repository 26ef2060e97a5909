package com.galvevo.erp.v2.ui.widget.bottom

import android.content.DialogInterface
import android.view.View
import androidx.fragment.app.DialogFragment

/** A bottom pop-up whose opener's arrow ([attachUpArrow]) points up while it is open and down again when it closes. */
class BottomPopDialogFragment : DialogFragment() {
    private var arrow: View? = null

    fun attachUpArrow(view: View) {
        arrow = view
    }

    override fun onStart() {
        super.onStart()
        arrow?.rotation = 180f
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        arrow?.rotation = 0f
    }
}
