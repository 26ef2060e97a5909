/*
 * Backs the new home screen. Most load methods start from getReqBody, which builds a request map
 * from the shared filter fields (mids, sids, user ids, date type, date range, currency). Each
 * method then overrides a few keys for its own card, sends the map through sendHttpRequest and
 * posts the response into a LiveData or snapshot list that the UI observes. Callers change the
 * filter fields, for example through setNewDate, before starting a reload. Several cards read
 * their period from HomeCacheKey entries instead of the shared dates. All paged loaders share one
 * offset and one page length, so refreshing one list resets paging for the others.
 */
package com.galvevo.erp.v2.viewmodel.request

import android.text.TextUtils
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galvevo.erp.v2.app.ext.toast
import com.galvevo.erp.v2.app.utils.helper.CacheHelperMaster
import com.galvevo.erp.v2.data.model.bean.approval.AuditCount
import com.galvevo.erp.v2.data.model.bean.home.OrderProfitListBean
import com.galvevo.erp.v2.data.model.bean.home.ProfitAnalysis
import com.galvevo.erp.v2.data.model.bean.home.ProfitBean
import com.galvevo.erp.v2.data.model.bean.newhome.AdvCountryShopOverview
import com.galvevo.erp.v2.data.model.bean.newhome.HomeProfitBean
import com.galvevo.erp.v2.data.model.bean.newhome.HomeStockInfoDill
import com.galvevo.erp.v2.data.model.bean.newhome.OverviewAnalysisBean
import com.galvevo.erp.v2.data.model.bean.newhome.PerformanceTrendBean
import com.galvevo.erp.v2.data.model.bean.newhome.TodayTopSalesBeanClass
import com.galvevo.erp.v2.data.model.bean.newhome.TodayTopSalesDrillBean
import com.galvevo.erp.v2.data.model.bean.newhome.TopAsinAnalysisBean
import com.galvevo.erp.v2.data.model.bean.newhome.TopSalesDataBean
import com.galvevo.erp.v2.data.model.enums.CacheType
import com.galvevo.erp.v2.data.model.enums.TimeType
import com.galvevo.erp.v2.data.model.enums.timeNameToKey
import com.galvevo.erp.v2.ui.fragment.home.widget.HomeCacheKey
import com.galvevo.erp.v2.ui.fragment.home.widget.getKeyValue
import com.galvevo.erp.v2.ui.fragment.home.widget.getTimeKey
import com.galvevo.erp.v2.ui.fragment.home.widget.getTimeRange
import com.galvevo.erp.v2.viewmodel.state.BaseViewModelSub
import com.galvevo.erp.common.utils.LogUtils
import com.jalsania.common.ext.sendHttpRequest
import unnamed.HomeStockInfo

/**
 * 新的首页面
 */
open class NetNewHomeViewModel : BaseViewModelSub() {

    /**
     * Paging cursor shared by the drill lists, the top ASIN list and the profit lists; a
     * refreshing call resets it to 0 and each successful page advances it.
     */
    var offset = 0
    /**
     * Page size sent as length; the drill and top-ASIN loaders advance offset by this value after
     * each page, while the profit loaders advance by the rows actually returned.
     */
    var length = 30

    // 界面状态更新,ob 值更新
    val midOb = MutableLiveData<String>("")
    /**
     * Read by getReqBody on every call; an empty mid or sid is sent as an empty string rather than
     * left out.
     */
    val sidsOb = MutableLiveData<String>("")
    /**
     * Custom range ends, stored with dashes by setNewDate; they stay empty unless both ends were
     * given.
     */
    val startDateOb = MutableLiveData<String>("")
    val endDateOb = MutableLiveData<String>("")
    /**
     * Date-type key that getReqBody sends as c_date_type, defaulting to the last-7-days value;
     * loaders that pin TODAY or read a cached card period overwrite it in their own copy of the
     * body.
     */
    val cDataTypeLiveData = MutableLiveData<Int>(TimeType.LAST_7_DAY.timeVal)


