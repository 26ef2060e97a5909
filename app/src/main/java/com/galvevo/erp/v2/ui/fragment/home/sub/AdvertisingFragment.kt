/*
 * Builds an advertising summary screen in Compose inside a fragment, tying a cached time range and
 * a country/shop selection to four analysis requests. initData prepares the shop selection for
 * this page's cache and subscribes to netReq's four result LiveData, so each response is passed
 * into vmHomeState, which MainUI reads. MainUI seeds the dates and the selection through several
 * LaunchedEffect blocks. It then builds remembered callbacks for the tabs, the top filter popup,
 * the spinners and refresh, and these lead into loadShop with the current tab index. loadShop
 * always calls updateRequestSelection first, so mids and sids on netReq are recomputed before any
 * request goes out.
 */
package com.galvevo.erp.v2.ui.fragment.home.sub

import android.view.View
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.fragment.app.viewModels
import com.galvevo.erp.common.ext.util.setDefVal
import com.galvevo.erp.v2.app.base.BaseComposeFragment
import com.galvevo.erp.v2.app.ext.timeToType
import com.galvevo.erp.v2.app.ext.toBufSpan
import com.galvevo.erp.v2.app.utils.shareViewModels
import com.galvevo.erp.v2.data.model.bean.SpannerTime
import com.galvevo.erp.v2.data.model.bean.chart.CombinedBeanItem
import com.galvevo.erp.v2.data.model.enums.CacheType
import com.galvevo.erp.v2.ui.activity.home.CombinedChartFragment
import com.galvevo.erp.v2.ui.compose.theme.MaterialAppTheme
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.fragment.home.widget.HomeCacheKey
import com.galvevo.erp.v2.ui.fragment.home.widget.getTimeKey
import com.galvevo.erp.v2.ui.fragment.home.widget.getTimeRange
import com.galvevo.erp.v2.ui.widget.country.ComponentPopupWidget
import com.galvevo.erp.v2.viewmodel.request.CommonViewModel
import com.galvevo.erp.v2.viewmodel.request.NetNewHomeViewModel
import com.galvevo.erp.v2.viewmodel.state.DateTimePickerViewModel
import com.galvevo.erp.v2.viewmodel.state.HomeAdvViewModel
import com.galvevo.erp.v2.viewmodel.state.ShopPickerViewModel
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import kotlinx.coroutines.launch

/**
 * Gives the fragment a page title for the Sensors Data SDK's fragment tracking.
 */
@SensorsDataFragmentTitle(title = "广告概况")
class AdvertisingFragment : BaseComposeFragment<BaseViewModel>() {

    /**
     * Holds the data each section shows; the observers set up in initData fill it from netReq's
     * responses.
     */
    internal val vmHomeState: HomeAdvViewModel by viewModels()
    /**
     * Holds the request parameters (mids, sids, dates, data type) and the LiveData that each
     * analysis response arrives on.
     */
    internal val netReq: NetNewHomeViewModel by viewModels()

    @Composable
    override fun setContent() {
        // Applies the app theme on a white surface; the content lambda is built from this fragment
        // and invoked at once.
        MaterialAppTheme {
            Surface(color = Color.White, content = { AdvertisingFragmentSetContentClosure1x1(this)() })
        }
    }

    /**
     * Chooses the path in initData: load the shop selection straight into cacheKey, or copy it
     * from fromKey along with the history.
     */
    private var isAdvCountry = false

    /**
     * Shared under the key "shopPickerViewModel"; in the copy branch of initData its selection
     * history is copied into vmShop.
     */
    private val countryHomeViewModel: ShopPickerViewModel by shareViewModels("shopPickerViewModel")

    /**
     * Its midsOb and sidsOb come first in updateRequestSelection, and its changeLiveData triggers
     * a reload of the current tab.
     */
    internal val countryViewModel: CommonViewModel by viewModels()
    internal val v3TimePickerViewModel: DateTimePickerViewModel by viewModels()
    /**
     * Keeps this page's own shop cache under cacheKey.
     */
    private val vmShop: ShopPickerViewModel by viewModels()

