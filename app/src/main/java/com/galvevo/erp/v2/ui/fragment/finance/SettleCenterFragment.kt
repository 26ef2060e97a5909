package com.galvevo.erp.v2.ui.fragment.finance

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModelProvider
import com.galvevo.erp.v2.app.base.BaseComposeFragment
import com.galvevo.erp.v2.ui.fragment.finance.compose.FinancialOverviewPage
import com.galvevo.erp.v2.ui.fragment.finance.compose.SettlementSummaryPage
import com.galvevo.erp.v2.ui.fragment.finance.compose.TabItem
import com.galvevo.erp.v2.ui.fragment.finance.compose.scrollToFirstPage
import com.galvevo.erp.v2.ui.fragment.finance.compose.scrollToSecondPage
import com.galvevo.erp.v2.ui.fragment.finance.viewmodel.SettleCenterViewModel
import com.galvevo.erp.v2.viewmodel.request.CommonViewModel
import com.galvevo.erp.v2.viewmodel.state.DateTimePickerViewModel
import kotlinx.coroutines.launch

/** 结算中心: two tabs, the first commit's pages 综览 (FinancialOverviewPage: overview card, 待结算 and 已到账 tables) and 汇总 (SettlementSummaryPage: filters and settlement records) */
class SettleCenterFragment : BaseComposeFragment<SettleCenterViewModel>() {

    private val commonViewModel by lazy { ViewModelProvider(this)[CommonViewModel::class.java] }
    private val dateTimePicker by lazy { ViewModelProvider(this)[DateTimePickerViewModel::class.java] }

    @Composable
    override fun setContent() {
        val topPagerState = rememberPagerState(initialPage = 0, pageCount = { 2 })
        val scope = rememberCoroutineScope()
        Column(Modifier.fillMaxSize()) {
            Row(Modifier.fillMaxWidth().background(Color.White)) {
                TabItem("综览", topPagerState.currentPage == 0) { scope.launch { scrollToFirstPage(topPagerState) } }
                TabItem("汇总", topPagerState.currentPage == 1) { scope.launch { scrollToSecondPage(topPagerState) } }
            }
            HorizontalPager(state = topPagerState, userScrollEnabled = false, verticalAlignment = Alignment.Top) { page ->
                if (page == 0) FinancialOverviewPage(mViewModel, topPagerState, commonViewModel)
                else SettlementSummaryPage(mViewModel, dateTimePicker, commonViewModel)
            }
        }
    }

    override fun initData() {
        mViewModel.queryOverview(commonViewModel)
        mViewModel.querySummary(pm = commonViewModel)
    }
}