    /**
     * Initialised once from the cached home currency; getReqBody sends this as currency but
     * re-reads the cache for currency_code, so the two can differ after the setter runs.
     */
    private val currencyCodeState = mutableStateOf(CacheHelperMaster.getCurrency(CacheType.HOME_CURRENCY))

    var currencyCode: String
        get() = currencyCodeState.value
        set(value) {
            currencyCodeState.value = value
        }
    // 在类内部构造请求参数
    private val reqBody = MutableLiveData<MutableMap<String, Any?>>()

    /**
     * Only written by loadTodayTopSales and exposed read-only through todayTopSalesData.
     */
    private val todayTopSalesBeanLiveData = MutableLiveData<TodayTopSalesBeanClass>()
    val todayTopSalesData: LiveData<TodayTopSalesBeanClass>
        get() = todayTopSalesBeanLiveData

    /**
     * Filled by day7TopSales with the ranking for the rank card's period.
     */
    val day7RankLiveData = MutableLiveData<TodayTopSalesBeanClass>()


    // 顶部指标的数据获取
    val topSalesDataBeanLiveData = MutableLiveData<TopSalesDataBean>()
    /**
     * Posted by both loadPerformanceTrend overloads; their error paths read its last value to
     * decide the empty view.
     */
    val performanceTrendLiveData = MutableLiveData<PerformanceTrendBean>()
    // 今日最畅销下钻
    val todayTopSalesDrillBeanLiveData = MutableLiveData<List<TodayTopSalesDrillBean.Item>>()


    // 库存信息获取
    val stockLiveData = MutableLiveData<HomeStockInfo>()
    /**
     * Holds accumulated pages from loadStockInfoDrill; a refresh replaces the list and other calls
     * append to it.
     */
    val stockLiveDataDrill = MutableLiveData<List<HomeStockInfoDill.Item>>()
    // 广告 概览
    val overviewAnalysisBeanLiveData = MutableLiveData<OverviewAnalysisBean>()
    // 广告数据分析
    val countryAnalysisLiveData = MutableLiveData<AdvCountryShopOverview>()
    /**
     * Set by loadProfileAnalysis; isReloadAdvData card 2 checks whether its list is empty.
     */
    val profileAnalysisLiveData = MutableLiveData<AdvCountryShopOverview>()
    // 亚马逊广告 - top
    val topAsinAnalysisBeanLiveDta = MutableLiveData<List<TopAsinAnalysisBean>>()

    // 利润
    val day7ProfitBeanLiveData = MutableLiveData<HomeProfitBean>()
    /**
     * Used by loadProfitList when the cached sale index is order; any other index fills
     * day7ProfitBeanLiveData.
     */
    val orderProfitListBeanLiveData = MutableLiveData<OrderProfitListBean>()
    val unreadNumLiveData = MutableLiveData<AuditCount>()

    /**
     * isInit1 to isInit4 match ad cards 0 to 3 in isReloadAdvData, all start true, and are Compose
     * state so readers recompose. isInit2 to isInit4 are also cleared when the country, profile
     * and top-ASIN loads finish, on success or error; isInit1 is cleared only through
     * isReloadAdvData.
     */
    private val isInit1State = mutableStateOf(true)
    var isInit1: Boolean
        get() = isInit1State.value
        set(value) {
            isInit1State.value = value
        }
    private val isInit2State = mutableStateOf(true)
    var isInit2: Boolean
        get() = isInit2State.value
        set(value) {
            isInit2State.value = value
        }
    private val isInit3State = mutableStateOf(true)
    var isInit3: Boolean
        get() = isInit3State.value
        set(value) {
            isInit3State.value = value
        }
    private val isInit4State = mutableStateOf(true)
    var isInit4: Boolean
        get() = isInit4State.value
        set(value) {
            isInit4State.value = value
        }

    /**
     * Sent as principal_uids by getReqBody; loadProfitData builds its own body and does not
     * include it.
     */
    private val userIdsState = mutableStateOf("")
    var userIds: String
        get() = userIdsState.value
        set(value) {
            userIdsState.value = value
        }

