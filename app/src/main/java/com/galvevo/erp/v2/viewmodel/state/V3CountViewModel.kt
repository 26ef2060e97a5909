/*
 * Holds the filter, paging and display state behind a sales-count list screen, and turns that
 * state into request bodies and formatted rows. Country, store and owner ids, time range, count
 * type, summary type and sort order start from cached values and are changed by setter methods.
 * The setters store new values and post reloadDataLiveData. buildReqData or buildSearchBaseData
 * then packs the current state into a request for loadNewList, loadAsinLists, searchAsinLists or
 * loadSummary. Those loaders keep paging offsets, fill the observable totals and publish rows,
 * either through LiveData list states or through the Compose list countHomeItemBeanList.
 */
package com.galvevo.erp.v2.viewmodel.state

import android.text.TextUtils
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.MutableLiveData
import com.galvevo.erp.R
import com.galvevo.erp.common.ext.util.setDefVal
import com.galvevo.erp.common.ext.util.toAmount
import com.galvevo.erp.common.ext.util.toAmountDecimal
import com.galvevo.erp.common.ext.util.toDefThousands
import com.galvevo.erp.common.ext.util.formatNumber
import com.galvevo.erp.v2.app.cache.CountCacheHelper
import com.galvevo.erp.v2.app.ext.timeTypeIntStr
import com.galvevo.erp.v2.app.ext.timeToType
import com.galvevo.erp.v2.data.model.enums.TimeType
import com.galvevo.erp.v2.app.ext.firstExt
import com.galvevo.erp.v2.app.ext.isNotNullList
import com.galvevo.erp.v2.app.ext.sizeMoreThanOne
import com.galvevo.erp.v2.app.ext.postfix
import com.galvevo.erp.v2.app.ext.get
import com.galvevo.erp.v2.app.ext.set
import com.galvevo.erp.v2.app.ext.MyBaseViewModel.sendHttp
import com.galvevo.erp.v2.app.ext.emptyDataUiState
import com.galvevo.erp.v2.app.ext.toast
import com.galvevo.erp.common.ext.util.showToast
import com.galvevo.erp.v2.app.network.stateCallback.ListDataUiState
import com.galvevo.erp.v2.app.utils.CacheConfigHelper
import com.galvevo.erp.v2.app.utils.getCacheSale
import com.galvevo.erp.v2.app.utils.getCountryIcon
import com.galvevo.erp.v2.app.utils.trimOtherChar
import com.galvevo.erp.v2.data.model.bean.ApiUtil
import com.galvevo.erp.v2.data.model.bean.CountHomeItemBean
import com.galvevo.erp.v2.data.model.bean.CountryItem
import com.galvevo.erp.v2.data.model.bean.ShopItem
import com.galvevo.erp.v2.data.model.bean.SummaryBean
import com.galvevo.erp.v2.data.model.bean.TotalSum
import com.galvevo.erp.v2.data.model.bean.V2SellersBean
import com.galvevo.erp.v2.data.model.bean.V2User
import com.galvevo.erp.v2.data.model.bean.count.CountSearchHistoryBean
import com.galvevo.erp.v2.data.model.bean.count.CountSummaryItemBean
import com.galvevo.erp.v2.data.model.enums.CacheType
import com.galvevo.erp.v2.ui.fragment.count.base.CountHelper
import com.galvevo.erp.v2.ui.widget.CountType
import com.galvevo.erp.v2.ui.widget.SaleFilter
import com.galvevo.erp.v2.ui.widget.SummaryType
import com.blankj.utilcode.util.LogUtils
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.callback.databind.BooleanObservableField
import com.jalsania.common.callback.databind.IntObservableField
import com.jalsania.common.callback.databind.StringObservableField
import com.jalsania.common.ext.sendHttpRequest
import com.jalsania.common.ext.sendHttpRequestNoCheck
import org.json.JSONObject
import java.util.TreeSet

/**
 * Several property initializers call getSummaryType, which reads
 * asinFilterCurrentCheckedDataIndex, so that field must stay declared above countSort, isShowToday
 * and isAmountVolume.
 */
class V3CountViewModel : BaseViewModel() {
    /**
     * Search field label shown to the user, kept paired with searchFieldOb; setSearchType writes
     * both together.
     */
    var searchASIN: MutableLiveData<String> = MutableLiveData("MSKU")
    var searchFieldOb: MutableLiveData<String> = MutableLiveData("msku")
    var isJumpDetail: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Reads the cached count time type and turns it into its display string; navTime and
     * isTodayLiveData both start from it.
     */
    private fun dealTimeDefault() =
        CacheConfigHelper.getCacheTime(CacheType.COUNT_TIME, DEFAULT_COUNT_TIME).timeTypeIntStr()


    var countryOb: MutableLiveData<String> = MutableLiveData("国家")
    var storeOb: MutableLiveData<String> = MutableLiveData("店铺")
    var navTime: MutableLiveData<String> =
        MutableLiveData(dealTimeDefault())

    /**
     * Backed by a Compose state value, so composables that read this property recompose when it is
     * assigned.
     */
    var isShowDialog: Boolean
        get() = isShowDialogState.value
        set(value) {
            isShowDialogState.value = value
        }

    private val isShowDialogState = mutableStateOf(false)

    var principalOb: MutableLiveData<String> = MutableLiveData("负责人")

    /**
     * countTypeStrOb holds the label and countTypeLiveData holds the matching CountType;
     * setCountType writes both and persists the type, so they agree unless one is assigned
     * directly. buildReqData branches on the label while loadNewList reads the enum.
     */
    val countTypeStrOb = MutableLiveData(CountCacheHelper.getCountTypeName())
    val countTypeLiveData = MutableLiveData(CountCacheHelper.getCountType())