    @Composable
    fun MainUI() {
        val systemUiController = rememberSystemUiController()
        val scope = rememberCoroutineScope()

        val anchorView = remember { mutableStateOf<View?>(null) }
        // Three popup flags; the popup's show listener sets all of them back to false when it
        // closes.
        val isShowList = remember { mutableStateListOf(false, false, false) }

        val topFitterList = vmHomeState.topFitterList
        // Derived from the cached AdvTime key and refreshed again by the first LaunchedEffect.
        val timeType = remember { mutableStateOf(timeToType(getTimeKey(HomeCacheKey.AdvTime))) }
        val day7AdvOverView by vmHomeState.day7AdvOverView.observeAsState()
        val indexAnalysis by vmHomeState.indexAnalysisLiveData.observeAsState()
        // Has four pages, the same count as the index cases 0 to 3 that loadShop handles.
        val topFilterPagerState = rememberPagerState(initialPage = 0, initialPageOffsetFraction = 0f, pageCount = { 4 })
        //主标题索引
        val currentIndex = remember { mutableIntStateOf(0) }
        // Stores the index in currentIndex before launching the coroutine, so every later loadShop
        // call made from the callbacks uses the tab just picked.
        val tabClick = remember {
            mutableStateOf<(Int) -> Unit>({ index ->
                currentIndex.intValue = index
                scope.launch(block = AdvertisingFragmentMainUITabClickClosure2x1x1(topFilterPagerState, index))
            })
        }
        val indexAnalysisIndex1 = vmHomeState.indexAnalysisIndex1
        val indexAnalysisIndex2 = vmHomeState.indexAnalysisIndex2

        val countryOb = countryViewModel.countryOb
        val storeOb = countryViewModel.storeOb

        // Seeds the time state from the AdvTime cache. netReq keeps the range in its cached form,
        // while vmHomeState gets each dot replaced by a dash. setDefVal covers a missing range
        // before the replace call.
        LaunchedEffect(key1 = Unit) {
            timeType.value = timeToType(getTimeKey(HomeCacheKey.AdvTime))
            netReq.cDataTypeLiveData.value = getTimeKey(HomeCacheKey.AdvTime)
            netReq.startDateOb.value = getTimeRange(HomeCacheKey.AdvTime)?.first
            netReq.endDateOb.value = getTimeRange(HomeCacheKey.AdvTime)?.second
            vmHomeState.startTime.value = (setDefVal(getTimeRange(HomeCacheKey.AdvTime)?.first)).replace(".","-")
            vmHomeState.endTime.value = (setDefVal(getTimeRange(HomeCacheKey.AdvTime)?.second)).replace(".","-")
        }
        // Posts default card data so the overview has content before any response arrives. It then
        // fills the seven spinner labels and starts the date picker with the same type and dashed
        // range as the effect above.
        LaunchedEffect(Unit) {
            vmHomeState.day7AdvOverView.postValue(vmHomeState.buildDefaultCardSub())
            netReq.cDataTypeLiveData.value = getTimeKey(HomeCacheKey.AdvTime)
            v3TimePickerViewModel.initSpannerList(listOf("今日", "昨日", "前7天", "前30天", "本月", "上月", "自定义"))
            v3TimePickerViewModel.initDatePicker(
                    timeToType(getTimeKey(HomeCacheKey.AdvTime)),
                    setDefVal(getTimeRange(HomeCacheKey.AdvTime)?.first).replace(".","-"),
                    setDefVal(getTimeRange(HomeCacheKey.AdvTime)?.second).replace(".","-")
            )
            // Runs after the picker setup, so netReq has mids and sids before the first request is
            // made.
            updateRequestSelection()
        }

        // Restarts whenever the changeLiveData value read at composition differs from the previous
        // one. A value of 0L skips the reload, so the first composition does not fire a request.
        LaunchedEffect(key1 = countryViewModel.changeLiveData){
            if (countryViewModel.changeLiveData != 0L) {
                reBuildParams(currentIndex.intValue)
            }
        }

        // Refreshes country and shop data from the HOME_COUNTRY cache, then recomputes the
        // selection on netReq.
        LaunchedEffect(Unit) {
            countryViewModel.refreshCountryShopData(CacheType.HOME_COUNTRY)
            updateRequestSelection()
        }

        val owner = LocalLifecycleOwner.current
        val savedStateOwner = LocalSavedStateRegistryOwner.current
        val isShowPopup = remember { mutableStateOf(false) }

        val pagerState = rememberPagerState(initialPage = 0, initialPageOffsetFraction = 0f, pageCount = { 4 })
        val spannerTime = remember { mutableStateOf<SpannerTime?>(null) }
        val isOpenList = remember { mutableStateListOf(true, true, true, true) }

        // Missing mids or sids are sent as empty strings; the returned SpannerTime is kept for the
        // popup content.
        LaunchedEffect(key1 = Unit) {
            updateRequestSelection()
            countryViewModel.loadNewHomeList(netReq.midOb.value ?: "", netReq.sidsOb.value ?: "") {
                spannerTime.value = it
            }
        }

        // 顶部筛选点击：有锚点时弹出筛选弹窗，同一时间只弹一个
        val topFilter = remember(scope, pagerState, owner, savedStateOwner, this, topFitterList) {
            { index: Int ->
                scope.launch(block = AdvertisingFragmentMainUITopFilterClosure1x1x1(isOpenList))
                // Nothing opens until anchorView holds a view; only the isOpenList coroutine runs
                // without one.
                anchorView.value?.let { view ->
                    scope.launch(block = AdvertisingFragmentMainUITopFilterClosure1x1x2x1(pagerState, index, isShowList))
                    // isShowPopup stops a second popup while one is open. The dismiss lambda
                    // passed to showDialog clears it again.
                    if (!isShowPopup.value) {
                        isShowPopup.value = true
                        val mComponentPopupWidget = ComponentPopupWidget.newInstance(
                            owner,
                            savedStateOwner,
                            requireContext(),
                            view,
                            content = { w -> AdvertisingFragmentMainUITopFilterMComponentPopupWidgetClosure1x1x2x1(
                                pagerState,
                                this@AdvertisingFragment,
                                currentIndex,
                                isShowPopup,
                                index,
                                topFitterList,
                                spannerTime,
                                isShowList,
                                timeType
                            )(w) }
                        )
                        // Closing the popup resets every entry of isShowList, whatever index
                        // opened it.
                        mComponentPopupWidget.setOnShowListener { isShow ->
                            if (!isShow) {
                                for (i in 0 until isShowList.size) {
                                    isShowList[i] = false
                                }
                            }
                        }
                        // Shows the widget against the anchor view, tied to this fragment's
                        // lifecycle; the trailing lambda runs when the dialog is done and allows
                        // the next popup.
                        mComponentPopupWidget.showDialog(
                            requireActivity(),
                            view,
                            mComponentPopupWidget,
                            lifecycle
                        ) {
                            isShowPopup.value = false
                        }
                    }
                }
                // Makes the lambda return Unit so it matches the (Int) -> Unit use of topFilter.
                Unit
            }
        }

        // The first argument is ignored; only the index and this fragment reach the launched
        // coroutine.
        val indexCall = remember {
            mutableStateOf<(Any, Int) -> Unit>({ _, index ->
                scope.launch(block = AdvertisingFragmentMainUIIndexCallClosure2x1x1(index, this@AdvertisingFragment))
            })
        }

        // Read once per composition, so the value passed down is the one current at that point.
        val chartCountryTitle = vmHomeState.chartCountryTitle.value
        val pieCountryChartData = vmHomeState.pieCountryChartData
        val tbHeadCountryData = vmHomeState.tbHeadCountryData
        val tabBodyCountryList = vmHomeState.tabBodyCountryList
        val countrySpannerTitle = vmHomeState.spannerCountryShopTitle
        val spannerCountryIndex = vmHomeState.spannerCountryIndex
        val chartShopTitle = vmHomeState.chartShopTitle.value
        val pieShopChartData = vmHomeState.pieShopChartData
        val tbHeadShopData = vmHomeState.tbHeadShopData
        val tabBodyShopList = vmHomeState.tabBodyShopList
        val shopSpannerTitle = vmHomeState.spannerCountryShopTitle
        val spannerShopIndex = vmHomeState.spannerShopIndex
        val rankGroupList = vmHomeState.rankGroupList
        val rankRightSpanner = vmHomeState.rankRightSpanner
        val rankRightIndex = vmHomeState.rankRightIndex
        // Falls back to 0 until rankCurrentIndex has a value.
        val rankCurrentIndex = vmHomeState.rankCurrentIndex.observeAsState().value ?: 0

        // Not remembered, so it is rebuilt on every composition; it stores the choice before
        // reloading the current tab.
        val onRankRightSelect: (String, Int) -> Unit = { _, index ->
            vmHomeState.rankRightIndex = index
            loadShop(currentIndex.intValue)
        }
        // Passes the refresh flag through to loadShop for the tab in currentIndex.
        val refreshCall = remember {
            mutableStateOf<(Boolean) -> Unit>({ isRefresh ->
                loadShop(currentIndex.intValue, isRefresh)
            })
        }
        // The spinner index is written to vmHomeState before loadShop, so the field getter used
        // for the request sees the new choice.
        val countrySpannerCall = remember {
            mutableStateOf<(Int) -> Unit>({ index ->
                vmHomeState.spannerCountryIndex = index
                loadShop(currentIndex.intValue)
            })
        }
        val shopSpannerCall = remember {
            mutableStateOf<(Int) -> Unit>({ index ->
                vmHomeState.spannerShopIndex = index
                loadShop(currentIndex.intValue)
            })
        }

        // Keyed on Unit, so this block runs once for the lifetime of this composition.
        LaunchedEffect(
            key1 = Unit,
            block = AdvertisingFragmentMainUIClosure6x1(
                systemUiController, scope, this, topFitterList, timeType, currentIndex
            )
        )
        // Restarts only if topFilterPagerState changes; rememberPagerState keeps it the same
        // across recompositions.
        LaunchedEffect(
            key1 = topFilterPagerState,
            block = AdvertisingFragmentMainUIClosure7x1(topFilterPagerState, isOpenList, this, currentIndex)
        )

        // All state and callbacks built above are handed to the content closure as arguments.
        Surface(
            color = Variables.bg,
            content = { AdvertisingFragmentMainUIClosure8(
                topFilterPagerState,
                systemUiController,
                this,
                topFilter,
                topFitterList,
                isShowList,
                pagerState,
                countryOb,
                storeOb,
                anchorView,
                currentIndex,
                tabClick,
                chartCountryTitle,
                pieCountryChartData,
                tbHeadCountryData,
                tabBodyCountryList,
                countrySpannerTitle,
                spannerCountryIndex,
                chartShopTitle,
                pieShopChartData,
                tbHeadShopData,
                tabBodyShopList,
                shopSpannerTitle,
                spannerShopIndex,
                rankGroupList,
                rankRightSpanner,
                rankRightIndex,
                onRankRightSelect,
                rankCurrentIndex,
                day7AdvOverView,
                indexAnalysisIndex1,
                indexAnalysisIndex2,
                indexCall,
                indexAnalysis,
                countrySpannerCall,
                shopSpannerCall,
                refreshCall
            )() }
        )
    }

