/*
 * Holds the state behind a sales dashboard screen and turns server data and user filter choices
 * into observable fields and LiveData for the view. The filter setters (date range, mids, sids)
 * store their choice and then post to reloadDataLiveData, and the two request builders later read
 * that same stored state into JSON bodies. setHomeData takes one HomeBeanData and fans it out to
 * the ad banners, the profit block, the warehouse block and the trend chart. The trend numbers and
 * chart follow spannerIndexTrendIndex, so the last HomeBeanData is cached for refreshTrendData to
 * rerun after that selection changes.
 */
package com.galvevo.erp.v2.viewmodel.state

import android.text.TextUtils
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.galvevo.erp.R
import com.galvevo.erp.common.ext.util.setDefVal
import com.galvevo.erp.common.ext.util.toAmount
import com.galvevo.erp.common.ext.util.toAmountToMUnit
import com.galvevo.erp.common.ext.util.toDefThousands
import com.galvevo.erp.common.ext.util.toFloatEtx
import com.galvevo.erp.common.ext.util.trimToNum
import com.galvevo.erp.v2.app.ext.toast
import com.galvevo.erp.v2.data.model.bean.ApiUtil
import com.galvevo.erp.v2.data.model.bean.HomeBanner
import com.galvevo.erp.v2.data.model.bean.HomeProfitSaleBean
import com.galvevo.erp.v2.data.model.bean.HomeSalesLeaderboardBean
import com.galvevo.erp.v2.data.model.bean.HomeWhDetailBeanParent
import com.galvevo.erp.v2.data.model.bean.SalesListBean
import com.galvevo.erp.v2.data.model.bean.V2SellersBean
import com.galvevo.erp.v2.data.model.bean.V2SellersInfo
import com.galvevo.erp.v2.data.model.bean.home.HomeBeanData
import com.galvevo.erp.v2.data.model.bean.home.HomeLineChart
import com.galvevo.erp.v2.data.model.bean.home.ReportHomeDay
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.callback.databind.BooleanObservableField
import com.jalsania.common.callback.databind.IntObservableField
import com.jalsania.common.callback.databind.StringObservableField
import com.jalsania.common.ext.sendHttpRequestNoCheck
import org.json.JSONObject
import java.math.BigDecimal

class HomeViewModel:BaseViewModel() {
    /**
     * Header label for the selected date range, rewritten by setYearBasisOrRatio with whatever
     * label it receives.
     */
    val topCenterText = StringObservableField("前30天")
    val nav1 = StringObservableField("全部国家")
    val nav2 = StringObservableField("全部店铺")

    /**
     * The three labels match the values summaryTypeObs is compared against in
     * buildSaleListRequestData, so renaming one changes the summary_type sent.
     */
    val salesListMenu = ObservableField(
        arrayOf(
            "ASIN",
            "分类",
            "店铺",
        )
    )

    /**
     * Column headers for the product leaderboard; the store and category variants below differ
     * only in the second column.
     */
    val leaderboardMenu = ObservableField(
        mutableListOf(
            "排名",
            "商品",
            "销量",
            "订单量",
            "销售额"
        )
    )

    val leaderboardMenuStore = ObservableField(
        mutableListOf(
            "排名",
            "店铺",
            "销量",
            "订单量",
            "销售额"
        )
    )

    val leaderboardMenuCate = ObservableField(
        mutableListOf(
            "排名",
            "分类",
            "销量",
            "订单量",
            "销售额"
        )
    )


    val lastUpdateTime = StringObservableField("")
    val saleAnalysisCurrent = StringObservableField("今日")
    val saleAnalysisRatio = StringObservableField("昨日")

    /**
     * Replaced as a whole from setHomeData; a null reportHomeDay in the data is stored as is.
     */
    val reportHomeDay = ObservableField(ReportHomeDay())



    val orderQuantityTodayStr = StringObservableField("今日")
    val orderQuantityLastWeekStr = StringObservableField("上周")
    val orderQuantityLastYearStr = StringObservableField("去年")
    /**
     * "-" stays shown until setTrendData writes a value for the selected metric.
     */
    val orderQuantityToday = StringObservableField("-")
    val orderQuantityLastWeek = StringObservableField("-")
    val orderQuantityLastYear = StringObservableField("-")