    /**
     * Holds the summary type label, not an index; getSummaryType maps this string to a
     * SummaryType, and any unknown label counts as AMOUNT_VOLUME.
     */
    val asinFilterCurrentCheckedDataIndex = MutableLiveData(
        CountCacheHelper.getSummaryTypeName(
            SummaryType.VOLUME
        )
    )
    val summaryTypeLiveData = MutableLiveData(
        CountCacheHelper.getSummaryType(
            SummaryType.VOLUME
        )
    )
    /**
     * True only when the cached time type's display string equals the name of TimeType.TODAY;
     * loaders use it to choose between plain values and their chain values.
     */
    val isTodayLiveData = MutableLiveData(dealTimeDefault() == TimeType.TODAY.typeName)

    /**
     * getSortList returns a non-empty list in every branch, so the fallback is not reached; with
     * the default VOLUME summary the start value is "销量降序".
     */
    val countSort = MutableLiveData(getSortList().firstOrNull() ?: "销量降序")
    /**
     * Returns the cached sale filter columns, or these six defaults when the cache gives none;
     * loadSummary turns each entry into a "value:name," pair.
     */
    fun saleFilterList(): List<SaleFilter> {
        return CacheConfigHelper.getCacheSale(
            CacheType.COUNT_SALE, mutableListOf(
                SaleFilter("销量", "volume"),
                SaleFilter("销售额", "amount"),
                SaleFilter("FBM可售", "fbmQuantity"),
                SaleFilter("广告花费", "spend"),
                SaleFilter("ASOAS", "asoas"),
                SaleFilter("退款率", "returnRate")
            )
        )
    }

    //获取seller数据
    val sellerBeanLiveData = MutableLiveData<List<V2SellersBean>>()

    /**
     * Formatted totals filled from a response's totalSum; setTotalData copies the right pair into
     * currentTotalLeft and currentTotalRight for the current summary type, and every field falls
     * back to "-" when a refresh comes back empty or fails.
     */
    val totalVolume = StringObservableField("-")
    val totalAmount = StringObservableField("-")
    val currentTotalLeft = StringObservableField("-")
    val currentTotalRight = StringObservableField("-")

    //是否显示今日汇总
    val isShowToday = BooleanObservableField(
        CacheConfigHelper.getCacheTime(
            CacheType.COUNT_TIME, DEFAULT_COUNT_TIME
        ) == 1 && getSummaryType() != SummaryType.AMOUNT_VOLUME
    )

    /**
     * Set by setSummaryType from CountHelper.isCheckToday for the summary type just chosen.
     */
    val isCanShowToday = BooleanObservableField(true)
    /**
     * True only while the summary type is AMOUNT_VOLUME, because setSummaryType clears it before
     * the type is mapped.
     */
    val isShowRateValue = BooleanObservableField(false)

    /**
     * Chain values shown next to the totals on today's view; setTotalData moves them into
     * currentTotalLeft.
     */
    val totalVolumeChain = StringObservableField("")
    val totalAmountChain = StringObservableField("")

    /**
     * Computed once at construction; setSummaryType does not update it.
     */
    val isAmountVolume = BooleanObservableField(getSummaryType() == SummaryType.AMOUNT_VOLUME)

    //数据
    val countItemBeanLiveData = MutableLiveData<ListDataUiState<CountHomeItemBean>>()
    /**
     * Paging cursor shared by loadNewList, loadAsinLists and searchAsinLists: reset to 0 on
     * refresh, sent as "offset", then moved forward by the number of rows received. Example: a
     * refresh that returns 20 rows makes the next page request ask for offset 20.
     */
    private var offset = 0
    val reloadDataLiveData =  MutableLiveData<Boolean>()

    /**
     * Page size sent as "length" by buildReqData.
     */
    private var length = 20

    /**
     * Numeric time type sent as c_date_type; when it equals TimeType.CUSTOM_DAY.timeVal, startTime
     * and endTime are sent as well.
     */
    val dateType =
        IntObservableField(
            CacheConfigHelper.getCacheTime(
                CacheType.COUNT_TIME, DEFAULT_COUNT_TIME
            )
        )
    val startTime = StringObservableField(CacheConfigHelper.getCacheStartTime(CacheType.COUNT_TIME))
    val endTime = StringObservableField(CacheConfigHelper.getCacheEndTime(CacheType.COUNT_TIME))
    /**
     * Comma-joined id lists built from the caches at construction; setMids, setSids and setUsers
     * replace them later, and an empty string means no filter was picked.
     */
    val midsObs = StringObservableField(dealMids())
    val sidsObs = StringObservableField(dealSids())
    val uidsObs = StringObservableField(dealUsers())
    val turnOnSummaryOb = BooleanObservableField(false)
    /**
     * Starts from the cached count currency; the request builders read the cache directly rather
     * than this field.
     */
    var currentCurrency =
        StringObservableField(
            CountHelper.getCacheCurrencyCode(
                CacheType.CURRENCY_COUNT
            ).setDefVal()
        )
    var detailMode: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Paging cursor for loadSummary only, kept apart from offset so the detail list and the main
     * list page independently.
     */
    private var detailOffset = 0
    /**
     * Rows and paging flags for the summary detail list, posted by loadSummary.
     */
    var countSummaryBeanLiveData: MutableLiveData<ListDataUiState<CountSummaryItemBean>> =
        MutableLiveData()

    /**
     * Compose-observed rows filled by loadNewList; a refresh replaces the contents and a later
     * page appends to them.
     */
    var countHomeItemBeanList: SnapshotStateList<CountHomeItemBean> =
        mutableStateListOf<CountHomeItemBean>()

