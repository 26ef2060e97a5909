/*
 * Turns a home-screen sales trend response into chart data and summary cards, which it publishes
 * through LiveData for the UI to observe. setPreData is the entry point: it sends a
 * PerformanceTrendBean to the Amazon path and a PerTrendPlatformBean to the platform path. Each
 * path first caches the bean in trendBeanLiveData, so the tab callbacks can rebuild everything
 * from that cached bean after changing a metric index. The Compose-state switch indices pick which
 * metric (volume, amount, orders, average price or net amount) feeds the cards and the series.
 * changeMultiPlatform keeps the single-platform and multi-platform indices pointing at the same
 * metric when the mode flips.
 */
package com.galvevo.erp.v2.viewmodel.state

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import androidx.lifecycle.MutableLiveData

import com.galvevo.erp.common.ext.util.setDefVal
import com.galvevo.erp.common.ext.util.toAmountDecimal
import com.galvevo.erp.common.ext.util.toAmountUnit
import com.galvevo.erp.common.ext.util.toPercentageSigned
import com.galvevo.erp.common.ext.util.toState
import com.galvevo.erp.common.ext.util.toThousandsUnit
import com.galvevo.erp.v2.app.ext.isNotNullList
import com.galvevo.erp.v2.app.ext.timeTypeIntStr
import com.galvevo.erp.v2.app.utils.ColorUtil
import com.galvevo.erp.v2.data.model.bean.chart.BarAxis
import com.galvevo.erp.v2.data.model.bean.chart.ChartColorType
import com.galvevo.erp.v2.data.model.bean.chart.CombinedBeanItem
import com.galvevo.erp.v2.data.model.bean.chart.LineAxis
import com.galvevo.erp.v2.data.model.bean.newhome.PerTrendPlatformBean
import com.galvevo.erp.v2.data.model.bean.newhome.PerformanceTrendBean
import com.galvevo.erp.v2.data.model.bean.table.RankTableBody
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.fragment.count.widget.CardGridBean
import com.galvevo.erp.v2.ui.fragment.home.widget.HomeCacheKey
import com.galvevo.erp.v2.ui.fragment.home.widget.getData
import com.galvevo.erp.v2.ui.fragment.home.widget.getTimeKey
import com.galvevo.erp.v2.ui.fragment.home.widget.RowGroupData
import com.galvevo.erp.v2.viewmodel.request.LineDataBean
import com.jalsania.common.base.viewmodel.BaseViewModel

/**
 * Metric indices are Compose state, so composables that read them recompose when they change,
 * while the computed cards and charts are delivered through LiveData.
 */
class HomePerformanceTrendModel : BaseViewModel() {

    var header = mutableStateListOf<Pair<String, Pair<Float, Boolean>>>()
    var bodyList = mutableStateListOf<List<RankTableBody>>()
    var title by mutableStateOf("今日销售排行榜")// 表格标题
    var index by mutableIntStateOf(0) //表格切实时间

    /**
     * The Amazon path fills cardGridBeanList with three cards; setCardData fills
     * cardGridPlatformBeanList with five rows, or with none when the bean lacks current totals.
     */
    var cardGridBeanList = MutableLiveData<List<CardGridBean>>()
    var cardGridPlatformBeanList = MutableLiveData<List<RowGroupData>>()

    /**
     * A null here tells the UI to hide the combined chart; the Amazon "今日" view and a null
     * platform bean both post null.
     */
    val preTrendChartLiveData = MutableLiveData<CombinedBeanItem?>()
    var preTrendLineChartLiveData = MutableLiveData<LineDataBean>()
    /**
     * Used only by the Amazon path, where it indexes labels and selects the when branches for
     * 0..2; a value outside that range leaves cards at "-" and series empty.
     */
    var preTrendSwitchIndex by mutableIntStateOf(0)//表现趋势指标切换:0：销量，1：销售额，2.净销售额
    var preTrendSwitchIndex1 by mutableIntStateOf(0)//表现趋势指标切换（单平台时 与趋势切换指标关联）:0：销量，1：销售额,2,订单量
    /**
     * Holds 3 or 4 so it can be compared with indexTrendCall's raw index; setupNormalChart
     * subtracts 3 to index labels2, so 3 maps to "平均价格" and 4 to "净销售额".
     */
    var preTrendSwitchIndex2 by mutableIntStateOf(3)//表现趋势指标切换（单平台时 与趋势切换指标关联）:3,平均价格，4净销售额
    /**
     * Indexes labelsMpt directly and picks the per-platform field in setupNormalChart, with any
     * value above 3 treated as net amount.
     */
    var preTrendSwitchIndexMpt by mutableIntStateOf(0)//表现趋势指标切换（多平台时 与趋势切换指标关联）:0：销量，1：销售额,2,订单量，3,平均价格，4净销售额
    var isMultiPlatformChecked = MutableLiveData(false)//多平台数据
    var labels = listOf("销量", "销售额", "净销售额")
    var labels1 = listOf("销量", "销售额", "订单量")// 单平台时 与趋势切换指标关联
    var labels2 = listOf("平均价格", "净销售额")// 单平台时 与趋势切换指标关联
    var labelsMpt = listOf("销量", "销售额", "订单量", "平均价格", "净销售额")// 多平台时 与趋势切换指标关联

