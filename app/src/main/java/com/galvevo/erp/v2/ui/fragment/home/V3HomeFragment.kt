package com.galvevo.erp.v2.ui.fragment.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.galvevo.erp.R
import com.galvevo.erp.v2.app.utils.helper.CacheHelperMaster
import com.jalsania.common.ext.nav
import com.jalsania.common.ext.navigateAction
import com.galvevo.erp.v2.data.model.bean.CountryItem
import com.galvevo.erp.v2.data.model.bean.ShopItem
import com.galvevo.erp.v2.data.model.bean.SpannerTime
import com.galvevo.erp.v2.data.model.bean.shop.ShopCacheBean
import com.galvevo.erp.v2.data.model.enums.CacheType
import com.galvevo.erp.v2.data.model.enums.TimeType
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.fragment.home.sub.BastSellingFragment
import com.galvevo.erp.v2.ui.fragment.home.sub.HomeCardDetailFragment
import com.galvevo.erp.v2.ui.fragment.home.sub.HomeDetailKind
import com.galvevo.erp.v2.ui.fragment.home.widget.CommView
import com.galvevo.erp.v2.ui.fragment.home.widget.HomeCacheKey
import com.galvevo.erp.v2.ui.fragment.home.widget.HomeHeader
import com.galvevo.erp.v2.ui.fragment.home.sub.adv.HomeAdvAnalysis
import com.galvevo.erp.v2.viewmodel.state.HomeAdvViewModel
import com.galvevo.erp.v2.viewmodel.state.HomeViewStateModel
import com.galvevo.erp.v2.app.utils.shareViewModels
import com.galvevo.erp.v2.ui.fragment.home.widget.Day7SaleRank
import com.galvevo.erp.v2.ui.fragment.home.widget.Day7SaleHorWidget
import com.galvevo.erp.v2.ui.fragment.home.widget.Day7Horizontal
import com.galvevo.erp.v2.ui.fragment.home.widget.Day7Widget
import com.galvevo.erp.v2.ui.fragment.home.sub.showLineChartFragment
import com.galvevo.erp.v2.ui.fragment.count.widget.CardGridBean
import com.galvevo.erp.v2.viewmodel.request.LineDataBean
import androidx.compose.runtime.setValue
import com.galvevo.erp.v2.ui.activity.home.CombinedChartFragment
import com.galvevo.erp.v2.ui.widget.chart.bar.CombinedChartViewWidget
import com.galvevo.erp.v2.data.model.bean.chart.BarAxis
import com.galvevo.erp.v2.data.model.bean.chart.ChartColorType
import com.galvevo.erp.v2.data.model.bean.chart.CombinedBeanItem
import com.galvevo.erp.v2.data.model.bean.chart.LineAxis
import com.galvevo.erp.v2.viewmodel.request.CommonViewModel
import com.galvevo.erp.v2.viewmodel.request.NetNewHomeViewModel
import com.galvevo.erp.v2.viewmodel.state.DateTimePickerViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import unnamed.PieChart
import unnamed.SpacerHeight
import unnamed.SpacerWidth

/**
 * Tab 0 of the main screen: the home dashboard. A filter bar (country, shop, period) over the cards of the default
 * layout (实时销量, 业绩走势, 利润统计, 广告概况, 库存详情, 销售排行榜), each filled by NetNewHomeViewModel from the home API
 * and opening its detail page. The choices are the home's cached ones (CacheType.HOME_COUNTRY / HOME_TIME), and the
 * period is that of every period card (HomeCacheKey TdTime, SaleTime, AdvTime, RankTime).
 */
class V3HomeFragment : Fragment() {
    internal val netReq: NetNewHomeViewModel by viewModels()
    internal val countryViewModel: CommonViewModel by viewModels()
    internal val timePicker: DateTimePickerViewModel by viewModels()
    internal val advViewModel: HomeAdvViewModel by viewModels()
    private val homeShare by shareViewModels<HomeViewStateModel>("homeViewStateModel")
    private var filterBar: View? = null
    private val spannerTime = mutableStateOf<SpannerTime?>(null)

