package com.galvevo.erp.v2.viewmodel.state

import androidx.lifecycle.MutableLiveData
import com.galvevo.erp.v2.app.network.apiService
import com.galvevo.erp.v2.app.network.stateCallback.ListDataUiState
import com.galvevo.erp.v2.data.model.bean.WarningFinancialDetail
import com.galvevo.erp.v2.data.model.bean.WarningFinancialLogItem
import com.galvevo.erp.v2.data.model.bean.WarningStockDetail
import com.galvevo.erp.v2.data.model.bean.WarningStockItem
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.ext.sendHttpRequest
import org.json.JSONObject

/** The log of one warning: the stock rows of a batch, or the products a finance rule caught; paged. */
class WarningDetailViewModel : BaseViewModel() {
    val stockDetailLiveData = MutableLiveData<WarningStockDetail>()
    val financialDetailLiveData = MutableLiveData<WarningFinancialDetail>()
    val stockListLiveData = MutableLiveData<ListDataUiState<WarningStockItem>>()
    val financialListLiveData = MutableLiveData<ListDataUiState<WarningFinancialLogItem>>()
    private var current = 1

    private fun page(isRefresh: Boolean) = (if (isRefresh) 1 else current + 1).also { current = it }

    fun loadStockDetail(batchId: String, modelKey: String, productType: String, monitorType: String, monitorTime: String, isRefresh: Boolean) {
        val req = JSONObject().put("batchId", batchId).put("modelKey", modelKey).put("productType", productType)
            .put("monitorType", monitorType).put("monitorTime", monitorTime).put("current", page(isRefresh)).put("size", PAGE_SIZE)
        sendHttpRequest({ apiService.abnormalLogDetail(req) }, {
            stockDetailLiveData.value = it.data
            stockListLiveData.value = state(isRefresh, it.data.records, it.data.current, it.data.pages)
        }, {
            if (!isRefresh) current--
            stockListLiveData.value = ListDataUiState(false, it.errorMsg, isRefresh)
        })
    }

    fun loadFinancialDetail(messageId: String, ruleId: String, isRefresh: Boolean) {
        val req = JSONObject().put("messageId", messageId).put("ruleId", ruleId).put("current", page(isRefresh)).put("size", PAGE_SIZE)
        sendHttpRequest({ apiService.financeLogDetail(req) }, {
            financialDetailLiveData.value = it.data
            financialListLiveData.value = state(isRefresh, it.data.financialWarningLogList, it.data.current, it.data.pages)
        }, {
            if (!isRefresh) current--
            financialListLiveData.value = ListDataUiState(false, it.errorMsg, isRefresh)
        })
    }

    private fun <T> state(isRefresh: Boolean, list: List<T>, current: String, pages: String) = ListDataUiState(
        true, isRefresh = isRefresh, isEmpty = list.isEmpty(),
        hasMore = (current.toIntOrNull() ?: 0) < (pages.toIntOrNull() ?: 0), listData = ArrayList(list)
    )

    companion object { const val PAGE_SIZE = 20 }
}
