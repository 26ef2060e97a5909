/*
 * Holds the screen state for the advertising section of the home page and turns backend beans into
 * chart, pie, table and ranking data for Compose and LiveData observers. Overview data enters
 * through setAdvData or setAdvSubData, which keep the bean so that switchAdvData can rebuild the
 * combined chart when the metric selectors change. Country and shop breakdowns go through
 * setCountryAnalysis and setProfileAnalysis, and ASIN rankings go through setAsinAnalysis. Each of
 * these clears its snapshot lists and refills them, so a call replaces the earlier content rather
 * than adding to it. The selector index fields must be set before the matching builder runs,
 * because the builders read them to pick labels, fields and number formats.
 */
package com.galvevo.erp.v2.viewmodel.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galvevo.erp.common.ext.util.setDefVal
import com.galvevo.erp.common.ext.util.toAmountDecimal
import com.galvevo.erp.common.ext.util.toDefThousandsUnit
import com.galvevo.erp.common.ext.util.toPercentage
import com.galvevo.erp.common.ext.util.toThousandsUnit
import com.galvevo.erp.v2.app.utils.getCountryIcon
import com.galvevo.erp.v2.app.utils.getCountryIconByCode
import com.galvevo.erp.v2.data.model.bean.chart.BarAxis
import com.galvevo.erp.v2.data.model.bean.chart.ChartColorType
import com.galvevo.erp.v2.data.model.bean.chart.CombinedBeanItem
import com.galvevo.erp.v2.data.model.bean.chart.LineAxis
import com.galvevo.erp.v2.data.model.bean.home.AdvSubRankingItem
import com.galvevo.erp.v2.data.model.bean.home.TableBody
import com.galvevo.erp.v2.data.model.bean.home.TableHead
import com.galvevo.erp.v2.data.model.bean.newhome.AdvCountryShopOverview
import com.galvevo.erp.v2.data.model.bean.newhome.OverviewAnalysisBean
import com.galvevo.erp.v2.data.model.bean.newhome.TopAsinAnalysisBean
import com.galvevo.erp.v2.data.model.enums.CacheType
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.fragment.count.base.CountHelper
import com.galvevo.erp.v2.ui.fragment.count.widget.PieChartGroupBean
import com.galvevo.erp.v2.ui.fragment.home.widget.HomeCacheKey
import com.galvevo.erp.v2.ui.fragment.home.widget.RowGroupData
import com.galvevo.erp.v2.ui.fragment.home.widget.getTimeName
import com.github.mikephil.charting.data.PieEntry
import com.jalsania.common.base.viewmodel.BaseViewModel
import java.math.BigDecimal
import kotlinx.coroutines.launch

class HomeAdvViewModel : BaseViewModel() {

    var currency by mutableStateOf("")

    /**
     * Keeps the most recent overview bean so that switchAdvData and the default-card builders can
     * redraw the daily chart without a new request.
     */
    private val mOverviewAnalysisBean: MutableLiveData<OverviewAnalysisBean> = MutableLiveData()

    /**
     * Receives a CombinedBeanItem from setAdvChart through postValue, so it can be refreshed from
     * any thread.
     */
    val indexAnalysisLiveData = MutableLiveData<CombinedBeanItem>()
    /**
     * Bar metric selector: 0 is spend, 1 is sales and 2 is orders, as read by setAdvChart. Any
     * other value leaves the chart without a bar series.
     */
    var indexAnalysisIndex1 by mutableIntStateOf(0)
    /**
     * Line metric selector, numbered on from the bar selector: 3 is ACOS, 4 is ACoAS and 5 is CVR.
     * The default of 3 therefore shows an ACOS line.
     */
    var indexAnalysisIndex2 by mutableIntStateOf(3)

    /**
     * Built while the object is being constructed. buildDefaultCard calls setAdvChart, which reads
     * mOverviewAnalysisBean, indexAnalysisLiveData and both index fields, so those fields must
     * stay declared above this one.
     */
    var day7AdvOverView = MutableLiveData<List<RowGroupData>>(buildDefaultCard())