    /**
     * Carries the trend series built in setTrendData; an empty HomeLineChart is posted when the
     * data has no saleAnalysis.
     */
    val lineChartLiveData = MutableLiveData<HomeLineChart>()
    val lineChartLiveDataFail = MutableLiveData<Boolean>()
    /**
     * Empty for count metrics and set to the summary currency icon only for the sales amount
     * metric.
     */
    val lineChartLiveDataIcon = StringObservableField()

    val upOb = ObservableField(R.mipmap.icon_trending_up3x)
    val downOb = ObservableField(R.mipmap.icon_trending_down3x)
    val profitSaleBeanField = ObservableField<HomeProfitSaleBean>(HomeProfitSaleBean())
    /**
     * The three flags hide the income, expense and gross margin comparison when the current and
     * compare values are equal.
     */
    val profitSaleRatio1Visible = BooleanObservableField(true)
    val profitSaleRatio2Visible = BooleanObservableField(true)
    val profitSaleRatio3Visible = BooleanObservableField(true)

    val homeWhDetailField = ObservableField(HomeWhDetailBeanParent())
    val homeWhDetailQt = StringObservableField("-")
    val homeWhDetailValue = StringObservableField("-")

    val bannerLiveData = MutableLiveData<List<HomeBanner>>()

    val homeSalesLeaderboardLiveData = MutableLiveData<List<HomeSalesLeaderboardBean>>()

    /**
     * Date range code: 1 today, 2 previous 7 days, 3 previous 30 days, 4 custom, 5 any other
     * label; 4 is the only code that adds start_date and end_date to request bodies.
     */
    val dateType = IntObservableField(1)

    val startTime = StringObservableField("")
    val endTime = StringObservableField("")

    /**
     * Comma-joined ids built by setMids and setSids; an empty string is sent when nothing is
     * selected.
     */
    val midsObs = StringObservableField("")
    val sidsObs = StringObservableField("")

    val summaryTypeObs = StringObservableField("ASIN")

    /**
     * Last data given to setHomeData, kept so refreshTrendData can rebuild the trend without new
     * data; it is overwritten even with null.
     */
    var homeBeanData: HomeBeanData? = null

    val spannerIndexTrend = ObservableField(
        mutableListOf("销量", "销售额", "订单量")
    )

    /**
     * Must equal one of the spannerIndexTrend labels exactly; any other text matches no branch in
     * setTrendData, so the three figures keep their old values and the chart is posted with empty
     * lists.
     */
    val spannerIndexTrendIndex = StringObservableField("销量")

    val spannerLeaderboard = ObservableField(
        mutableListOf("销量", "销售额")
    )

    /**
     * Only "销量" maps to volume in buildSaleListRequestData; every other value is sent as amount.
     */
    val spannerLeaderboardIndex = StringObservableField("销量")

    /**
     * Event that tells the screen to request data again; every filter setter posts true to it.
     */
    val reloadDataLiveData = UnPeekLiveData<Boolean>()

    val msgText = StringObservableField("")
    val msgTextNumber = MutableLiveData<Boolean>(false)