    /**
     * Compose snapshot list of profit rows built by loadProfitData; cleared when a refresh starts
     * and again when the refreshed page arrives.
     */
    val profitBeanStateLiveData = mutableStateListOf<ProfitBean>()
    /**
     * Set after each profit page to whether the rows held are fewer than the total the server
     * reports.
     */
    val hasMoreData = MutableLiveData<Boolean>(true)

    // 利润
    val profitAnalysisBeanLiveData = MutableLiveData<ProfitAnalysis>()
    /**
     * Day rows accumulated by loadProfitAnalysisData; a refresh replaces them and other calls
     * append.
     */
    val list = mutableListOf<ProfitAnalysis.Day>()

    // 构造参数
    protected fun getReqBody(): MutableMap<String, Any?> {
        // Builds a fresh map on each call so callers can add keys without touching other requests.
        // The same map is also stored in reqBody, so a caller's later edits show there too.
        val body = mutableMapOf<String, Any?>()
        if (!TextUtils.isEmpty(midOb.value)) {
            body["mids"] = midOb.value
        } else {
            body["mids"] = ""
        }
        if (!TextUtils.isEmpty(sidsOb.value)) {
            body["sids"] = sidsOb.value
        } else {
            body["sids"] = ""
        }
        body["principal_uids"] = userIds
        // Falls back to the last-7-days key when the LiveData holds null.
        body["c_date_type"] = cDataTypeLiveData.value ?: TimeType.LAST_7_DAY.timeVal
        body["start_date"] = startDateOb.value
        body["end_date"] = endDateOb.value
        body["currency"] = currencyCode
        // currency_code is only added when the cached home currency is non-empty.
        if (!TextUtils.isEmpty(CacheHelperMaster.getCurrency(CacheType.HOME_CURRENCY))) {
            body["currency_code"] = CacheHelperMaster.getCurrency(CacheType.HOME_CURRENCY)
        }
        // Default metric; the sales loaders overwrite it with their indexName argument.
        body["index_name"] = "volume"
        reqBody.value = body
        return body
    }

    /**
     * 时间更新设置
     * @param str 指代 com.galvevo.erp.v2.data.model.enums
     */
    fun setNewDate(str: String, starTime: String = "", endTime: String = "", call: () -> Unit = {}) {
        // Maps the time name to its key. The start and end dates are kept only when both are
        // non-empty, with dots turned to dashes (a.b.c becomes a-b-c). Otherwise both are cleared,
        // so a stale range is not sent with a preset period.
        this.cDataTypeLiveData.value = str.timeNameToKey()
        if (!TextUtils.isEmpty(starTime) && !TextUtils.isEmpty(endTime)) {
            startDateOb.value = starTime.replace(".", "-")
            endDateOb.value = endTime.replace(".", "-")
        } else {
            startDateOb.value = ""
            endDateOb.value = ""
        }
    }


    // ====== 首页数据加载方法 ======
    open fun loadTodayTopSales(indexName: String = "amount", dimension: String = "asin") {
        // Always asks for today's figures whatever the shared date type is, and sends call_type 1,
        // whereas the period ranking in day7TopSales sends 2.
        val body = getReqBody()
        body["index_name"] = indexName
        body["dimension"] = dimension
        body["c_date_type"] = TimeType.TODAY.timeVal
        body["call_type"] = 1
        sendHttpRequest(
            NetNewHomeViewModelLoadTodayTopSalesClosure(body),
            success = {
                todayTopSalesBeanLiveData.postValue(it)
            })
    }

