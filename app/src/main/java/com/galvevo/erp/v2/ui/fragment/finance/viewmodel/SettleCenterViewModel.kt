/*
 * Drives a settlement center screen: it builds one request JSON from the cached time range, the
 * site and shop selections, the currency and the two status filters, then loads an overview and a
 * paged summary list. The overview sets Compose state and is turned into two LiveData tables of
 * `RankTableBody` rows. `saveStatus` changes the filter fields that `buildReqData` reads, so it
 * must run before the next query for the new filters to be sent. Paging in `querySummary` depends
 * on `lastParams` and `summaryOffset` from the previous reset call. Each table's sort method keeps
 * a copy of the unsorted rows, so sort state 0 can bring back the server order.
 */
package com.galvevo.erp.v2.ui.fragment.finance.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.lifecycle.MutableLiveData
import com.galvevo.erp.common.utils.MmkvHelper
import com.galvevo.erp.v2.app.ext.showToast
import com.galvevo.erp.v2.app.ext.toBufSpan
import com.galvevo.erp.v2.app.utils.CacheConfigHelper
import com.galvevo.erp.v2.data.model.bean.ApiUtil
import com.galvevo.erp.v2.data.model.bean.CountryGroup
import com.galvevo.erp.v2.data.model.bean.CountryItem
import com.galvevo.erp.v2.data.model.bean.shop.CountryCacheBean
import com.galvevo.erp.v2.data.model.bean.shop.ShopCacheBean
import com.galvevo.erp.v2.data.model.bean.table.RankTableBody
import com.galvevo.erp.v2.data.model.bean.table.RankTableStyle
import com.galvevo.erp.v2.data.model.enums.CacheType
import com.galvevo.erp.v2.data.model.enums.TimeType
import com.galvevo.erp.v2.ui.fragment.finance.DEFAULT_SETTLE_CENTER_TIME_TYPE
import com.galvevo.erp.v2.ui.fragment.finance.bean.FinanceSettingDialogStatus
import com.galvevo.erp.v2.ui.fragment.finance.bean.FundTransferStatus
import com.galvevo.erp.v2.ui.fragment.finance.bean.ProcessingStatus
import com.galvevo.erp.v2.ui.fragment.finance.bean.SettlementOverviewBean
import com.galvevo.erp.v2.ui.fragment.finance.bean.SettlementSummaryBean
import com.galvevo.erp.v2.viewmodel.request.CommonViewModel
import com.galvevo.erp.v2.app.network.apiService
import com.galvevo.erp.v2.viewmodel.state.BaseViewModelSub
import com.jalsania.common.ext.sendHttpRequest
import org.json.JSONObject

class SettleCenterViewModel : BaseViewModelSub() {

    companion object {
        /** SettlementSummaryBean.type of a remittance: a settlement period paid out (else one order's) */
        const val TYPE_REMITTANCE = 1
    }

    /** 货币单位 */
    var currencyIcon by mutableStateOf("")

    /** 页面请求参数货币 */
    var currency by mutableStateOf("USD")

    /** 处理状态 */
    var processingStatus: ProcessingStatus? = ProcessingStatus.fromValue(
        MmkvHelper.getInstance().getString(CacheType.SETTLEMENT_CENTER_PROCESS_STATUS.cacheName)
    )

    /** 回款状态 */
    var fundTransferStatus: FundTransferStatus? by mutableStateOf(
        FundTransferStatus.fromValue(
            MmkvHelper.getInstance().getString(CacheType.SETTLEMENT_CENTER_TRANSFER_STATUS.cacheName)
        )
    )

    /**
     * Null until the first successful `queryOverview`, and replaced on each later success.
     */
    var overviewBean: SettlementOverviewBean? by mutableStateOf(null)

    /** 结算中心接口请求参数 */
    var lastParams: JSONObject? = null

    /**待处理结算列表*/
    var pendingSettlementList = MutableLiveData<List<List<RankTableBody>>>()
    /**
     * Pending rows in the order `setTabList` posted them, taken on the first sort after a load.
     * `setTabList` sets it back to null so the next sort takes a copy of the new data.
     */
    private var _pendingSettlementList: MutableList<List<RankTableBody>>? = null