    companion object {
        const val FROM_KEY = "V3HomeFragment"
        val periodKeys = listOf(HomeCacheKey.TdTime, HomeCacheKey.SaleTime, HomeCacheKey.AdvTime, HomeCacheKey.RankTime)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply { setContent { HomeScreen() } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val (type, start, end) = CacheHelperMaster.getSpannerTime(HomeCacheKey.TdTime)
        timePicker.initDatePicker(type, start, end)
        countryViewModel.initPickerCountryData(CacheType.HOME_COUNTRY)
        countryViewModel.initPickerShopData(CacheType.HOME_COUNTRY)
        netReq.overviewAnalysisBeanLiveData.observe(viewLifecycleOwner) { advViewModel.setAdvData(it) }
        homeShare.doInitFormCache()
        netReq.day7RankLiveData.observe(viewLifecycleOwner) { homeShare.dealSaleRank(it) }
        reload()
    }

    /** Loads every card for the chosen shops and period. */
    fun reload() {
        netReq.midOb.value = countryViewModel.getMids(CacheType.HOME_COUNTRY, true)
        netReq.sidsOb.value = countryViewModel.getSids(CacheType.HOME_COUNTRY, true)
        val (type, start, end) = CacheHelperMaster.getSpannerTime(HomeCacheKey.TdTime)
        netReq.cDataTypeLiveData.value = type.timeVal
        netReq.startDateOb.value = start
        netReq.endDateOb.value = end
        netReq.loadTodaySales("amount")
        netReq.loadPerformanceTrend()
        netReq.loadProfitList()
        netReq.loadAdvOverviewAnalysis(withDaily = true)
        netReq.loadStockInfo()
        netReq.day7TopSales(homeShare.getIndexName(), homeShare.getDimension())
        netReq.auditCount()
        countryViewModel.loadNewHomeList(netReq.midOb.value.orEmpty(), netReq.sidsOb.value.orEmpty()) { spannerTime.value = it }
    }

    /** The period of every period card; reloads the cards. */
    fun choosePeriod(type: TimeType, start: String = "", end: String = "") {
        periodKeys.forEach { CacheHelperMaster.putSpannerTime(it, type, start.replace(".", "-"), end.replace(".", "-")) }
        timePicker.initDatePicker(type, start, end)
        reload()
    }

    /** One shop (null = all shops) as the home's shop filter; reloads the cards. */
    fun chooseShop(shop: ShopItem?) {
        countryViewModel.setNewCheckShopItem(
            CacheType.HOME_COUNTRY, shop?.let { ShopCacheBean(false, false, listOf(it.copy(isChecked = true))) }, true
        )
        reload()
    }

    /** The detail page of a card that has no first-commit sub-page. */
    private fun openDetail(kind: HomeDetailKind) =
        HomeCardDetailFragment.open(requireActivity(), kind, netReq.midOb.value.orEmpty(), netReq.sidsOb.value.orEmpty())

    /** The first commit's trend page for the home's shops. */
    private fun openTrend() = nav().navigateAction(
        R.id.action_navigation_main_to_performanceTrendsFragment, "Mids" to netReq.midOb.value.orEmpty(), "Sids" to netReq.sidsOb.value.orEmpty()
    )

    /** The first commit's ads sub-page for the home's shops. */
    private fun openAdv() = nav().navigateAction(
        R.id.action_navigation_main_to_advertisingFragment, "Mids" to netReq.midOb.value.orEmpty(), "Sids" to netReq.sidsOb.value.orEmpty()
    )

    /** The first commit's best-seller page, by asin and sales. */
    private fun openBestSellers() = nav().navigateAction(
        R.id.action_navigation_main_to_bastSellingFragment,
        BastSellingFragment.DIMENSION to "asin", BastSellingFragment.INDEXNAME to "amount", BastSellingFragment.BASTSELLINGTYPE to 2
    )

    private fun pickPeriod() {
        val anchor = filterBar ?: return
        timePicker.pickerDateTime(
            childFragmentManager, anchor, null, spannerTime.value ?: SpannerTime("", "", "", "", ""),
            onClickSingleListener = { name -> choosePeriod(TimeType.entries.first { it.typeName == name }) },
            onClickCustomTimeListener = { start, end -> choosePeriod(TimeType.CUSTOM_DAY, start, end) },
            cancelListener = {},
        )
    }

    /** One country (null = all countries) as the home's country filter; it clears the shop; reloads the cards. */
    fun chooseCountry(country: CountryItem?) {
        countryViewModel.loadCountry { groups ->
            val ticked = groups.map { g ->
                g.copy(list = g.list?.map { it.copy(isChecked = it.mid == country?.mid) }?.toMutableList(),
                    isChecked = g.list.orEmpty().any { it.mid == country?.mid })
            }
            countryViewModel.setPickerCountryData(CacheType.HOME_COUNTRY, ticked, listOfNotNull(country?.copy(isChecked = true)), false, true)
            reload()
        }
    }

    private fun pickCountry() {
        val anchor = filterBar ?: return
        countryViewModel.loadCountry { groups ->
            val countries = groups.flatMap { it.list.orEmpty() }
            val names = listOf("全部国家") + countries.map { it.name }
            val chosen = countryViewModel.countryCheckedGroupLiveData.value.orEmpty().firstOrNull()
            val index = if (chosen == null) 0 else countries.indexOfFirst { it.mid == chosen.mid } + 1
            XPopup.Builder(requireActivity()).atView(anchor).popupPosition(PopupPosition.Bottom)
                .asCustom(CommView(requireActivity(), names, index) { _, i -> chooseCountry(if (i == 0) null else countries[i - 1]) })
                .show()
        }
    }

    private fun pickShop() {
        val anchor = filterBar ?: return
        countryViewModel.loadShopByCountryGroup(CacheType.HOME_COUNTRY) { shops ->
            val names = listOf("全部店铺") + shops.map { it.name }
            val chosen = countryViewModel.shopCheckedGroupLiveData.value.orEmpty().firstOrNull()
            val index = if (chosen == null) 0 else shops.indexOfFirst { it.sid == chosen.sid } + 1
            XPopup.Builder(requireActivity()).atView(anchor).popupPosition(PopupPosition.Bottom)
                .asCustom(CommView(requireActivity(), names, index) { _, i -> chooseShop(if (i == 0) null else shops[i - 1]) })
                .show()
        }
    }

    // ------------------------------------------------------------------ UI

    @Composable
    private fun HomeScreen() {
        Column(Modifier.fillMaxSize().background(Variables.N150)) {
            FilterBar()
            Column(Modifier.verticalScroll(rememberScrollState())) {
                TodaySalesCard()
                PerformanceCard()
                ProfitCard()
                AdvCard()
                StockCard()
                RankCard()
                SpacerHeight(16.dp)
            }
        }
    }

    @Composable
    private fun FilterBar() {
        Row(
            Modifier.fillMaxWidth().background(Color.White).padding(horizontal = 16.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AndroidAnchor()
            Text(countryViewModel.countryOb, Modifier.testTag("home_country").clickableExt { pickCountry() }, fontSize = 14.sp, color = Variables.N800)
            SpacerWidth(16.dp)
            Text(countryViewModel.storeOb, Modifier.testTag("home_shop").clickableExt { pickShop() }, fontSize = 14.sp, color = Variables.N800)
            SpacerWidth(16.dp)
            Text(timePicker.cDateTimeStr, Modifier.testTag("home_period").clickableExt { pickPeriod() }, fontSize = 14.sp, color = Variables.N800)
        }
    }

    /** A zero-size view in the filter bar that the drop-downs hang from (unsized, a plain View takes all the room it is offered). */
    @Composable
    private fun AndroidAnchor() {
        androidx.compose.ui.viewinterop.AndroidView({ ctx -> View(ctx).also { filterBar = it } }, Modifier.size(0.dp))
    }

    @Composable
    private fun Card(title: String, tag: String, onMore: (() -> Unit)?, content: @Composable () -> Unit) {
        SpacerHeight(12.dp)
        Surface(shape = RoundedCornerShape(8.dp), color = Color.White, modifier = Modifier.padding(horizontal = 12.dp).fillMaxWidth().testTag(tag)) {
            Column(Modifier.padding(16.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(title, fontSize = 16.sp, fontWeight = FontWeight.Bold, color = Variables.N111, modifier = Modifier.weight(1f))
                    if (onMore != null) Text("查看详情", Modifier.testTag("${tag}_more").clickableExt { onMore() }, fontSize = 13.sp, color = Variables.B600)
                }
                SpacerHeight(12.dp)
                content()
            }
        }
    }

    /** Figures side by side: (label, value, comparison). */
    @Composable
    private fun Figures(tag: String, items: List<Triple<String, String, String>>) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            items.forEachIndexed { i, (label, value, compare) ->
                Column(Modifier.weight(1f)) {
                    Text(label, fontSize = 12.sp, color = Variables.N700)
                    SpacerHeight(4.dp)
                    Text(value, Modifier.testTag("${tag}_$i"), fontSize = 18.sp, fontWeight = FontWeight.Bold, color = Variables.N111)
                    if (compare.isNotEmpty()) Text(compare, fontSize = 11.sp, color = Variables.N600)
                }
            }
        }
    }