    // 旧数据
    private var trendBeanLiveData = MutableLiveData<Any>()
    /**
     * Sets the Amazon metric index and rebuilds from the cached bean; with nothing cached,
     * setPreData ignores the call.
     */
    val perTrendClick: ((Int) -> Unit) by mutableStateOf<(Int) -> Unit>({
        preTrendSwitchIndex = it
        setPreData(trendBeanLiveData.value)
    })

    /**
     * The first argument is ignored. In multi-platform mode the index goes straight to
     * preTrendSwitchIndexMpt; otherwise 0..2 picks the bar metric and 3..4 picks the line metric,
     * e.g. index 4 makes the line legend "净销售额" and the line series netAmount.
     */
    val indexTrendCall: ((Any, Int) -> Unit) by mutableStateOf<(Any, Int) -> Unit>({ _, index ->
        if (isMultiPlatformChecked.value == true) {
            preTrendSwitchIndexMpt = index
        } else {
            if (index < 3) preTrendSwitchIndex1 = index
            else preTrendSwitchIndex2 = index
        }
        setPreData(trendBeanLiveData.value)
    })

    /**
     * Any other type, including null, is ignored and no LiveData is posted, so the screen keeps
     * its previous output.
     */
    fun setPreData(bean: Any?) {
        if (bean is PerTrendPlatformBean) {
            setPlatformPreData(bean)
        } else if (bean is PerformanceTrendBean) {
            setAmazonPreData(bean)
        }
    }