    /**
     * Joins the mids of the cached countries with commas and no trailing comma, e.g. mids a, b, c
     * give "a,b,c", and an empty cache gives "". dealSids and dealUsers do the same for store sids
     * and user uids.
     */
    private fun dealMids(): String {
        val buffer = StringBuffer()
        val cacheCountry = CountHelper.getCacheCountry(CacheType.COUNT_COUNTRY)
        cacheCountry.forEachIndexed { i, countryItem ->
            buffer.append(countryItem.mid)
            if (i + 1 != cacheCountry.size)
                buffer.append(",")
        }
        return buffer.toString()
    }

    private fun dealSids(): String {
        val buffer = StringBuffer()
        val cacheCountry = CountHelper.getCacheStore(CacheType.COUNT_STORE)
        cacheCountry.forEachIndexed { i, countryItem ->
            buffer.append(countryItem.sid)
            if (i + 1 != cacheCountry.size)
                buffer.append(",")
        }
        return buffer.toString()
    }

    private fun dealUsers(): String {
        val buffer = StringBuffer()
        val cacheCountry = CountHelper.getCacheUser(CacheType.COUNT_USER)
        cacheCountry.forEachIndexed { i, countryItem ->
            buffer.append(countryItem.uid)
            if (i + 1 != cacheCountry.size)
                buffer.append(",")
        }
        return buffer.toString()
    }

    /**
     * Posts the seller list and passes it to call only when the response is not null; on failure
     * it shows the error message as a toast and does not call back.
     */
    private fun getSellers(call: (List<V2SellersBean>) -> Unit) {
        sendHttp({ getSellersRequest() }, {
            it?.let { resp ->
                val data = resp.list
                sellerBeanLiveData.postValue(data)
                call(data)
            }
        }, {
            it.errorMsg.toast()
        })
    }

    /**
     * Maps the count type label to 0 for ASIN, 1 for 父ASIN, 2 for MSKU and 3 for any other label;
     * setSearchType accepts these numbers.
     */
    fun getAsinType(): Int {
        return when (countTypeStrOb.get()) {
            "ASIN" -> 0
            "父ASIN" -> 1
            "MSKU" -> 2
            else -> 3
        }
    }

    /**
     * Same label mapping as getAsinType but returns the enum, with SKU as the fallback for any
     * other label.
     */
    fun getCountType(): CountType {
        return when (countTypeStrOb.get()) {
            "ASIN" -> CountType.ASIN
            "父ASIN" -> CountType.PARENT_ASIN
            "MSKU" -> CountType.MSKU
            else -> CountType.SKU
        }
    }

    /**
     * Stores the label and the enum, then persists the enum so the next instance starts from it;
     * an unknown label is saved as SKU.
     */
    fun setCountType(type: String) {
        val countType = when (type) {
            "ASIN" -> CountType.ASIN
            "父ASIN" -> CountType.PARENT_ASIN
            "MSKU" -> CountType.MSKU
            else -> CountType.SKU
        }
        LogUtils.e("countType", countType)
        countTypeStrOb.value = type
        countTypeLiveData.value = countType
        CountCacheHelper.saveCountType(countType)
    }

    /**
     * Fallback is AMOUNT_VOLUME, so any label other than the three listed selects the combined
     * amount and volume view.
     */
    fun getSummaryType(): SummaryType {
        return when (asinFilterCurrentCheckedDataIndex.get()) {
            "订单量" -> SummaryType.ORDERS
            "销量" -> SummaryType.VOLUME
            "销售额" -> SummaryType.AMOUNT
            else -> SummaryType.AMOUNT_VOLUME
        }
    }

    /**
     * Writes the label first, so the getSummaryType call below already sees the new type.
     */
    fun setSummaryType(str: String) {
        asinFilterCurrentCheckedDataIndex.value = str
        // Cleared for every type and set again only in the fallback branch, so it stays true only
        // for AMOUNT_VOLUME.
        isShowRateValue.set(false)
        val summaryType = when (str) {
            "订单量" -> SummaryType.ORDERS
            "销量" -> SummaryType.VOLUME
            "销售额" -> SummaryType.AMOUNT
            else -> {
                // The combined view has no today summary, so it is turned off here; the other
                // branches leave isShowToday unchanged.
                isShowToday.set(false)
                isShowRateValue.set(true)
                SummaryType.AMOUNT_VOLUME
            }
        }
        summaryTypeLiveData.value = summaryType

        // Decides from the new type whether the today summary may be offered.
        isCanShowToday.set(CountHelper.isCheckToday(getSummaryType()))
        CountCacheHelper.saveSummaryType(summaryType)
    }

    /**
     * Turns a search field label into its request field name; any label not listed, including
     * 父ASIN, gives "parent_asin".
     */
    fun dealSearchFid(str: String) = when (str) {
        "SKU" -> "local_sku"
        "品名" -> "local_name"
        "标题" -> "item_name"
        "ASIN" -> "asin"
        "MSKU" -> "msku"
        else -> "parent_asin"
    }

    /**
     * Reverse of dealSearchFid: a field name gives back its label, and any unknown name gives
     * 父ASIN.
     */
    fun getCurrentChecked(searchField: String) = when (searchField) {
        "local_sku" -> "SKU"
        "local_name" -> "品名"
        "asin" -> "ASIN"
        "item_name" -> "标题"
        "msku" -> "MSKU"
        else -> "父ASIN"
    }

    /**
     * Null and empty lists both clear the filter to "". A non-empty list gives comma-joined mids
     * with surrounding spaces trimmed from each. reloadDataLiveData is posted either way.
     */
    fun setMids(list: List<CountryItem>?) {
        val builder = StringBuilder()
        list?.forEachIndexed { index, countryItem ->
            builder.append(countryItem.mid?.trim())
            if (index < list.size - 1) {
                builder.append(",")
            }
        }
        if (list.isNullOrEmpty()) {
            midsObs.set("")
        } else {
            midsObs.set(builder.toString())
        }
        reloadDataLiveData.postValue(true)
        LogUtils.e("reloadDataLiveData")

    }