    var startTime = MutableLiveData<String>("")
    var endTime = MutableLiveData<String>("")

    /**
     * Shared by the country and shop selectors (ad spend, ad orders, ad sales). The builders look
     * for "订单" (orders) in the selected entry to choose a plain count format over a currency
     * format.
     */
    var spannerCountryShopTitle = listOf("广告花费", "广告订单", "广告销售额")

    var spannerCountryIndex by mutableIntStateOf(0)
    val pieCountryChartData = mutableStateListOf<PieChartGroupBean>()
    val tbHeadCountryData = mutableStateListOf<TableHead>()
    val tabBodyCountryList = mutableStateListOf<List<TableBody>>()

    /**
     * Two-line pie centre text: "全部" (all) on the first line and the summary value on the second,
     * with "-" until data arrives.
     */
    var chartCountryTitle: MutableState<String> = mutableStateOf("全部\n-")



    var spannerShopIndex by mutableIntStateOf(0)
    val pieShopChartData = mutableStateListOf<PieChartGroupBean>()
    val tbHeadShopData = mutableStateListOf<TableHead>()
    val tabBodyShopList = mutableStateListOf<List<TableBody>>()

    val chartShopTitle: MutableState<String> = mutableStateOf("全部\n-")
    val rankGroupList = mutableStateListOf<AdvSubRankingItem>()
    val rankRightSpanner = listOf("广告花费", "广告销售额", "ACOS")
    var rankRightIndex by mutableIntStateOf(0)
    /**
     * Kept as LiveData and starts at -1.
     */
    var rankCurrentIndex = MutableLiveData(-1)

    /**
     * Pairs for the top filter bar: all countries, all shops, and the stored advertising time
     * range, each starting with the same text on both sides.
     */
    val topFitterList = mutableStateListOf(
        "全部国家" to "全部国家",
        "全部店铺" to "全部店铺",
        getTimeName(HomeCacheKey.AdvTime) to getTimeName(HomeCacheKey.AdvTime),
    )

    private fun buildPicDefault(): PieChartGroupBean {
        return PieChartGroupBean(
            "-",
            "-",
            0,
            PieEntry(20000f),
            Variables.N600,
            "-",
            true
        )
    }

    /**
     * Maps the shop selector's title to a request field name. For example, spannerShopIndex 1
     * selects "广告订单" and gives "orders". An index outside the list makes getOrNull return null,
     * which falls to "spends".
     */
    fun getCountryShopField(): String {
        return when (spannerCountryShopTitle.getOrNull(spannerShopIndex)) {
            "广告花费" -> "spends"
            "广告销售额" -> "sales"
            "广告订单" -> "orders"
            "ACOS" -> "acos"
            else -> "spends"
        }
    }

    /**
     * Same mapping as getCountryShopField but driven by spannerCountryIndex. With the default
     * index 0 it returns "spends".
     */
    fun getCountryField(): String {
        return when (spannerCountryShopTitle.getOrNull(spannerCountryIndex)) {
            "广告花费" -> "spends"
            "广告销售额" -> "sales"
            "广告订单" -> "orders"
            "ACOS" -> "acos"
            else -> "spends"
        }
    }

    /**
     * Maps the ranking selector to a sort key. For example, rankRightIndex 2 gives "ACOS" and
     * returns "acos", and an index outside the list falls back to "spends".
     */
    fun getRankFieldKey(): String {
        return when (rankRightSpanner.getOrNull(rankRightIndex)) {
            "ACOS" -> "acos"
            "广告花费" -> "spends"
            "广告销售额" -> "sales"
            else -> "spends"
        }
    }