    //  查询周期内最畅销
    open fun day7TopSales(indexName: String, dimension: String) {
        val body = getReqBody()
        body["index_name"] = indexName
        body["dimension"] = dimension
        // The rank card keeps its own period in the cache; a key of -1 leaves the shared
        // c_date_type from getReqBody in place.
        val timeType = HomeCacheKey.RankTime.getTimeKey()
        val timeRange = HomeCacheKey.RankTime.getTimeRange()

        if (timeType != -1) {
            body["c_date_type"] = timeType
        }
        // The cached range applies only for CUSTOM_DAY; a missing end is sent as null.
        if (timeType == TimeType.CUSTOM_DAY.timeVal) {
            body["start_date"] = timeRange?.first?.replace(".", "-")
            body["end_date"] = timeRange?.second?.replace(".", "-")
        }

        // Non-empty shared dates from setNewDate are applied last and override the cached range.
        if (!TextUtils.isEmpty(startDateOb.value)) {
            body["start_date"] = startDateOb.value
        }
        if (!TextUtils.isEmpty(endDateOb.value)) {
            body["end_date"] = endDateOb.value
        }

        body["call_type"] = 2

        sendHttpRequest(
            NetNewHomeViewModelDay7TopSalesClosure(body),
            success = {
                day7RankLiveData.postValue(it)
            }
        )
    }

    // 今日销售数据获取
    open fun loadTodaySales(indexName: String) {
        // Today's headline figures for the given metric; an error is only logged, and the LiveData
        // keeps its old value.
        val json = getReqBody()
        json["index_name"] = indexName
        json["c_date_type"] = TimeType.TODAY.timeVal
        sendHttpRequest(
            NetNewHomeViewModelLoadTodaySalesClosure(json),
            success = {
                topSalesDataBeanLiveData.postValue(it)
            }, error = {
                LogUtils.e(it.errorMsg)
            }
        )
    }

    /**
     * 加载业绩趋势
     * @param currentDateType 时间类型，为 -1 时使用缓存的时间设置
     */
    open fun loadPerformanceTrend(currentDateType: Int = -1) {
        // A given date type is used as is; the default -1 reads the trend card's cached type and
        // range instead. time_type is 1 for TODAY and 2 for everything else, so LAST_7_DAY sends
        // 2.
        val json = getReqBody()
        if (currentDateType != -1) {
            json["c_date_type"] = currentDateType
            if (currentDateType == TimeType.TODAY.timeVal) {
                json["time_type"] = 1
            } else {
                json["time_type"] = 2
            }
        } else {
            val timeType = HomeCacheKey.TdTime.getTimeKey()
            val timeRange = HomeCacheKey.TdTime.getTimeRange()
            json["c_date_type"] = timeType
            if (timeType == TimeType.CUSTOM_DAY.timeVal) {
                json["start_date"] = timeRange?.first?.replace(".", "-")
                json["end_date"] = timeRange?.second?.replace(".", "-")
            }

            if (timeType == TimeType.TODAY.timeVal) {
                json["time_type"] = 1
            } else {
                json["time_type"] = 2
            }
        }

        // Success hides the skeleton and shows the empty view only when the returned list is
        // empty, treating a null response or list as not empty. On error the empty view follows
        // the previously posted data.
        sendHttpRequest(
            NetNewHomeViewModelLoadPerformanceTrendClosure(json),
            success = { it1 ->
                performanceTrendLiveData.postValue(it1)
                setSkeleton(false)
                setEmptyView(it1?.list?.isEmpty() ?: false)
            },
            error = {
                toast(it.errorMsg)
                setSkeleton(false)
                setEmptyView(performanceTrendLiveData.value?.list?.isEmpty() ?: false)
            },
            true
        )
    }

    /**
     * 按指定时间加载业绩趋势
     * @param type 时间类型
     * @param startDate 自定义开始日期
     * @param endDate 自定义结束日期
     */
    open fun loadPerformanceTrend(type: Int, startDate: String, endDate: String) {
        // Same request as the cached path of the other overload, but the caller supplies the type
        // and range; the dates are used only for CUSTOM_DAY, with dots turned to dashes.
        val json = getReqBody()

        json["c_date_type"] = type
        if (type == TimeType.CUSTOM_DAY.timeVal) {
            json["start_date"] = startDate.replace(".", "-")
            json["end_date"] = endDate.replace(".", "-")
        }

        if (type == TimeType.TODAY.timeVal) {
            json["time_type"] = 1
        } else {
            json["time_type"] = 2
        }

        sendHttpRequest(
            NetNewHomeViewModelLoadPerformanceTrendClosure4(json),
            success = { it1 ->
                performanceTrendLiveData.postValue(it1)
                setSkeleton(false)
                setEmptyView(it1?.list?.isEmpty() ?: false)
            },
            error = {
                toast(it.errorMsg)
                setSkeleton(false)
                setEmptyView(performanceTrendLiveData.value?.list?.isEmpty() ?: false)
            },
            true
        )
    }

