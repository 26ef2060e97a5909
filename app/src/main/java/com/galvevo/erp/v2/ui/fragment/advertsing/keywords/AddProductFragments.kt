package com.galvevo.erp.v2.ui.fragment.advertsing.keywords

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import com.galvevo.erp.v2.app.utils.shareViewModels
import com.galvevo.erp.v2.data.model.bean.AdvKeywordsBean
import com.galvevo.erp.v2.ui.compose.theme.MaterialAppTheme
import com.galvevo.erp.v2.ui.fragment.advertsing.compont.AbsDialogFragment
import com.galvevo.erp.v2.viewmodel.request.ShareViewModel
import com.galvevo.erp.v2.viewmodel.request.UserKeywordsViewModel

/** Targets (or, [negative], excludes) the ASIN search term handed over in the "addKeywords" channel in its ad group.
 *  AddProductPositionFragment and AddNegativeProductFragment are missing from the sources: written from UserKeywordsFragment's calls. */
abstract class AddProductFragment(private val negative: Boolean) : AbsDialogFragment() {
    val model: UserKeywordsViewModel by viewModels()
    private val shareViewModel: ShareViewModel by shareViewModels("AddKeywordsFragment")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            val info = shareViewModel.getChannel<AdvKeywordsBean>("addKeywords").value
            setContent {
                MaterialAppTheme {
                    Column(Modifier.padding(12.dp)) {
                        Text(if (negative) "否定商品" else "投放商品")
                        Row { AddKeywordsLabel("广告组"); AddKeywordsValue(info?.adGroupName.orEmpty()) }
                        Row { AddKeywordsLabel("ASIN"); AddKeywordsValue(info?.query.orEmpty()) }
                        Button({ info?.let { model.createProductTarget(negative, it) { dismiss() } } }) { Text("确定") }
                    }
                }
            }
        }
}

class AddProductPositionFragment : AddProductFragment(false) {
    companion object {
        @JvmStatic
        fun newInstance() = AddProductPositionFragment().apply { arguments = Bundle() }
    }
}

class AddNegativeProductFragment : AddProductFragment(true) {
    companion object {
        @JvmStatic
        fun newInstance() = AddNegativeProductFragment().apply { arguments = Bundle() }
    }
}