    /**
     * Applies a date range choice: maps the label to dateType, stores custom bounds, relabels the
     * comparison captions and posts a reload. An unknown label falls to code 5 but is still shown
     * as the header text.
     */
    fun setYearBasisOrRatio(
        str: String,
        starTime: String = "",
        endTime: String = "",
    ) {
        val indexDateType = when (str) {
            "今日" -> 1
            "前7天" -> 2
            "前30天" -> 3
            "自定义" -> 4
            else -> 5
        }

        this.dateType.set(indexDateType)

        // Both bounds must be non-empty to be kept, and dots become hyphens; if either is missing
        // both are cleared, so a half-filled range is never sent.
        if (!TextUtils.isEmpty(starTime) && !TextUtils.isEmpty(endTime)) {
            this.startTime.set(starTime.replace(".", "-"))
            this.endTime.set(endTime.replace(".", "-"))
        } else {
            this.startTime.set("")
            this.endTime.set("")
        }

        // For today the comparison columns are last week and last year with yesterday as ratio
        // base; for any wider range they switch to chain ("环比") and year-on-year ("同比") captions.
        if (str == "今日") {
            orderQuantityLastWeekStr.set("上周")
            orderQuantityLastYearStr.set("上年")
            saleAnalysisCurrent.set("今日")
            saleAnalysisRatio.set("昨日")
        } else {
            orderQuantityLastWeekStr.set("环比")
            orderQuantityLastYearStr.set("同比")
            saleAnalysisCurrent.set(str)
            saleAnalysisRatio.set("环比")
        }

        if (indexDateType == 4) {
            orderQuantityTodayStr.set("所选时间")
        } else {
            orderQuantityTodayStr.set(str)
        }

        topCenterText.set(str)

        // posted last, so an observer that reloads reads the dateType and bounds already set
        // above.
        reloadDataLiveData.postValue(true)
    }

    /**
     * Re-renders only the trend figures and chart from the cached data; does nothing if
     * setHomeData has not been given non-null data.
     */
    fun refreshTrendData() {
        homeBeanData?.run {
            setTrendData(this)
        }
    }

    /**
     * Placeholder banners in the same order setHomeData uses (cost, sales, ACOS), each with "-"
     * texts and zero values for autoCul.
     */
    fun buildDefaultData() {
        val list = mutableListOf<HomeBanner>()

        list.add(
            HomeBanner("广告花费", "-", "-").autoCul(0, 0)
        )
        list.add(
            HomeBanner("广告销售额", "-", "-").autoCul(0, 0)
        )

        list.add(
            HomeBanner("广告ACOS", "-", "-").autoCul(0, 0)
        )
        bannerLiveData.postValue(list)
    }