    fun setAdvData(bean: OverviewAnalysisBean?) {
        // Assigns the LiveData value directly, so this must be called on the main thread. The bean
        // is stored before the coroutine starts, so later switchAdvData calls can find it.
        mOverviewAnalysisBean.value = bean
        viewModelScope.launch(block = HomeAdvViewModelSetAdvDataClosure(bean, this))
    }

    fun setAdvSubData(bean: OverviewAnalysisBean?) {
        // Same storage step as setAdvData, but the launched block is the sub-page variant.
        mOverviewAnalysisBean.value = bean
        viewModelScope.launch(block = HomeAdvViewModelSetAdvSubDataClosure(bean, this))
    }


    /**
     * Builds the six placeholder metric cards, with spend and ACOS highlighted by stroke and fill
     * colours. As a side effect it redraws the daily chart from the stored bean, or with empty
     * series if none is stored.
     */
    internal fun buildDefaultCard(): List<RowGroupData> {
        return mutableListOf<RowGroupData>().apply {
            add(
                RowGroupData(
                    "广告花费",
                    "-",
                    "-",
                    fontColor = Variables.B700,
                    strokeColor = Color(0xFFEEF4FF),
                    fillColor = Color(0x663377FF)
                    , strokeWidth = 1f.dp
                )
            )
            add(
                RowGroupData(
                    "ACOS", "-", "-", fontColor = Variables.B700,
                    strokeColor = Color(0xFFEAFAFF),
                    fillColor = Color(0x6620BBED)
                    , strokeWidth = 1f.dp
                )
            )
            add(RowGroupData("广告销售额", "-", "-"))
            add(RowGroupData("ACOAS", "-", "-"))
            add(RowGroupData("广告订单量", "-", "-"))
            add(RowGroupData("CVR", "-", "-"))
            setAdvChart(mOverviewAnalysisBean.value?.daily)
        }
    }

    /**
     * Gives the same six placeholder cards as buildDefaultCard in another order (spend, sales,
     * orders, ACOS, ACOAS, CVR) and also redraws the chart.
     */
    fun buildDefaultCardSub(): List<RowGroupData> {
        return mutableListOf<RowGroupData>().apply {
            add(
                RowGroupData(
                    "广告花费",
                    "-",
                    "-",
                    fontColor = Variables.B700,
                    strokeColor = Color(0xFFEEF4FF),
                    fillColor = Color(0x663377FF)
                    , strokeWidth = 1f.dp
                )
            )
            add(RowGroupData("广告销售额", "-", "-"))
            add(RowGroupData("广告订单量", "-", "-"))
            add(
                RowGroupData(
                    "ACOS", "-", "-", fontColor = Variables.B700,
                    strokeColor = Color(0xFFEAFAFF),
                    fillColor = Color(0x6620BBED)
                    , strokeWidth = 1f.dp
                )
            )
            add(RowGroupData("ACOAS", "-", "-"))
            add(RowGroupData("CVR", "-", "-"))
            setAdvChart(mOverviewAnalysisBean.value?.daily)
        }
    }