    var currencyCode by mutableStateOf("")
    private fun setAmazonPreData(trendBean: PerformanceTrendBean?) {
        // The metric index is reloaded from the home cache on each call, and the bean is cached
        // with setValue, which requires the main thread.
        preTrendSwitchIndex = getData(HomeCacheKey.TdIndex).index
        // 缓存旧数据
        trendBeanLiveData.value = trendBean

        // Every card value starts as this marker and keeps it when total is missing or the index
        // is outside 0..2.
        val marker = "-"

        currencyCode = trendBean?.currencyIcon.toString()
        //表现明细
        val cardGridList = mutableListOf<CardGridBean>()
        var left = marker
        var centerLeft = marker
        var centerRight = marker
        var right = marker
        var rightBottom = marker
        val boxData = trendBean?.total
        if (boxData != null) {
            // Volumes are formatted here with toThousandsUnit, while amounts stay raw strings
            // defaulting to "0.0" and are formatted later by toAmountUnit; ratios default to "0.0"
            // before toPercentageSigned.
            when (preTrendSwitchIndex) {
                0 -> {
                    left = boxData.currentVolume.toThousandsUnit()
                    centerLeft = boxData.chainVolume.toThousandsUnit()
                    centerRight = boxData.lastYearVolume.toThousandsUnit()
                    right = setDefVal(boxData.chainVolumeRatio, "0.0")
                    rightBottom = setDefVal(boxData.lastYearVolumeRatio, "0.0")
                }

                1 -> {
                    left = setDefVal(boxData.currentAmount, "0.0")
                    centerLeft = setDefVal(boxData.chainAmount, "0.0")
                    centerRight = setDefVal(boxData.lastYearAmount, "0.0")
                    right = setDefVal(boxData.chainAmountRatio, "0.0")
                    rightBottom = setDefVal(boxData.lastYearAmountRatio, "0.0")
                }

                2 -> {
                    left = setDefVal(boxData.currentNetAmount, "0.0")
                    centerLeft = setDefVal(boxData.chainNetAmount, "0.0")
                    centerRight = setDefVal(boxData.lastYearNetAmount, "0.0")
                    right = setDefVal(boxData.chainNetAmountRatio, "0.0")
                    rightBottom = setDefVal(boxData.lastYearNetAmountRatio, "0.0")
                }
            }
        }
        val timeKey = getTimeKey(HomeCacheKey.TdTime)
        val time = timeKey.timeTypeIntStr()
        // For the "今日" period the comparisons are against the same day last week and last year;
        // any other period uses the generic period-over-period and year-over-year labels.
        val type = if (time == "今日") "上周同天" else "环比"
        val type1 = if (time == "今日") "去年同天" else "同比"
        // Volume cards carry no currency, but amount cards append the currency code to each label
        // and use a fixed value size. In both cases the second and third cards show a signed
        // percentage with "--" as fallback, and their state comes from the same ratio string.
        if (preTrendSwitchIndex == 0) {
            cardGridList.add(
                CardGridBean(
                    "$time",
                    left,
                    isTag = false,
                    valueSize = 14.sp,
                )
            )
            cardGridList.add(
                CardGridBean(
                    type,
                    centerLeft,
                    right.toPercentageSigned("--"),
                    isTag = true,
                    state = right.toState(),
                    isHighlight = false,
                )
            )
            cardGridList.add(
                CardGridBean(
                    type1,
                    centerRight,
                    rightBottom.toPercentageSigned("--"),
                    isTag = true,
                    state = rightBottom.toState(),
                    isHighlight = false,
                )
            )
        } else {
            cardGridList.add(
                CardGridBean(
                    "$time($currencyCode)",
                    left.toAmountUnit(),
                    isTag = false,
                    valueSize = 14.sp,
                )
            )
            cardGridList.add(
                CardGridBean(
                    "$type($currencyCode)",
                    centerLeft.toAmountUnit(),
                    right.toPercentageSigned("--"),
                    isTag = true,
                    state = right.toState(),
                    valueSize = 14.sp,
                    isHighlight = false,
                )
            )
            cardGridList.add(
                CardGridBean(
                    "$type1($currencyCode)",
                    centerRight.toAmountUnit(),
                    rightBottom.toPercentageSigned("--"),
                    isTag = true,
                    state = rightBottom.toState(),
                    valueSize = 14.sp,
                    isHighlight = false,
                )
            )
        }
        // postValue is asynchronous, so the UI can receive the cards after the chart LiveData
        // later in this method has already been set.
        cardGridBeanList.postValue(cardGridList)
        //表现图表
        val xAxisData = mutableListOf<String>()
        val xAxisData1 = mutableListOf<String>()
        val legendData = mutableListOf<MutableList<String>>()
        // A null or empty list goes to the placeholder branch, which draws seven "00/00" points at
        // zero.
        val lineDataList = trendBean?.list.takeIf { it.isNotNullList() }
        if (lineDataList != null) {
            val totalDataList1 = mutableListOf<String>()
            val totalDataList2 = mutableListOf<String>()
            // Points are plotted in the reverse of the received order. Each point adds an rDate
            // label for the combined chart and a displayTime label for the line chart, so both
            // axes always have one label per point.
            lineDataList.reversed().forEachIndexed { index, lineData ->
                xAxisData1.add("${lineData.displayTime}")
                xAxisData.add(setDefVal(lineData.rDate.toString(), ""))
                when (preTrendSwitchIndex) {
                    0 -> {
                        totalDataList1.add(setDefVal(lineData.volume, "0"))
                        totalDataList2.add(setDefVal(lineData.chainVolume, "0"))
                    }

                    1 -> {
                        totalDataList1.add(setDefVal(lineData.amount, "0"))
                        totalDataList2.add(setDefVal(lineData.chainAmount, "0"))
                    }

                    2 -> {
                        totalDataList1.add(setDefVal(lineData.netAmount, "0"))
                        totalDataList2.add(setDefVal(lineData.chainNetAmount, "0"))
                    }
                }
            }
            legendData.add(totalDataList1)
            // The chain series is kept only for "今日", where the line chart draws it as the "昨日"
            // line next to the current series.
            if (time == "今日") legendData.add(totalDataList2)
        } else {
            val totalDataList1 = mutableListOf<String>()
            for (index in 0 until 7) {
                xAxisData.add("00/00")
                totalDataList1.add("0")
            }
            legendData.add(totalDataList1)
        }
        // The item is always built, but it is posted only outside "今日". Its currency entry is
        // blank for volume, and a getOrElse miss leaves the legend label empty.
        val item = CombinedBeanItem(
            xAxisData = xAxisData,
            lineData = legendData,
            lineDataList = emptyList(),
            legends = listOf(
                Pair(labels.getOrElse(preTrendSwitchIndex) { "" }, Pair(ChartColorType.Bar, Variables.advBar)),
            ),
            barYAxis = listOf(BarAxis.RIGHT),
            lineYAxis = listOf(LineAxis.NONE, LineAxis.NONE),
            currencyCodeList = listOf(if (preTrendSwitchIndex > 0) currencyCode else ""),
            isDefault = false to false,
            dt1 = false,
        )
        // "今日" shows only the two-line chart, and every other period shows only the combined
        // chart; each branch clears the other LiveData so the two charts are never visible
        // together.
        if (time == "今日") {
            val lineData = mutableListOf<Pair<String, Color>>().apply {
                add(Pair("今日", Variables.B600))
                add(Pair("昨日", Variables.secondColor))
            }
            val yAxisShowList1 = mutableListOf<Boolean>()
            // Only the second Y axis is shown, and both axis units are blank.
            yAxisShowList1.add(false)//第一个Y轴是否展示
            yAxisShowList1.add(true)//第二个Y轴是否展示
            val units = mutableListOf<String>()
            units.add("")//第一个轴单位
            units.add("")//第二轴单位
            val lineDataBean = LineDataBean(
                xAxisData1,
                legendData,
                lineData,
                yAxisShowList1,
                units,
            )
            lineDataBean.title = getData(HomeCacheKey.TdIndex).text
            lineDataBean.markerStyle = 1
            preTrendLineChartLiveData.postValue(lineDataBean)
            // setValue is synchronous, so this line also ties the method to the main thread.
            preTrendChartLiveData.value = null
        } else {
            preTrendLineChartLiveData.postValue(null)
            preTrendChartLiveData.postValue(item)
        }
    }

