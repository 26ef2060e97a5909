/*
 * Holds the filter, sort and paging state for a sales-count list and turns it into request bodies
 * for the list endpoints. setMids and setSids flatten the account and shop choices into
 * comma-joined id strings. updateTimeType turns the date choice into a numeric type with an
 * optional start and end. The sort label becomes a field and a direction. buildReqData and
 * buildSearchBaseData read these fields when called, so they always use the latest selection.
 * loadAsinLists and searchAsinLists share one private offset: each resets it on refresh, advances
 * it by every page received, then posts a ListDataUiState and refreshes the summary totals.
 */
package com.galvevo.erp.v2.viewmodel.state

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.galvevo.erp.common.ext.util.toAmount
import com.galvevo.erp.common.ext.util.toDefThousands
import com.galvevo.erp.v2.app.content.AppContent
import com.galvevo.erp.v2.app.ext.MyBaseViewModel
import com.galvevo.erp.v2.app.ext.emptyDataUiState
import com.galvevo.erp.v2.app.ext.toast
import com.galvevo.erp.v2.app.network.stateCallback.ListDataUiState
import com.galvevo.erp.v2.data.model.bean.ApiUtil
import com.galvevo.erp.v2.data.model.bean.CountHomeItemBean
import com.galvevo.erp.v2.data.model.bean.V2SellersBean
import com.galvevo.erp.v2.data.model.bean.V2SellersInfo
import com.galvevo.erp.v2.data.model.bean.count.CountSearchHistoryBean
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.callback.databind.BooleanObservableField
import com.jalsania.common.callback.databind.IntObservableField
import com.jalsania.common.callback.databind.StringObservableField
import com.jalsania.common.ext.sendHttpRequest
import com.jalsania.common.ext.sendHttpRequestNoCheck
import org.json.JSONObject

class CountViewModel : BaseViewModel() {
    // 分页偏移量
    private var offset = 0

    // 搜索词条1
    var searchASIN = StringObservableField("MSKU")

    //查询的字段
    var searchFieldOb = StringObservableField("msku")

    //是否跳转详情页
    var isJumpDetail = BooleanObservableField(false)

    //国家
    var nav1 = StringObservableField("全部国家")

    //店铺
    var nav2 = StringObservableField("全部店铺")

    //日期
    var nav3 = StringObservableField("今日")

    //ASIN筛选当前选择的类型
    val asinFilterCurrentChecked = StringObservableField("ASIN")

    //销量顺序
    val countSort = StringObservableField("销量降序")

    //选择销量
    val countSortList = ObservableField(
        mutableListOf(
            "销量降序",
            "销量升序",
            "销售额降序",
            "销售额升序"
        )
    )

    //当前的账号
    val sellerBeanLiveData = MutableLiveData<List<V2SellersBean>>()
    /**
     * The selected accounts. dealShop narrows this list in place to the accounts the server still
     * returns.
     */
    val currentSellerCount = ObservableField<MutableList<V2SellersBean>>(mutableListOf())
    /**
     * The selected shops. dealCountry clears this list whenever accounts are being re-chosen,
     * because the shops offered depend on the chosen accounts.
     */
    val currentSellerStore = ObservableField<MutableList<V2SellersInfo>>(mutableListOf())

    /**
     * Each total shows "-" until a page carrying totalSum arrives.
     */
    val totalVolume = StringObservableField("-")
    val totalAmount = StringObservableField("-")
    val totalVolumeChain = StringObservableField("-")
    val totalAmountChain = StringObservableField("-")
    val isTodaySum = BooleanObservableField(true)
    val turnOnSummaryLiveData = MutableLiveData<Boolean>()
    val turnOnSummaryShowLiveData = MutableLiveData<Boolean>()

    // 搜索
    val countHomeItemBeanLiveData = UnPeekLiveData<ListDataUiState<CountHomeItemBean>>()
    /**
     * Set to true by setMids, setSids and updateTimeType so an observer can query again after a
     * filter changes.
     */
    val reloadDataLiveData = UnPeekLiveData<Boolean>()
    /**
     * The page size, sent only by buildReqData as "length".
     */
    private var length = 20