    /** 已到账列表*/
    var transferredAccountList = MutableLiveData<List<List<RankTableBody>>>()
    /**
     * Holds the same kind of copy as `_pendingSettlementList`, for the transferred table.
     */
    private var _transferredAccountList: MutableList<List<RankTableBody>>? = null

    /** 结算流水列表 */
    var summaryList = mutableStateListOf<SettlementSummaryBean>()
    /** 结算流水每次加载条数 */
    var length = 10
    /** 结算流水分页参数 */
    var summaryOffset = 0
    /** 结算流水是否还有更多 */
    var summaryMore by mutableStateOf(true)

    // 查询概览
    fun queryOverview(pm: CommonViewModel) {
        // Uses the same filters as the summary list, so the overview and the list describe the
        // same range.
        val reqData: JSONObject = buildReqData(pm)
        sendHttpRequest({ apiService.getSettlementOverview(reqData) }, { bean ->
            overviewBean = bean
            currencyIcon = bean.icon
            // Rebuilds both tables from the new overview, which also drops any sorted order.
            setTabList(overviewBean)
        }, { e ->
            showToast(e.errorMsg)
        }, true)
    }

    /**
     * 本金流水
     * @param reset 是否刷新
     * @param mids 站点id
     * @param sids 店铺id
     * @param fundTransferStatus 本金回款状态
     * @param timeType 自定义 4
     * @param startTime 自定义 开始时间
     * @param endTime 自定义 结束时间
     */
    fun querySummary(
        reset: Boolean = true,
        mids: String? = null,
        sids: String? = null,
        fundTransferStatus: String? = null,
        timeType: TimeType? = null,
        startTime: String? = null,
        endTime: String? = null,
        pm: CommonViewModel,
    ) {
        // A reset starts paging again from the first record.
        if (reset) {
            summaryOffset = 0
        }

        // Caller arguments are added on top of the built filters, so any key given here replaces
        // the cached value. A status string that `FundTransferStatus.fromValue` doesn't recognise
        // is sent as an empty name.
        var params = buildReqData(pm).apply {
            mids?.let { put("mids", it) }
            sids?.let { put("sids", it) }
            fundTransferStatus?.let {
                put("fund_transfer_status",
                    FundTransferStatus.fromValue(fundTransferStatus)?.name ?: ""
                )
            }
            timeType?.let {
                put("c_date_type", it.timeVal)
                // Dates are sent only for the custom time type, and a null start or end becomes
                // "".
                if (it.timeVal==TimeType.CUSTOM_DAY.timeVal){
                    put("start_date", startTime ?:"")
                    put("end_date", endTime?:"")
                }
            }
        }

        // A load-more call reuses the parameters of the last reset, so pages stay in the same
        // query and any filters passed with it are ignored. If no reset has run yet, the newly
        // built parameters are used.
        if (reset) {
            lastParams = params
        } else {
            lastParams?.let { params = it }
        }
        // When `params` is `lastParams`, this changes the stored object, which is rewritten on
        // every call.
        params.put("offset", summaryOffset)

        sendHttpRequest({ apiService.getSettlementSummary(params) }, { listBean ->
            if (reset) {
                summaryList.clear()
                summaryList.addAll(listBean.records)
            } else {
                summaryList.addAll(listBean.records)
            }
            // With `length` 10, a first page of 10 gives offset 10 and more = true. A next page of
            // 4 gives offset 14 and more = false. If the last page is exactly 10, one more request
            // returns an empty page before `summaryMore` turns false.
            summaryOffset += listBean.records.size
            summaryMore = listBean.records.size == length
        }, { e ->
            showToast(e.errorMsg)
        }, true)
    }