    /**
     * Distributes one dashboard response to every block; a null argument clears the cache but
     * leaves all shown fields unchanged, and a missing sub-section leaves that block's previous
     * state in place.
     */
    fun setHomeData(homeBeanData: HomeBeanData?) {
        this.homeBeanData = homeBeanData
        homeBeanData?.let { homeItem ->
            reportHomeDay.set(homeItem.reportHomeDay)
            setTrendData(homeItem)
            // Each banner is added only when its metric is present, so the posted list may hold
            // zero to three entries, always in cost, sales, ACOS order.
            homeItem.adsStatistics?.overview?.let { overview ->
                val list = mutableListOf<HomeBanner>()
                overview.cost?.run {
                    list.add(
                        HomeBanner(
                            "广告花费",
                            toAmount(value, currencyIcon),
                            toAmountToMUnit(lastValue, currencyIcon).toString()
                        ).autoCul(setDefVal(value, "0"), setDefVal(lastValue, "0"))
                    )
                }
                overview.salesAmount?.run {
                    list.add(
                        HomeBanner(
                            "广告销售额",
                            toAmountToMUnit(value, currencyIcon),
                            toAmountToMUnit(lastValue, currencyIcon).toString()
                        ).autoCul(setDefVal(value, "0"), setDefVal(lastValue, "0"))
                    )
                }
                overview.acos?.run {
                    list.add(
                        HomeBanner("广告ACOS", value.toString(), lastValue.toString()).autoCul(
                            setDefVal(value, "0"),
                            setDefVal(lastValue, "0"),
                        )
                    )
                }

                bannerLiveData.postValue(list)
            }

            // A fresh HomeProfitSaleBean is built each time, so fields the data lacks fall back to
            // that bean's defaults rather than keeping old values.
            homeItem.sales?.let { sales ->
                val homeProfitSaleBean = HomeProfitSaleBean()
                sales.current?.let { current ->
                    homeProfitSaleBean.profitSaleIncome =
                        toAmount(current.totalIncome, current.currencyIcon)
                    homeProfitSaleBean.profitSaleOut =
                        toAmount(current.totalExpense, current.currencyIcon)
                    // The margin text is the formatted gross profit followed by the raw grossRate
                    // in parentheses, as toAmount's result plus "(" + grossRate + ")".
                    homeProfitSaleBean.profitSaleGrossMargin =
                        toAmount(current.grossProfit, current.currencyIcon) + "(${current.grossRate})"
                }

                // Current and chainCompare values are parsed into BigDecimal so they compare by
                // value rather than as strings.
                val todayIncome = BigDecimal(trimToNum(sales.current?.totalIncome))
                val yesterdayIncome = BigDecimal(trimToNum(sales.chainCompare?.totalIncome))
                val todayOut = BigDecimal(trimToNum(sales.current?.totalExpense))
                val yesterdayOut = BigDecimal(trimToNum(sales.chainCompare?.totalExpense))

                val todayGrossProfit = BigDecimal(trimToNum(sales.current?.grossProfit))
                val yesterdayGrossProfit = BigDecimal(trimToNum(sales.chainCompare?.grossProfit))


                // Strip leading/trailing '%' and lower characters before parsing the rate
                val todayGrossProfitRate = try {
                    // For example "12.5%" loses its trailing '%' and parses as 12.5, while a minus
                    // sign sorts above '%' and is kept, so "-3%" becomes -3; a null rate becomes
                    // "0" and text that still fails to parse becomes zero in the catch.
                    val replace = sales.current?.grossRate?.trim { it <= '%' } ?: "0"
                    BigDecimal(replace)
                } catch (e: Exception) {
                    BigDecimal("0")
                }
                val yesterdayGrossProfitRate = try {
                    val replace = sales.chainCompare?.grossRate?.trim { it <= '%' } ?: "0"
                    BigDecimal(replace)
                } catch (e: Exception) {
                    BigDecimal("0")
                }
                homeProfitSaleBean.profitSaleIncomePc =
                    toAmount(sales.chainCompare?.totalIncome, sales.chainCompare?.currencyIcon)
                homeProfitSaleBean.profitSaleOutPc =
                    toAmount(sales.chainCompare?.totalExpense, sales.chainCompare?.currencyIcon)

                homeProfitSaleBean.profitSaleGrossMarginPc = setDefVal(sales.chainCompare?.grossRate)

                // BigDecimal.compareTo ignores scale, so "100.0" against "100" gives 0 and the
                // income comparison is hidden; a dashboard with no compare data is therefore shown
                // as changed whenever the current value is non-zero.
                profitSaleRatio1Visible.set(todayIncome.compareTo(yesterdayIncome) != 0)

                // compareTo returns exactly -1, 0 or 1, so == 1 means strictly higher; with 120
                // against 100 the arrow is up, with 80 against 100 it is down.
                homeProfitSaleBean.profitSaleIncomeIsUp = todayIncome.compareTo(yesterdayIncome) ==1
                homeProfitSaleBean.profitSaleOutIsUp = todayOut.compareTo(yesterdayOut) == 1

                profitSaleRatio2Visible.set(todayOut.compareTo(yesterdayOut) != 0)
                // The margin arrow and visibility compare the gross rate, not the gross profit
                // amount.
                profitSaleRatio3Visible.set(todayGrossProfitRate.compareTo(yesterdayGrossProfitRate) != 0)
                homeProfitSaleBean.profitSaleGrossMarginIsUp =
                    todayGrossProfitRate.compareTo(yesterdayGrossProfitRate) == 1

                profitSaleBeanField.set(homeProfitSaleBean)

            }

            // Nothing is updated unless both the statistics and the wareHouseTotal inside them are
            // present.
            homeItem.getWareHouseStatistics?.let { whs ->
                whs.wareHouseTotal?.let { wh ->
                    homeWhDetailQt.set(wh.allNumCount?.toDefThousands())
                    homeWhDetailValue.set(toAmount(wh.allItemCount, wh.currencyIcon))
                    // Built fresh and set once, so a warehouse kind absent from the data keeps the
                    // parent's default instead of an old value.
                    val homeWhDetailBeanParent = HomeWhDetailBeanParent()

                    // A null currency icon is passed as an empty string to each of the three
                    // builders.
                    wh.fba?.buildHomeWhDetailBean(wh.currencyIcon ?: "")?.let {
                        homeWhDetailBeanParent.fba = it
                    }
                    wh.local?.buildHomeWhDetailBean(wh.currencyIcon ?: "")?.let {
                        homeWhDetailBeanParent.local = it
                    }
                    wh.oversea?.buildHomeWhDetailBean(wh.currencyIcon ?: "")?.let {
                        homeWhDetailBeanParent.overseas = it
                    }

                    homeWhDetailField.set(homeWhDetailBeanParent)
                }
            }

        }
    }