    /**
     * Wraps MainUI on a white surface.
     */
    @Composable
    fun MainUIP() {
        Surface(color = Color.White) {
            MainUI()
        }
    }

    /**
     * Recomputes mids and sids, then picks the request by tab. For example, index 1 calls
     * loadCountryAnalysis with vmHomeState.getCountryField(). An index outside 0 to 3 only updates
     * the selection.
     */
    fun loadShop(index: Int, isRefresh: Boolean = true) {
        updateRequestSelection()
        when (index) {
            0 -> netReq.loadAdvOverviewAnalysis()
            1 -> netReq.loadCountryAnalysis(vmHomeState.getCountryField())
            2 -> netReq.loadProfileAnalysis(vmHomeState.getCountryShopField())
            3 -> netReq.loadTopAsinAnalysis(true, vmHomeState.getRankFieldKey())
        }
    }

    /**
     * Delegates to loadShop with its default flag.
     */
    internal fun reBuildParams(index: Int) {
        loadShop(index)
    }


    /**
     * Read from the fragment arguments on first use; a missing value becomes an empty string,
     * which updateRequestSelection treats as absent.
     */
    private val initialMids: String by lazy { arguments?.getString("Mids") ?: "" }
    private val initialSids: String by lazy { arguments?.getString("Sids") ?: "" }