    /**
     * 对待处理回款进行排序
     */
    fun sortPendingSettlement(sortState: Int) {
        // An empty table is left as is. If there is no value yet, the copy below stays null and
        // nothing is posted.
        if (pendingSettlementList.value?.isEmpty() == true) return
        if (_pendingSettlementList == null) {
            // Taken only while the copy is null, so later sorts always start from the unsorted
            // rows and not from an already sorted list.
            _pendingSettlementList = pendingSettlementList.value as MutableList<List<RankTableBody>>?
        }
        _pendingSettlementList?.let {
            // Sorts on the amount cell at index 2, parsed as Double. Null or non-numeric amounts
            // sort first when ascending and last after the reverse for -1. For example, "5", "12"
            // and "x" give x, 5, 12 ascending and 12, 5, x descending.
            val sortList = if (sortState == 0) {
                //排序状态=0的时显示默认顺序
                it
            } else {
                // 按金额列排序
                (it.sortedBy { row -> row[2].content_1?.toDoubleOrNull() } as MutableList<List<RankTableBody>>)
                    .also { if (sortState == -1) it.reverse() }
            }
            // Only the sorted result is posted. The stored copy keeps the original order.
            pendingSettlementList.postValue(sortList)
        }
    }

    /**
     * 针对已到账表格内对应列进行排序
     * @param sortIndex 选择列（1:折合本位，2:原本位）
     * @param sortState 状态（0:默认，-1:降序，1:升序）
     */
    fun sortTransferredAccount(sortIndex: Int, sortState: Int) {
        if (transferredAccountList.value?.isEmpty() == true) return
        // Index 1 picks column 2 (converted amount). Any other value picks column 3 (original
        // amount). Columns 0 and 1 are the rank and the store name.
        val columnIndex = if (sortIndex == 1) 2 else 3
        if (_transferredAccountList == null) {
            _transferredAccountList = transferredAccountList.value as MutableList<List<RankTableBody>>?
        }

        _transferredAccountList?.let {
            // Works like `sortPendingSettlement`, including where unparsable values are placed.
            val sortList = if (sortState == 0) {
                //排序状态=0的时显示默认顺序
                it
            } else {
                (it.sortedBy { row -> row[columnIndex].content_1?.toDoubleOrNull() } as MutableList<List<RankTableBody>>)
                    .also { if (sortState == -1) it.reverse() }
            }
            transferredAccountList.postValue(sortList)
        }
    }

    /**
     * 待处理回款
     */
    private fun setTabList(settlementBean: SettlementOverviewBean?) {
        settlementBean?.apply {
            // Clears the stored copies so that the next sort takes a copy of the rows posted here.
            _pendingSettlementList = null
            _transferredAccountList = null
            // Each pending row has three cells: rank, name and waiting amount. The sort relies on
            // the amount being at index 2.
            pendingSettlementList.postValue(waitingSettlementList.map {
                listOf(
                    RankTableBody(
                        style = RankTableStyle.Rank,
                        fontSize = 15.sp,
                        width = 20f,
                    ),
                    RankTableBody(
                        content_1 = it.name,
                        style = RankTableStyle.Text,
                        fontSize = 15.sp,
                        width = 154f
                    ),
                    RankTableBody(
                        content_1 = it.waitingSettlementAmount,
                        style = RankTableStyle.Text,
                        fontSize = 16.sp,
                        width = 68f,
                        textAlign = TextAlign.End,
                    )
                )
            })
            // Each transferred row has four cells, with the converted amount at index 2 and the
            // original amount at index 3, matching the indexes used by `sortTransferredAccount`.
            transferredAccountList.postValue(list.map {
                listOf(
                    RankTableBody(
                        style = RankTableStyle.Rank,
                        fontSize = 14.sp,
                        width = 20f
                    ),
                    RankTableBody(
                        content_1 = it.storeName,
                        style = RankTableStyle.Text,
                        fontSize = 14.sp,
                        width = 107f,
                    ),
                    RankTableBody(
                        content_1 = it.convertedTotalCurrencyAmount,
                        style = RankTableStyle.Text,
                        fontSize = 15.sp,
                        width = 88f,
                        textAlign = TextAlign.End,
                    ),
                    RankTableBody(
                        content_1 = it.originalTotalCurrencyAmount,
                        style = RankTableStyle.Text,
                        fontSize = 15.sp,
                        width = 88f,
                        textAlign = TextAlign.End,
                    ),
                )
            })
        }
    }

