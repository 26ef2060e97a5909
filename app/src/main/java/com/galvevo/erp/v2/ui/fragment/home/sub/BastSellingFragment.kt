/*
 * Shows a Compose ranking list inside a fragment, with data loaded through NetNewHomeViewModel and
 * held in BesetSellingViewModel. initData seeds the request's dates, time type, marketplaces and
 * stores from the launch arguments and the home cache. The first load and every reBuildParams
 * reload go through vm.refreshLiveData, whose observer calls netReq.todayTopSalesDrill; results
 * come back through todayTopSalesDrillBeanLiveData into vm.setNewData. setContent builds
 * remembered UI state, starts several LaunchedEffect blocks and passes refresh, load-more, filter
 * and item-click callbacks to the content composable. topFilter opens at most one popup at a time,
 * and onItemClick fills the shared jump view model before starting CountDetailActivity.
 */
package com.galvevo.erp.v2.ui.fragment.home.sub

import android.view.View
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.fragment.app.viewModels
import com.galvevo.erp.common.ext.util.setDefVal
import com.galvevo.erp.v2.app.base.BaseComposeFragment
import com.galvevo.erp.v2.app.ext.getLastMonthDateRange
import com.galvevo.erp.v2.app.ext.timeToType
import com.galvevo.erp.v2.app.ext.toBufSpan
import com.galvevo.erp.v2.app.utils.shareViewModels
import com.galvevo.erp.v2.data.model.bean.CountHomeItemBean
import com.galvevo.erp.v2.data.model.bean.SpannerTime
import com.galvevo.erp.v2.data.model.bean.home.AdvSubRankingItem
import com.galvevo.erp.v2.data.model.enums.CacheType
import com.galvevo.erp.v2.data.model.enums.TimeType
import com.galvevo.erp.v2.ui.activity.count.CountDetailActivity
import com.galvevo.erp.v2.ui.compose.theme.MaterialAppTheme
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.fragment.home.widget.HomeCacheKey
import com.galvevo.erp.v2.ui.fragment.home.widget.getTimeKey
import com.galvevo.erp.v2.ui.fragment.home.widget.getTimeRange
import com.galvevo.erp.v2.ui.widget.country.ComponentPopupWidget
import com.galvevo.erp.v2.viewmodel.request.CommonViewModel
import com.galvevo.erp.v2.viewmodel.request.NetNewHomeViewModel
import com.galvevo.erp.v2.viewmodel.state.BesetSellingViewModel
import com.galvevo.erp.v2.viewmodel.state.CountJumpViewModel
import com.galvevo.erp.v2.viewmodel.state.DateTimePickerViewModel
import com.galvevo.erp.v2.viewmodel.state.ShopPickerViewModel
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import kotlinx.coroutines.launch
import com.jalsania.common.util.startActivity

/**
 * Fragment whose behaviour depends on three optional arguments: dimension, index name and a type
 * flag, where 1 selects a today-only time range.
 */
@SensorsDataFragmentTitle(title = "畅销榜")
class BastSellingFragment : BaseComposeFragment<BaseViewModel>() {

    /**
     * 跨页面共享的跳转数据，注册到 "countJumpViewModel" 对应的 VMStore
     */
    private val jumpData: CountJumpViewModel by shareViewModels("countJumpViewModel")
    /**
     * Screen state for the list, including the dimension, index name, spanner selections, isUps
     * flags and groupList, all read in setContent.
     */
    val vm: BesetSellingViewModel by viewModels()
    /**
     * Source cache key that vmShop.copyCache reads the shop selection from in initData.
     */
    internal val fromKey = "V3HomeFragment"
    /**
     * Target cache key that the copied shop selection is stored under for this screen.
     */
    internal val cacheKey = "BastSellingFragment"
    internal val countryViewModel: CommonViewModel by viewModels()
    internal val vmShop: ShopPickerViewModel by viewModels()
    /**
     * Same class as countryViewModel and also obtained with viewModels() from this fragment, so
     * both delegates resolve to one shared instance in the fragment's ViewModelStore.
     */
    internal val commonViewModel: CommonViewModel by viewModels()
    internal val v3TimePickerViewModel: DateTimePickerViewModel by viewModels()
    internal val netReq: NetNewHomeViewModel by viewModels()

