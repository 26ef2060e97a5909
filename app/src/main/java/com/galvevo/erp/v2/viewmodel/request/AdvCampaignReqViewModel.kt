package com.galvevo.erp.v2.viewmodel.request

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import com.galvevo.erp.common.utils.MmkvHelper
import com.galvevo.erp.v2.app.ext.toast
import com.galvevo.erp.v2.app.network.apiAdvService
import com.galvevo.erp.v2.app.utils.buildParamDate
import com.galvevo.erp.v2.data.model.bean.adv.CampaignListBean
import com.galvevo.erp.v2.ui.widget.country.PickerItem
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.ext.sendHttpRequest

/** The campaign list: pages of the filtered campaigns, their portfolios, and budget and state changes. */
class AdvCampaignReqViewModel : BaseViewModel() {
    val profileIdsLive = MutableLiveData<List<String>>()
    var startTime = ""
    var endTime = ""
    var cDateType = 2
    val sponsoredType = MutableLiveData<List<String>>(listOf())
    val stateLive = MutableLiveData<List<String>>(listOf())
    val orderLive = MutableLiveData<List<String>>(listOf())
    val portfolioListLiveData = MutableLiveData<List<AdvPortfolio>?>()
    var checkPortfolioCacheData: List<AdvPortfolio> = listOf()
    val dataLiveDataState = mutableStateListOf<CampaignListBean>()
    var totalSum = 0
    var isSkeleton = true
    val isSearchType = mutableStateOf(false)
    var firstTips = MmkvHelper.getInstance().getString("adv_campaign_first_tips") != "0"
    private var page = 1

    fun saveFirstTips(show: Boolean) {
        firstTips = show
        MmkvHelper.getInstance().putString("adv_campaign_first_tips", if (show) "1" else "0")
    }

    fun loadPortfolioCacheData() {
        checkPortfolioCacheData = MmkvHelper.getInstance().getString("adv_campaign_portfolios").split(",").filter { it.isNotEmpty() }
            .map { AdvPortfolio(portfolioId = it) }
    }

    fun setPortfolioCacheData(list: List<AdvPortfolio>) {
        checkPortfolioCacheData = list
        MmkvHelper.getInstance().putString("adv_campaign_portfolios", list.joinToString(",") { it.portfolioId })
    }

    fun loadPortfolios() {
        sendHttpRequest({ apiAdvService.loadPortfolios(mapOf("profile_ids" to profileIdsLive.value, "page" to 1, "size" to 200)) },
            { portfolioListLiveData.value = it.list })
    }

    // Written from the campaign filter's portfolio page (closure 1x1x1x2x1): paged name search, single or multiple pick
    private var pcPage = 1
    private var pcHasMore = false
    private val multipleChoicePortfolio = mutableStateOf(true)
    val portfolioCheckedList: List<PickerItem> get() = checkPortfolioCacheData.map { PickerItem(it.portfolioId, it.name, true) }
    fun isPortfoliosHasMore() = pcHasMore
    fun isMultipleChoicePortfolio() = multipleChoicePortfolio

    /** The portfolios named like [query]: the first page ([refresh]) or the next one added to those loaded. */
    fun loadPortfolios(query: String, refresh: Boolean) {
        val next = if (refresh) 1 else pcPage + 1
        sendHttpRequest({ apiAdvService.loadPortfolios(mapOf("profile_ids" to profileIdsLive.value, "name" to query, "page" to next, "size" to 20)) }, {
            pcPage = next
            portfolioListLiveData.value = (if (refresh) listOf() else portfolioListLiveData.value.orEmpty()) + it.list
            pcHasMore = portfolioListLiveData.value!!.size < it.total
        })
    }

    fun setPortfolioCacheData(isMultiple: Boolean, list: List<PickerItem>) {
        multipleChoicePortfolio.value = isMultiple
        setPortfolioCacheData(list.map { AdvPortfolio(it.code, it.name) })
    }

    private var sent = 0 // the newest first-page request: answers to older ones are dropped
    private var shown = 0 to mapOf<String, Any?>() // that of the pages shown and their filters: the next pages keep them

    /** Loads the first page ([refresh]) or the next one of the pages shown. */
    fun loadCampaignDataPager(refresh: Boolean) {
        val next = if (refresh) 1 else page + 1
        val id = if (refresh) ++sent else shown.first
        val filters = if (!refresh) shown.second else mapOf(
            "profile_ids" to profileIdsLive.value, "sponsored_type" to sponsoredType.value, "state" to stateLive.value,
            "order" to orderLive.value, "portfolio_ids" to checkPortfolioCacheData.map { it.portfolioId },
        ) + buildParamDate(cDateType, startTime, endTime)
        val req = filters + mapOf("page" to next, "size" to 10)
        sendHttpRequest({ apiAdvService.loadCampaignPage(req) }, {
            if (id != sent) return@sendHttpRequest
            shown = id to filters
            page = next
            totalSum = it.total
            isSkeleton = false
            if (refresh) dataLiveDataState.clear()
            dataLiveDataState.addAll(it.list)
        }, { it.errorMsg.toast() }, showLoading = refresh)
    }

    /** Whether the campaign's state may be switched: archived campaigns stay as they are. */
    fun updateState(item: CampaignListBean, isChecked: Boolean, call: (Boolean) -> Unit) {
        call(item.state != "archived")
    }

    fun updateItemStatus(item: CampaignListBean, isChecked: Boolean) {
        val state = if (isChecked) "enabled" else "paused"
        sendHttpRequest({ apiAdvService.updateState(mapOf("campaign_id" to item.campaignId, "state" to state, "profile_ids" to profileIdsLive.value)) },
            { r -> replace(item) { it.copy(state = r.state) } }, { it.errorMsg.toast() }, showLoading = true)
    }

    fun updateItemBudget(item: CampaignListBean?, budget: String) {
        if (item == null) return
        sendHttpRequest({ apiAdvService.updateBudget(mapOf("campaign_id" to item.campaignId, "budget" to budget, "profile_ids" to profileIdsLive.value)) },
            { r -> replace(item) { it.copy(budget = r.budget) } }, { it.errorMsg.toast() }, showLoading = true)
    }

    private fun replace(old: CampaignListBean, change: (CampaignListBean) -> CampaignListBean) {
        val i = dataLiveDataState.indexOfFirst { it.campaignId == old.campaignId }
        if (i >= 0) dataLiveDataState[i] = change(dataLiveDataState[i])
    }
}