    private fun setPlatformPreData(trendBean: PerTrendPlatformBean?) {
        preTrendSwitchIndex = getData(HomeCacheKey.TdIndex).index
        // 缓存旧数据
        trendBeanLiveData.value = trendBean

        // currencyCode must be set before setChartData and setCardData run, because both read it
        // to build labels and currency lists.
        currencyCode = trendBean?.currencyIcon.toString()
        setChartData(trendBean)
        setCardData(trendBean)
    }

    private fun setCardData(data: PerTrendPlatformBean?) {
        val listData = mutableListOf<RowGroupData>()
        // Rows are built only when boxData.current exists, and each row pairs a toAmountDecimal
        // value with its qoq field from the same boxData.
        data?.boxData?.current?.let {
            val volume = it.volume.toAmountDecimal()
            val amount = it.amount.toAmountDecimal()
            val avgAmount = it.netAmount.toAmountDecimal()
            val avgPrice = it.avgPrice.toAmountDecimal()
            val orderItems = it.orderItems.toAmountDecimal()
            listData.apply {
                add(RowGroupData("销量", volume, data.boxData.qoq.volume))
                add(RowGroupData("销售额($currencyCode)", amount, data.boxData.qoq.amount))
                add(RowGroupData("订单量", orderItems, data.boxData.qoq.orderItems))
                add(RowGroupData("平均价格($currencyCode)", avgPrice, data.boxData.qoq.avgPrice))
                add(RowGroupData("净销售额($currencyCode)", avgAmount, data.boxData.qoq.netAmount))
            }
        }
        cardGridPlatformBeanList.postValue(listData)
    }

    /**
     * A null bean clears both charts but still lets setCardData post an empty row list.
     */
    private fun setChartData(data: PerTrendPlatformBean?) {
        if (data == null) {
            preTrendLineChartLiveData.postValue(null)
            preTrendChartLiveData.postValue(null)
            return
        }
        setupNormalChart(data)
    }

