package com.galvevo.erp.v1.direct.approval.dialog.warehouse

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.galvevo.erp.v1.direct.approval.model.ApprovalViewModel

/** Picks the suppliers to filter by, among those the screen loaded; confirm hands their ids on. */
class SupperDialogFragment : DialogFragment() {
    private val model by activityViewModels<ApprovalViewModel>()
    private var confirm: ((List<String>?) -> Unit)? = null

    companion object {
        fun newInstance() = SupperDialogFragment()
    }

    fun setConfirmListener(listener: (List<String>?) -> Unit) = apply { confirm = listener }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val suppliers = model.supplierData.value.orEmpty()
        val picked = model.supplierIdsOb.value.orEmpty()
        val checked = BooleanArray(suppliers.size) { suppliers[it].supplierId in picked }
        return AlertDialog.Builder(requireContext()).setTitle("供应商")
            .setMultiChoiceItems(suppliers.map { it.supplierName }.toTypedArray(), checked) { _, i, on -> checked[i] = on }
            .setNegativeButton("重置") { _, _ -> confirm?.invoke(null) }
            .setPositiveButton("确定") { _, _ -> confirm?.invoke(suppliers.filterIndexed { i, _ -> checked[i] }.map { it.supplierId }) }
            .create()
    }
}