    /**
     * Same as setMids for store sids, without trimming.
     */
    fun setSids(list: List<ShopItem>?) {
        val builder = StringBuilder()
        list?.forEachIndexed { index, countryItem ->
            builder.append(countryItem.sid)
            if (index < list.size - 1) {
                builder.append(",")
            }
        }
        if (list.isNullOrEmpty()) {
            sidsObs.set("")
        } else {
            sidsObs.set(builder.toString())
        }
        reloadDataLiveData.postValue(true)
        LogUtils.e("reloadDataLiveData")
    }

    /**
     * Same as setMids for owner uids, without trimming.
     */
    fun setUsers(list: List<V2User>?) {
        val builder = StringBuilder()
        list?.forEachIndexed { index, countryItem ->
            builder.append(countryItem.uid)
            if (index < list.size - 1) {
                builder.append(",")
            }
        }
        if (list.isNullOrEmpty()) {
            uidsObs.set("")
        } else {
            uidsObs.set(builder.toString())
        }
        reloadDataLiveData.postValue(true)
        LogUtils.e("reloadDataLiveData")
    }

    /**
     * Snapshot of the current filters for a search history entry; unlike buildReqData it records
     * the summary flag from the summary cache for the count type, not from turnOnSummaryOb.
     */
    fun buildSearchBaseData(): CountSearchHistoryBean.DataBean {
        val bean = CountSearchHistoryBean.DataBean()
        bean.sortField = getSortField()
        bean.sortType = getSortType()
        bean.mids = midsObs.get()
        bean.sids = sidsObs.get()
        bean.principalUids = uidsObs.get()
        bean.cDateType = dateType.get()
        bean.turnOnSummary = if (CountHelper.isSummaryCache(getCountType())) 1 else 0
        // Custom dates are stored only for the custom-day type, so other time types leave the
        // start and end date fields unset.
        if (dateType.get() == TimeType.CUSTOM_DAY.timeVal) {
            bean.startDate = startTime.get()
            bean.endDate = endTime.get()
        }
        return bean
    }

    /**
     * The sort label maps to a server field; a label not listed, such as "订单量降序", falls to
     * "order_items".
     */
    private fun getSortField(): String {
        return when (countSort.get()) {
            "销量" -> "volume"
            "销售额" -> "amount"
            "销量升序" -> "volume"
            "销量降序" -> "volume"
            "销售额升序" -> "amount"
            "销售额降序" -> "amount"
            else -> "order_items"
        }
    }

    /**
     * Direction comes only from whether the label contains "降序": "销量降序" gives "desc" and "销量升序"
     * gives "asc", and a null value gives "asc".
     */
    private fun getSortType(): String {
        return if (countSort.value?.contains("降序") == true) "desc" else "asc"
    }

    /**
     * Builds the list request from the current state. turn_on_summary starts at 0 and is
     * overwritten by the count-type branch below, because put on a JSONObject replaces an existing
     * key. The searchField default "asin" goes through dealField unchanged.
     */
    fun buildReqData(searchValue: String = "", searchField: String = "asin"): JSONObject =
        ApiUtil.toJSONObject(
            "length" to length,
            "sort_field" to getSortField(),
            "sort_type" to getSortType(),
            "search_field" to dealField(searchField),
            "search_value" to trimOtherChar(searchValue),
            "mids" to midsObs.get(),
            "sids" to sidsObs.get(),
            "principal_uids" to uidsObs.get(),
            "turn_on_summary" to 0,
            "c_date_type" to dateType.get(),
            "currency_code" to CountHelper.getCacheCurrencyCode(CacheType.CURRENCY_COUNT),
        ).apply {
            // Custom dates are only sent for the custom-day type.
            if (dateType.get() == TimeType.CUSTOM_DAY.timeVal) {
                put("start_date", startTime.get())
                put("end_date", endTime.get())
            }
            // ASIN and 父ASIN follow the turnOnSummaryOb switch, SKU always asks for a summary, and
            // any other label, MSKU included, never does.
            when (countTypeStrOb.get()) {
                "ASIN" -> {
                    put("turn_on_summary", if (turnOnSummaryOb.get()) 1 else 0)
                    put("summary_field", "asin")
                }

                "父ASIN" -> {
                    put("turn_on_summary", if (turnOnSummaryOb.get()) 1 else 0)
                    put("summary_field", "parent_asin")
                }

                "SKU" -> {
                    put("turn_on_summary", 1)
                    put("summary_field", "sku")
                }

                else -> {
                    put("summary_field", "msku")
                    put("turn_on_summary", 0)
                }
            }
        }

    /**
     * A null value gives "", a known label is mapped to its field name, and anything else passes
     * through unchanged. Because of this pass-through, a value that is already mapped, such as
     * "local_sku", stays the same if it is mapped again.
     */
    private fun dealField(old: String? = "") = if (old == null) "" else when (old) {
        "SKU" -> "local_sku"
        "品名" -> "local_name"
        "标题" -> "item_name"
        "ASIN" -> "asin"
        "父ASIN" -> "parent_asin"
        "MSKU" -> "msku"
        else -> old
    }

    /**
     * Sets the time type from a display string. Dots in the given dates become dashes, e.g.
     * "a.b.c" becomes "a-b-c". The dates are kept only when both are non-empty, otherwise both are
     * cleared. A reload is posted whether or not anything changed.
     */
    fun updateTimeType(str: String, starTime: String = "", endTime: String = "") {
        val type = str.timeToType().timeVal // the period names and c_date_type values of TimeType

        val oldStartTime = this.startTime.get()
        val oldEndTime = this.endTime.get()

        var hasChange = dateType.get() != type
        dateType.set(type)

        // A single date without the other is treated as no custom range, and both dates are
        // cleared.
        if (!TextUtils.isEmpty(starTime) && !TextUtils.isEmpty(endTime)) {
            this.startTime.set(starTime.replace(".", "-"))
            this.endTime.set(endTime.replace(".", "-"))
        } else {
            this.startTime.set("")
            this.endTime.set("")
        }
        hasChange =
            (!hasChange && oldStartTime == this.startTime.get()) && oldEndTime == this.endTime.get()
        reloadDataLiveData.postValue(true)
        LogUtils.e("reloadDataLiveData")

    }