    private val stockColors = listOf(Color(0xFF3370FF), Color(0xFF17C993), Color(0xFFFFAA33), Color(0xFFFF6A6A))

    private fun ratio(v: String?) = if (v.isNullOrEmpty()) "--" else "${if (v.startsWith("-")) "" else "+"}$v%"

    /** 实时销量: the first commit's Day7Horizontal, its line chart today's and yesterday's sales by the hour, their totals in its legend. */
    @Composable
    private fun TodaySalesCard() {
        val bean by netReq.topSalesDataBeanLiveData.observeAsState()
        val icon = bean?.currencyIcon.orEmpty()
        val t = bean?.total
        val hours = bean?.list.orEmpty()
        val line = LineDataBean(
            hours.map { it.displayTime }, listOf(hours.map { it.amount }, hours.map { it.chainAmount }),
            listOf("今日 $icon${t?.amount ?: "--"}" to Variables.B600, "昨日 $icon${t?.chainAmount ?: "--"}" to Variables.N400),
            listOf(false, false), listOf(icon),
        )
        SpacerHeight(12.dp)
        Day7Horizontal(
            Modifier.testTag("card_today"), "实时销量", null, line,
            clickExp = { showLineChartFragment(this, line) },
            onHeaderClick = { openDetail(HomeDetailKind.TodaySales) }, onPickerClick = {},
        )
    }

