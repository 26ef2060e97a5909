package com.galvevo.erp.v2.ui.fragment.advertsing.compont

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import com.galvevo.core.widegt.LoadingDialog

/** Base of the ad dialogs (written from its subclasses' calls): a dismiss listener and a loading dialog. */
abstract class AbsDialogFragment : DialogFragment() {
    private var onDismiss: () -> Unit = {}
    private var loading: LoadingDialog? = null

    fun setOnDismissListener(l: () -> Unit): AbsDialogFragment = apply { onDismiss = l }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss()
    }

    fun showLoading(message: String = "") {
        if (loading?.isAdded != true) loading = LoadingDialog(childFragmentManager).also { it.show(childFragmentManager, "loading") }
    }

    fun dismissLoading() {
        loading?.takeIf { it.isAdded }?.dismissAllowingStateLoss()
    }
}
