package com.galvevo.erp.v2.ui.fragment.advertsing.keywords

// The keywords screen's view model, written from AdvKeywordsFragment's calls.

import com.galvevo.erp.v2.app.ext.toast
import com.galvevo.erp.v2.app.network.apiAdvService
import androidx.lifecycle.MutableLiveData
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.ext.sendHttpRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/** The targets (keywords, products) of the store over the period, from the ad search-term report. */
class AdvKeywordsViewModel : BaseViewModel() {
    /** Whether the rows are grouped by ad group (care model). */
    var isGroupVisibility = false
    val updateCommission = MutableLiveData<DataState>()
    val _uiState = MutableStateFlow(AdvKeywordsUiState())
    val uiState: StateFlow<AdvKeywordsUiState> = _uiState
    private val adjustments = MutableSharedFlow<AdvertisingKeywordsActionPayload>()
    private var params: Map<String, Any?> = emptyMap()

    /** The rows' adjustment requests (the sheet opens on each). */
    fun adjustmentObservable(): Flow<AdvertisingKeywordsActionPayload> = adjustments

    fun productsKeywordsAggregate(startTime: String, endTime: String, careModel: Boolean, storeCode: String, sku: String, platform: String) {
        params = mapOf(
            "start_date" to startTime, "end_date" to endTime, "group" to careModel, "store_code" to storeCode,
            "query" to sku, "platform" to platform, "page" to 1, "size" to 100
        )
        load()
    }

    /** Loads the rows again (after an adjustment). */
    fun getKeywords(store: StoreBean) = load()

    private fun load() {
        updateCommission.value = DataState.STATE_LOADING
        sendHttpRequest({ apiAdvService.loadKeyword(params) }, { resp ->
            _uiState.update { it.copy(keywords = resp.list) }
            updateCommission.value = DataState.STATE_CALL_SUCCESS
        }, {
            updateCommission.value = DataState.STATE_CALL_FAILED
            it.errorMsg.toast()
        })
    }
}
