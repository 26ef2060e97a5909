/*
 * Shows the advertising dashboard screen: it gathers shop, date, ad type, sort and currency state
 * from shared view models and turns it into request parameters for AdvPanelViewModel, which loads
 * the chart and list data. On start it sets the cache type, loads shops, then the date range,
 * writes the parameters and only then loads the cache. Observers registered in createObserver push
 * each later filter change into the parameter map through buildParam. The Compose content observes
 * the view model's LiveData, hands it to AdvPanel and opens a side popup for filter tabs. Reloads
 * go through loadData, which drops calls made within 500 ms of the last accepted one.
 */
package com.galvevo.erp.v2.ui.fragment.advertsing.panel

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.fragment.app.viewModels
import com.galvevo.erp.R
import com.galvevo.erp.common.ext.util.setDefVal
import com.galvevo.erp.v2.app.base.BaseComposeFragment
import com.galvevo.erp.v2.app.ext.toBufSpan
import com.galvevo.erp.v2.app.utils.buildParamDate
import com.galvevo.erp.v2.app.utils.shareViewModels
import com.galvevo.erp.v2.data.model.bean.SpannerTime
import com.galvevo.erp.v2.data.model.enums.CacheType
import com.galvevo.erp.v2.ui.compose.theme.MaterialAppTheme
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.widget.country.ComponentPopupWidget
import com.galvevo.erp.v2.viewmodel.request.AdvCampaignViewModel
import com.galvevo.erp.v2.viewmodel.request.AdvMenuType
import com.galvevo.erp.v2.viewmodel.request.AdvPanelViewModel
import com.galvevo.erp.v2.viewmodel.request.CountryStoreViewModel
import com.galvevo.erp.v2.viewmodel.request.ShareViewModel
import com.galvevo.erp.v2.viewmodel.state.DateTimePickerViewModel
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.jalsania.common.ext.nav
import com.jalsania.common.ext.navigateAction
import com.jalsania.common.ext.popBackStack
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import java.util.Locale
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.widget.compose.ImageWidget
import com.galvevo.erp.v2.ui.widget.compose.mod

/**
 * Dashboard fragment; the parameters it builds must be complete before mViewModelLocal.loadData
 * runs, so most setup steps wait on the shop and date callbacks.
 */