    companion object {
        const val DIMENSION = "dimension"
        const val INDEXNAME = "IndexName"
        const val BASTSELLINGTYPE = "BastSellingType"
    }

    /**
     * 维度key
     */
    private val dimensionKey by lazy {
        // getString returns "asin" when the key is absent, and the elvis covers a fragment created
        // without arguments.
        arguments?.getString(DIMENSION, "asin") ?: "asin"
    }

    /**
     * 指标key
     */
    private val indexNameKey by lazy {
        // Defaults to "volume" in the same two cases as dimensionKey.
        arguments?.getString(INDEXNAME, "volume") ?: "volume"
    }

    /**
     * Fragment 类别
     */
    internal val baseSellerType by lazy {
        // Yields 1 when arguments exist but lack the key, and null only when the fragment has no
        // arguments bundle.
        arguments?.getInt(BASTSELLINGTYPE, 1)
    }

    /**
     * Order matters here: dimension, spanner and index name are set on vm before the refresh post
     * at the end, because loadDate reads vm.indexName and vm.dimension.
     */
    override fun initData() {
        vm.setDimension(dimensionKey)
        vm.doSpannerCat(vm.spanner2Index, 0)
        vm.indexKeyToIndex(indexNameKey)
        vmShop.copyCache(fromKey, cacheKey)
        // Any value other than 1, including a missing bundle, takes the cached RankTime range. For
        // example, type 2 restores the saved start, end and time key, while type 1 forces TODAY
        // with empty dates.
        if (baseSellerType == null || baseSellerType != 1) {
            netReq.startDateOb.value =
                setDefVal(getTimeRange(HomeCacheKey.RankTime).first, "")
            netReq.endDateOb.value =
                setDefVal(getTimeRange(HomeCacheKey.RankTime).second, "")
            netReq.cDataTypeLiveData.value = getTimeKey(HomeCacheKey.RankTime)
        } else {
            netReq.startDateOb.value = ""
            netReq.endDateOb.value = ""
            netReq.cDataTypeLiveData.value = TimeType.TODAY.timeVal
        }
        // Marketplace and store ids come from the HOME_COUNTRY cache so the first request matches
        // the country picker's saved selection.
        netReq.midOb.value = countryViewModel.getMids(CacheType.HOME_COUNTRY, false)
        netReq.sidsOb.value = countryViewModel.getSids(CacheType.HOME_COUNTRY, false)
        // Each value posted to refreshLiveData causes a full refresh, whatever the value is.
        vm.refreshLiveData.observe(this) {
            loadDate(true)
        }
        // Posting the current time as a string starts the first load once the observer above is
        // active.
        vm.refreshLiveData.postValue(System.currentTimeMillis().toString())
        netReq.todayTopSalesDrillBeanLiveData.observe(this) { data ->
            vm.setNewData(data)
        }
    }

    /**
     * isRefresh is true for pull-to-refresh and rebuilt filters and false for paging; the request
     * takes the current index name and dimension from vm at call time.
     */
    private fun loadDate(isRefresh: Boolean) {
        netReq.todayTopSalesDrill(isRefresh, vm.indexName, vm.dimension)
    }

    /**
     * Copies the picker's current marketplace and store ids into the request, then triggers a
     * refresh through the same observer that initData registered.
     */
    internal fun reBuildParams() {
        netReq.midOb.value = countryViewModel.midsOb.value
        netReq.sidsOb.value = countryViewModel.sidsOb.value
        vm.refreshLiveData.postValue(System.currentTimeMillis())
    }

