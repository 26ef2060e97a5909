/*
 * Confirmation dialog: title and message travel in the fragment's arguments, OK runs the listener
 * given to setConfirmListener, and cancel only dismisses.
 */
package com.galvevo.erp.common.widget.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/** Asks to confirm [title]/[desc]; the confirm listener runs on OK. */
class ConfirmDialogFragment : DialogFragment() {
    /**
     * The listener is a plain field, not an argument, so a dialog recreated by the system runs
     * this no-op.
     */
    private var confirm: () -> Unit = {}

    fun setConfirmListener(l: () -> Unit) = apply { confirm = l }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(arguments?.getString("title"))
            .setMessage(arguments?.getString("desc"))
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(android.R.string.ok) { _, _ -> confirm() }
            .create()

    companion object {
        // The texts go in the arguments bundle, so they survive recreation.
        fun newInstance(title: String, desc: String) =
            ConfirmDialogFragment().apply { arguments = bundleOf("title" to title, "desc" to desc) }
    }
}