    /**
     * Changes only the time type, with no date reset and no reload posted, unlike updateTimeType.
     */
    fun setDateType(type: Int) {
        dateType.set(type)
    }

    /**
     * Loads one page into countHomeItemBeanList. Each response row is rewritten for display: its
     * key id is chosen by count type, volume and amount are reused as the two display values of
     * the summary type, and turnSummary holds one or two column texts taken from the checked
     * summary columns.
     */
    fun loadNewList(isRefresh: Boolean = true, jsonObject: JSONObject) {
        if (isRefresh) offset = 0
        val isToday = isTodayLiveData.value == true
        // Throws if countTypeLiveData has no value; it is set from the cache at construction, so
        // it is non-null unless null is assigned later.
        val countType = countTypeLiveData.value!!
        val bean = CountHelper.getSummaryBean(countType)

        // more than one checked "country/store" summary column
        val multiCountryStore = bean.summaryList?.count { it.isChecked && it.name == "国家/店铺" }.let {
            // A null summaryList counts as false, so the country/store layout needs a non-null
            // list with more than one checked "国家/店铺" entry.
            it != null && it > 1
        }

        // The caller's JSONObject is changed in place: offset is set and search_field is removed
        // before it is sent.
        jsonObject.put("offset", offset)
        jsonObject.remove("search_field")
        sendHttpRequest({ loadNewListRequest(jsonObject) }, {
            val list = arrayListOf<CountHomeItemBean>()
            // The key id is the first element's value for the count type, or "" when that list is
            // null or empty.
            it.list?.forEach { it1 ->
                val asin = when (countType) {
                    CountType.ASIN -> it1.asins?.getOrNull(0)?.asin ?: ""
                    CountType.PARENT_ASIN -> it1.parentAsins?.getOrNull(0)?.parentAsin ?: ""
                    CountType.SKU -> it1.priceList?.getOrNull(0)?.localSku ?: ""
                    CountType.MSKU -> it1.priceList?.getOrNull(0)?.sellerSku ?: ""
                }

                // first becomes the row's volume and second its amount. For AMOUNT, VOLUME and
                // ORDERS, second is the chain value on today's view and "" otherwise. For
                // AMOUNT_VOLUME, first is the amount and second the volume. Example: VOLUME and
                // not today gives the formatted volume and "".
                val pair = when (summaryTypeLiveData.value) {
                    SummaryType.AMOUNT_VOLUME -> {
                        val amount =
                            it1.amount?.toAmountDecimal(it1.currencyIcon).toString()
                        val amount_chain =
                            it1.amountChainRatio?.toAmountDecimal(it1.currencyIcon).toString()
                        val volume = it1.volume?.formatNumber().toString()
                        val chain = it1.volumeChainRatio?.formatNumber().toString()
                        Pair(
                            first = amount,
                            second = volume
                        )
                    }

                    SummaryType.AMOUNT -> {
                        val amount = it1.amount?.toAmountDecimal(it1.currencyIcon).toString()
                        if (!isToday) {
                            Pair(
                                first = amount,
                                second = ""
                            )
                        } else {
                            val amount_chain =
                                it1.amountChainRatio?.toAmountDecimal(it1.currencyIcon).toString()
                            Pair(
                                first = amount,
                                second = amount_chain
                            )
                        }
                    }

                    SummaryType.VOLUME -> {
                        val volume = it1.volume?.formatNumber().toString()
                        if (!isToday) {
                            Pair(
                                first = volume,
                                second = ""
                            )
                        } else {
                            val chain = it1.volumeChainRatio?.formatNumber().toString()
                            Pair(
                                first = volume,
                                second = chain
                            )
                        }
                    }

                    SummaryType.ORDERS -> {
                        val orderItems = it1.orderItems?.formatNumber().toString()
                        if (!isToday) {
                            Pair(
                                first = orderItems,
                                second = ""
                            )
                        } else {
                            val orderItemsChain = it1.orderItemsChain?.formatNumber().toString()
                            Pair(
                                first = orderItems,
                                second = orderItemsChain
                            )
                        }
                    }

                    else -> {
                        Pair("", "")
                    }
                }

                // The country/store layout is used only when summary is off, more than one 国家/店铺
                // column is checked, the type is not SKU and the row has seller store countries;
                // it then shows one text column plus a flag and seller name.
                val homeItemBeanList = if (!bean.isTurnSummary) {
                    if (multiCountryStore && countTypeLiveData.value != CountType.SKU && it1.sellerStoreCountries.isNotEmpty()) {
                        // Falls back to the default image when the first store country is missing
                        // or has no country.
                        val find =
                            it1.sellerStoreCountries.getOrNull(0)?.country?.let { it2 ->
                                it2.getCountryIcon()
                            } ?: R.mipmap.img_default
                        val sellerName =
                            it1.sellerStoreCountries.getOrNull(0)?.sellerName?.setDefVal() ?: ""
                        val valueNoCountry = getValueNoCountry(it1, bean)
                        it1.copy(
                            asin = asin,
                            volume = pair.first.toString(),
                            amount = pair.second,
                            countryFlag = find,
                            countryName = sellerName,
                            isCountryStore = true,
                            turnSummary = listOf(valueNoCountry)
                        )
                    } else {
                        // Two text columns come from the first and second checked summary entries;
                        // getValue returns "" for a column with no entry.
                        it1.copy(
                            asin = asin,
                            volume = pair.first.toString(),
                            amount = pair.second,
                            countryFlag = null,
                            countryName = null,
                            isCountryStore = false,
                            turnSummary = listOf(
                                getValue(0, bean, it1),
                                getValue(1, bean, it1)
                            )
                        )
                    }
                } else {
                    it1.copy(
                        asin = asin,
                        volume = pair.first.toString(),
                        amount = pair.second,
                        countryFlag = null,
                        countryName = null,
                        isCountryStore = false,
                        turnSummary = listOf(
                            getValue(0, bean, it1),
                            getValue(1, bean, it1)
                        )
                    )
                }

                list.add(
                    homeItemBeanList
                )
            }
            // Moves the cursor by the rows received, so an empty page leaves it unchanged.
            offset += list.size
            // A refresh replaces the list even when the response is empty, which clears the
            // screen; a later page is appended only when it has rows.
            if (isRefresh) {
                countHomeItemBeanList.clear()
                countHomeItemBeanList.addAll(list)
            } else {
                if (list.isNotEmpty())
                    countHomeItemBeanList.addAll(list)
            }
        }, {
            it.errorMsg.toast()
        })
    }