    /**
     * Per updateTimeType: 1 today, 5 yesterday, 2 previous 7 days, 3 previous 30 days, 4 custom
     * range. Only type 4 adds start and end dates to requests.
     */
    val dateType = IntObservableField(1)
    val startTime = StringObservableField("")
    val endTime = StringObservableField("")
    /**
     * These hold the comma-joined ids built by setMids and setSids. Each is an empty string when
     * its list is null or empty.
     */
    val midsObs = StringObservableField("")
    val sidsObs = StringObservableField("")


    /**
     * Sent as 1 only while the filter type is ASIN or parent ASIN; buildReqData forces 0 for other
     * types.
     */
    val turnOnSummaryOb = BooleanObservableField(false)//汇总开关


    /**
     * If the config or its global section is null, neither the field is set nor the callback runs.
     */
    fun initTurnSummary(callback: (isOpen: Boolean) -> Unit) {
        AppContent.config?.global?.apply {
            turnOnSummaryOb.set(turnOnSummary == 1)
            callback(turnOnSummary == 1)
        }
    }

    /**
     * A non-null result posts the account list and hands the callback a mutable copy. A null
     * result does nothing. An error shows its message as a toast.
     */
    private fun getSellers(call: (list: MutableList<V2SellersBean>) -> Unit) {
        with(MyBaseViewModel) {
            sendHttp({ getSellersRequest() }, {
                it?.run {
                    this.list.run {
                        sellerBeanLiveData.postValue(this)
                        call(this.toMutableList())
                    }
                }
            }, {
                it.errorMsg.toast()
            },
            )
        }
    }

    /**
     * The current account selection is copied, so changes to the copy leave the field alone.
     * Clearing the shop selection also empties sidsObs and posts a reload before the callback gets
     * all accounts plus the earlier selection.
     */
    fun dealCountry(call: (List<V2SellersBean>, List<V2SellersBean>) -> Unit) {
        getSellers { _v2Seller ->
            val sourceSelectList = mutableListOf<V2SellersBean>()
            currentSellerCount.get()?.let { sourceSelectList.addAll(it) }
            //初始化店铺的数据
            currentSellerStore.set(mutableListOf())
            setSids(null)
            call.invoke(_v2Seller, sourceSelectList)
        }
    }

    /**
     * Offers the shops of the selected accounts, or of every account when none are selected. For
     * example, two selected accounts with 3 and 2 shops give 5 choices. The earlier shop selection
     * is passed back as a copy.
     */
    fun dealShop(call: (List<V2SellersInfo>, List<V2SellersInfo>) -> Unit) {
        getSellers { _v2Seller ->
            val sourceSelectList: MutableList<V2SellersInfo> = mutableListOf()
            currentSellerStore.get()?.let { sourceSelectList.addAll(it) }
            val selectSeller = mutableListOf<V2SellersInfo>()
            currentSellerCount.get().let {
                if (!it.isNullOrEmpty()) {
                    // retainAll edits the stored selection itself and drops accounts missing from
                    // the fresh list, using V2SellersBean equality.
                    it.retainAll(_v2Seller)
                    it.forEach { seller ->
                        selectSeller.addAll(seller.sellersInfo)
                    }
                } else {
                    _v2Seller.forEach { seller ->
                        selectSeller.addAll(seller.sellersInfo)
                    }
                }
            }
            call(selectSeller, sourceSelectList)
        }
    }


    /**
     * "父ASIN" (parent ASIN) maps to 1 and "ASIN" to 0. Any other label, including MSKU, maps to 2.
     */
    fun getAsinType() = when (asinFilterCurrentChecked.get()) {
        "父ASIN" -> 1
        "ASIN" -> 0
        else -> 2
    }

    /**
     * Turns a display label into an API field name. getCurrentChecked below does the reverse. Both
     * send unknown input to parent ASIN through their else branch.
     */
    fun dealSearchFid(str: String) = when (str) {
        "MSKU" -> "msku"
        "ASIN" -> "asin"
        "SKU" -> "local_sku"
        "品名" -> "local_name"
        "标题" -> "item_name"
        else -> "parent_asin"
    }