    /**
     * Builds at most one bar series and one line series from the daily bean according to the two
     * selector indexes, then posts the result. For example, index1 = 1 and index2 = 4 give a sales
     * bar and an ACoAS line, both over the daily key values used as the x axis.
     */
    internal fun setAdvChart(daily: OverviewAnalysisBean.Daily?) {
        val barList = mutableListOf<List<String>>()
        val lineList = mutableListOf<List<String>>()
        val xaxis = mutableListOf<String>()

        // A null bean gives an empty x axis and empty series, so the chart still receives an item.
        xaxis.addAll(daily?.key ?: emptyList())
        val currency = "${daily?.currency?.setDefVal("")}"

        // Each entry links a legend label to its series kind and colour, in the order bar first,
        // then line.
        val colorArray = mutableListOf<Pair<String, Pair<ChartColorType, Color>>>()
        when (indexAnalysisIndex1) {
            0 -> {
                barList.add(daily?.spends ?: emptyList())
                colorArray.add("广告花费" to (ChartColorType.Bar to Variables.advBar))
            }

            1 -> {
                barList.add(daily?.sales ?: emptyList())
                colorArray.add("广告销售额" to (ChartColorType.Bar to Variables.advBar))
            }

            2 -> {
                barList.add(daily?.orders ?: emptyList())
                colorArray.add("广告订单量" to (ChartColorType.Bar to Variables.advBar))
            }
        }

        when (indexAnalysisIndex2) {
            3 -> {
                lineList.add(daily?.acos ?: emptyList())
                colorArray.add("ACOS" to (ChartColorType.Line to Variables.orange_8e3a))
            }

            4 -> {
                lineList.add(daily?.acoas ?: emptyList())
                colorArray.add("ACoAS" to (ChartColorType.Line to Variables.orange_8e3a))
            }

            5 -> {
                lineList.add(daily?.cvr ?: emptyList())
                colorArray.add("CVR" to (ChartColorType.Line to Variables.orange_8e3a))
            }
        }

        // The line is drawn against the left axis and the bar against the right axis.
        val axis = listOf(LineAxis.LEFT, LineAxis.NONE)
        val disposableBar = listOf(BarAxis.RIGHT)
        // The left and right axis units. Spend and sales (index 0 and 1) carry the currency,
        // orders show no unit, and the line series is always a percentage. For example, index1 = 2
        // gives ["", "%"].
        val unit = listOf(if (indexAnalysisIndex1 < 2) currency else "", "%")

        val combinedBeanItem = CombinedBeanItem(
            xaxis = xaxis,
            bars = barList,
            lines = lineList,
            colors = colorArray,
            disposableBar = disposableBar,
            lineAxis = axis,
            leftRightAxis = unit,
            hasValue = false to false,
            showPop = true
        )
        indexAnalysisLiveData.postValue(combinedBeanItem)

    }

    /**
     * Call after changing either chart index to redraw the chart from the stored bean without new
     * data.
     */
    fun switchAdvData() = setAdvChart(mOverviewAnalysisBean.value?.daily)