    /**
     * Builds the text of summary column number index from the entries with isChecked set, in list
     * order. It returns "" when the bean or its list is missing, when no entry is checked, or when
     * index is past the checked entries. Example: two checked entries give text for index 0 and 1,
     * and index 2 gives "".
     */
    fun getValue(index: Int, summaryBean: SummaryBean?, item: CountHomeItemBean): String {
        var value = ""
        if (summaryBean != null && summaryBean.summaryList?.isNotNullList() == true) {
            // TreeSets keep each distinct name or SKU once, in sorted order, before they are
            // handed to postfix together with the first price entry's value.
            val localNameSet = TreeSet<String>()
            val localSkuSet = TreeSet<String>()
            val sellerSkuSet = TreeSet<String>()
            item.priceList?.forEach {
                localNameSet.add(it.localName.toString())
                localSkuSet.add(it.localSku.toString())
                sellerSkuSet.add(it.sellerSku.toString())
            }
            val filter = summaryBean.summaryList?.filter { it1 -> it1.isChecked }
            if (filter?.isNotNullList() == true) {
                if (filter.size <= index) return ""
                value = when (filter[index].name) {
                    "SKU" -> {
                        item.priceList?.firstExt()?.localSku.setDefVal() + localSkuSet.postfix()
                    }

                    "品名" -> {
                        item.priceList?.firstExt()?.localName.setDefVal() + localNameSet.postfix()
                    }

                    "MSKU" -> {
                        item.priceList?.firstExt()?.sellerSku.setDefVal() + sellerSkuSet.postfix()
                    }

                    "国家/店铺" -> {
                        item.sellerStoreCountries?.firstExt()?.country?.setDefVal().toString()
                    }

                    "Listing负责人" -> {
                        // More than one owner shows the first name, "等" and the count, e.g. three
                        // owners give the first name followed by "等3人".
                        if (item.principalNames.sizeMoreThanOne()) {
                            "${item.principalNames?.firstExt().setDefVal()}等${item.principalNames?.size}人"
                        } else {
                            item.principalNames?.firstExt().setDefVal()
                        }
                    }

                    "ASIN" -> {
                        item.asins?.firstExt()?.asin.setDefVal() + item.asins?.postfix()
                    }

                    "父ASIN" -> {
                        item.parentAsins?.firstExt()?.parentAsin.setDefVal() + item.parentAsins?.postfix()
                    }

                    "FBA可售" -> {
                        ("FBA可售 ${item.afnFulfillableQuantity.setDefVal()}")
                    }

                    else -> ""
                }
            }
        }
        return value
    }

    /**
     * Like getValue but for the country/store layout: it skips 国家/店铺 entries and uses the first
     * remaining checked entry. It returns "" when nothing is left or the summary list fails
     * isNotNullList.
     */
    fun getValueNoCountry(item: CountHomeItemBean, summaryBean: SummaryBean): String {
        return if (summaryBean.summaryList?.isNotNullList() == true) {
            var value = ""
            val localNameSet = TreeSet<String>()
            val localSkuSet = TreeSet<String>()
            val sellerSkuSet = TreeSet<String>()
            item.priceList?.forEach {
                localNameSet.add(it.localName.toString())
                localSkuSet.add(it.localSku.toString())
                sellerSkuSet.add(it.sellerSku.toString())
            }
            val filter = summaryBean.summaryList?.filter { it1 -> it1.isChecked && it1.name != "国家/店铺" }
            if (filter?.isNotNullList() == true) {
                value = when (filter.first().name) {
                    "SKU" -> {
                        item.priceList?.firstExt()?.localSku.setDefVal() + localSkuSet.postfix()
                    }

                    "品名" -> {
                        item.priceList?.firstExt()?.localName.setDefVal() + localNameSet.postfix()
                    }

                    "MSKU" -> {
                        item.priceList?.firstExt()?.sellerSku.setDefVal() + sellerSkuSet.postfix()
                    }

                    "国家/店铺" -> {
                        item.sellerStoreCountries?.firstExt()?.country?.setDefVal().toString()
                    }

                    "Listing负责人" -> {
                        if (item.principalNames.sizeMoreThanOne()) {
                            "${item.principalNames?.firstExt().setDefVal()}等${item.principalNames?.size}人"
                        } else {
                            item.principalNames?.firstExt().setDefVal().toString()
                        }
                    }

                    "ASIN" -> {
                        item.asins?.firstExt()?.asin.setDefVal() + item.asins?.postfix()
                    }

                    "父ASIN" -> {
                        item.parentAsins?.firstExt()?.parentAsin.setDefVal() + item.parentAsins?.postfix()
                    }

                    "FBA可售" -> {
                        ("FBA可售 " + item.afnFulfillableQuantity.setDefVal())
                    }

                    else -> ""
                }
            }
            value
        } else ""
    }

