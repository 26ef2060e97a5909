/*
 * Dialog with one text field whose hint comes from the arguments; OK hands the typed text, which
 * may be empty, to the listener set by setConfirmListener.
 */
package com.galvevo.erp.common.widget.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/**
 * Asks for a reason under [title]; [desc] is the hint, [desc2] the hint when approving ([isApproval]).
 * The confirm listener gets the text typed.
 */
class EditTextConfirmDialogFragment : DialogFragment() {
    /**
     * The listener isn't saved, so after recreation OK does nothing.
     */
    private var confirm: (String) -> Unit = {}

    fun setConfirmListener(l: (String) -> Unit) = apply { confirm = l }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws when the fragment wasn't given arguments, e.g. when it was built without
        // newInstance.
        val args = requireArguments()
        val input = EditText(requireContext())
        // newInstance("Reject", "Reason") leaves desc2 equal to desc, so either branch shows
        // "Reason".
        input.hint = if (args.getBoolean("isApproval")) args.getString("desc2") else args.getString("desc")
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString("title"))
            .setView(input)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(android.R.string.ok) { _, _ -> confirm(input.text.toString()) }
            .create()
    }

    companion object {
        /**
         * isApproval only chooses the hint; title and listener are the same either way.
         */
        fun newInstance(title: String, desc: String, desc2: String = desc, isApproval: Boolean = false) =
            EditTextConfirmDialogFragment().apply {
                arguments = bundleOf("title" to title, "desc" to desc, "desc2" to desc2, "isApproval" to isApproval)
            }
    }
}
