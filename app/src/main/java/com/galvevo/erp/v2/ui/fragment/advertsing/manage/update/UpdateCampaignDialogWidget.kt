/*
 * Shows a small Compose dialog for editing a campaign's daily budget. The campaign is read from
 * the "advGroupItemBean" channel of the shared view model, so the caller must post it there before
 * showing the dialog. The typed budget leaves only through the listener given to
 * setOnItemClickListener; the dialog saves nothing itself.
 */
package com.galvevo.erp.v2.ui.fragment.advertsing.manage.update

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.galvevo.erp.v2.app.utils.shareViewModels
import com.galvevo.erp.v2.data.model.bean.adv.CampaignListBean
import com.galvevo.erp.v2.viewmodel.request.AdvMenuType
import com.galvevo.erp.v2.viewmodel.request.ShareViewModel

/** Edits the daily budget of the campaign handed over in the SHARE_UPDATE_BUDGET channel; the listener gets the new value. */
class UpdateCampaignDialogWidget : DialogFragment() {
    private val updateShare: ShareViewModel by shareViewModels("SHARE_UPDATE_BUDGET")
    /**
     * Defaults to a no-op, so confirming without a listener set just closes the dialog.
     */
    private var listener: (String) -> Unit = {}

    fun setOnItemClickListener(l: (String) -> Unit) { listener = l }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Read once when the view is created, so a later value on the channel does not refill
            // the field; a null item leaves both the name and the budget empty.
            val item = updateShare.getChannel<CampaignListBean>("advGroupItemBean").value
            setContent {
                // remember keeps the typed text across recompositions; it starts from the item's
                // current budget.
                val budget = remember { mutableStateOf(item?.budget.orEmpty()) }
                Column(Modifier.padding(16.dp)) {
                    Text("每日预算 ${item?.name.orEmpty()}")
                    TextField(budget.value, { budget.value = it })
                    Button({ listener(budget.value); dismiss() }) { Text("确定") }
                }
            }
        }

    companion object {
        fun newInstance(type: AdvMenuType) = UpdateCampaignDialogWidget().apply { arguments = bundleOf("advMenuType" to type) }
    }
}