    /**
     * Loads a page into countItemBeanLiveData. The JSONObject is changed in place as in
     * loadNewList. Each row's itemType becomes 1 on today's view for any type except
     * AMOUNT_VOLUME, and 2 otherwise.
     */
    fun loadAsinLists(isRefresh: Boolean = true, jsonObject: JSONObject) {
        if (isRefresh) offset = 0
        jsonObject.put("offset", offset)
        jsonObject.remove("search_field")
        sendHttpRequest({ loadAsinListsRequest(jsonObject) }, {
            val list: List<CountHomeItemBean> = it.list ?: arrayListOf()
            list.forEach {
                it.itemType =
                    if (isTodayLiveData.value == true && summaryTypeLiveData.value != SummaryType.AMOUNT_VOLUME) 1 else 2
            }
            // hasMore compares the server total with the advanced cursor, because elvis binds
            // tighter than ">". Example: a total of 45 after 40 rows gives true, and after 45 rows
            // gives false; a missing total counts as 0.
            if (list.isNotEmpty()) {
                offset += list.size
                countItemBeanLiveData.postValue(
                    ListDataUiState(
                        isSuccess = true,
                        isRefresh = isRefresh,
                        isEmpty = false,
                        hasMore = it.total ?: 0 > offset,
                        listData = list.toMutableList()
                    )
                )
                // Totals are refreshed only when the response carries totalSum; setTotalData must
                // run after the four fields are set, because it copies from them.
                it?.totalSum?.let { totalSum ->
                    totalVolume.set(totalSum.volume.toDefThousands())
                    totalAmount.set(
                        totalSum.amount.toAmount(totalSum.currencyIcon).toString()
                    )
                    totalVolumeChain.set(totalSum.volumeChain.toDefThousands())
                    totalAmountChain.set(
                        totalSum.amountChain.toAmount(totalSum.currencyIcon).toString()
                    )
                    setTotalData(totalSum)
                }
                // Leaves the callback so the empty-result handling below runs only when no rows
                // arrived.
                return@sendHttpRequest
            }
            // An empty refresh resets all totals to "-" and posts an empty state; an empty later
            // page posts emptyDataUiState(false) and leaves the totals alone.
            if (isRefresh) {
                totalVolume.set("-")
                totalAmount.set("-")
                totalVolumeChain.set("-")
                totalAmountChain.set("-")
                currentTotalLeft.set(totalVolume.get())
                currentTotalRight.set(totalAmount.get())
                countItemBeanLiveData.postValue(emptyDataUiState())
            } else {
                countItemBeanLiveData.postValue(emptyDataUiState(false))
            }

        }, {
            // A failure resets the totals in the same way as an empty result, then shows the error
            // message if it has one.
            if (isRefresh) {
                totalVolume.set("-")
                totalAmount.set("-")
                totalVolumeChain.set("-")
                totalAmountChain.set("-")
                currentTotalLeft.set(totalVolume.get())
                currentTotalRight.set(totalAmount.get())
                countItemBeanLiveData.postValue(emptyDataUiState())
            } else {
                countItemBeanLiveData.postValue(emptyDataUiState(false))
            }
            it.message?.let { it1 -> it1.toast() }
        }, showLoading = true)
    }
    
    /**
     * Loads the summary detail list using detailOffset. The request fixes date_range_type to 1 and
     * sends the sale filter columns. With the defaults, customFieldName starts
     * "volume:销量,amount:销售额," and ends with a trailing comma.
     */
    fun loadSummary(isRefresh: Boolean = true, jsonObject: JSONObject) {
        if (isRefresh) detailOffset = 0
        jsonObject.put("offset", detailOffset)
        jsonObject.put("date_range_type", 1)
        val buffer = StringBuffer()
        for (saleFilter in saleFilterList()) {
            buffer.append("${saleFilter.value}:${saleFilter.name},")
        }
        jsonObject.put("customFieldName", buffer.toString())
        sendHttpRequest({ loadSummaryRequest(jsonObject) }, {
            val list: List<CountSummaryItemBean> = it.list ?: arrayListOf()
            if (list.isNotEmpty()) {
                detailOffset += list.size
                countSummaryBeanLiveData.postValue(
                    ListDataUiState(
                        isSuccess = true,
                        isRefresh = isRefresh,
                        isEmpty = false,
                        hasMore = it.total ?: 0 > detailOffset,
                        listData = list.toMutableList()
                    )
                )
                it?.totalSum?.let { totalSum ->
                    totalVolume.set(totalSum.volume.toDefThousands())
                    totalAmount.set(
                        totalSum.amount.toAmount(totalSum.currencyIcon).toString()
                    )
                    totalVolumeChain.set(totalSum.volumeChain.toDefThousands())
                    totalAmountChain.set(
                        totalSum.amountChain.toAmount(totalSum.currencyIcon).toString()
                    )
                    setTotalData(totalSum)
                }
                return@sendHttpRequest
            }
            // An empty page is posted as a failed state, not an empty one, and the totals keep
            // their previous values.
            countSummaryBeanLiveData.postValue(ListDataUiState(isSuccess = false))
        }, {
            it.errorMsg.showToast()
            countSummaryBeanLiveData.postValue(ListDataUiState(isSuccess = false))
        }, showLoading = true)
    }

