/*
 * Shows a home-screen performance trend panel built with Compose inside a fragment. initData
 * copies the argument ids and the cached TdTime time key and range into the network view model. It
 * then observes vm.reloadData so that each emission sends a new trend request through loadData.
 * MainUI reads state from the view models, sets up the date picker and a country list once, copies
 * each network result into vm.preData, and passes all of it to a closure that draws the content.
 */
package com.galvevo.erp.v2.ui.fragment.home.sub

import android.view.View
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.fragment.app.viewModels
import com.galvevo.erp.v2.app.base.BaseComposeFragment
import com.galvevo.erp.v2.app.ext.timeToType
import com.galvevo.erp.v2.data.model.bean.SpannerTime
import com.galvevo.erp.v2.ui.compose.theme.MaterialAppTheme
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.fragment.home.widget.HomeCacheKey
import com.galvevo.erp.v2.ui.fragment.home.widget.getTimeKey
import com.galvevo.erp.v2.ui.fragment.home.widget.getTimeName
import com.galvevo.erp.v2.ui.fragment.home.widget.getTimeRange
import com.galvevo.erp.v2.viewmodel.request.CommonViewModel
import com.galvevo.erp.v2.viewmodel.request.NetNewHomeViewModel
import com.galvevo.erp.v2.viewmodel.state.DateTimePickerViewModel
import com.galvevo.erp.v2.viewmodel.state.HomePerTrendViewModel
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle

/**
 * @Description 首页 - 业绩走势
 */
@SensorsDataFragmentTitle(title = "业绩走势")
class PerformanceTrendsFragment : BaseComposeFragment<BaseViewModel>() {

    internal val netReq: NetNewHomeViewModel by viewModels()

    /**
     * requireArguments throws if the fragment has no arguments bundle; a missing "Mids" key gives
     * an empty string.
     */
    internal val mids by lazy { requireArguments().getString("Mids", "") }

    internal val sids by lazy { requireArguments().getString("Sids", "") }

    internal val vm: HomePerTrendViewModel by viewModels()

    /**
     * Unlike mids and sids, this uses the nullable arguments, so a missing bundle or key falls
     * back to index 0.
     */
    private val defaultIndex by lazy { arguments?.getInt("DefaultIndex", 0) ?: 0 }

    internal val timePickerViewModel: DateTimePickerViewModel by viewModels()

    private val countryViewModel: CommonViewModel by viewModels()

    override fun initData() {
        // Seeds the switch index from the argument so that MainUI's read of vm.preTrendSwitchIndex
        // starts from it.
        vm.preTrendSwitchIndex = defaultIndex
        netReq.midOb.value = mids
        netReq.sidsOb.value = sids

        netReq.cDataTypeLiveData.value = getTimeKey(HomeCacheKey.TdTime)

        // getTimeRange returns a nullable pair, so a missing cached range leaves both the start
        // and end observables null.
        netReq.startDateOb.value = getTimeRange(HomeCacheKey.TdTime)?.first
        netReq.endDateOb.value = getTimeRange(HomeCacheKey.TdTime)?.second

        // The fragment is the lifecycle owner, so reloads are delivered only while it is active,
        // and each emission sends a fresh request.
        vm.reloadData.observe(this) {
            loadData()
        }

    }

    /**
     * Takes the time type and range from the picker view model, not from startDateOb or endDateOb,
     * so results follow the picker once it is initialized.
     */
    fun loadData() {
        netReq.loadPerformanceTrend(
            timePickerViewModel.cDateTimeType.timeVal,
            timePickerViewModel._startTime,
            timePickerViewModel._endTime
        )
    }


    @Composable
    override fun setContent() {
        MaterialAppTheme {
            MainUI()
        }
    }

    /**
     * Calls MainUI with its default title.
     */
    @Composable
    fun MainUIP() {
        MainUI()
    }

    /**
     * 主界面
     */
    @Composable
    fun MainUI(title: String? = "业绩走势") {
        val scope = rememberCoroutineScope()
        val clickCall = vm.clickCall
        val labels = vm.labels
        val preTrendSwitchIndex = vm.preTrendSwitchIndex
        val onSwitchClick = vm.onSwitchClick
        val tabHeadList = vm.tabHeadList
        val tabBodyList = vm.tabBodyList
        // observeAsState yields null until each LiveData holds a value, so the chart and trend
        // data can be null on the first frames.
        val preTrendChartLiveData = vm.preTrendChartLiveData.observeAsState().value
        val preTrendLineChartLiveData = vm.preTrendLineChartLiveData.observeAsState().value
        val preData = netReq.performanceTrendLiveData.observeAsState().value
        val defaultDate = vm.defaultDate

        val availableLanded = remember {
            mutableStateOf<View?>(null)
        }
        // 加载中
        val loadingState = remember {
            mutableStateOf<Boolean>(false)
        }

        // Keyed on Unit, this runs once when MainUI enters composition; if no cached range exists,
        // empty strings are passed as the times.
        LaunchedEffect(Unit) {
            timePickerViewModel.initDatePicker(
                timeType = timeToType(getTimeKey(HomeCacheKey.TdTime)),
                startTime = getTimeRange(HomeCacheKey.TdTime)?.first ?: "",
                endTime = getTimeRange(HomeCacheKey.TdTime)?.second ?: ""
            )
        }
        // A second one-shot effect that receives the coroutine scope and this fragment.
        LaunchedEffect(Unit, block = PerformanceTrendsFragmentMainUIClosure2x1(scope, this))

        // 赋值
        LaunchedEffect(preData) {
            vm.preData = preData
        }

        // Stays null until the country list callback below delivers a value.
        val trendCountryInfoState = remember { mutableStateOf<SpannerTime?>(null) }

        // 选中时间
        val selectDate = remember { mutableStateOf<String?>(getTimeName(HomeCacheKey.TdTime)) }

        // Uses countryViewModel's own mid and sid observables, not the fragment's mids and sids,
        // with empty strings when they are null.
        LaunchedEffect(Unit) {
            countryViewModel.loadNewHomeList(
                mids = countryViewModel.midsOb.value ?: "",
                sids = countryViewModel.sidsOb.value ?: ""
            ) {
                trendCountryInfoState.value = it
            }
        }
        // The mutable state holders are passed as objects, so the closure can both read and update
        // the selected date, country info, landed view and loading flag.
        Surface(
            color = Variables.bg,
            content = { PerformanceTrendsFragmentMainUIClosure5(
                title,
                this,
                scope,
                preTrendSwitchIndex,
                labels,
                onSwitchClick,
                preTrendLineChartLiveData,
                preTrendChartLiveData,
                tabHeadList,
                tabBodyList,
                selectDate,
                trendCountryInfoState,
                availableLanded,
                loadingState,
            )() }
        )

    }
}