@SensorsDataFragmentTitle(title = "广告仪表盘")
class AdvPanelFragment : BaseComposeFragment<AdvPanelViewModel>() {
    companion object {
        /**
         * Starting value for sortIndex.
         */
        const val ADV_TOP_10_SORT = 2
        /**
         * Starting value for sortState.
         */
        const val ADV_TOP_10_STATE = -1
        const val HAS_BACK = "hasBack"

        @JvmStatic
        fun newInstance(hasBack: Boolean = true): AdvPanelFragment {
            return AdvPanelFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(HAS_BACK, hasBack)
                }
            }
        }
    }

    /**
     * Falls back to true when there are no arguments or the key is absent, matching the default of
     * newInstance.
     */
    internal val hasBack by lazy { arguments?.getBoolean(HAS_BACK, true) ?: true }

    /**
     * Obtained through shareViewModels with a string key rather than as a plain fragment view
     * model, so the instance is looked up by that key.
     */
    internal val mViewModelLocal: AdvPanelViewModel by shareViewModels("advPanelViewModel")

    /**
     * Source of the date type, start and end time, ad type, sort and currency that are copied into
     * this screen's parameters.
     */
    internal val advCampaignViewModel: AdvCampaignViewModel by shareViewModels("advCampaignViewModel")

    /**
     * Provides the shop list and the selected profileIds used as the profile_ids parameter.
     */
    internal val countryViewModel: CountryStoreViewModel by shareViewModels("countryViewModel")

    private val cacheKey = "AdvPanelFragment"

    internal var mComponentPopupWidget: ComponentPopupWidget? = null

    internal var sortIndex = ADV_TOP_10_SORT

    internal var sortState = ADV_TOP_10_STATE

    /**
     * Compose state, so assigning the anchor view recomposes; while it is null, tab clicks do
     * nothing.
     */
    var attachView: View? by mutableStateOf(null)

    /**
     * Only index 5 is read here: it records that onResume has already run once.
     */
    private var statusList = mutableListOf(false, false, false, false, false, false)

    private val shareViewModel: ShareViewModel by shareViewModels("AdvCampaignFragment")

    internal val v3TimePickerViewModel: DateTimePickerViewModel by viewModels()

    override fun initData() {
        // 同步币种状态
        mViewModelLocal.currentCurrency.value = advCampaignViewModel.currentCurrency.value
        // The cache type is set before loadShop so the later loadCache call reads the dashboard's
        // time cache.
        advCampaignViewModel.setCacheType(CacheType.ADV_PAN_TIME)
        countryViewModel.loadingChange.showDialog.observeInFragment(this) {
            showLoading()
        }
        countryViewModel.loadingChange.dismissDialog.observeInFragment(this) {
            dismissLoading()
        }
        // The date range is loaded only after the shops arrive, because loadDateTime needs the
        // selected profile ids.
        countryViewModel.loadShop(cacheKey, false) { list, promise ->
            advCampaignViewModel.loadDateTime(countryViewModel.profileIds.value.toBufSpan()) {
                val paramsMap = mutableMapOf<String, Any?>()
                paramsMap["profile_ids"] = countryViewModel.profileIds.value
                paramsMap.putAll(
                    advCampaignViewModel.buildParamDate(
                        advCampaignViewModel.dateType.value,
                        advCampaignViewModel.startTime.value,
                        advCampaignViewModel.endTime.value,
                    )
                )
                // Writes into the existing map and reassigns it so observers of paramsLiveData are
                // notified; if the value is null it stays null and the parameters are dropped.
                mViewModel.paramsLiveData.value =
                    mViewModel.paramsLiveData.value?.apply { putAll(paramsMap) }
                // 在所有参数都设置完成后再加载缓存
                advCampaignViewModel.loadCache(CacheType.ADV_PAN_TIME)
            }
        }
    }

    @Composable
    override fun setContent() {
        MaterialAppTheme {
            val systemUiController = rememberSystemUiController()
            LaunchedEffect(Unit) {
                // 状态栏透明，白色图标
                systemUiController.setStatusBarColor(
                    color = Color.Transparent,
                    darkIcons = false
                )
            }

            // One highlight flag per filter tab; onNavPage sets them and closing the popup resets
            // all to false.
            val tabsLastIds = remember { mutableStateListOf(false, false, false, false, false) }
            val timeText by advCampaignViewModel.timeText.observeAsState()
            val storeTextOb by countryViewModel.currentStoreTextOb.observeAsState()
            val currentCurrency by advCampaignViewModel.currentCurrency.observeAsState()

            val lifecycleOwner = LocalLifecycleOwner.current
            val savedStateRegistryOwner = LocalSavedStateRegistryOwner.current
            var isOpen by remember { mutableStateOf(false) }
            val scope = rememberCoroutineScope()
            // The popup pager always has three pages.
            val pagerState = rememberPagerState(pageCount = { 3 })
            var sptime by remember {
                mutableStateOf<SpannerTime?>(null)
            }

            // Unlike the fragment's loadData, this reloads the date range for the current profiles
            // and keeps the result in sptime, which is passed to the popup content.
            val loadData = {
                advCampaignViewModel.loadDateTime(countryViewModel.profileIds.value.toBufSpan()) {
                    sptime = it
                }
            }
            LaunchedEffect(Unit, AdvPanelFragmentSetContentClosure1x2x1(this@AdvPanelFragment))
            // Every time the picker's selected time text changes, the fragment's throttled
            // loadData is called; collectLatest drops a pending handler when a newer value
            // arrives.
            LaunchedEffect(Unit, block = {
                v3TimePickerViewModel.selectedTimeText.collectLatest {
                    this@AdvPanelFragment.loadData()
                }
            })
            LaunchedEffect(Unit, AdvPanelFragmentSetContentClosure1x3x1(loadData))

            // A tab click first moves the pager to that tab, then creates and shows the popup only
            // if it is not already open; a second click while it is open only switches the page.
            val onClick: (Int) -> Unit = { index ->
                attachView?.let { v ->
                    scope.launch {
                        onNavPage(pagerState, index, tabsLastIds)
                    }
                    if (!isOpen) {
                        isOpen = true
                        // The popup content gets the pager, tab flags, time data and the clicked
                        // index, and reports open state back through the last lambda.
                        mComponentPopupWidget = ComponentPopupWidget.newInstance(
                            lifecycleOwner,
                            savedStateRegistryOwner,
                            requireContext(),
                            v,
                        ) {
                            this@AdvPanelFragment.composePopupContent(
                                pagerState,
                                countryViewModel,
                                loadData,
                                tabsLastIds,
                                isOpen,
                                sptime,
                                index,
                            ) {
                                isOpen = it
                            }
                        }
                        mComponentPopupWidget?.let { widget ->
                            widget.setOnShowListener { show ->
                                if (!show) {
                                    // 关闭侧弹 清除视觉交互状态
                                    for (i in 0 until tabsLastIds.size) {
                                        tabsLastIds[i] = false
                                    }
                                }
                            }
                            // The closing callback resets isOpen so the next tab click builds a
                            // fresh popup.
                            widget.showDialog(
                                requireActivity(),
                                v,
                                widget,
                                lifecycle
                            ) { isOpen = false }
                        }
                    }
                }
            }

            val tabLiveData by mViewModelLocal.tabLiveData.observeAsState()
            val advertisingPerformanceChartData by mViewModelLocal.advertisingPerformanceChartData.observeAsState()
            val impClickLiveData by mViewModelLocal.impClickLiveData.observeAsState()
            val advAdTransData by mViewModelLocal.advAdTransData.observeAsState()
            val advBarTransData = mViewModelLocal.advBarTransLiveDate
            val advLineTranLiveData by mViewModelLocal.advLineTranLiveData.observeAsState()
            val impClickLive by mViewModelLocal.impClickLive.observeAsState()

            // ACOS状态
            val isSelectAcos by mViewModelLocal.isSelectAcos.observeAsState()

            // Stays 0 until the effect below runs, then is 3 when ACOS is selected and 1
            // otherwise, including when the value is still null.
            var layoutMode by remember { mutableIntStateOf(0) }

            LaunchedEffect(isSelectAcos) {
                layoutMode = if (isSelectAcos == true) {
                    3
                } else {
                    1
                }
            }

            Surface(
                color = Variables.bg
            ) {
                // Plain values from the observed states are passed down, so AdvPanel recomposes
                // when any of that LiveData changes.
                AdvPanel(
                    hasBack = hasBack,
                    onClick = onClick,
                    timeText = timeText,
                    storeTextOb = storeTextOb,
                    currentCurrency = currentCurrency,
                    tabsLastIds = tabsLastIds,
                    tabLiveData = tabLiveData,
                    advertisingPerformanceChartData = advertisingPerformanceChartData,
                    advBarTransLiveDate = advBarTransData,
                    layoutMode = layoutMode,
                    advAdTransData = advAdTransData,
                    advLineTranLiveData = advLineTranLiveData,
                    impClickLiveData = impClickLiveData,
                    impClickLive = impClickLive,
                    onBack = { popBackStack() },
                )
            }
        }
    }

    override fun createObserver() {
        // Opens campaign detail for the clicked row and hands over the row and its profile through
        // the shared channels.
        mViewModelLocal.setOnJumpListener {

            // Matching is case-insensitive and in order: "SB" gives the SB menu, a value
            // containing both "sp" and "sb" gives SP, and a null or unmatched type gives SD.
            val advMenuType = when {
                it.adsType?.contains("sp", true) == true -> AdvMenuType.AdvSpCampaign
                it.adsType?.contains("sb", true) == true -> AdvMenuType.AdvSbCampaign
                else -> AdvMenuType.AdvSdCampaign
            }

            nav().navigateAction(
                R.id.advPanelFragment_to_advCampaignDetailFragment,
                "title" to "广告活动",
                "advMenuType" to advMenuType,
                "campaignMarkers" to it.campaignMarkers.setDefVal("")
            )
            // 活动数据写入共享通道
            shareViewModel.getChannel("AdvCampaignFragment").value = it
            // 店铺写入共享通道
            shareViewModel.getChannel("profiles").value = listOf(it.profileId)
        }
        // 店铺
        countryViewModel.profileIds.observe(this) {
            // Duplicate profile ids are removed before they go into the request, so [a, a, b]
            // becomes [a, b].
            mViewModelLocal.buildParam("profile_ids", it.distinct())
        }
        // 时间
        advCampaignViewModel.reportDate.observe(this) {
            // Empty report dates are ignored, so the date parameters change only once a date is
            // known.
            if (!TextUtils.isEmpty(it)) {
                LogUtils.e("dateType", advCampaignViewModel.dateType.value)
                mViewModelLocal.buildParam(
                    buildParamDate(
                        advCampaignViewModel.dateType.value,
                        advCampaignViewModel.startTime.value,
                        advCampaignViewModel.endTime.value
                    )
                )
            }
        }
        // 类型
        advCampaignViewModel.currentSpCheck.observe(this) {
            val map = mutableMapOf<String, Any?>()
            mViewModelLocal.paramsLiveData.value?.let {
                map.putAll(it)
            }
            // "全部" and "类型" are the labels for no type filter and send an empty list; any other
            // value is lowercased with Locale.US, so "SP" becomes ["sp"].
            if (!TextUtils.isEmpty(it) && it != "全部" && it != "类型") {
                mViewModelLocal.buildParam("sponsored_type", listOf(it!!.lowercase(Locale.US)))
            } else {
                mViewModelLocal.buildParam("sponsored_type", emptyList<String>())
            }
        }

        // 排序
        advCampaignViewModel.sortLiveData.observe(this) {
            // The sort selection is turned into the server's order value by getSortValue and sent
            // as a one-item list.
            mViewModelLocal.buildParam("order", listOf(advCampaignViewModel.getSortValue(it!!)))
        }
        // Keeps the dashboard's currency in step with the campaign view model after the initial
        // copy in initData.
        advCampaignViewModel.currentCurrency.observe(this) {
            mViewModelLocal.currentCurrency.value = it
        }

        // 观察Loading
        mViewModelLocal.loadingChange.showDialog.observeInFragment(this) {
            showLoading()
        }
        mViewModelLocal.loadingChange.dismissDialog.observeInFragment(this) {
            dismissLoading()
        }
        // Bound to the view lifecycle rather than the fragment, so this observer is removed when
        // the view is destroyed.
        advCampaignViewModel.loaderLiveData.observe(viewLifecycleOwner) { loadData() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The first resume skips the reload because the startup chain in initData loads the data;
        // later resumes, such as coming back from campaign detail, reload.
        if (statusList[5]) {
            loadData()
        }
        statusList[5] = true
        // Forces portrait whenever the screen comes back in landscape.
        if (!ScreenUtils.isPortrait()) {
            activity?.let { ScreenUtils.setPortrait(it) }
        }
    }

    /**
     * Time of the last accepted loadData call; 0 means none has been accepted yet.
     */
    private var lastRequestTime: Long = 0
    fun loadData() {
        val currentTime = System.currentTimeMillis()
        // 500ms 内的重复请求直接忽略
        if (lastRequestTime != 0L && currentTime - lastRequestTime < 500) {
            return
        }
        lastRequestTime = currentTime

        // The chart state is reset before the request so the new results do not mix with old ones.
        mViewModelLocal.initChart()
        mViewModelLocal.loadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Repeats the cache type set in initData, so the time cache stays the dashboard's each
        // time the view is created.
        advCampaignViewModel.setCacheType(CacheType.ADV_PAN_TIME)
    }

}