    /**
     * Fills the country pie, its centre title and the country table from one overview. Whether the
     * values are shown as currency amounts or as plain counts depends on whether the selected
     * country metric is orders.
     */
    fun setCountryAnalysis(advCountryShopOverview: AdvCountryShopOverview?) {
        // This is false when spannerCountryIndex is outside the title list, because getOrNull
        // returns null and the comparison with true fails.
        val isOrder = spannerCountryShopTitle.getOrNull(spannerCountryIndex)?.contains("订单") == true
        if (!isOrder) {
            chartCountryTitle.value =
                "全部\n${advCountryShopOverview?.summary?.value?.toAmountDecimal(advCountryShopOverview.summary?.currency)}"
        } else chartCountryTitle.value =
            "全部\n${advCountryShopOverview?.summary?.value?.toThousandsUnit()}"

        val pieList = mutableListOf<PieChartGroupBean>()
        // Only the top items become pie slices. Each slice's size is its percent text parsed
        // through BigDecimal, so a value that cannot be parsed throws here.
        advCountryShopOverview?.top?.forEachIndexed { index, item ->
            val pieValue = BigDecimal(item.percent).toFloat()
            pieList.add(
                PieChartGroupBean(
                    countryName = item.desc,
                    countryProportion = item.percent.toPercentage(),
                    0,
                    entry = PieEntry(pieValue, index),
                    color = colors.getOrElse(index) { Color(0xFFDADDE8) },
                    atValue = if (!isOrder) item.value.toAmountDecimal(item.currency) else item.value.toThousandsUnit(),
                    true
                )
            )
        }
        // Clears and then refills the list, so observers see only the new slices.
        pieCountryChartData.clear()
        pieCountryChartData.addAll(pieList)

        // The metric title becomes the value column heading. An index outside the list turns the
        // null into the text "null".
        val indx =
            spannerCountryShopTitle.getOrNull(spannerCountryIndex).toString()

        val currency = advCountryShopOverview?.list?.firstOrNull()?.currency.setDefVal()

        // The country header has four columns with weights 50, 68, 88 and 88.
        tbHeadCountryData.clear()
        tbHeadCountryData.add(TableHead("").apply {
            color = Variables.N800
            weight = 50f
        })
        tbHeadCountryData.add(TableHead("国家").apply {
            color = Variables.N800
            weight = 68f
            textAlign = TextAlign.Start
            color = Variables.N800
            textAlign = TextAlign.Start
        })
        tbHeadCountryData.add(TableHead(indx).apply {
            color = Variables.N800
            weight = 88f
            textAlign = TextAlign.End
        })
        tbHeadCountryData.add(TableHead("占比").apply {
            color = Variables.N800
            weight = 88f
            textAlign = TextAlign.End
        })
        val bodyList = mutableListOf<List<TableBody>>()
        // Each body row holds three cells: the country name with its flag icon, the formatted
        // value (an amount, or a thousands-unit count for orders), and the share.
        advCountryShopOverview?.list?.forEach { item ->
            val itemBody = mutableListOf<TableBody>()
            itemBody.add(TableBody(item.desc).apply {
                url = item.desc.getCountryIcon()
                imageUrl = true
                weight = 70f
                textAlign = TextAlign.Start
            })
            if (!isOrder) {
                itemBody.add(TableBody(item.value.toAmountDecimal(item.currency)).apply {
                    weight = 88f
                    textAlign = TextAlign.End
                })
            } else {
                itemBody.add(TableBody(item.value.toDefThousandsUnit()).apply {
                    weight = 88f
                    textAlign = TextAlign.End
                })
            }
            itemBody.add(TableBody(item.percent.toPercentage()).apply {
                weight = 88f
            })
            // Adds the row as one element, so tabBodyCountryList holds one list of cells per
            // country.
            bodyList.addAll(listOf(itemBody))
        }
        tabBodyCountryList.clear()
        tabBodyCountryList.addAll(bodyList)
    }

    /**
     * Works like setCountryAnalysis for shops, but reads spannerShopIndex and writes the shop pie,
     * title and table. The table has three columns and shows no image in the name cell.
     */
    fun setProfileAnalysis(advCountryShopOverview: AdvCountryShopOverview?) {
        val isOrder = spannerCountryShopTitle.getOrNull(spannerShopIndex)?.contains("订单") == true
        if (!isOrder) {
            chartShopTitle.value =
                "全部\n${advCountryShopOverview?.summary?.value?.toAmountDecimal(advCountryShopOverview.summary?.currency)}"
        } else {
            chartShopTitle.value =
                "全部\n${advCountryShopOverview?.summary?.value?.toThousandsUnit()}"
        }

        val pieList = mutableListOf<PieChartGroupBean>()
        advCountryShopOverview?.top?.forEachIndexed { index, item ->
            val pieValue = BigDecimal(item.percent).toFloat()
            pieList.add(
                PieChartGroupBean(
                    countryName = item.desc,
                    countryProportion = item.percent.toPercentage(),
                    0,
                    entry = PieEntry(pieValue, index),
                    color = colors.getOrElse(index) { Color(0xFFDADDE8) },
                    atValue = if (!isOrder) item.value.toAmountDecimal(item.currency) else item.value.toThousandsUnit(),
                    true
                )
            )
        }
        pieShopChartData.clear()
        pieShopChartData.addAll(pieList)

        val indx =
            spannerCountryShopTitle.getOrNull(spannerShopIndex).toString()

        // Header weights are 108, 88 and 88, and the body cells below use the same weights.
        tbHeadShopData.clear()
        tbHeadShopData.add(TableHead("店铺").apply {
            color = Variables.N800
            weight = 108f
            textAlign = TextAlign.Start
            color = Variables.N800
            fontFamily = FontFamily.Default
            textAlign = TextAlign.Start
        })
        tbHeadShopData.add(TableHead(indx).apply {
            color = Variables.N800
            weight = 88f
            textAlign = TextAlign.End
        })
        tbHeadShopData.add(TableHead("占比").apply {
            color = Variables.N800
            weight = 88f
            textAlign = TextAlign.End
        })

        val bodyList = mutableListOf<List<TableBody>>()
        advCountryShopOverview?.list?.forEach { item ->
            val itemBody = mutableListOf<TableBody>()
            itemBody.add(TableBody(item.desc).apply {
                imageUrl = false
                weight = 108f
                textAlign = TextAlign.Start
            })
            if (!isOrder) {
                itemBody.add(TableBody(item.value.toAmountDecimal(item.currency)).apply {
                    weight = 88f
                    textAlign = TextAlign.End
                })
            } else {
                itemBody.add(TableBody(item.value.toDefThousandsUnit()).apply {
                    weight = 88f
                    textAlign = TextAlign.End
                })
            }
            itemBody.add(TableBody(item.percent.toPercentage()).apply {
                weight = 88f
            })
            bodyList.addAll(listOf(itemBody))
        }
        tabBodyShopList.clear()
        tabBodyShopList.addAll(bodyList)
    }

