package com.galvevo.erp.v2.viewmodel.request

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.MutableLiveData
import com.galvevo.erp.v2.data.model.bean.adv.AdvTrendBean
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.widget.chart.bar.CombinedItem
import com.github.mikephil.charting.components.YAxis
import com.galvevo.erp.v2.app.network.apiAdvService
import com.galvevo.erp.v2.data.model.bean.adv.CampaignListBean
import com.galvevo.erp.v2.ui.fragment.advertsing.panel.AdViewBean
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.ext.sendHttpRequest

/** The ad dashboard: totals of the filtered campaigns over the period, their daily charts and the top 10 campaigns. */
class AdvPanelViewModel : BaseViewModel() {
    val paramsLiveData = MutableLiveData<MutableMap<String, Any?>>(mutableMapOf())
    val currentCurrency = MutableLiveData("USD")
    val tabLiveData = MutableLiveData<List<AdViewBean>>(emptyList())
    val top10LiveData = MutableLiveData<List<Pair<CampaignListBean, List<String>>>>(emptyList())
    /** The top 10 table's columns (the first with its width); column 2, spend, is AdvPanelFragment's default sort. */
    val headerItems = listOf("广告活动" to 120, "销售额" to 60, "花费" to 60, "ACoS" to 60, "点击" to 60, "订单" to 60)
    private val sortFields = listOf("name", "sales", "spends", "acos", "clicks", "orders")
    val isSelectAcos = MutableLiveData(false)
    // chart series of the dashboard (drawn by the chart cards)
    val advertisingPerformanceChartData = MutableLiveData<List<AdViewBean>>(emptyList())
    val impClickLiveData = MutableLiveData(CombinedDataSet(emptyList(), null, null))
    val advAdTransData = MutableLiveData(CombinedDataSet(emptyList(), null, null))
    val advBarTransLiveDate = mutableStateListOf<AdViewBean>()
    val advLineTranLiveData = MutableLiveData<List<AdViewBean>>(emptyList())
    val impClickLive = MutableLiveData<List<AdViewBean>>(emptyList())
    private var order = "spends desc"
    private var onJump: (CampaignListBean) -> Unit = {}

    fun buildParam(key: String, value: Any?) { paramsLiveData.value = paramsLiveData.value?.apply { put(key, value) } }

    fun buildParam(map: Map<String, Any?>) { paramsLiveData.value = paramsLiveData.value?.apply { putAll(map) } }

    private fun params() = paramsLiveData.value.orEmpty() + ("currency" to currentCurrency.value)

    fun initChart() {
        advBarTransLiveDate.clear()
    }

    fun loadData() {
        sendHttpRequest({ apiAdvService.loadOverview(params()) }, { t ->
            tabLiveData.value = listOf(
                AdViewBean("花费", t.spends.orEmpty(), ""), AdViewBean("销售额", t.sales.orEmpty(), ""),
                AdViewBean("ACoS", "${t.acos}%", ""), AdViewBean("ROAS", t.roas.orEmpty(), ""),
                AdViewBean("曝光量", t.impressions.orEmpty(), ""), AdViewBean("点击量", t.clicks.orEmpty(), ""),
                AdViewBean("CTR", "${t.ctr}%", ""), AdViewBean("CPC", t.cpc.orEmpty(), ""),
                AdViewBean("订单量", t.orders.orEmpty(), ""), AdViewBean("CVR", "${t.cvr}%", ""),
            )
            advLineTranLiveData.value = listOf(AdViewBean("花费", t.spends.orEmpty(), ""), AdViewBean("销售额", t.sales.orEmpty(), ""),
                AdViewBean("ACoS", "${t.acos}%", ""))
            impClickLive.value = listOf(AdViewBean("曝光量", t.impressions.orEmpty(), ""), AdViewBean("点击量", t.clicks.orEmpty(), ""),
                AdViewBean("CTR", "${t.ctr}%", ""))
        }, showLoading = true)
        loadAdTop10(order)
        sendHttpRequest({ apiAdvService.loadTrend(params()) }, { days ->
            val x = days.map { it.reportDate.takeLast(5) }
            fun item(label: String, color: Color, right: Boolean = false, v: (AdvTrendBean) -> String) = CombinedItem(days.map(v), label,
                listOf(color.toArgb(), color.toArgb()), axisDependency = if (right) YAxis.AxisDependency.RIGHT else YAxis.AxisDependency.LEFT)
            advAdTransData.value = CombinedDataSet(x, listOf(item("花费", Variables.B600) { it.spends }, item("销售额", Variables.advBar) { it.sales }),
                listOf(item("ACoS", Variables.orange, true) { it.acos }), percentage = false to true)
            impClickLiveData.value = CombinedDataSet(x, listOf(item("曝光量", Variables.B600) { it.impressions }),
                listOf(item("点击量", Variables.orange, true) { it.clicks }))
        })
    }

    fun loadAdTop10(order: String) {
        this.order = order
        sendHttpRequest({ apiAdvService.loadAdTop10(params() + ("order" to listOf(order))) }, { list ->
            top10LiveData.value = list.map { it to listOf(it.name.orEmpty(), it.sales.orEmpty(), it.spends.orEmpty(), "${it.acos}%", it.clicks.orEmpty(), it.orders.orEmpty()) }
        })
    }

    /** The order of column [index]: state -1 high to low, 1 low to high. */
    fun getSort(index: Int, state: Int) = "${sortFields.getOrElse(index) { "spends" }} ${if (state == 1) "asc" else "desc"}"

    fun setOnJumpListener(l: (CampaignListBean) -> Unit) { onJump = l }

    fun doJump(bean: CampaignListBean) = onJump(bean)
}
