package com.galvevo.erp.v2.ui.fragment.advertsing.manage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.galvevo.erp.v2.app.utils.shareViewModels
import com.galvevo.erp.v2.data.model.bean.adv.AdvGroupItemBean
import com.galvevo.erp.v2.data.model.bean.adv.CampaignListBean
import com.galvevo.erp.v2.ui.compose.components.Toolbar
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.viewmodel.request.AdvMenuType
import com.galvevo.erp.v2.viewmodel.request.ShareViewModel
import com.galvevo.erp.v2.viewmodel.request.UserKeywordsViewModel
import com.jalsania.common.ext.nav

/** A campaign's or ad group's detail (missing from the sources; written from its callers' arguments and channels):
 *  the name handed over in the "AdvCampaignFragment" channels and its negative keywords. */
class AdvCampaignDetailFragment : Fragment() {
    private val share: ShareViewModel by shareViewModels("AdvCampaignFragment")
    private val model: UserKeywordsViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            val isGroup = (arguments?.getSerializable("advMenuType") as AdvMenuType?)?.name?.endsWith("Group") == true
            val campaign = share.getChannel<CampaignListBean>("AdvCampaignFragment").value
            val group = share.getChannel<AdvGroupItemBean>("advGroupItemBean").value
            if (isGroup) model.loadNegativeKeywords(null, group?.adGroupId) else model.loadNegativeKeywords(campaign?.campaignId, null)
            setContent {
                Surface(color = Variables.bg) {
                    Column {
                        Toolbar(title = arguments?.getString("title").orEmpty(), background = Variables.bg, onSearch = {}, onBack = { nav().popBackStack() })
                        Text((if (isGroup) group?.name else campaign?.name).orEmpty(), Modifier.padding(12.dp), fontSize = 16.sp)
                        Text("否定关键词", Modifier.padding(horizontal = 12.dp), color = Variables.N700)
                        model.negativeLiveData.forEach { Text("${it.keywordText} ${it.matchType}", Modifier.padding(12.dp, 4.dp)) }
                    }
                }
            }
        }

    companion object {
        /** The ad group menu of a sponsored type. */
        fun changeToGroup(adsType: String?): AdvMenuType = when {
            adsType?.contains("sp", ignoreCase = true) == true -> AdvMenuType.AdvSpGroup
            adsType?.contains("sb", ignoreCase = true) == true -> AdvMenuType.AdvSbGroup
            else -> AdvMenuType.AdvSdGroup
        }
    }
}
