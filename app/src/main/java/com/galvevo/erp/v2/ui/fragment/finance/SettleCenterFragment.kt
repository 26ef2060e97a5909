package com.galvevo.erp.v2.ui.fragment.finance

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.galvevo.erp.R
import com.galvevo.erp.v2.app.base.BaseComposeFragment
import com.galvevo.erp.v2.data.model.bean.table.RankTableBody
import com.galvevo.erp.v2.ui.fragment.finance.compose.PendingSettlementPage
import com.galvevo.erp.v2.ui.fragment.finance.compose.SettleDataCard
import com.galvevo.erp.v2.ui.fragment.finance.viewmodel.SettleCenterViewModel
import com.galvevo.erp.v2.viewmodel.request.CommonViewModel

/** 结算中心: overview card, shops waiting for settlement (PendingSettlementPage), transferred by shop, settlement records */
class SettleCenterFragment : BaseComposeFragment<SettleCenterViewModel>() {

    private val commonViewModel by lazy { ViewModelProvider(this)[CommonViewModel::class.java] }
    private var transferred by mutableStateOf<List<List<RankTableBody>>>(emptyList())

    @Composable
    override fun setContent() {
        Column(Modifier.fillMaxSize()) {
            Column(Modifier.fillMaxWidth().background(colorResource(R.color.c_nBlue))) {
                SettleDataCard(mViewModel)
            }
            LazyColumn(Modifier.fillMaxSize()) {
                item { PendingSettlementPage(mViewModel) }
                item { Text("已到账", Modifier.padding(16.dp)) }
                items(transferred) { TableRow(it) }
                item { Text("结算流水", Modifier.padding(16.dp)) }
                items(mViewModel.summaryList) {
                    Text("${it.storeName}  ${it.fundTransferDateLocale}  ${it.originalTotalCurrencyCode} ${it.originalTotalCurrencyAmount}",
                        Modifier.padding(horizontal = 16.dp, vertical = 6.dp))
                }
            }
        }
    }

    @Composable
    private fun TableRow(row: List<RankTableBody>) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp)) {
            row.drop(1).forEach { Text(it.content_1.orEmpty(), Modifier.weight(it.width)) }
        }
    }

    override fun initData() {
        mViewModel.queryOverview(commonViewModel)
        mViewModel.querySummary(commonViewModel = commonViewModel)
    }

    override fun createObserver() {
        mViewModel.transferredAccountList.observe(viewLifecycleOwner) { transferred = it }
    }
}