    /**
     * Fills the three summary figures and the chart series for the metric in
     * spannerIndexTrendIndex; the same selection drives both halves, so they always show the same
     * metric.
     */
    private fun setTrendData(homeItem: HomeBeanData){
        when (spannerIndexTrendIndex.get()) {
            "销量" -> {
                val pd = homeItem.reportSummary?.volume
                orderQuantityToday.set(pd?.current.toDefThousands())
                orderQuantityLastWeek.set(pd?.last.toDefThousands())
                orderQuantityLastYear.set(pd?.lastYear.toDefThousands())
            }

            "销售额" -> {
                val pd = homeItem.reportSummary?.amount
                orderQuantityToday.set(toAmount(pd?.current, homeItem.reportSummary?.currency_icon))
                orderQuantityLastWeek.set(toAmount(pd?.last, homeItem.reportSummary?.currency_icon))
                orderQuantityLastYear.set(toAmount(pd?.lastYear, homeItem.reportSummary?.currency_icon))
            }

            "订单量" -> {
                // Unlike the other two metrics, a missing order_items block leaves the three
                // figures untouched instead of writing values built from null.
                homeItem.reportSummary?.order_items?.also { pd ->
                    orderQuantityToday.set(pd.current.toDefThousands())
                    orderQuantityLastWeek.set(pd.last.toDefThousands())
                    orderQuantityLastYear.set(pd.lastYear.toDefThousands())
                }
            }
        }

        if (homeItem.saleAnalysis != null) {
            homeItem.saleAnalysis?.run {
                // dates, localXList and floats are filled in the same loop, so index i in each
                // refers to the same graph point and the three lists stay equal in length.
                val floats = mutableListOf<Float>()
                val dates = mutableListOf<String>()
                val localXList = mutableListOf<String>()
                when (spannerIndexTrendIndex.get()) {
                    "销量" -> {
                        graph?.forEach {
                            dates.add(it.date)
                            localXList.add(it.localX)
                            floats.add(it.volume.toFloat())
                        }
                        lineChartLiveDataIcon.set(
                            ""
                        )
                    }

                    "销售额" -> {
                        graph?.forEach {
                            dates.add(it.date)
                            localXList.add(it.localX.toString())
                            floats.add(toFloatEtx(it.amount))
                        }
                        homeItem.reportSummary?.run {
                            currency_icon?.also {
                                lineChartLiveDataIcon.set(
                                    it
                                )
                            }
                        }
                    }

                    "订单量" -> {
                        graph?.forEach {
                            dates.add(it.date)
                            localXList.add(it.localX)
                            floats.add(toFloatEtx(it.orderItems))
                        }
                        lineChartLiveDataIcon.set(
                            ""
                        )
                    }
                }
                // Posts on every call that has saleAnalysis, even when graph is null, which yields
                // an empty chart.
                lineChartLiveData.postValue(HomeLineChart(floats, dates, localXList))
            }
        } else {
            lineChartLiveData.postValue(
                HomeLineChart(
                    mutableListOf(),
                    mutableListOf(),
                    mutableListOf()
                )
            )
            // Posted together with the empty chart so the view can tell missing data apart from an
            // empty series.
            lineChartLiveDataFail.postValue(true)
        }
    }

