package com.galvevo.erp.v2.ui.fragment.advertsing.manage

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.galvevo.erp.v2.ui.compose.theme.Variables

/** A list of choices with the current one marked (written from its callers); the listener gets the item picked. */
class BottomListDialogWidget : DialogFragment() {
    private var listener: (String) -> Unit = {}
    private var onDismiss: () -> Unit = {}

    fun setOnItemClickListener(l: (String) -> Unit) { listener = l }

    fun setOnDismissListener(l: () -> Unit) { onDismiss = l }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            val current = requireArguments().getString("current")
            val list = requireArguments().getStringArrayList("list").orEmpty()
            setContent {
                Column {
                    list.forEach { item ->
                        Text(item, color = if (item == current) Variables.B600 else Variables.N111,
                            modifier = Modifier.fillMaxWidth().clickable { listener(item); dismiss() }.padding(16.dp))
                    }
                }
            }
        }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss()
    }

    companion object {
        fun newInstance(current: String, list: List<String>) =
            BottomListDialogWidget().apply { arguments = bundleOf("current" to current, "list" to ArrayList(list)) }
    }
}

/** Whether [adsType] is a Sponsored Products ad. */
fun isSpAdv(adsType: String?) = adsType.equals("sp", ignoreCase = true)