    // 今日销售数据下钻
    fun todayTopSalesDrill(isRefresh: Boolean = true, indexName: String = "amount", dimension: String = "asin") {
        // The date type is not forced to TODAY here, so the drill list follows the shared period
        // from getReqBody.
        val json = getReqBody()
        json["index_name"] = indexName
        json["dimension"] = dimension
        if (!TextUtils.isEmpty(startDateOb.value)) {
            json["start_date"] = startDateOb.value
        }
        if (!TextUtils.isEmpty(endDateOb.value)) {
            json["end_date"] = endDateOb.value
        }
        // A refresh restarts from offset 0; a load-more call sends the current shared offset.
        if (isRefresh) { offset = 0 }
        json["offset"] = offset
        json["length"] = length

        sendHttpRequest(
            NetNewHomeViewModelTodayTopSalesDrillClosure(json),
            success = { it1 ->
                if (isRefresh) {
                    // Null items are dropped before posting; a refresh replaces the list outright.
                    this.todayTopSalesDrillBeanLiveData.postValue(it1?.list?.filterNotNull() ?: emptyList())
                } else {
                    // Appends to a copy of the value held when the response arrives. offset then
                    // grows by length whatever the page size, so after a refresh with length 30
                    // the next call asks from 30.
                    val fins = this.todayTopSalesDrillBeanLiveData.value?.toMutableList() ?: mutableListOf()
                    fins.addAll(it1?.list?.filterNotNull() ?: emptyList())
                    this.todayTopSalesDrillBeanLiveData.postValue(fins)
                }
                offset += length
                setSkeleton(false)
                setEmptyView(true)
            },
            error = {
                it.message?.let { msg -> toast(msg) } ?: toast(it.errorMsg)
                setSkeleton(false)
                setEmptyView(true)
            }
        )
    }

    // 库存初次信息
    fun loadStockInfo(type: Int = 1) {
        // Stock summary, with the date type pinned to today.
        val body = getReqBody()
        body["c_date_type"] = TimeType.TODAY.timeVal
        sendHttpRequest(
            NetNewHomeViewModelLoadStockInfoClosure(body),
            success = {
                stockLiveData.postValue(it)
            }, error = {
                toast(it.errorMsg)
            },
            true
        )
    }

    /**
     * Same paging rules as todayTopSalesDrill, but sorted by sortField and pinned to TODAY. On
     * error a refresh posts an empty list and always shows the empty view; a load-more error shows
     * it only when the held list is empty.
     */
    fun loadStockInfoDrill(isRefresh: Boolean, dimension: String = "asin", sortField: String = "fulfillableQuantity") {
        if (isRefresh) {
            offset = 0
        }
        val body = getReqBody()
        body["dimension"] = dimension
        body["sort_field"] = sortField
        body["length"] = length
        body["offset"] = offset
        body["c_date_type"] = TimeType.TODAY.timeVal
        sendHttpRequest(NetNewHomeViewModelLoadStockInfoDrillClosure(body),
            success = {
                if (isRefresh) {
                    this.stockLiveDataDrill.postValue(it?.list ?: emptyList())
                    // The empty view follows the page just received for a refresh and the combined
                    // list for load-more.
                    setEmptyView(it?.list.isNullOrEmpty())
                } else {
                    val fins = this.stockLiveDataDrill.value?.toMutableList() ?: mutableListOf()
                    fins.addAll(it?.list ?: emptyList())
                    this.stockLiveDataDrill.postValue(fins)
                    setEmptyView(fins.isEmpty())
                }
                offset += length
                setSkeleton(false)
            },
            error = {
                toast(it.errorMsg)
                if (isRefresh) { stockLiveDataDrill.postValue(emptyList()) }
                setEmptyView(isRefresh || this.stockLiveDataDrill.value?.isEmpty() ?: false)
                setSkeleton(false)
            },
            true
        )
    }