    /** 业绩走势: the first commit's Day7Widget, its chart the period's sales (or volume: the header's switch) by day, its grid the totals. */
    @Composable
    private fun PerformanceCard() {
        val bean by netReq.performanceTrendLiveData.observeAsState()
        var sales by remember { mutableStateOf(true) }
        val icon = bean?.currencyIcon.orEmpty()
        val t = bean?.total
        val days = bean?.list.orEmpty()
        val x = days.map { it.displayTime.orEmpty() }
        val values = days.map { (if (sales) it.amount else it.volume).orEmpty() }
        val name = if (sales) "销售额" else "销量"
        val unit = if (sales) icon else ""
        val chart = CombinedBeanItem(
            x, emptyList(), listOf(name to (ChartColorType.Bar to Variables.B600)), listOf(values),
            listOf(LineAxis.NONE), listOf(BarAxis.LEFT), listOf(unit), false to false, false,
        )
        fun grid(label: String, value: String, rate: String?) =
            CardGridBean(label, value, ratio(rate), rate?.let { if (it.startsWith("-")) -1 else 1 } ?: 0, isShowRateText = true)
        Day7Widget(
            Modifier.testTag("card_trend"), "业绩走势",
            listOf(
                grid("销售额", "$icon${t?.currentAmount ?: "--"}", t?.chainAmountRatio),
                grid("销量", t?.currentVolume ?: "--", t?.chainVolumeRatio),
                grid("净销售额", "$icon${t?.currentNetAmount ?: "--"}", t?.chainNetAmountRatio),
            ),
            combinedChartData = chart,
            lineData = LineDataBean(x, listOf(values), listOf(name to Variables.B600), listOf(false), listOf(unit)),
            clickExp = { CombinedChartFragment(chart).show(childFragmentManager, "trendChart") },
            onHeaderClick = ::openTrend, onPickerClick = { sales = it },
        )
    }

