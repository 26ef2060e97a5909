/*
 * Renders the settlement center's summary tab as a refreshable list with a scrolling header, a
 * sticky filter bar, and one card per summary entry with copy-to-clipboard icons. Filter labels
 * are kept in remembered state and mirrored into a four-slot state list of Triples. Effects keyed
 * on country/store, fund transfer status and the date picker rewrite their slot and call
 * querySummary, which gathers every current filter. A one-time startup effect prepares the date
 * picker, loads store and country data, waits one second and queries once. Pull-to-refresh and
 * load-more call the view model directly with only reset and pm.
 */
package com.galvevo.erp.v2.ui.fragment.finance.compose

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.galvevo.erp.R
import com.galvevo.erp.v2.app.utils.CacheConfigHelper
import com.galvevo.erp.v2.data.model.bean.SpannerTime
import com.galvevo.erp.v2.data.model.enums.CacheType
import com.galvevo.erp.v2.data.model.enums.TimeType
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.fragment.finance.DEFAULT_SETTLE_CENTER_TIME_TYPE
import com.galvevo.erp.v2.ui.fragment.finance.viewmodel.SettleCenterViewModel
import com.galvevo.erp.v2.ui.widget.compose.SmartRefreshWidget
import com.galvevo.erp.v2.viewmodel.request.CommonViewModel
import com.galvevo.erp.v2.viewmodel.state.DateTimePickerViewModel

