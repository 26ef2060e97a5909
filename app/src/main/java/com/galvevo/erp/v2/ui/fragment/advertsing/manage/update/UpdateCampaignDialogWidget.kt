package com.galvevo.erp.v2.ui.fragment.advertsing.manage.update

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.findViewTreeCompositionContext
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import java.util.Currency
import java.util.Locale
import com.galvevo.erp.v2.app.utils.shareViewModels
import com.galvevo.erp.v2.data.model.bean.adv.CampaignListBean
import com.galvevo.erp.v2.ui.fragment.advertsing.keywords.BudgetHead
import com.galvevo.erp.v2.viewmodel.request.AdvMenuType
import com.galvevo.erp.v2.viewmodel.request.ShareViewModel

/**
 * Edits the daily budget of the campaign handed over in the SHARE_UPDATE_BUDGET channel with the first commit's budget
 * editor (BudgetHead: old → new figure, the change in percent); a budget outside 1~1000000 (ModifyBorder's range) is
 * refused; the listener gets the new value.
 */
class UpdateCampaignDialogWidget : DialogFragment() {
    private val updateShare: ShareViewModel by shareViewModels("SHARE_UPDATE_BUDGET")
    private var listener: (String) -> Unit = {}

    fun setOnItemClickListener(l: (String) -> Unit) { listener = l }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            val item = updateShare.getChannel<CampaignListBean>("advGroupItemBean").value
            val code = item?.currencyCode.orEmpty().ifEmpty { item?.currency.orEmpty() }
            val symbol = runCatching { Currency.getInstance(code).getSymbol(Locale.US) }.getOrDefault(code)
            // composes within the host screen's composition, as compose's own dialogs do
            (parentFragment?.view ?: activity?.window?.decorView)?.findViewTreeCompositionContext()?.let { setParentCompositionContext(it) }
            setContent {
                val budget = remember { mutableStateOf("") }
                val value = budget.value.toDoubleOrNull()
                val isValueOut = !TextUtils.isEmpty(budget.value) && (value == null || value < MIN || value > MAX)
                val submit = { if (value != null && !isValueOut) { listener(budget.value); dismiss() } }
                Column(Modifier.padding(vertical = 12.dp)) {
                    Text("每日预算 ${item?.name.orEmpty()}", Modifier.padding(horizontal = 12.dp))
                    BudgetHead(item?.budget.orEmpty(), budget.value, symbol, symbol,
                        errorHintText = "预算需在1~1000000内", isValueOut = isValueOut, isOnlyNumber = true,
                        doSubmit = submit, onValueChange = { budget.value = it })
                    Button(submit, Modifier.fillMaxWidth().padding(12.dp)) { Text("确定") }
                }
            }
        }

    companion object {
        private const val MIN = 1.0
        private const val MAX = 1000000.0

        fun newInstance(type: AdvMenuType) = UpdateCampaignDialogWidget().apply { arguments = bundleOf("advMenuType" to type) }
    }
}