    fun getCurrentChecked(searchField: String) = when (searchField) {
        "msku" -> "MSKU"
        "asin" -> "ASIN"
        "local_sku" -> "SKU"
        "local_name" -> "品名"
        "item_name" -> "标题"
        else -> "父ASIN"
    }

    /**
     * Example: mids " 12 " and "34" give "12,34". A comma follows every item except the last, and
     * only mids are trimmed.
     */
    fun setMids(list: MutableList<V2SellersBean>?) {
        val mids = StringBuilder()
        list?.forEachIndexed { index, item ->
            mids.append(item.mid.trim())
            if (index < list.size - 1) mids.append(",")
        }
        if (list.isNullOrEmpty()) {
            midsObs.set("")
        } else {
            midsObs.set(mids.toString())
        }
        reloadDataLiveData.postValue(true)
    }

    /**
     * Works the same way as setMids, but the ids are appended without trimming.
     */
    fun setSids(list: MutableList<V2SellersInfo>?) {
        val sids = StringBuilder()
        list?.forEachIndexed { index, item ->
            sids.append(item.id)
            if (index < list.size - 1) sids.append(",")
        }
        if (list.isNullOrEmpty()) {
            sidsObs.set("")
        } else {
            sidsObs.set(sids.toString())

        }
        reloadDataLiveData.postValue(true)
    }

    /**
     * Builds a snapshot of the current filters for search history. Start and end dates are copied
     * only for custom date type 4; otherwise they keep the bean's defaults.
     */
    fun buildSearchBaseData(): CountSearchHistoryBean.DataBean {
        val dataBean = CountSearchHistoryBean.DataBean()
        dataBean.apply {
            sortField = getSortField()
            sortType = getSortType()
            mids = midsObs.get()
            sids = sidsObs.get()
            cDateType = dateType.get()
            if (dateType.get() == 4) {
                startDate = startTime.get()
                endDate = endTime.get()
            }
        }
        return dataBean
    }

    /**
     * Labels containing 销量 (volume) map to "volume" and labels containing 销售额 (sales amount) map
     * to "amount". For example, "销售额升序" gives "amount". Any other label gives "order_items".
     */
    private fun getSortField() = when (countSort.get()) {
        "销量降序", "销量升序", "销量" -> "volume"
        "销售额" -> "amount"
        "销售额升序", "销售额降序" -> "amount"
        else -> "order_items"
    }

    /**
     * Descending labels give "desc" and ascending labels give "asc". Unknown labels fall back to
     * "desc".
     */
    private fun getSortType() = when (countSort.get()) {
        "降序", "销量降序",
        "销售额降序" -> "desc"

        "销量升序", "升序", "销售额升序" -> "asc"
        else -> "desc"
    }

    /**
     * turn_on_summary starts at 0 and is overwritten below only for the ASIN and parent ASIN
     * filter types. Example: with filter "父ASIN" and the switch on, the body gets turn_on_summary
     * 1 and summary_field "parent_asin".
     */
    fun buildReqData(
        searchValue: String = "",
        searchField: String = "asin"
    ): JSONObject {
        val reqData = ApiUtil.toJSONObject(
            "length" to length,
            "sort_field" to getSortField(),
            "sort_type" to getSortType(),
            "search_field" to dealField(searchField),
            "search_value" to searchValue,
            "mids" to midsObs.get(),
            "sids" to sidsObs.get(),
            "turn_on_summary" to 0,
            "c_date_type" to dateType.get()
        )
        // The start and end dates are sent only for custom range type 4, even if the fields hold
        // values under another type.
        if (dateType.get() == 4) {
            reqData.put("start_date", startTime.get())
            reqData.put("end_date", endTime.get())
        }
        when (asinFilterCurrentChecked.get()) {
            "ASIN" -> {
                reqData.put("turn_on_summary", (if (turnOnSummaryOb.get() == true) 1 else 0))
                reqData.put("summary_field", "asin")
            }

            "父ASIN" -> {
                reqData.put("turn_on_summary", (if (turnOnSummaryOb.get() == true) 1 else 0))
                reqData.put("summary_field", "parent_asin")
            }

            else -> {
                // For MSKU and any other type, the summary field is msku and turn_on_summary is
                // forced to 0 whatever the switch says.
                reqData.put("summary_field", "msku")
                reqData.put("turn_on_summary", 0)
            }
        }
        return reqData
    }