import kotlin.Triple
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 结算中心 - 汇总 Tab 页面（Compose）。
 *
 * - 数据来源：SettleCenterViewModel 的 summaryList + fundTransferStatus
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SettlementSummaryPage(
    viewModel: SettleCenterViewModel,
    dateTimePicker: DateTimePickerViewModel,
    countryViewModel: CommonViewModel
) {
    // Remembered so the anchor survives recomposition; the sticky header reports changes through
    // onAnchorViewChange and receives the current value back on the next pass.
    var anchorView: View? by remember { mutableStateOf<View?>(null) }
    val lifecycleOwner = LocalLifecycleOwner.current
    val savedStateRegistryOwner = LocalSavedStateRegistryOwner.current
    val context = LocalContext.current
    // The page count is fixed at 4, the same as the number of entries in navTabList.
    val pagerState = rememberPagerState(initialPage = 0) { 4 }
    val coroutineScope = rememberCoroutineScope()
    // Handed to the header as a lambda, so the header reads the value current at call time rather
    // than the one captured when it was composed.
    var mshopViewPager: MShopViewPager? by remember { mutableStateOf<MShopViewPager?>(null) }
    // Stays null until the loadNewHomeList callback at startup delivers a value, so the header
    // first composes with null.
    var spannerTime by remember { mutableStateOf<SpannerTime?>(null) }
    // 顶部 label（需要实时更新显示）
    val navStatusLabel = remember {
        // Label rule: use the view model's status only when it is non-empty and not "全部",
        // otherwise show the placeholder "状态". For example, "全部", an empty string or a null holder
        // all yield "状态". The status effect below applies the same rule, so the two must be
        // changed together.
        mutableStateOf(
            viewModel.fundTransferStatus?.value
                ?.takeIf { it.isNotEmpty() && it != "全部" }
                ?: "状态",
        )
    }
    // Holds the placeholder until the date-picker effect writes the range or the time type name.
    val navTimeLabel = remember { mutableStateOf("时间") }
// 单例的 Triple 列表：跨重组保持引用稳定，避免重复创建
    val navTabList = remember {
        // Each Triple holds the displayed value, the placeholder title and a false flag. Slot
        // order is fixed: 0 store, 1 country, 2 status, 3 time, and the effects below write by
        // these indexes. The status and time slots store a snapshot of the label string, not the
        // State, so they must be reassigned after each label change.
        mutableStateListOf(
            Triple(countryViewModel.storeOb, "店铺", false),
            Triple(countryViewModel.countryOb, "国家", false),
            Triple(navStatusLabel.value, "状态", false),
            Triple(navTimeLabel.value, "时间", false),
        )
    }
    // 查询汇总数据
    fun querySummary() {
        // Sends a full reset query with every filter. Missing mids and sids become empty through
        // orEmpty. The status label is passed as-is, so the placeholder "状态" is sent when no
        // status is chosen. Start and end times come from the SETTLEMENT_CENTER_TIME cache rather
        // than from the picker's range.
        viewModel.querySummary(
            reset = true,
            mids = countryViewModel.midsOb.value.orEmpty(),
            sids = countryViewModel.sidsOb.value.orEmpty(),
            fundTransferStatus = navStatusLabel.value,
            timeType = dateTimePicker.cDateTimeType,
            startTime = CacheConfigHelper.getCacheStartTime(CacheType.SETTLEMENT_CENTER_TIME),
            endTime = CacheConfigHelper.getCacheEndTime(CacheType.SETTLEMENT_CENTER_TIME),
            pm = countryViewModel,
        )
        // Runs after every summary query so the overview data used by the header refreshes with
        // the list.
        viewModel.queryOverview(pm = countryViewModel)
    }

    // Keyed on Unit, so this runs once each time the page enters composition.
    LaunchedEffect(Unit) {
        // The order of these labels is the order the picker's options are listed in.
        dateTimePicker.initSpannerList(listOf("今日", "昨日", "前7天", "前30天", "本月", "上月", "自定义"))
        // Restores the picker from the SETTLEMENT_CENTER_TIME cache, falling back to
        // DEFAULT_SETTLE_CENTER_TIME_TYPE.
        dateTimePicker.initDatePicker(
            CacheType.SETTLEMENT_CENTER_TIME,
            DEFAULT_SETTLE_CENTER_TIME_TYPE,
        )
        // Loads store and country data for the currently selected mids and sids.
        countryViewModel.loadNewHomeList(
            countryViewModel.midsOb.value.orEmpty(),
            countryViewModel.sidsOb.value.orEmpty(),
        ) {
            // Writing state here recomposes the sticky header with the delivered SpannerTime.
            spannerTime = it
        }
        // After a one-second pause, queries passing only pm, so every other argument takes the
        // view model's default.
        delay(1000)
        viewModel.querySummary(pm = countryViewModel)
    }
    // country/store 变化时同步顶部标签并刷新
    LaunchedEffect(countryViewModel.countryOb, countryViewModel.storeOb) {
        // Launched in the remembered scope, so this work is not cancelled when the effect restarts
        // on a newer key change.
        coroutineScope.launch {
            // copy replaces only the displayed value and keeps the title and flag. Assigning into
            // the state list recomposes the tab bar.
            navTabList[0] = navTabList[0].copy(first = countryViewModel.storeOb)
            navTabList[1] = navTabList[1].copy(first = countryViewModel.countryOb)
            querySummary()
        }
    }
// 状态变化后刷新顶部标签并请求一次汇总
    LaunchedEffect(viewModel.fundTransferStatus) {
        // Recomputes the status label with the same rule used for its initial value.
        val newVal = viewModel.fundTransferStatus?.value
            ?.takeIf { it.isNotEmpty() && it != "全部" } ?: "状态"
        navStatusLabel.value = newVal
        // The label State is updated first, because slot 2 only holds a copy of its string.
        navTabList[2] = navTabList[2].copy(first = navStatusLabel.value)
        // Called directly inside the effect, unlike the other filter effects, which launch into
        // the remembered scope.
        querySummary()
    }
    // Restarts when either the time type or the date range changes.
    LaunchedEffect(dateTimePicker.cDateTimeType, dateTimePicker.cDateRang) {
        coroutineScope.launch {
            // A custom range shows "start~end", with each end formatted by getCurDate. Every other
            // type shows its typeName.
            val newValue = if (dateTimePicker.cDateTimeType == TimeType.CUSTOM_DAY) {
                "${getCurDate(dateTimePicker.cDateRang.first)}~${getCurDate(dateTimePicker.cDateRang.second)}"
            } else {
                dateTimePicker.cDateTimeType.typeName
            }
            // The label State is written before slot 3, and slot 3 copies its string.
            navTimeLabel.value = newValue
            navTabList[3] = navTabList[3].copy(first = navTimeLabel.value)
            // The new query reads its times from the cache, not from the range used for this
            // label.
            querySummary()
        }
    }
    // --- 剪切板工具 ---
    val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    // The outer Box stacks a 300dp background strip pinned to the bottom behind the transparent
    // list.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
// 主体内容
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(300.dp)
                .background(Variables.bg)
                .align(Alignment.BottomCenter),
        )
        // The list is driven by summaryList, and hasMore comes from summaryMore. Refresh resets
        // the list and load-more appends, and both pass only pm, not the current filters.
        SmartRefreshWidget(
            modifier = Modifier
                .fillMaxSize(),
            items = viewModel.summaryList,
            backgroundColor = Color.Transparent,
            onRefresh = {
                viewModel.querySummary(reset = true, pm = countryViewModel)
            },
            onLoadMore = {
                viewModel.querySummary(reset = false, pm = countryViewModel)
            },
            hasMore = viewModel.summaryMore,
            content = {
                item {
                    // The first item scrolls away with the list, while the sticky header below
                    // stays pinned at the top.
                    SettlementSummaryHeader(viewModel = viewModel)
                }
                stickyHeader {
                    // Receives navStatusLabel as a State rather than its value, so the header can
                    // read and write the status label directly.
                    FinanceCenterStickTabHeader(
                        tabList = navTabList,
                        anchorView = anchorView,
                        onAnchorViewChange = { anchorView = it },
                        coroutineScope = coroutineScope,
                        mshopViewPager = { mshopViewPager },
                        onViewPagerChange = { mshopViewPager = it },
                        pagerState = pagerState,
                        lifecycleOwner = lifecycleOwner,
                        savedStateRegistryOwner = savedStateRegistryOwner,
                        context = context,
                        countryViewModel = countryViewModel,
                        viewModel = viewModel,
                        fundTransferStatus = navStatusLabel,
                        dateTimePicker = dateTimePicker,
                        spannerTime = spannerTime,
                    )
                }
                if (viewModel.summaryList.isEmpty()) {
                    // When summaryList is empty, the header and sticky tabs still render above
                    // this placeholder.
                    item { EmptyLayout() }
                } else {
                    itemsIndexed(
                        items = viewModel.summaryList,
                    ) { idx, it ->
                        val isRemittance = it.type == SettleCenterViewModel.TYPE_REMITTANCE
                        Box(
                            modifier = Modifier.fillMaxWidth(),
                            contentAlignment = Alignment.CenterStart,
                        ) {
                            Left36Top18RightBottom18Container(
                                leading = {
                                    Row(
                                        modifier = Modifier.fillMaxWidth(),
                                        verticalAlignment = Alignment.CenterVertically,
                                    ) {
                                        Middle4Remove32Container(
                                            midMainTitle = "状态",
                                            end = {
                                                Row(
                                                    verticalAlignment = Alignment.CenterVertically,
                                                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                                                    modifier = Modifier.height(20.dp),
                                                ) {
                                                    // Shows the entry's status, or an empty string when
                                                    // it is null.
                                                    Text(
                                                        text = it.fundTransferStatus.orEmpty(),
                                                        style = Typography.text013base0d4,
                                                    )
                                                    Icon(
                                                        painter = painterResource(id = R.drawable.settlement_copy_24),
                                                        contentDescription = "copy_icon",
                                                        tint = Color.Unspecified,
                                                        modifier = Modifier
                                                            .size(32.dp)
                                                            .clickToCopy(cm, label = "fundTransferStatus") {
                                                                // The copied text is the same value shown beside the
                                                                // icon.
                                                                it.fundTransferStatus.orEmpty()
                                                            },
                                                    )
                                                }
                                            },
                                        )
                                    }
                                },
                                content = {
                                    Column(
                                        modifier = Modifier.fillMaxWidth(),
                                        verticalArrangement = Arrangement.spacedBy(6.dp),
                                    ) {
                                        // The month total from getCI is always prefixed with
                                        // "USD".
                                        RichTextLabelItem(title = "本月结算总额", text = "USD ${it.getCI()}")
                                        Row(
                                            modifier = Modifier.fillMaxWidth(),
                                            horizontalArrangement = Arrangement.SpaceBetween,
                                            verticalAlignment = Alignment.CenterVertically,
                                        ) {
                                            Middle4Remove32Container(
                                                start = {
                                                    Text(
                                                        text = "日期",
                                                        style = CompTypo.label10base0d4,
                                                    )
                                                },
                                                end = {
                                                    Row(
                                                        verticalAlignment = Alignment.CenterVertically,
                                                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                                                        modifier = Modifier.height(20.dp),
                                                    ) {
                                                        mySelectionContainer {
                                                            Text(
                                                                text = if (isRemittance) {
                                                                    "${it.startDate} -\n${it.endDate}"
                                                                } else {
                                                                    it.orderNumber.orEmpty()
                                                                },
                                                                maxLines = 2,
                                                                overflow = TextOverflow.Ellipsis,
                                                                style = Typography.text013base0d4,
                                                                modifier = Modifier.fillMaxWidth(),
                                                            )
                                                        }
                                                        Icon(
                                                            painter = painterResource(id = R.drawable.settlement_copy_24),
                                                            contentDescription = "copy_icon",
                                                            tint = Color.Unspecified,
                                                            modifier = Modifier
                                                                .size(32.dp)
                                                                .clickToCopy(cm, label = "date-or-order") {
                                                                    // The copied range joins the two dates with " - " on
                                                                    // one line instead of the newline used on screen.
                                                                    if (isRemittance) {
                                                                        "${it.startDate} - ${it.endDate}"
                                                                    } else {
                                                                        it.orderNumber.orEmpty()
                                                                    }
                                                                },
                                                        )
                                                    }
                                                },
                                            )
                                        }
                                        // The currency row always shows the fixed text "USD",
                                        // whatever the entry holds.
                                        RichTextLabelItem(title = "币种", text = "USD")
                                        RichTextLabelItem(title = "汇率", text = "${it.exchangeRate}")
                                        Row(
                                            modifier = Modifier.fillMaxWidth(),
                                            horizontalArrangement = Arrangement.SpaceBetween,
                                            verticalAlignment = Alignment.CenterVertically,
                                        ) {
                                            Middle4Remove32Container(
                                                start = {
                                                    Text(
                                                        text = "金额",
                                                        style = CompTypo.label10base0d4,
                                                    )
                                                },
                                                end = {
                                                    Row(
                                                        verticalAlignment = Alignment.CenterVertically,
                                                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                                                        modifier = Modifier.height(20.dp),
                                                    ) {
                                                        // The amount is shown with a "CNY" prefix, and the
                                                        // copy lambda returns the same prefixed string.
                                                        Text(
                                                            text = "CNY ${it.actualAmount}",
                                                            style = Typography.text013base0d4,
                                                        )
                                                        Icon(
                                                            painter = painterResource(id = R.drawable.settlement_copy_24),
                                                            contentDescription = "copy_icon",
                                                            tint = Color.Unspecified,
                                                            modifier = Modifier
                                                                .size(32.dp)
                                                                .clickToCopy(cm, label = "actualAmount") {
                                                                    "CNY ${it.actualAmount}"
                                                                },
                                                        )
                                                    }
                                                },
                                            )
                                        }
                                    }
                                },
                            )
                        }
                    }
                }
            },
        )
    }
}
