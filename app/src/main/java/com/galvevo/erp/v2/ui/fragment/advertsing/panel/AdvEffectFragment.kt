// Written from its callers (the panel's zoom, CardHeadZoomContent, and its closure 1x2): the top 10 campaigns on a page of their own.
package com.galvevo.erp.v2.ui.fragment.advertsing.panel

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import com.blankj.utilcode.util.ScreenUtils
import com.galvevo.erp.v2.app.base.BaseComposeFragment
import com.galvevo.erp.v2.app.utils.shareViewModels
import com.galvevo.erp.v2.ui.compose.theme.MaterialAppTheme
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.viewmodel.request.AdvPanelViewModel
import com.galvevo.erp.v2.viewmodel.request.ShareViewModel

/** The panel's filters and order ([sortIndex]/[sortState] of the nav arguments), in landscape: the panel turns back to portrait. */
class AdvEffectFragment : BaseComposeFragment<AdvPanelViewModel>() {
    internal val sortIndex by lazy { arguments?.getInt("sortIndex", AdvPanelFragment.ADV_TOP_10_SORT) ?: AdvPanelFragment.ADV_TOP_10_SORT }

    internal val sortState by lazy { arguments?.getInt("sortState", AdvPanelFragment.ADV_TOP_10_STATE) ?: AdvPanelFragment.ADV_TOP_10_STATE }

    internal val shareViewModel: ShareViewModel by shareViewModels("AdvCampaignFragment")

    private val panelViewModel: AdvPanelViewModel by shareViewModels("advPanelViewModel")

    override fun initData() {
        mViewModel.currentCurrency.value = panelViewModel.currentCurrency.value
        mViewModel.buildParam(panelViewModel.paramsLiveData.value.orEmpty())
        mViewModel.loadAdTop10(mViewModel.getSort(sortIndex, sortState))
    }

    @Composable
    override fun setContent() {
        val tabData by mViewModel.top10LiveData.observeAsState()
        MaterialAppTheme {
            Surface(color = Variables.bg) {
                AdvEffectFragmentSetContentClosure1x2(this, tabData)()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (ScreenUtils.isPortrait()) activity?.let { ScreenUtils.setLandscape(it) }
    }
}