    /**
     * Unlike dealSearchFid, this passes unknown values through unchanged and turns null into "". A
     * value that is already converted, such as "msku", therefore survives a second pass.
     */
    private fun dealField(old: String? = "") = when (old) {
        "MSKU" -> "msku"
        "ASIN" -> "asin"
        "父ASIN" -> "parent_asin"
        "SKU" -> "local_sku"
        "品名" -> "local_name"
        "标题" -> "item_name"
        else -> old ?: ""
    }

    /**
     * MSKU隐藏勾选框
     */
    fun updateTurnOnSummaryOb() {
        // Both branches clear the switch, so turnOnSummaryLiveData always carries false here. Only
        // the checkbox visibility differs: shown for ASIN and parent ASIN, hidden otherwise.
        when (asinFilterCurrentChecked.get()) {
            "ASIN", "父ASIN" -> {
                turnOnSummaryShowLiveData.postValue(true)
                turnOnSummaryOb.set(false)
            }

            else -> {
                turnOnSummaryShowLiveData.postValue(false)
                turnOnSummaryOb.set(false)
            }
        }
        turnOnSummaryLiveData.postValue(turnOnSummaryOb.get())
    }


    /**
     * 更新筛选时间
     * @param str String
     */
    fun updateTimeType(str: String, starTime: String = "", endTime: String = "") {
        // Any label not listed becomes custom type 4.
        val type = when (str) {
            "昨日" -> 5
            "今日" -> 1
            "前7天" -> 2
            "前30天" -> 3
            else -> 4
        }
        this.dateType.set(type)
        // Dates are stored only when both are non-empty, with dots replaced by hyphens. Otherwise
        // both are cleared, even when the type is 4.
        if (starTime.isNotEmpty() && endTime.isNotEmpty()) {
            //自定义的时间参数
            this.startTime.set(starTime.replace(".", "-"))
            this.endTime.set(endTime.replace(".", "-"))
        } else {
            this.startTime.set("")
            this.endTime.set("")
        }
        reloadDataLiveData.postValue(true)
    }

    /**
     * 传递时间类型
     * @param type Int
     */
    fun setDateType(type: Int) {
        // Unlike updateTimeType, this posts no reload and leaves the start and end dates as they
        // are.
        dateType.set(type)
    }