/**
 * 列表项文本
 */
@Composable
fun TwoText(
    modifier: Modifier = Modifier,
    s: String? = null,
) {
    // Null or empty text draws nothing, not even the minimum height.
    if (TextUtils.isEmpty(s)) return
    // Text with a line break is shown as a dark first line over a grey second line; for "Campaign
    // A\nSP" both lines appear, and anything after the second line is not shown.
    if (s?.contains("\n") == true) {
        val text = s.split("\n")
        Column(
            modifier = modifier.defaultMinSize(minHeight = 36.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = text.firstOrNull() ?: "",
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(
                    color = Variables.N111,
                    fontSize = 15.sp,
                    fontWeight = FontWeight(400),
                    lineHeight = 20.sp,
                ),
            )
            if (text.size > 1) {
                Text(
                    text = text[1],
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(
                        color = Variables.N600,
                        fontSize = 14.sp,
                        fontWeight = FontWeight(400),
                        lineHeight = 19.6.sp,
                    ),
                )
            }
        }
    } else {
        // Text without a line break is a single grey line with the same 36 dp minimum height as
        // the two-line form.
        Box(
            modifier = modifier.defaultMinSize(minHeight = 36.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            Text(
                text = s ?: "",
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(
                    color = Variables.N600,
                    fontSize = 15.sp,
                    fontWeight = FontWeight(400),
                    lineHeight = 19.sp,
                ),
            )
        }
    }
}

@Composable
fun SortText(
    modifier: Modifier = Modifier,
    text: String,
    sortType: Int = 0,
    onSortClick: (Int) -> Unit = {},
) {
    // A click passes the current sortType back unchanged; the caller decides the next sort state
    // and passes it in again.
    Row(
        modifier = modifier.clickableExt(onClick = { onSortClick(sortType) }),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.End,
    ) {
        Text(
            text = text,
            style = TextStyle(
                color = Variables.N800,
                fontSize = 12.sp,
                fontWeight = FontWeight(400),
                lineHeight = 16.8.sp,
                textAlign = TextAlign.End,
            ),
        )
        Box(
            modifier = mod
                .size(16.dp),
            contentAlignment = Alignment.Center,
        ) {
            // 1: ascending, -1: descending, anything else: unsorted
            when (sortType) {
                1 -> {
                    ImageWidget(R.drawable.ic_filtrate_positive_up, null)
                }

                -1 -> {
                    ImageWidget(R.drawable.ic_filtrate_inverted_down, null)
                }

                else -> {
                    ImageWidget(R.drawable.ic_filtrate, null)
                }
            }

        }
    }
}