    /**
     * Chooses which totals fill the two display slots for the current summary type. Only ORDERS
     * reads the passed TotalSum directly; the other types copy from the formatted fields set just
     * before the call. The today summary is shown only on today's view, and never for
     * AMOUNT_VOLUME.
     */
    private fun setTotalData(it: TotalSum) {
        when (getSummaryType()) {
            SummaryType.VOLUME -> {
                currentTotalRight.set(totalVolume.get())
                if (isTodayLiveData.value == true) {
                    currentTotalLeft.set(totalVolumeChain.get())
                    isShowToday.set(true)
                } else {
                    isShowToday.set(false)
                }
            }
            SummaryType.ORDERS -> {
                currentTotalRight.set(it.orderItems.toDefThousands())
                if (isTodayLiveData.value == true) {
                    currentTotalLeft.set(it.orderItemsChain.toDefThousands())
                    isShowToday.set(true)
                } else {
                    isShowToday.set(false)
                }
            }
            SummaryType.AMOUNT -> {
                currentTotalRight.set(totalAmount.get())
                if (isTodayLiveData.value == true) {
                    currentTotalLeft.set(totalAmountChain.get())
                    isShowToday.set(true)
                } else {
                    isShowToday.set(false)
                }
            }
            // The combined view shows volume on the left and amount on the right, with no chain
            // values.
            SummaryType.AMOUNT_VOLUME -> {
                currentTotalLeft.set(totalVolume.get())
                currentTotalRight.set(totalAmount.get())
                isShowToday.set(false)
            }
        }

    }

    /**
     * Mutates and sends the given history bean. A non-empty search field is mapped with dealField,
     * and the offset, currency and cleaned search value are written into it. The sort field is
     * forced to "volume" whatever the bean held.
     */
    fun searchAsinLists(isRefresh: Boolean = true, jsonObject: CountSearchHistoryBean.DataBean) {
        if (isRefresh) offset = 0
        if (!TextUtils.isEmpty(jsonObject.searchField)) {
            jsonObject.searchField = dealField(jsonObject.searchField)
        }
        jsonObject.offset = offset
        jsonObject.sortField = "volume"
        jsonObject.currency_code =
            CountHelper.getCacheCurrencyCode(CacheType.CURRENCY_COUNT)
        jsonObject.searchValue = trimOtherChar(jsonObject.searchValue)
        sendHttpRequest({ searchAsinListsRequest(jsonObject) }, {
            val list: List<CountHomeItemBean> = it.list ?: arrayListOf()
            list.forEach {
                it.itemType =
                    if (isTodayLiveData.value == true && summaryTypeLiveData.value != SummaryType.AMOUNT_VOLUME) 1 else 2
            }
            if (list.isNotEmpty()) {
                offset += list.size
                countItemBeanLiveData.postValue(
                    ListDataUiState(
                        isSuccess = true,
                        isRefresh = isRefresh,
                        isEmpty = false,
                        hasMore = it.total ?: 0 > offset,
                        listData = list.toMutableList()
                    )
                )
                it?.totalSum?.let { totalSum ->
                    totalVolume.set(totalSum.volume.toString().toDefThousands())
                    totalAmount.set(
                        totalSum.amount.toAmount(totalSum.currencyIcon).toString()
                    )
                    totalVolumeChain.set(totalSum.volumeChain.toString().toDefThousands())
                    totalAmountChain.set(
                        totalSum.amountChain.toAmount(totalSum.currencyIcon).toString()
                    )
                    setTotalData(totalSum)

                }
                return@sendHttpRequest
            }
            // Unlike loadAsinLists, an empty refresh here resets only the volume and amount
            // totals, not the chain values.
            if (isRefresh) {
                totalVolume.set("-")
                totalAmount.set("-")
                currentTotalLeft.set(totalVolume.get())
                currentTotalRight.set(totalAmount.get())
                countItemBeanLiveData.postValue(emptyDataUiState())
            } else {
                countItemBeanLiveData.postValue(emptyDataUiState(false))
            }
        }, {
            if (isRefresh) {
                totalVolume.set("-")
                totalAmount.set("-")
                totalVolumeChain.set("-")
                totalAmountChain.set("-")
                currentTotalLeft.set(totalVolume.get())
                currentTotalRight.set(totalAmount.get())
                countItemBeanLiveData.postValue(emptyDataUiState())
            } else {
                countItemBeanLiveData.postValue(emptyDataUiState(false))
            }
            it.message?.let { it1 -> it1.toast() }
        }, showLoading = true)
    }

    /**
     * Sends the mark, ignores a successful reply and shows a toast only on error.
     */
    fun requestBehaviorCounterUrl(mark: String) {
        val jsonObject = JSONObject()
        jsonObject.put("mark", mark)
        sendHttpRequestNoCheck({ requestBehaviorCounterUrlRequest(jsonObject) }, {
        }, {
            it.errorMsg.toast()
        })
    }

    /**
     * Sort labels offered for the current summary type; the combined type offers both volume and
     * amount orders.
     */
    fun getSortList(): List<String> = when (getSummaryType()) {
        SummaryType.VOLUME -> mutableListOf("销量降序","销量升序")
        SummaryType.AMOUNT -> mutableListOf("销售额降序","销售额升序")
        SummaryType.ORDERS -> mutableListOf("订单量降序","订单量升序")
        else -> mutableListOf("销量降序","销量升序","销售额降序","销售额升序")
    }

    /**
     * 2 and 3 both select MSKU search; any other number leaves both search fields unchanged.
     */
    fun setSearchType(asinType: Int) {
        when (asinType) {
            0 -> {
                searchASIN.set("ASIN")
                searchFieldOb.set("asin")
            }
            1 -> {
                searchASIN.set("父ASIN")
                searchFieldOb.set("parent_asin")
            }
            2, 3 -> {
                searchASIN.set("MSKU")
                searchFieldOb.set("msku")
            }
        }
    }

    /**
     * Passes the list with CountryType.CountCountry to dealCountry, stores the result in countryOb
     * and also returns it.
     */
    fun setCountry(countryList: List<CountryItem> = arrayListOf()) = dealCountry(
        countryList, CountryType.CountCountry
    ).let {
        countryOb.set(it); it
    }
}