    /**
     * Changes the caller's JSONObject: it adds the current offset and removes search_field before
     * sending.
     */
    fun loadAsinLists(isRefresh: Boolean = true, jsonObject: JSONObject) {
        if (isRefresh) offset = 0
        jsonObject.put("offset", offset)
        jsonObject.remove("search_field")
        sendHttpRequest({ loadAsinListsRequest(jsonObject) }, {
            val list = it.list
            if (!list.isNullOrEmpty()) {
                if (isRefresh) {
                    // Example with total 45 and pages of 20: offset goes 20, then 40, then 45, and
                    // hasMore is true, true, then false.
                    offset = list.size
                } else {
                    offset += list.size
                }
                val listData = list.toMutableList()
                // The elvis operator binds tighter than >, so a null total counts as 0 and hasMore
                // becomes false.
                val more = it.total ?: 0 > (offset)
                val listDataUiState = ListDataUiState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEmpty = false,
                    hasMore = more,
                    listData = listData
                )
                // The totals change only when the response includes totalSum; otherwise the
                // earlier values stay.
                it.totalSum?.run {
                    totalVolume.set(volume.toDefThousands())
                    totalAmount.set(amount.toAmount(currencyIcon).toString())
                    totalVolumeChain.set(volumeChain.toDefThousands())
                    totalAmountChain.set(amountChain.toAmount(currencyIcon).toString())
                }
                countHomeItemBeanLiveData.postValue(listDataUiState)
            } else {
                // An empty refresh resets all four totals and posts the plain empty state. An
                // empty load-more posts emptyDataUiState(false) and keeps the totals.
                if (isRefresh) {
                    totalVolume.set("-")
                    totalAmount.set("-")
                    totalVolumeChain.set("-")
                    totalAmountChain.set("-")
                    countHomeItemBeanLiveData.postValue(
                        emptyDataUiState()
                    )
                } else {
                    countHomeItemBeanLiveData.postValue(
                        emptyDataUiState(
                            false
                        )
                    )
                }

            }
        }, {
            // On error the list state is handled the same way as an empty page, then the error
            // message is shown as a toast if there is one.
            if (isRefresh) {
                totalVolume.set("-")
                totalAmount.set("-")
                totalVolumeChain.set("-")
                totalAmountChain.set("-")
                countHomeItemBeanLiveData.postValue(
                    emptyDataUiState()
                )
            } else {

                countHomeItemBeanLiveData.postValue(
                    emptyDataUiState(
                        false
                    )
                )
            }
            it.message?.toast()
        }, true)
    }

    /**
     * Takes a history bean instead of a JSON body. A non-empty searchField label is converted with
     * dealField. sortField is always set to "volume", whatever countSort says.
     */
    fun searchAsinLists(
        isRefresh: Boolean = true,
        jsonObject: CountSearchHistoryBean.DataBean,
    ) {
        if (isRefresh) offset = 0
        if (!jsonObject.searchField.isNullOrEmpty()) jsonObject.searchField =
            dealField(jsonObject.searchField)
        jsonObject.offset = offset
        jsonObject.sortField = "volume"
        sendHttpRequest({ searchAsinListsRequest(jsonObject) }, {
            val list = it.list
            if (!list.isNullOrEmpty()) {
                // After the refresh reset, adding each page size gives the same offset sequence as
                // loadAsinLists.
                offset += list.size
                val listData = list.toMutableList()
                val more = it.total ?: 0 > (offset)
                val listDataUiState = ListDataUiState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEmpty = false,
                    hasMore = more,
                    listData = listData
                )
                it.totalSum?.run {
                    totalVolume.set(volume.toString().toDefThousands())
                    totalAmount.set(amount.toAmount(currencyIcon).toString())
                    totalVolumeChain.set(volumeChain.toString().toDefThousands())
                    totalAmountChain.set(amountChain.toAmount(currencyIcon).toString())
                }
                countHomeItemBeanLiveData.postValue(listDataUiState)
            } else {
                // An empty refresh here resets only the volume and amount totals; the two chain
                // totals keep their earlier values.
                if (isRefresh) {
                    totalVolume.set("-")
                    totalAmount.set("-")
                    countHomeItemBeanLiveData.postValue(
                        emptyDataUiState()
                    )
                } else {
                    countHomeItemBeanLiveData.postValue(
                        emptyDataUiState(
                            false
                        )
                    )
                }

            }
        }, {
            if (isRefresh) {
                totalVolume.set("-")
                totalAmount.set("-")
                totalVolumeChain.set("-")
                totalAmountChain.set("-")
                countHomeItemBeanLiveData.postValue(
                    emptyDataUiState()
                )
            } else {

                countHomeItemBeanLiveData.postValue(
                    emptyDataUiState(
                        false
                    )
                )
            }
            it.message?.toast()
        }, true)
    }

    /**
     * Sends a body holding only the mark. The success result is ignored, and an error shows its
     * message as a toast.
     */
    fun requestBehaviorCounterUrl(mark: String) {
        val body = JSONObject().apply {
            put("mark", mark)
        }
        sendHttpRequestNoCheck({ requestBehaviorCounterUrlRequest(body) }, {}, {
            it.errorMsg.toast()
        })
    }
}