    /* ========== 图表数据（多平台 / 单平台） ========== */
    private fun setupNormalChart(data: PerTrendPlatformBean) {
        // Multi-platform layout is chosen by whether the first day carries platformsData, not by
        // isMultiPlatformChecked. An empty lineDataList therefore takes the single-platform
        // branch.
        val xLabels = mutableListOf<String>()
        val lineData = mutableListOf<List<Any>>()
        val platLine = mutableListOf<List<Any>>()
        val legend = mutableListOf<Pair<String, Pair<ChartColorType, Color>>>()
        val chainLegend = mutableListOf<Pair<String, Pair<ChartColorType, Color>>>()
        val currencyCodeList = mutableListOf<String>()

        val lineDataList = data.lineDataList
        // Labels follow the received order, unlike the reversed Amazon path.
        xLabels += lineDataList.map { setDefVal(it.rDate, "") }
        val platform = lineDataList.firstOrNull()?.platformsData
        if (platform != null) {
            chainLegend.add(Pair(labelsMpt[preTrendSwitchIndexMpt], Pair(ChartColorType.Bar, Variables.B600)))
            val platforms = platform.map { it.platformName }
            // Colors repeat by index modulo: with 3 colors and 5 platforms, the fourth platform
            // reuses the first color.
            val colors = ColorUtil.CHART_COLORS.toList()
            platforms.forEachIndexed { idx, p ->
                legend += Pair(p, Pair(ChartColorType.Bar, colors[idx % colors.size]))
            }

            // 每日各平台数据
            lineDataList.forEach { day ->
                val line = mutableListOf<Any>()
                // Every day adds one row of platform values. Legends come from the first day only,
                // so each day must list platforms in the same order for bars to match legends.
                day.platformsData?.forEach { p ->
                    val value = when (preTrendSwitchIndexMpt) {
                        0 -> p.volume.toString()
                        1 -> p.amount
                        2 -> p.orderItems.toString()
                        3 -> p.avgPrice
                        else -> p.netAmount // 4
                    }
                    line.add(value)
                }
                lineData += line
            }
            // Sales amount, average price and net amount are currency values, so each gets one
            // code per platform; the count comes from the first day's row, which exists because
            // platform was found on that day.
            if (preTrendSwitchIndexMpt in listOf(1, 3, 4)) {
                lineData.first().forEach { _ -> currencyCodeList.add(currencyCode) }
            }
        } else {
            // In the single-platform layout the line metric's legend comes first in orange, and
            // the bar metric's legend follows in the theme blue.
            legend.add(Pair(labels2[preTrendSwitchIndex2 - 3], Pair(ChartColorType.Line, Color(0xFFF58505))))

            legend.add(Pair(labels1[preTrendSwitchIndex1], Pair(ChartColorType.Bar, Variables.B600)))

            // One line series with a value per day, which is average price when
            // preTrendSwitchIndex2 is 3 and net amount otherwise.
            platLine += lineDataList.map { if (preTrendSwitchIndex2 == 3) it.avgPrice else it.netAmount }

            // Adds the whole per-day list as a single bar series, unlike the multi-platform
            // branch, where each element is one day's row of platforms.
            lineData += lineDataList.map {
                when (preTrendSwitchIndex1) {
                    0 -> it.volume.toString()
                    1 -> it.amount
                    else -> it.orderItems.toString()
                }
            }
            // The first currency entry belongs to the bar series and is filled only for sales
            // amount; the second belongs to the line series, whose metrics are both amounts.
            if (preTrendSwitchIndex1 == 1) {
                currencyCodeList.add(currencyCode)
            } else {
                currencyCodeList.add("")
            }
            currencyCodeList.add(currencyCode)
        }
        val item = CombinedBeanItem(
            xAxisData = xLabels,
            lineData = lineData,
            lineDataList = platLine,
            legends = legend,
            legendsMpt = chainLegend,
            barYAxis = listOf(BarAxis.RIGHT),
            lineYAxis = if (platform != null) emptyList() else listOf(LineAxis.LEFT),
            currencyCodeList = currencyCodeList,
            isDefault = false to false,
            isMultiPlatform = platform != null
        )
        // Platform data never uses the line chart, so it is cleared before the combined chart is
        // posted.
        preTrendLineChartLiveData.postValue(null)
        preTrendChartLiveData.postValue(item)
    }

    fun changeMultiPlatform() {
        // A null flag counts as multi-platform being on, so the first call switches to
        // single-platform mode.
        val isMulti = isMultiPlatformChecked.value == false
        if (isMulti) {
            // Entering multi-platform mode carries the bar metric (0..2) over. Leaving it sends 3
            // or 4 to preTrendSwitchIndex2 and 0..2 to preTrendSwitchIndex1, e.g. Mpt 4 becomes
            // preTrendSwitchIndex2 = 4.
            preTrendSwitchIndexMpt = preTrendSwitchIndex1 //同步单平台 和表格
        } else {
            if (preTrendSwitchIndexMpt > 2) {
                preTrendSwitchIndex2 = preTrendSwitchIndexMpt
            } else {
                preTrendSwitchIndex1 = preTrendSwitchIndexMpt //同步多平台 和表格
            }
        }
        // Only the flag changes here, through setValue on the main thread; the chart is not
        // rebuilt until another data or tab call arrives.
        isMultiPlatformChecked.value = isMulti
    }
}