    // 利润7日概览
    fun loadProfitList() {
        // The profit card reads its period, range and metric from the cache. A SaleIndex pair
        // whose second part is order uses the order request and orderProfitListBeanLiveData; any
        // other value, or null, uses the other request and day7ProfitBeanLiveData.
        val timeType = HomeCacheKey.SaleTime.getTimeKey()
        val timeRange = HomeCacheKey.SaleTime.getTimeRange()
        val pair = HomeCacheKey.SaleIndex.getKeyValue()
        val body = getReqBody()
        body["c_date_type"] = timeType
        if (timeType == TimeType.CUSTOM_DAY.timeVal) {
            body["start_date"] = timeRange?.first?.replace(".", "-")
            body["end_date"] = timeRange?.second?.replace(".", "-")
        }
        if (pair?.second == "order") {
            sendHttpRequest(NetNewHomeViewModelLoadProfitListClosure(body),
                success = {
                    orderProfitListBeanLiveData.postValue(it)
                    setEmptyView(false)
                    setSkeleton(false)
                }, error = {
                    toast(it.errorMsg)
                    setSkeleton(false)
                    setEmptyView(false)
                },
                true
            )
        } else {
            sendHttpRequest(NetNewHomeViewModelLoadProfitListClosure4(body),
                success = {
                    day7ProfitBeanLiveData.postValue(it)
                    setEmptyView(false)
                    setSkeleton(false)
                }, error = {
                    toast(it.errorMsg)
                    setSkeleton(false)
                    setEmptyView(false)
                },
                true
            )
        }
    }

    /**
     * Uses the shared filter period from getReqBody rather than the cached card period, and posts
     * into the same LiveData as the non-order branch of loadProfitList.
     */
    fun loadProfitListDetail() {
        val body = getReqBody()
        sendHttpRequest(NetNewHomeViewModelLoadProfitListDetailClosure(body),
            success = {
                day7ProfitBeanLiveData.postValue(it)
                setEmptyView(false)
                setSkeleton(false)
            }, error = {
                toast(it.errorMsg)
                setSkeleton(false)
                setEmptyView(false)
            },
            true
        )
    }

    /**
     * A day other than -1 is sent directly and the cached ad period is ignored, keeping the shared
     * start and end from getReqBody. With -1 the AdvTime cache supplies the type and, for
     * CUSTOM_DAY, the range.
     */
    fun loadAdvOverviewAnalysis(day: Int = -1, withSamePeriod: Boolean = false, withDaily: Boolean) {
        val body = getReqBody()
        body["with_same_period"] = withSamePeriod
        if (day != -1) body["c_date_type"] = day

        val timeType = HomeCacheKey.AdvTime.getTimeKey()
        val timeRange = HomeCacheKey.AdvTime.getTimeRange()
        if (day == -1) body["c_date_type"] = timeType
        if (day == -1 && timeType == TimeType.CUSTOM_DAY.timeVal) {
            body["start_date"] = timeRange?.first?.replace(".", "-")
            body["end_date"] = timeRange?.second?.replace(".", "-")
        }

        body["with_daily"] = withDaily
        body["currency"] = currencyCode
        sendHttpRequest(
            NetNewHomeViewModelLoadAdvOverviewAnalysisClosure(body),
            success = {
                overviewAnalysisBeanLiveData.postValue(it)
            }, error = {
                toast(it.errorMsg)
            },
            true
        )
    }