    /**
     * Only the two statuses are written to storage. The currency is kept in memory only, so a new
     * instance starts from "USD".
     */
    fun saveStatus(status: FinanceSettingDialogStatus) {
        processingStatus = status.processingStatus
        fundTransferStatus = status.fundTransferStatus
        currency = status.currency

        // A null status is stored as null, so reading it back in the initialisers above goes
        // through `fromValue` again.
        MmkvHelper.getInstance().putString(CacheType.SETTLEMENT_CENTER_PROCESS_STATUS.cacheName, processingStatus?.value)
        MmkvHelper.getInstance().putString(CacheType.SETTLEMENT_CENTER_TRANSFER_STATUS.cacheName, fundTransferStatus?.value)
    }

    fun buildReqData(commonViewModel: CommonViewModel): JSONObject {
        // The cached time type falls back to `DEFAULT_SETTLE_CENTER_TIME_TYPE`. The start and end
        // values are read every time but sent only for the custom type.
        val timeTimeVal = CacheConfigHelper.getCacheTime(
            CacheType.SETTLEMENT_CENTER_TIME, DEFAULT_SETTLE_CENTER_TIME_TYPE
        )
        val startTime = CacheConfigHelper.getCacheStartTime(
            CacheType.SETTLEMENT_CENTER_TIME
        )
        val endTime = CacheConfigHelper.getCacheEndTime(
            CacheType.SETTLEMENT_CENTER_TIME
        )
        // Site and shop ids come from the shared view model's selections for the settlement center
        // cache key.
        val mids = commonViewModel.getMids(CacheType.SETTLEMENT_CENTER, false)
        val sids = commonViewModel.getSids(CacheType.SETTLEMENT_CENTER, false)
        // `length` is always sent as the page size, and `querySummary` compares each page against
        // it to decide whether there are more.
        val reqData = ApiUtil.toJSONObject(
            "length" to length,
            "mids" to mids,
            "sids" to sids,
            "c_date_type" to timeTimeVal,
            "currency_code" to currency,
        )
        if (timeTimeVal == TimeType.CUSTOM_DAY.timeVal){
            reqData.put("start_date", startTime)
            reqData.put("end_date", endTime)
        }
        // Statuses are sent by enum name, and the key is left out when a status is null.
        processingStatus?.apply {
            reqData.put("processing_status", processingStatus?.name )
        }
        fundTransferStatus?.apply {
            reqData.put("fund_transfer_status", fundTransferStatus?.name )
        }
        return reqData
    }

    /**
     * Reads the cached country groups. A group marked `isSellerAll` adds all of its items, and any
     * other group adds only its checked items. A null `mid` becomes "", and the result is joined
     * with `toBufSpan`.
     */
    private fun dealMids(): String {
        val countryBeans = MmkvHelper.getInstance().getObject(
            CacheType.SETTLEMENT_CENTER.cacheName + "_SAVE_COUNTRY_GROUP", CountryCacheBean::class.java
        )

        val parents: List<CountryGroup> = countryBeans?.items ?: listOf()
        var childrenList = mutableListOf<CountryItem>()

        // If nothing is cached, `parents` is empty and the joined list is empty too.
        parents.indices.forEach { index ->
            val parent = parents[index]
            if (parent.isSellerAll) {
                childrenList.addAll(parent.list?.map { it.copy(isChecked = true) } ?: listOf())
            } else {
                childrenList.addAll(parent.list?.filter { it.isChecked } ?: listOf())
            }
        }
        return childrenList.map { it.mid ?: "" }.toBufSpan()
    }

    /**
     * Reads the cached shop group and joins every item's `sid` the same way. A missing cache entry
     * gives an empty list.
     */
    private fun dealSids(): String {
        val items =
            MmkvHelper.getInstance().getObject(
                CacheType.SETTLEMENT_CENTER.cacheName + "_SAVE_SHOP_GROUP", ShopCacheBean::class.java
            )
                ?.items.orEmpty()
        return items.map { it.sid }.toBufSpan()
    }
}
