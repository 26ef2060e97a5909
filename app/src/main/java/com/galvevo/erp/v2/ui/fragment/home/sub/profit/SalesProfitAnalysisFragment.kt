package com.galvevo.erp.v2.ui.fragment.home.sub.profit

import androidx.compose.foundation.clickable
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
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galvevo.erp.v2.app.base.BaseComposeFragment
import com.galvevo.erp.v2.data.model.bean.home.CustomLine
import com.galvevo.erp.v2.data.model.bean.home.ProfitAnalysis
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.viewmodel.request.NetNewHomeViewModel

/** 订单利润 / 结算利润: the period's totals (LabelGroupWidget) and the profit of each ASIN, parent ASIN or MSKU */
class SalesProfitAnalysisFragment : BaseComposeFragment<NetNewHomeViewModel>() {

    private val isOrder by lazy { arguments?.getBoolean("isOrder_SSTR") ?: false }
    private var type by mutableIntStateOf(1)
    private var analysis by mutableStateOf<ProfitAnalysis?>(null)

    @Composable
    override fun setContent() {
        Column(Modifier.fillMaxSize()) {
            Text(arguments?.getString("Title").orEmpty(), Modifier.padding(16.dp))
            // the period's lines, in the first commit's LabelGroupWidget (two a row: three with amounts overflow a phone's width)
            LabelGroupWidget(Modifier.padding(horizontal = 16.dp), analysis?.total?.customLine.orEmpty()
                .map { CustomLine(it.name.orEmpty(), it.prefix.orEmpty(), it.suffix.orEmpty(), it.value.orEmpty()) }, fixed = 2)
            Row(Modifier.padding(16.dp)) {
                listOf("ASIN", "父ASIN", "MSKU").forEachIndexed { i, name ->
                    Text(name, Modifier.weight(1f).clickable { type = i + 1; loadList() },
                        color = if (type == i + 1) Variables.B600 else Variables.N111)
                }
            }
            LazyColumn(Modifier.fillMaxSize()) {
                items(mViewModel.profitBeanStateLiveData) {
                    val key = when (type) { 1 -> it.asin; 2 -> it.parentAsin; else -> it.msku }
                    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp)) {
                        Text(key.orEmpty(), Modifier.weight(1f))
                        Text("${it.currencyIcon}${it.grossProfit}", Modifier.weight(1f))
                        Text("${it.grossRate}%", Modifier.weight(1f))
                    }
                }
            }
        }
    }

    private fun loadList() = mViewModel.loadProfitData(true, isOrder, type)

    override fun initData() {
        mViewModel.loadProfitAnalysisData(true, isOrder)
        loadList()
    }

    override fun createObserver() {
        mViewModel.profitAnalysisBeanLiveData.observe(viewLifecycleOwner,
            ProfitAnalysisFragmentSamAndroidxLifecycleObserverClosure0 { analysis = it as ProfitAnalysis })
    }
}