    /** 利润统计: the first commit's Day7SaleHorWidget, its chart the gross profit by day, its legend the period's figures. */
    @Composable
    private fun ProfitCard() {
        val bean by netReq.day7ProfitBeanLiveData.observeAsState()
        val order by netReq.orderProfitListBeanLiveData.observeAsState()
        val cur = bean?.current ?: order?.current
        val rate = bean?.chainCompareRate ?: order?.chainCompareRate
        val icon = cur?.currencyIcon.orEmpty()
        val days = bean?.dayList.orEmpty().filterNotNull()
        val chart = CombinedBeanItem(
            days.map { it.postedDateLocale.orEmpty() }, emptyList(), listOf("毛利润" to (ChartColorType.Bar to Variables.B600)),
            listOf(days.map { it.grossProfit.orEmpty() }), listOf(LineAxis.NONE), listOf(BarAxis.LEFT), listOf(icon), false to false, false,
        )
        Day7SaleHorWidget(
            Modifier.testTag("card_profit"), "利润统计", chart,
            legend = {
                Figures("profit", listOf(
                    Triple("毛利润", "$icon${cur?.grossProfit ?: "--"}", "环比 ${ratio(rate?.grossProfit)}"),
                    Triple("收入", "$icon${cur?.totalIncome ?: "--"}", "环比 ${ratio(rate?.totalIncome)}"),
                    Triple("毛利率", cur?.grossRate?.let { "$it%" } ?: "--", ""),
                ))
            },
            clickExp = { CombinedChartFragment(chart).show(childFragmentManager, "profitChart") },
            onHeaderClick = { openDetail(HomeDetailKind.Profit) }, callback = {},
        )
    }

    /** 广告概况: the first commit's HomeAdvAnalysis, its grid the figures HomeAdvViewModel makes of the overview; a figure picks the chart's index. */
    @Composable
    private fun AdvCard() {
        val grid by advViewModel.day7AdvOverView.observeAsState()
        SpacerHeight(12.dp)
        HomeAdvAnalysis(grid.orEmpty(), advViewModel.indexAnalysisIndex1, advViewModel.indexAnalysisIndex2, { _, i ->
            if (i < 3) advViewModel.indexAnalysisIndex1 = i else advViewModel.indexAnalysisIndex2 = i
            advViewModel.switchAdvData()
        }) {
            HomeHeader(Modifier.fillMaxWidth().testTag("card_adv"), "广告概况", onHeaderClick = { openAdv() })
            val chart by advViewModel.indexAnalysisLiveData.observeAsState()
            CombinedChartViewWidget(Modifier.padding(horizontal = 6.dp), chart) { CombinedChartFragment(chart).show(childFragmentManager, "advChart") }
        }
    }

    @Composable
    private fun StockCard() {
        val bean by netReq.stockLiveData.observeAsState()
        val icon = bean?.currencyIcon.orEmpty()
        Card("库存详情", "card_stock", { nav().navigateAction(R.id.action_navigation_main_to_inventoryAnalysisFragment) }) {
            val kinds = listOf(bean?.fba?.fulfillableQuantity, bean?.local?.fulfillableQuantity, bean?.awd?.fulfillableQuantity, bean?.oversea?.fulfillableQuantity)
                .map { it?.toFloatOrNull() ?: 0f }
            val sum = kinds.sum()
            if (sum > 0) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Box(Modifier.size(56.dp)) { PieChart(kinds.map { it / sum }, stockColors) }
                    SpacerWidth(12.dp)
                    Text(listOf("FBA", "本地仓", "AWD", "海外仓").zip(kinds).joinToString("  ") { (k, v) -> "$k ${v.toInt()}" }, fontSize = 12.sp, color = Variables.N700)
                }
                SpacerHeight(12.dp)
            }
            Figures("stock", listOf(
                Triple("可售", bean?.fulfillableQuantityTotal ?: "--", "货值 $icon${bean?.totalFulfillableWhsValue ?: "--"}"),
                Triple("在途", bean?.shippedQuantityTotal ?: "--", "货值 $icon${bean?.totalShippedWhsValue ?: "--"}"),
                Triple("FBA 可售", bean?.fba?.fulfillableQuantity ?: "--", ""),
            ))
        }
    }

    /** 销售排行榜: the first commit's Day7SaleRank, its table the rows HomeViewStateModel makes of the best sellers. */
    @Composable
    private fun RankCard() {
        val switchIndex by homeShare.day7SwitchMenuIndex.observeAsState(0)
        SpacerHeight(12.dp)
        Day7SaleRank(
            Modifier.testTag("card_rank"), homeShare.sortDay7Index, homeShare.sortDay7State, "销售排行榜",
            homeShare.day7HeaderLiveData, homeShare.day7LiveData, switchIndex, menuContent = {},
            onHeaderClick = ::openBestSellers,
            callback = { items ->
                homeShare.onDay7SwitchClick(if (items) 0 else 1)
                netReq.day7TopSales(homeShare.getIndexName(), homeShare.getDimension())
            },
            onItemClick = {}, enableClick = false, onHeaderItemClick = homeShare.onSortDay7Click,
        )
    }
}