    /**
     * Turns each ASIN into a ranking item with three metric pairs: spend and sales with the
     * currency in the label, and ACOS as a percentage. The result replaces rankGroupList entirely,
     * and a null list empties it.
     */
    fun setAsinAnalysis(asinList: List<TopAsinAnalysisBean>?) {
        val rankList = mutableListOf<AdvSubRankingItem>()
        asinList?.forEach { item ->
            val list = mutableListOf<Pair<String, String>>()
            list.add("广告花费(${item.currency})" to item.spends.toDefThousandsUnit())
            list.add("广告销售额(${item.currency})" to item.sales.toDefThousandsUnit())
            list.add("ACOS" to item.acos.toPercentage())
            rankList.add(
                AdvSubRankingItem(
                    imageUrl = item.targetImgSrc,
                    title = item.asinTitle.setDefVal(),
                    titleProjectNumber = item.asin,
                    tag = "",
                    profileId = item.profileAlias.setDefVal(),
                    storeName = item.profileAlias.setDefVal(),
                    storeImageUrl = item.country.getCountryIconByCode(),
                    list = list
                )
            )
        }
        rankGroupList.clear()
        rankGroupList.addAll(rankList)
    }

    /**
     * Joins the mid of every country cached for the home page into one comma-separated string. For
     * example, cached mids 1 and 7 give "1,7", and an empty cache gives "".
     */
    fun dealMids(): String {
        val sb = StringBuffer()

        val cacheCountry = CountHelper.getCacheCountry(CacheType.HOME_COUNTRY)
        cacheCountry.forEachIndexed { index, bean ->
            sb.append(bean.mid)
            // Adds a comma after every element except the last, so there is no trailing separator.
            if (index + 1 != cacheCountry.size) sb.append(",")
        }

        return sb.toString()
    }

    /**
     * Same joining as dealMids, using the sid of each store cached for the home page.
     */
    fun dealSids(): String {
        val sb = StringBuffer()

        val cacheStore = CountHelper.getCacheStore(CacheType.HOME_STORE)
        cacheStore.forEachIndexed { index, bean ->
            sb.append(bean.sid)
            if (index + 1 != cacheStore.size) sb.append(",")
        }

        return sb.toString()
    }

    /**
     * Slice palette shared by the country and shop pies, picked by slice index. From the sixth
     * slice on, getOrElse falls back to grey 0xFFDADDE8, the same colour as the fifth entry.
     */
    companion object {
        val colors = listOf(
            Color(0xFF3377FF),
            Color(0xFFA965FF),
            Color(0xFF5BCD6B),
            Color(0xFF57D6FF),
            Color(0xFFDADDE8),
        )
    }

}