    /**
     * Sets up the shop cache first, then resets the request dates and data type, and finally
     * subscribes to the four results with this fragment as lifecycle owner.
     */
    override fun initData() {
        if (isAdvCountry) {
            // Loads the shop selection for cacheKey directly, with false as its second argument.
            vmShop.loadShop(cacheKey, false)
        } else {
            // 1) 先把国店数据拷进广告的缓存
            vmShop.copyCache(fromKey, cacheKey)
            // 2) 并把国店页原有的选择历史一并拷贝过来
            vmShop.copyHistory(countryHomeViewModel)
            // Run after both copies, so the selection reflects the copied cache.
            updateRequestSelection()
        }

        // Clears both dates to empty strings before setting the data type from the AdvTime cache.
        netReq.startDateOb.value = ""
        netReq.endDateOb.value = ""
        netReq.cDataTypeLiveData.value = getTimeKey(HomeCacheKey.AdvTime)
        // Each response type goes to its own vmHomeState setter, which matches the four loadShop
        // branches.
        netReq.overviewAnalysisBeanLiveData.observe(this) {
            vmHomeState.setAdvSubData(it)
        }
        netReq.countryAnalysisLiveData.observe(this) {
            vmHomeState.setCountryAnalysis(it)
        }
        netReq.profileAnalysisLiveData.observe(this) {
            vmHomeState.setProfileAnalysis(it)
        }
        netReq.topAsinAnalysisBeanLiveDta.observe(this) {
            vmHomeState.setAsinAnalysis(it)
        }

        if (isAdvCountry) {
            // 3) 等 profileIds 更新完成后，再组装 mid / sids
            vmShop.profileIds.observe(this) {
                // 同步 mid/sids
                netReq.midOb.value = vmShop.mids
                // Each profileIds emission copies vmShop's mids and sids onto netReq.
                netReq.sidsOb.value = vmShop.sids
            }

            // The loaded mids and sids are converted with toBufSpan before being stored on netReq.
            vmShop.loadShop(cacheKey, false) { mids, sids ->
                netReq.midOb.value = mids.toBufSpan()
                netReq.sidsOb.value = sids.toBufSpan()
            }
        }
    }