    /**
     * Marks every leaderboard item with the list's currency code when one is given and with
     * whether the current summary type is ASIN, then posts a copy of the list; null or empty input
     * posts an empty list.
     */
    fun setSalesLeader(salesListBean: SalesListBean) {
        val currencyCode =   salesListBean.topSalesList?.currencyCode
        val targetVal = salesListBean.topSalesList?.list
        if (!targetVal.isNullOrEmpty()) {
            targetVal.forEachIndexed { index, homeSalesLeaderboardBean ->
                currencyCode?.let {
                    // Items are changed in place, so the caller's beans carry these values
                    // afterwards.
                    targetVal.get(index).currencyCode=it
                }
                targetVal.get(index).asin =summaryTypeObs.get() =="ASIN"
            }
            homeSalesLeaderboardLiveData.postValue(targetVal.toMutableList())
        } else {
            homeSalesLeaderboardLiveData.postValue(mutableListOf())
        }
    }

    /**
     * Joins the trimmed mid of each seller with commas, as [" a ", "b"] giving "a,b", stores it
     * and posts a reload; null or empty input stores "".
     */
    fun setMids(list: List<V2SellersBean>?) {
        val stringBuilder = StringBuilder()
        list?.forEachIndexed { index, midBean ->
            stringBuilder.append(midBean.mid.trim().toString())
            if (index < list.size - 1) {
                stringBuilder.append(",")
            }
        }

        if (!list.isNullOrEmpty()) {
            midsObs.set(stringBuilder.toString())
        } else {
            midsObs.set("")
        }

        reloadDataLiveData.postValue(true)
    }

    /**
     * Same joining as setMids but with each seller's id, which is not trimmed.
     */
    fun setSids(list: MutableList<V2SellersInfo>?) {
        val stringBuilder = StringBuilder()
        list?.forEachIndexed { index, midBean ->
            stringBuilder.append(midBean.id)
            if (index < list.size - 1) {
                stringBuilder.append(",")
            }
        }

        if (!list.isNullOrEmpty()) {
            sidsObs.set(stringBuilder.toString())
        } else {
            sidsObs.set("")
        }

        reloadDataLiveData.postValue(true)
    }

    /**
     * Request body for the dashboard data; the date bounds are included only for the custom range,
     * code 4.
     */
    fun buildHttpRequestData(): JSONObject {
        return if (dateType.get() == 4) {
            ApiUtil.toJSONObject(
                "mids" to midsObs.get(),
                "sids" to sidsObs.get(),
                "c_date_type" to dateType.get(),
                "start_date" to startTime.get(),
                "end_date" to endTime.get(),
            )
        } else {
            ApiUtil.toJSONObject(
                "mids" to midsObs.get(),
                "sids" to sidsObs.get(),
                "c_date_type" to dateType.get(),
            )
        }
    }

    /**
     * Leaderboard request body: summary_type is 1 for ASIN, 2 for category and 6 for anything else
     * including the shop label, and dimension_type is volume or amount from
     * spannerLeaderboardIndex.
     */
    fun buildSaleListRequestData(): JSONObject {
        val summaryType = when (summaryTypeObs.get()) {
            "ASIN" -> 1
            "分类" -> 2
            else -> 6
        }

        val dimensionType = when (spannerLeaderboardIndex.get()) {
            "销量" -> "volume"
            "销售额" -> "amount"
            else -> "amount"
        }

        return if (dateType.get() == 4) {
            ApiUtil.toJSONObject(
                "mids" to midsObs.get(),
                "sids" to sidsObs.get(),
                "c_date_type" to dateType.get(),
                "start_date" to startTime.get(),
                "end_date" to endTime.get(),
                "dimension_type" to dimensionType,
                "summary_type" to summaryType
            )
        } else {
            ApiUtil.toJSONObject(
                "mids" to midsObs.get(),
                "sids" to sidsObs.get(),
                "c_date_type" to dateType.get(),
                "dimension_type" to dimensionType,
                "summary_type" to summaryType
            )
        }

    }

    /**
     * Sends a counter request whose body is {"mark": mark}; success is ignored and a failure is
     * shown as a toast with its errorMsg.
     */
    fun requestBehaviorCounterUrl(mark:String) {
        val body = JSONObject()
            .apply {
                put("mark",mark)
            }
        sendHttpRequestNoCheck(
            { requestBehaviorCounterUrlRequest(body) },
            {
            },{
                toast(it.errorMsg)
            }
        )
    }
}