    /**
     * Keeps the shared period from getReqBody, never asks for a same-period comparison and always
     * asks for daily rows.
     */
    fun loadAdvOverviewAnalysis() {
        val body = getReqBody()
        body["with_same_period"] = false
        body["with_daily"] = true
        sendHttpRequest(
            NetNewHomeViewModelLoadAdvOverviewAnalysisClosure4(body),
            success = {
                overviewAnalysisBeanLiveData.postValue(it)
            }, error = {
                toast(it.errorMsg)
            },
            true
        )
    }

    /**
     * Both outcomes clear isInit2, so the country card leaves its initial state even after a
     * failure.
     */
    fun loadCountryAnalysis(field: String) {
        val body = getReqBody()
        body["field"] = field
        sendHttpRequest(NetNewHomeViewModelLoadCountryAnalysisClosure(body),
            success = {
                countryAnalysisLiveData.postValue(it)
                isInit2 = false
            },
            error = {
                isInit2 = false
                toast(it.errorMsg)
            },
            true
        )
    }

    /**
     * Mirrors loadCountryAnalysis for the profile card and clears isInit3 on either outcome.
     */
    fun loadProfileAnalysis(field: String) {
        val body = getReqBody()
        body["field"] = field
        sendHttpRequest(NetNewHomeViewModelLoadProfileAnalysisClosure(body),
            success = {
                profileAnalysisLiveData.postValue(it)
                isInit3 = false
            }, error = {
                isInit3 = false
                toast(it.errorMsg)
            },
            true
        )
    }

    /**
     * Top ASIN list uses the shared paging: a refresh replaces the list, load-more copies the
     * current value and appends the new page, and offset then grows by length.
     */
    fun loadTopAsinAnalysis(isRefresh: Boolean = true, field: String = "spends") {
        val body = getReqBody()
        if (isRefresh) {offset = 0}
        body["field"] = field
        body["length"] = length
        body["offset"] = offset
        sendHttpRequest(
            NetNewHomeViewModelLoadTopAsinAnalysisClosure(body),
            success = {
                if (isRefresh) {
                    topAsinAnalysisBeanLiveDta.postValue(it.list)
                } else {
                    val list = mutableListOf<TopAsinAnalysisBean>()
                    list.addAll(topAsinAnalysisBeanLiveDta.value ?: emptyList())
                    list.addAll(it.list)
                    topAsinAnalysisBeanLiveDta.postValue(list)
                }
                offset += length
                isInit4 = false
            },
            error = {
                toast(it.errorMsg)
                isInit4 = false
            },
            true
        )
    }

    // 审批未读数量
    fun auditCount() {
        // Unread approval count; the success and error lambdas are passed positionally.
        sendHttpRequest(NetNewHomeViewModelAuditCountClosure(),
            { unreadNumLiveData.postValue(it) },
            { toast(it.errorMsg) }, true
        )
    }


    // 加载审批未读数 (the approvals waiting, as auditCount)
    fun loadApprovalUnread() = auditCount()


    /**
     * 判断广告概览是否需要重新加载
     * @param it 广告卡片位置
     */
    fun isReloadAdvData(it: Int): Boolean {
        // Clears the card's init flag and reports whether its data must be reloaded. Card 0 needs
        // a reload only when an overview is held with no daily data and no compare spends; cards 1
        // to 3 need one when their held list is empty. With nothing loaded yet the answer is
        // false, and an unknown position returns true.
        when (it) {
            0 -> {
                isInit1 = false
                return (overviewAnalysisBeanLiveData.value?.let { bean ->
                    bean.daily == null && bean.compare.spends.isNullOrEmpty()
                } ?: false)
            }
            1 -> {
                isInit2 = false
                return (countryAnalysisLiveData.value?.list?.isEmpty() ?: false)
            }
            2 -> {
                isInit3 = false
                return (profileAnalysisLiveData.value?.list?.isEmpty() ?: false)
            }
            3 -> {
                isInit4 = false
                return (topAsinAnalysisBeanLiveDta.value?.isEmpty() ?: false)
            }
        }
        return true
    }