    // 优先使用 countryViewModel 中的选择；
    // 若为空或未拿到，则回退到本页面传入的初始值；都没有则再回退到 HOME_COUNTRY 缓存。
    private fun updateRequestSelection() {
        // Each source is skipped when null or blank. For example, a blank midsOb and empty
        // initialMids fall through to the HOME_COUNTRY cache value.
        netReq.midOb.value = countryViewModel.midsOb.value?.takeIf { it.isNotBlank() }
            ?: initialMids.takeIf { it.isNotBlank() }
            ?: countryViewModel.getMids(CacheType.HOME_COUNTRY, false)
        netReq.sidsOb.value = countryViewModel.sidsOb.value?.takeIf { it.isNotBlank() }
            ?: initialSids.takeIf { it.isNotBlank() }
            ?: countryViewModel.getSids(CacheType.HOME_COUNTRY, false)
    }

    /**
     * Shows a CombinedChartFragment for the bean in the child fragment manager under the tag
     * "showAdvDialog"; a null bean shows nothing.
     */
    internal fun showAdvDialog(bean: CombinedBeanItem?) {
        var combinedChartFragment : CombinedChartFragment? = null
        bean?.let {
            combinedChartFragment = CombinedChartFragment(it)
        }
        combinedChartFragment?.show(childFragmentManager, "showAdvDialog")
    }



    /**
     * fromKey names the cache copied from, and cacheKey names this page's own cache in vmShop.
     */
    companion object {
        private val fromKey = "V3HomeFragment"
        private val cacheKey = "AdvertisingFragment"
    }
}