    @Composable
    override fun setContent() {
        MaterialAppTheme {
            val systemUiController = rememberSystemUiController()
            //开始时间
            val startTimeState = remember { mutableStateOf(setDefVal(getTimeRange(HomeCacheKey.RankTime).first, "")) }
            //结束时间
            val endTimeState = remember { mutableStateOf(setDefVal(getTimeRange(HomeCacheKey.RankTime).second, "")) }
            //时间类型
            val timeTypeState = remember {
                // Mirrors the type check in initData, so type 1 starts on TODAY and other types
                // start on the cached time key.
                mutableStateOf(
                    if (baseSellerType == null || baseSellerType != 1) timeToType(
                        getTimeKey(
                            HomeCacheKey.RankTime
                        )
                    )
                    else TimeType.TODAY
                )
            }
            //popuwindow打开状态
            val popShowingState = remember { mutableStateOf(false) }
            // Guards topFilter so that a second tap cannot open a second popup while one is
            // already showing.
            var isPopShowing by popShowingState
            LaunchedEffect(Unit, BastSellingFragmentSetContentClosure1x1x1(this@BastSellingFragment, timeTypeState))
            val loadMore = { loadDate(false) }
            val refresh = { loadDate(true) }
            //作为popuwindow的show位置
            val anchorViewState = remember { mutableStateOf<View?>(null) }
            val anchorView by anchorViewState
            val isUps = vm.isUps
            val spanner2Index = vm.spanner2Index
            val spanner2List = vm.spanner2List
            val spanner3List = vm.spanner3List
            val spanner3Index = vm.spanner3Index
            val list = remember {
                mutableStateListOf("国家", "店铺", "ASIN", "销量", "前7天")
            }

            val isShowState = remember {
                mutableStateListOf("国家", "店铺", "ASIN", "销量", "前7天")
            }

            val countryState = countryViewModel.countryOb
            val storeState = countryViewModel.storeOb
            // Keyed on Unit, so this block runs once each time setContent enters composition.
            LaunchedEffect(Unit, BastSellingFragmentSetContentClosure1x2x1(isShowState, list, this@BastSellingFragment))
            // The keys are the view model's field objects, so the effect restarts only if those
            // references change, not when the values they hold change.
            LaunchedEffect(countryState, storeState, BastSellingFragmentSetContentClosure1x3x1(isShowState, countryState, storeState))
            val changeLiveData = countryViewModel.changeLiveData
            LaunchedEffect(changeLiveData, BastSellingFragmentSetContentClosure1x4x1(this@BastSellingFragment))
            LaunchedEffect(Unit, BastSellingFragmentSetContentClosure1x5x1(this@BastSellingFragment))
            val lifecycle = LocalLifecycleOwner.current
            val saveState = LocalSavedStateRegistryOwner.current
            // Five pages, the same count as the five filter labels in list and isShowState.
            val pagerState = rememberPagerState(pageCount = { 5 })
            val scope = rememberCoroutineScope()
            val spannerTimeState = remember { mutableStateOf<SpannerTime?>(null) }
            LaunchedEffect(Unit, BastSellingFragmentSetContentClosure1x6x1(this@BastSellingFragment, spannerTimeState))

            // Does nothing until anchorViewState holds a view, because the popup needs an anchor
            // to position against.
            val topFilter: (index: Int) -> Unit = { index ->
                val view = anchorView
                if (view != null) {
                    // The coroutine uses pagerState, the tapped index and isUps, and it runs even
                    // when a popup is already open.
                    scope.launch(block = BastSellingFragmentSetContentTopFilterClosure1x1x1x1x1(pagerState, index, isUps))
                    if (!isPopShowing) {
                        isPopShowing = true
                        val mComponentPopupWidget = ComponentPopupWidget.newInstance(
                            lifecycle,
                            saveState,
                            requireContext(),
                            view,
                            content = { w -> BastSellingFragmentSetContentTopFilterMComponentPopupWidgetClosure1x1x1x1x1(
                                pagerState,
                                this@BastSellingFragment,
                                spanner2List,
                                spanner2Index,
                                spanner3List,
                                spanner3Index,
                                popShowingState,
                                isShowState,
                                isUps,
                                spannerTimeState,
                                startTimeState,
                                endTimeState,
                                timeTypeState
                            )(w) }
                        ).apply {
                            // The listener receives false when the popup hides, and then every
                            // isUps flag is cleared so no header stays marked as selected.
                            setOnShowListener {
                                //弹窗关闭时重置选中状态
                                if (!it) {
                                    for (i in isUps.indices) {
                                        isUps[i] = false
                                    }
                                }
                            }
                        }
                        mComponentPopupWidget.showDialog(
                            requireActivity(),
                            view,
                            mComponentPopupWidget,
                            this@BastSellingFragment.lifecycle
                        ) {
                            // The dismiss callback clears the guard so that the next tap on a
                            // filter can open a new popup.
                            isPopShowing = false
                        }
                    }
                }
            }

            // Only rows shown under spanner index 0 or 1 open the detail screen; for any other
            // index a tap has no effect.
            val onItemClick: (position: Int, rankingItem: AdvSubRankingItem) -> Unit = { position, rankingItem ->
                if (spanner2Index < 2) {
                    val item =
                        rankingItem.item
                    val itemSids = arrayListOf<CountHomeItemBean.Price>()
                    val sids = arrayListOf<String>()
                    item?.sellerNames?.forEach {
                        // A seller with a null sid is skipped, because return@forEach ends only
                        // that one iteration.
                        sids.add(it?.sid ?: return@forEach)
                    }
                    item?.localSkus?.forEach {
                        itemSids.add(
                            CountHomeItemBean.Price(
                                localSku = it
                            )
                        )
                    }
                    //通过共享vm传递跳转数据
                    with(jumpData) {
                        // The target screen reads its parameters from this shared view model, so
                        // every field is set here before the activity starts.
                        this.sids.value = sids.toBufSpan()
                        mids.value = ""
                        turnOnSummary.value = false
                        typeStr.value = spanner2List.getOrNull(spanner2Index)
                        rank.value = position
                        this.principalNames.value = ""
                        //判断当前是否为上月
                        if (getTimeKey(HomeCacheKey.RankTime) == TimeType.PRE_MONTH.timeVal) {
                            //保存传值
                            countHomeDateType.value = TimeType.CUSTOM_DAY.timeVal
                            startTime.value = getLastMonthDateRange(this@BastSellingFragment).first
                            endTime.value = getLastMonthDateRange(this@BastSellingFragment).second
                        } else {
                            //保存传值
                            countHomeDateType.value = getTimeKey(HomeCacheKey.RankTime)
                            startTime.value = ""
                            endTime.value = ""
                        }
                        // Index 0 sends the row name as an ASIN and clears parent ASINs; index 1
                        // does the reverse, so only one of the two lists is ever filled.
                        if (vm.spanner2Index == 0) {
                            asins.value = listOf(
                                CountHomeItemBean.Asin(
                                    asin = item?.name.orEmpty()
                                )
                            )
                            parentAsins.value = emptyList()
                        } else {
                            asins.value = emptyList()
                            parentAsins.value = listOf(
                                CountHomeItemBean.ParentAsin(
                                    parentAsin = item?.name.orEmpty()
                                )
                            )
                        }
                        priceList.value = emptyList()
                    }
                    // Starts the detail screen only after the shared fields above have been
                    // written.
                    startActivity<CountDetailActivity>()
                }
            }
            // The list is read from vm and passed with the callbacks into the content composable,
            // which draws the list and calls refresh or loadMore.
            val groupListState = vm.groupList
            //父布局
            Surface(
                color = Variables.bg,
                content = { BastSellingFragmentSetContentClosure1x7(
                    systemUiController,
                    this@BastSellingFragment,
                    groupListState,
                    refresh,
                    loadMore,
                    spanner2Index,
                    spanner2List,
                    spanner3List,
                    spanner3Index,
                    onItemClick,
                    isShowState,
                    isUps,
                    pagerState,
                    topFilter,
                    anchorViewState
                )() }
            )
        }
    }

}