    // 加载利润列表数据
    fun loadProfitData(isRefresh: Boolean, isOrder: Boolean, type: Int) {
        // Builds its own body instead of using getReqBody, so it sends only paging, currency_code,
        // non-empty mids and sids, the date type and, for CUSTOM_DAY, the range. Offset is
        // captured before the refresh reset, so it is set to 0 again in the body.
        val body = mutableMapOf<String, Any?>("offset" to offset, "length" to length, "currency_code" to currencyCode)
        if (isRefresh) {
            offset = 0
            body["offset"] = 0
            profitBeanStateLiveData.clear()
        }

        if (!TextUtils.isEmpty(midOb.value)) {
            body["mids"] = midOb.value ?: ""
        }
        if (!TextUtils.isEmpty(sidsOb.value)) {
            body["sids"] = sidsOb.value ?: ""
        }
        // Dates go out only for a custom period; preset types rely on c_date_type alone.
        if (cDataTypeLiveData.value == TimeType.CUSTOM_DAY.timeVal) {
            body["start_date"] = startDateOb.value
            body["end_date"] = endDateOb.value
        }
        body["c_date_type"] = cDataTypeLiveData.value

        sendHttpRequest(NetNewHomeViewModelLoadProfitDataClosure(isOrder, type, body),
            success = {
                val list = it.list
                val total = it.total
                val listSize = list?.size ?: 0
                if (isRefresh && list != null) {
                    // A null list leaves the rows untouched, even on refresh.
                    profitBeanStateLiveData.clear()
                    profitBeanStateLiveData.addAll(list)
                } else {
                    if (list != null) {
                        profitBeanStateLiveData.addAll(list)
                    }
                }
                if (list != null) {
                    // Advances by the rows actually returned. With total 45 and length 30, the
                    // first page gives offset 30 and hasMoreData true; the second page adds 15
                    // rows to make 45 and hasMoreData false.
                    offset += listSize
                }
                setSkeleton(false)
                hasMoreData.value = profitBeanStateLiveData.size < total
            },
            error = {
                toast(it.message)
                setSkeleton(false)
            },
            true
        )
    }

    /**
     * isOrder picks which request is sent. Both branches post the response, then a refresh
     * replaces the accumulated day list and other calls append, and the shared offset grows by the
     * day count.
     */
    fun loadProfitAnalysisData(isRefresh: Boolean, isOrder: Boolean) {
        val body = getReqBody()

        if (isOrder) {
            sendHttpRequest(NetNewHomeViewModelLoadProfitAnalysisDataClosure(body),
                success = {
                    profitAnalysisBeanLiveData.postValue(it)
                    setEmptyView(false)
                    setSkeleton(false)
                    val dayList = it.dayList
                    val listSize = dayList?.size ?: 0
                    if (isRefresh && dayList != null) {
                        list.clear()
                        list.addAll(dayList)
                    } else {
                        if (dayList != null) {
                            list.addAll(dayList)
                        }
                    }
                    if (dayList != null) {
                        offset += listSize
                    }

                    setSkeleton(false)

                }, error = {
                    toast(it.errorMsg)
                    setSkeleton(false)
                    setEmptyView(false)
                },
                true
            )
        } else {
            sendHttpRequest(NetNewHomeViewModelLoadProfitAnalysisDataClosure4(body),
                success = {
                    profitAnalysisBeanLiveData.postValue(it)
                    setEmptyView(false)
                    setSkeleton(false)
                    val dayList = it.dayList
                    val listSize = dayList?.size ?: 0
                    if (isRefresh && dayList != null) {
                        // A null dayList leaves list and offset unchanged.
                        list.clear()
                        list.addAll(dayList)
                    } else {
                        if (dayList != null) {
                            list.addAll(dayList)
                        }
                    }
                    if (dayList != null) {
                        offset += listSize
                    }

                    setSkeleton(false)

                }, error = {
                    toast(it.errorMsg)
                    setSkeleton(false)
                    setEmptyView(false)
                },
                true
            )
        }
    }
}
