/*
 * Drives a platform order-list screen built in Compose. It has a header with two count-labelled
 * status tabs, a four-page horizontal pager of filter panels and a pull-to-refresh, paged order
 * list. Filter criteria are set in a separate filter activity and come back through the shared
 * FilterPlatformViewModel. Each change is copied into the screen view model, merged with the
 * cached order date range, and then triggers a reload. Platform and store ids are read from the
 * shared CommonPlatformViewModel before the first load and on each pull-to-refresh. A popup widget
 * is built on the first tab tap and anchored to a placeholder view at the bottom of the layout.
 * The popup is dismissed before navigating to an order, before opening the filter, and when the
 * view is destroyed.
 */
package com.galvevo.erp.v2.ui.fragment.orderlist

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.toMutableStateList
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.viewModels
import com.galvevo.erp.R
import com.galvevo.erp.v2.app.base.BaseComposeFragment
import com.galvevo.erp.v2.app.utils.shareViewModels
import com.galvevo.erp.v2.data.model.bean.SpannerTime
import com.galvevo.erp.v2.data.model.bean.order.OrderListItem
import com.galvevo.erp.v2.data.model.enums.CacheType
import com.galvevo.erp.v2.data.model.enums.DateItemType
import com.galvevo.erp.v2.data.model.enums.DateSelectType
import com.galvevo.erp.v2.data.model.enums.DateSerachTimeType
import com.galvevo.erp.v2.data.model.enums.DateTimeType
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.theme.MaterialAppTheme
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.widget.compose.SmartRefreshWidget
import com.galvevo.erp.v2.ui.widget.country.ComponentPopupWidget
import com.galvevo.erp.v2.viewmodel.request.CommonPlatformViewModel
import com.galvevo.erp.v2.viewmodel.state.DateTimePickerViewModel
import com.galvevo.erp.v2.viewmodel.state.FilterPlatformViewModel
import com.galvevo.erp.v2.viewmodel.state.ListOrderPlatformViewModel
import com.gyf.immersionbar.ImmersionBar
import com.jalsania.common.ext.nav
import com.jalsania.common.ext.navigateAction
import com.lxj.xpopup.core.BasePopupView
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import kotlinx.coroutines.launch

/**
 * Tags the screen title for the Sensors analytics SDK. ListOrderPlatformViewModel is the base
 * class's mViewModel type. The casts of mViewModel to that type in this class restate the declared
 * type and add no runtime narrowing.
 */
@SensorsDataFragmentTitle(title = "订单")
class ListOrderListPlatformFragment :
    BaseComposeFragment<ListOrderPlatformViewModel>() {



    /**
     * 筛选条件共享ViewModel
     */
    private val filterViewModel: FilterPlatformViewModel by shareViewModels("FilterPlatformViewModel")

    /**
     * Holds the argument key and the factory used to create this screen with a chosen
     * back-navigation mode.
     */
    companion object {

        const val ORDER_STATE: String = "ORDER_"
        // Bundle key written by newInstance and read back by the lazy hasBack property.
        const val HAS_BACK: String = "hasBack"

        // Returns a fresh fragment whose arguments contain only the back flag. When hasBack is
        // true, routing goes through this fragment's own detail action and the header shows a back
        // icon with the alternate title.
        @JvmStatic
        fun newInstance(hasBack: Boolean = false): ListOrderListPlatformFragment {
            // Only the back flag is stored. A fragment created by the bare constructor has null
            // arguments, and the lazy hasBack then falls back to true, while this factory defaults
            // to false.
            val args = Bundle()
            args.putBoolean(HAS_BACK, hasBack)
            val fragment = ListOrderListPlatformFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Null until the first tab tap creates it. A new instance is made after each dismissal,
     * because the creation guard in onTabs re-arms only in the dismiss callback. showFilter,
     * onItemClick and onDestroyView dismiss it, and only onDestroyView clears the reference.
     */
    private var mComponentPopupWidget: ComponentPopupWidget? = null


    /**
     * Shared under its own key, separately from the filter view model. reloadData reads the cached
     * platform ids, store sids and store ids from it under the ORDER_PLATFORM and ORDER_STORE_MPT
     * cache types.
     */
    private val commonViewModel: CommonPlatformViewModel by shareViewModels("ListOrderListPlatform")

    /**
     *自定义时间选择
     */
    private val v3TimePickerViewModel by viewModels<DateTimePickerViewModel>()

    /**
     * arguments 传递的hasBack参数
     */
    private val hasBack: Boolean by lazy { arguments?.getBoolean(HAS_BACK, true) ?: true }


    /**
     * Styles the status and navigation bars, then requests the order property lists. The requested
     * lists reach the filter screen only through the observers registered in createObserver.
     */
    override fun initData() {
        // 状态栏与导航栏样式
        ImmersionBar.with(this, false)
            .statusBarColor(com.galvevo.erp.R.color.c_nbg)
            .statusBarDarkFont(true)
            .navigationBarColor(com.galvevo.erp.R.color.white)
            .init()

        // Runs each time initData runs. The returned lists are not read here.
        mViewModel.loadOrderPropertyList()
    }

    /**
     * Wires three streams to the fragment lifecycle. The logistics and tag-type lists are relayed
     * into the filter view model so its pickers have choices. Filter changes are relayed back into
     * the screen view model and trigger a reload.
     */
    override fun createObserver() {
        // Each emission replaces the logistics picker options held by the shared filter view
        // model.
        mViewModel.logisticsList.observe(this) {
            filterViewModel.setLogisticsPikerList(it)
        }
        // Each emission replaces the tag-type picker options held by the shared filter view model.
        mViewModel.tagTypeList.observe(this) {
            filterViewModel.setTagTypePikerList(it)
        }

        /**
         * 监听筛选条件更新
         */
        filterViewModel.filterBean.observe(this) {
            // The filter bean is stored before the cached dates are loaded, so the reload inside
            // the callback sees the new filter and the cached range together.
            mViewModel.setFilterBean(it)
            // The reload is issued only from inside this callback, so a filter change causes a
            // reload only when loadCacheDate invokes the callback. It goes through
            // mViewModel.reloadData and not the fragment's reloadData, so platform and store ids
            // are not re-read here.
            v3TimePickerViewModel.loadCacheDate(CacheType.ORDER_TIME_MPT) { dateItem, openDateStart, openDateEnd ->
                mViewModel.setCDateType(dateItem.timeVal)
                mViewModel.setOpenDateStart(openDateStart)
                mViewModel.setOpenDateEnd(openDateEnd)
                mViewModel.reloadData()
            }
        }
        // Called after this screen's observers are registered.
        super.createObserver()
    }

    /**
     * Builds the whole screen inside the app theme. The remembered state lives in this
     * composition, including the tab flags, the chosen time type, the pager position, the
     * placeholder view and the measured header height. It is rebuilt if the fragment's compose
     * view is recreated.
     */
    @Composable
    override fun setContent() {
        MaterialAppTheme {
            // Receives the placeholder View from the AndroidView factory at the bottom of the
            // layout. Until that factory has run, onTabs ignores taps because it has no anchor for
            // the popup.
            val xPopView = remember { mutableStateOf<View?>(null) }
            // Full label list used by the popup content built in onTabs.
            val spannerLabel = (mViewModel as ListOrderPlatformViewModel).spannerLabel
            // Labels listed on pager page 1. timeTypeSelected is sized from this list once, at
            // first composition.
            val spannerDefaultLabel = (mViewModel as ListOrderPlatformViewModel).spannerDefaultLabel
            // Before the live data has emitted, value is null, so the list starts empty and the
            // refresh widget shows its empty or skeleton state.
            val orderList = (mViewModel as ListOrderPlatformViewModel).orderItemsLiveData.observeAsState().value
                ?: emptyList()
            // Four flags, matching the pager's page count. They are passed to setContentOnClick,
            // and every flag is reset to false when the popup reports that it is hidden.
            val selectedList = remember {
                mutableStateListOf(
                    false,
                    false,
                    false,
                    false
                )
            }
            /** The time type marked on page 1 (时间类型), one at a time. */
            val timeTypeSelected = remember { spannerDefaultLabel.map { false }.toMutableStateList() }
            // Lifecycle owner passed to ComponentPopupWidget.newInstance so the popup's compose
            // content can be hosted outside this view tree.
            val lifecycleOwner = LocalLifecycleOwner.current
            // Saved-state registry owner, handed to the popup for the same reason as the lifecycle
            // owner.
            val owner = LocalSavedStateRegistryOwner.current
            /**
             * 用于处理 筛选弹窗 选中状态
             */
            val popupViewClick: MutableState<Boolean> = remember { mutableStateOf(false) }

            // Scope tied to this composition. Click callbacks use it to launch the pager work
            // started by setContentOnClick.
            val scope = rememberCoroutineScope()
            // The pager always has four pages: 0 is the time picker, 1 is the time-type list, and
            // 2 and 3 are empty placeholders.
            val pagerState = rememberPagerState {
                4
            }
            /**
             * 选中的时间类型
             */
            val spannerTimeState =
                remember { mutableStateOf<SpannerTime?>(null) }
            // Read directly from the view model and passed unchanged to Extracted and then to the
            // refresh widget.
            val isEmptyView = mViewModel.isEmptyView
            val isSkeleton = mViewModel.isSkeleton

            // Null until the first tab count arrives. The two tab suffixes below stay empty until
            // then.
            val mOrderCountBean by (mViewModel as ListOrderPlatformViewModel).tabCountLiveData.observeAsState()

            // Null until emitted, then falls back to an empty list. The popup content captures
            // this list as it was when the popup was built.
            val warehouseList = (mViewModel as ListOrderPlatformViewModel).warehouseList.observeAsState().value
                ?: emptyList()
            // Same empty-list fallback. This list is also captured by the popup content when the
            // popup is built.
            val logisticsProviderList =
                (mViewModel as ListOrderPlatformViewModel).logisticsProviderList.observeAsState().value
                    ?: emptyList()


            // Suffix for the first tab, taken from dckckCount. It stays empty for a null count
            // and, through getDefString, for "0".
            val orderNopaymentValue =
                if (mOrderCountBean?.dckckCount == null) {
                    ""
                } else getDefString(mOrderCountBean?.dckckCount)


            // Suffix for the second tab, taken from dshfhCount. The same empty rules apply.
            val orderNopaidValue = if (mOrderCountBean?.dshfhCount == null) {
                ""
            } else getDefString(mOrderCountBean?.dshfhCount)


            // Handles a header tab tap with the tapped index. It starts setContentOnClick on every
            // tap. It builds and shows a popup only if none is open. popupViewClick is set to true
            // before building and back to false only by the dismiss callback, so repeated taps
            // while the popup is open do not stack extra popups.
            val onTabs: (Int) -> Unit = { index ->
                xPopView.value?.let { view ->
                    scope.launch {
                        // Launched even when a popup is already open, so each tap still reaches
                        // the pager.
                        pagerState.setContentOnClick(index, selectedList)
                    }
                    // Guard against building a second popup while one is showing.
                    if (!popupViewClick.value) {
                        popupViewClick.value = true
                        // Stored in the field so showFilter, onItemClick and onDestroyView can
                        // dismiss it. The content lambda shows setContentOnTabs with the same
                        // pager state and the label, warehouse and logistics lists.
                        mComponentPopupWidget = ComponentPopupWidget.newInstance(
                            lifecycleOwner,
                            owner,
                            requireContext(), view,
                            content = {
                                setContentOnTabs(pagerState, this@ListOrderListPlatformFragment, spannerLabel, warehouseList,
                                    logisticsProviderList, popupViewClick)
                            })
                        mComponentPopupWidget?.let { widget ->
                            widget.setOnShowListener {
                                // A show event of false marks every tab flag as unselected. A show
                                // event of true leaves the flags as they are.
                                if (!it) {
                                    for (i in selectedList.indices) selectedList[i] = it
                                }
                            }
                            widget.showDialog(
                                requireActivity(),
                                view,
                                widget,
                                lifecycle
                            ) {
                                // Runs on dismissal and re-arms the guard, so the next tab tap
                                // builds a new popup.
                                popupViewClick.value = false
                            }
                        }
                    }
                }

            }

            // Closes any open popup, then navigates to the order detail page. The route depends on
            // hasBack. The ship-time argument is the delivery time when the ship flag is set and
            // the latest ship time otherwise, and the tags are sent as a list of tag names. For
            // example, with the flag false, an item's globalLatestShipTime is sent as ship_time.
            val onItemClick: (item: OrderListItem) -> Unit = { item ->
                mComponentPopupWidget?.dismiss()
                val routePath = if (hasBack)  R.id.listOrderListPlatformFragment_to_listOrderDetailPlatformFragment else R.id.main_to_listOrderDetailPlatformFragment
                val shipValue = mViewModel.isSelectedShip().value
                nav().navigateAction(
                    routePath,
                    "global_order_no" to item.globalOrderNo,
                    "ship_time" to if (shipValue)  item.globalDeliveryTime else item.globalLatestShipTime,
                    "is_ship" to  shipValue,
                    "order_tag" to item.tagTypeDealList.map { it.tagName }
                )
            }
            //首次进入加载订单数据
            LaunchedEffect(Unit) {
                // Runs once when this composition first enters. The fragment's reloadData
                // refreshes the platform and store ids before loading, unlike the reloads
                // triggered by the filter observer.
                scope.launch {
                    reloadData()
                }
            }

            // Starts at 0dp and is updated by the header's calculatedHeight callback. Until then
            // the pager is only 15dp tall, and it resizes when the value changes.
            val mHeight = remember { mutableStateOf(0.dp) }

            // Full-screen background surface that holds the header, the pager and the list.
            Surface(
                color = Variables.bg,
            ) {
                Row(
                    modifier = Modifier
                ) {

                    // Header, pager and list are stacked in this column. The zero-height
                    // placeholder view comes last.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Variables.bg)
                    ) {

                        // The tab titles are passed as one comma-separated string of two titles,
                        // each with its count suffix, for example a first title followed by
                        // "(12)". The trailing icon opens the filter screen. The back icon and the
                        // title both follow hasBack.
                        MScaffoldHeadFootWidget(
                            onTabSelected = onTabs,
                            tag = "tagComponent",
                            spanEnd = R.drawable.icon_arrow_end,
                            headIcon = R.drawable.icon_global_search,
                            headTitle = if (hasBack) "亚马逊订单" else "订单",
                            hasHeadBackIcon = hasBack,
                            navBack = {nav().navigateUp()},
                            head = {},
                            tabTitle = "",
                            tabSelectedTabIndex = 0,
                            tabMinWidth = 0.dp,
                            tabItems = "待出库$orderNopaymentValue" + ",待上传$orderNopaidValue",
                            spanEndOnClickAction = {
                                showFilter()
                            },
                            setInitIcon = Modifier
                                .size(16.dp)
                                .padding(start = 0.dp, end = 10.dp),
                            setPadingModifier = Modifier.padding(
                                start = 5.dp,
                                end = Variables.space_size_15,
                                top = 8.dp,
                                bottom = 10.dp
                            ),
                            initVGroupModifier = Modifier.padding(5.dp),
                            headCenterShowState = false,
                            centerPadding = 0.dp,
                            centerTextStyle = TextStyle(
                                color = Variables.c_2F3033,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.W500,
                                lineHeight = 16.sp
                            ),
                            footBgColor = Variables.c_nbg,
                            footTextSelectStyle = TextStyle(
                                fontSize = 12.sp,
                                fontWeight = FontWeight.W600,
                                lineHeight = 1.3.em
                            ),
                            footTextUnSelectStyle = TextStyle(
                                fontSize = 12.sp,
                                fontWeight = FontWeight.W400,
                                lineHeight = 1.3.em
                            ),
                            footIndicatorColor = Variables.c_05baa1,
                            footIndicatorHeightDp = 2.dp,
                            footIndicatorWidthDp = 60.dp,
                            footSpanEndShowState = false,
                            bgColor = Variables.bg,
                            footHeightDp = 40.dp,
                            centerTextFontWeight = FontWeight.W500,
                            footerTitleHeadSelectColor = Variables.c_3e83fa,
                            calculatedHeight = { dp: Dp ->
                                mHeight.value = dp
                            }

                        ) {

                            // Its height is tied to the measured header height plus 15dp. The 28dp
                            // horizontal padding leaves neighbouring pages partly visible, and
                            // beyondViewportPageCount keeps two pages on each side composed.
                            HorizontalPager(
                                state = pagerState,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(mHeight.value + 15.dp),
                                pageSpacing = 10.dp,
                                beyondViewportPageCount = 2,
                                contentPadding = PaddingValues(horizontal = 28.dp)
                            ) { page: Int ->
                                when (page) {
                                    // Shows the time picker only once the picker view model has
                                    // head items. Before that, an empty rounded box takes the
                                    // page's place.
                                    0 -> {
                                        // takeIf turns an empty list into null, so the run block
                                        // below draws the placeholder instead of a picker with no
                                        // items.
                                        v3TimePickerViewModel.dateTimeHeadMItemsState.value.takeIf { it.isNotEmpty() }
                                            ?.let { list ->
                                                TImePickerWidget(
                                                    modifier = Modifier.fillMaxSize(),
                                                    mItemsList = list,
                                                    isHot = false,
                                                    showTcAFtVal = 12,
                                                    dateType = DateTimeType.DATE_TYPE_DAY,
                                                    tcPercentVal = v3TimePickerViewModel.tcPercentVal.value,
                                                    isIds = 0,
                                                    searchValue = """{"module":1,"data":[{"column_name":"order_number","search_type":1,"value":""}]}""",
                                                    searchTimeType = v3TimePickerViewModel.searchCDType.value,
                                                    dateTimeType = v3TimePickerViewModel.dateTimeType.value,
                                                    startDateValue = v3TimePickerViewModel.sDate.value,
                                                    endDateValue = v3TimePickerViewModel.eDate.value,
                                                    cacheParams = CacheType.ORDER_TIME_MPT,
                                                    dateChangeListener = { dType, time, dateType ->
                                                    }
                                                ) { startData: String, endData: String, timeType: Int, dateType: DateItemType, dateSelectType: DateSelectType, searchTimeType: DateSerachTimeType ->
                                                    v3TimePickerViewModel.loadCacheDate(dateType)
                                                    // The picked range, date type, selection type and
                                                    // search-time type are saved after loadCacheDate and
                                                    // before the reload. This ordering is what lets the
                                                    // reload use the values just chosen.
                                                    v3TimePickerViewModel.saveDateValue(
                                                        searchTimeType,
                                                        startData,
                                                        endData,
                                                        dateType,
                                                        dateSelectType,
                                                        timeType
                                                    )

                                                    // Reloads through the screen view model directly, so
                                                    // the platform and store ids are not re-read for a
                                                    // date change.
                                                    mViewModel.reloadData()
                                                }
                                            } ?: run {
                                            // Placeholder shown while the picker has no head
                                            // items.
                                            Box(
                                                modifier = Modifier
                                                    .fillMaxSize()
                                                    .background(
                                                        Variables.c_nbg,
                                                        RoundedCornerShape(5.dp)
                                                    )
                                            ) {
                                            }
                                        }
                                    }

                                    // Single-choice list of time types with a confirm button below
                                    // it. A row tap marks only that row. The button maps the
                                    // marked label to a search-time type and reloads.
                                    1 -> {
                                        LazyColumn(modifier = Modifier
                                            .fillMaxSize()
                                            .clip(RoundedCornerShape(5.dp))
                                            .background(Color.White)
                                        ) {
                                            // The key lambda's second parameter is the list
                                            // element, so each row is keyed by its label text.
                                            // Labels in spannerDefaultLabel must be distinct,
                                            // because LazyColumn rejects duplicate keys.
                                            itemsIndexed(
                                                items = spannerDefaultLabel,
                                                key = { _, index -> index })
                                            { index, item ->
                                                Row(
                                                    modifier = Modifier
                                                        .fillMaxWidth()
                                                        .clickableExt { for (i in timeTypeSelected.indices) timeTypeSelected[i] = i == index }
                                                        .padding(10.dp),
                                                    verticalAlignment = Alignment.CenterVertically,
                                                    horizontalArrangement = Arrangement.Start
                                                ) {
                                                    // Label text, shown as given.
                                                    Text(
                                                        "$item",
                                                        textAlign = TextAlign.Center,
                                                        fontSize = 12.sp,
                                                        lineHeight = 1.5.em,
                                                        color = Variables.white60,
                                                    )
                                                    // Pushes the selection icon to the row's far end.
                                                    Spacer(modifier = Modifier.weight(1f))
                                                    // Shows the selected icon only for the single row
                                                    // whose flag the row click set to true.
                                                    Image(
                                                        modifier = Modifier.size(16.dp),
                                                        painter = painterResource(if (timeTypeSelected[index]) R.drawable.icon_ccc_select else R.drawable.icon_ccc_unselect),
                                                        contentDescription = null
                                                    )
                                                }
                                            }
                                            // Confirm button placed as a final list item. If no
                                            // row is marked, indexOf gives -1, getOrNull gives
                                            // null, the label match falls to the else branch and
                                            // the mapped value is null. Then type 0 is sent to
                                            // both view models and a reload still happens. The
                                            // "date" labels build SpannerTime without
                                            // withCreatePicker, while the "time" labels set it to
                                            // true.
                                            item {
                                                Button(
                                                    contentPadding = PaddingValues(0.dp),
                                                    shape = RoundedCornerShape(14.dp),
                                                    modifier = Modifier
                                                        .padding(10.dp)
                                                        .fillMaxWidth()
                                                        .height(28.dp),
                                                    border = BorderStroke(1.dp, Variables.c_nbg),
                                                    colors = ButtonDefaults.buttonColors(containerColor = Variables.c_nbg),
                                                    onClick = {
                                                        val posiItem = timeTypeSelected.indexOf(true)
                                                        val navItem =
                                                            spannerDefaultLabel.getOrNull(posiItem)
                                                        val spanepoTime =
                                                            when (navItem) {
                                                                // 订单创建日期
                                                                "订单创建日期" -> SpannerTime(
                                                                    DateSerachTimeType.ORDER_CREATE_TIME,
                                                                    switchTime = true
                                                                )

                                                                // 订单创建时间
                                                                "订单创建时间" -> SpannerTime(
                                                                    DateSerachTimeType.ORDER_CREATE_TIME,
                                                                    withCreatePicker = true,
                                                                    switchTime = true
                                                                )

                                                                // 订单发货日期
                                                                "订单发货日期" -> SpannerTime(
                                                                    DateSerachTimeType.ORDER_DELIVER_TIME,
                                                                    switchTime = true
                                                                )

                                                                // 订单发货时间
                                                                "订单发货时间" -> SpannerTime(
                                                                    DateSerachTimeType.ORDER_DELIVER_TIME,
                                                                    withCreatePicker = true,
                                                                    switchTime = true
                                                                )

                                                                // 更新日期
                                                                "更新日期" -> SpannerTime(
                                                                    DateSerachTimeType.LAST_UPDATE_TIME,
                                                                    switchTime = true
                                                                )

                                                                // 更新时间
                                                                "更新时间" -> SpannerTime(
                                                                    DateSerachTimeType.LAST_UPDATE_TIME,
                                                                    withCreatePicker = true,
                                                                    switchTime = true
                                                                )

                                                                // 预计发货日期
                                                                "预计发货日期" -> SpannerTime(
                                                                    DateSerachTimeType.PLAN_DELIVER_TIME,
                                                                    switchTime = true
                                                                )

                                                                // 预计发货时间
                                                                "预计发货时间" -> SpannerTime(
                                                                    DateSerachTimeType.PLAN_DELIVER_TIME,
                                                                    withCreatePicker = true,
                                                                    switchTime = true
                                                                )

                                                                // 亚马逊发货时间
                                                                "亚马逊发货时间" -> SpannerTime(
                                                                    DateSerachTimeType.AVG_SHIPPING_TIME,
                                                                    withCreatePicker = true,
                                                                    switchTime = true
                                                                )

                                                                // 交运时间
                                                                "交运时间" -> SpannerTime(
                                                                    DateSerachTimeType.LOGISTIC_SHIPMENT_TIME,
                                                                    withCreatePicker = true,
                                                                    switchTime = true
                                                                )

                                                                // 预计到货时间
                                                                "预计到货时间" -> SpannerTime(
                                                                    DateSerachTimeType.PLAN_ARRIVAL_TIME,
                                                                    withCreatePicker = true,
                                                                    switchTime = true
                                                                )

                                                                // 交接入仓时间
                                                                "交接入仓时间" -> SpannerTime(
                                                                    DateSerachTimeType.CONNECT_WARN_TIME,
                                                                    withCreatePicker = true,
                                                                    switchTime = true
                                                                )

                                                                // 入仓日期
                                                                "入仓日期" -> SpannerTime(
                                                                    DateSerachTimeType.IN_WARN_TIME,
                                                                    switchTime = true
                                                                )

                                                                // 入仓时间
                                                                "入仓时间" -> SpannerTime(
                                                                    DateSerachTimeType.IN_WARN_TIME,
                                                                    withCreatePicker = true,
                                                                    switchTime = true
                                                                )

                                                                // 到货时间
                                                                "到货时间" -> SpannerTime(
                                                                    DateSerachTimeType.LOGISTIC_ARRIVAL_TIME,
                                                                    withCreatePicker = true,
                                                                    switchTime = true
                                                                )

                                                                // 清关时间
                                                                "清关时间" -> SpannerTime(
                                                                    DateSerachTimeType.CUSTOMS_CLEARANCE_TIME,
                                                                    withCreatePicker = true,
                                                                    switchTime = true
                                                                )

                                                                // 上架时间
                                                                "上架时间" -> SpannerTime(
                                                                    DateSerachTimeType.CHANGE_SHELF_TIME,
                                                                    withCreatePicker = true,
                                                                    switchTime = true
                                                                )

                                                                else -> null
                                                            }
                                                        if (spanepoTime != null) {
                                                            // Only a recognised label moves the pager back to
                                                            // page 0 through setContentOnClick. An unmatched
                                                            // label stays on this page.
                                                            scope.launch {
                                                                pagerState.setContentOnClick(0, selectedList)
                                                            }
                                                        }
                                                        v3TimePickerViewModel.setSearchCDType(
                                                            spanepoTime?.type
                                                                ?: 0
                                                        )
                                                        mViewModel.setCDateType(
                                                            spanepoTime?.type ?: 0
                                                        )
                                                        mViewModel.setSearchTimeType(spanepoTime?.type ?: 0)
                                                        mViewModel.reloadData()
                                                    }
                                                ) {
                                                    // Fixed confirm caption.
                                                    Text(
                                                        lineHeight = 1.3.em,
                                                        text = "确认并切换",
                                                        textAlign = TextAlign.Center,
                                                        fontSize = 12.sp,
                                                        color = Color.White
                                                    )
                                                }
                                            }
                                        }

                                    }

                                    // Pages 2 and 3 are both empty padded boxes that only fill
                                    // their page slot.
                                    2 -> Box(
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .padding(15.dp)
                                            .background(
                                                Variables.c_nbg,
                                                RoundedCornerShape(5.dp)
                                            )
                                    ) {

                                    }

                                    else -> Box(
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .padding(15.dp)
                                            .background(
                                                Variables.c_nbg,
                                                RoundedCornerShape(5.dp)
                                            )
                                    ) {

                                    }
                                }
                            }

                            // 订单列表

                            Extracted(
                                modifier = Modifier.padding(top = 5.dp),
                                list = orderList,
                                isEmptyView = isEmptyView,
                                isSkeleton = isSkeleton,
                                onItemClick = onItemClick
                            )

                        }

                        //占位view，用于弹窗定位
                        AndroidView(
                            modifier = Modifier.fillMaxWidth(),
                            factory = { context -> View(context).also { xPopView.value = it } }
                        )
                    }

                }

            }
        }

    }


    /**
     * Copies the cached platform ids, store sids and store ids into the screen view model, then
     * reloads. It runs on first entry and on pull-to-refresh. These values must be set before
     * reloadData so the request is built with them.
     */
    private fun reloadData() {
        // Platform ids come from the ORDER_PLATFORM cache. Both store lookups use the
        // ORDER_STORE_MPT cache.
        mViewModel.platformsOb.value = commonViewModel.getPlatformsId(CacheType.ORDER_PLATFORM)
        mViewModel.pSidOb.value = commonViewModel.getPSids(CacheType.ORDER_STORE_MPT)
        mViewModel.pStoreId.value = commonViewModel.getPStores(CacheType.ORDER_STORE_MPT)
        mViewModel.reloadData()
    }

    /**
     * 打开筛选页
     */
    private fun showFilter() {

        // Closes the tab popup first so it does not stay over the screen while the filter activity
        // opens.
        mComponentPopupWidget?.dismiss()
        // Passes the currently selected tab index so the filter opens with the matching order
        // status.
        filterViewModel.initTabOrderStatus((mViewModel as ListOrderPlatformViewModel).tabSelectedIndex.intValue)
        // Nothing comes back as an activity result. The chosen filter returns through the shared
        // filterBean, whose observer stores it and reloads.
        startActivity(Intent(requireContext(), ListOrderFilterPlatformActivity::class.java))
    }

    data class TabItem(val title: String)


    /**
     * Called by the refresh widget's load-more callback. Extracted passes hasMore as the inverse
     * of isLastPage to the refresh widget.
     */
    private fun loadMoreData() {
        mViewModel.loadOrderList(false)
    }




    private fun loadData() {
        (mViewModel as ListOrderPlatformViewModel).loadOrderList(true)
    }

    /**
     * Formats a tab count suffix. For example, null and "0" both give an empty string, and "7"
     * gives "(7)".
     */
    private fun getDefString(str: String?): String = if (str == null || str == "0") "" else "($str)"


    /**
     * Tears down after the base class. The popup is dismissed and its reference cleared, because
     * it was built with this fragment's context and anchor view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // An open popup is closed before its anchor view goes away.
        mComponentPopupWidget?.dismiss()
        // Cleared so the next composition starts with no popup, matching popupViewClick being
        // false.
        mComponentPopupWidget = null
        mViewModel.logisticsList.removeObservers(viewLifecycleOwner)
        mViewModel.tagTypeList.removeObservers(viewLifecycleOwner)
        filterViewModel.filterBean.removeObservers(viewLifecycleOwner)
    }


    /**
     * Lays out the paged order list inside a column that takes the space under the pager. Refresh
     * goes through the fragment's reloadData, so ids are re-read. Load-more goes through
     * loadMoreData. Each row forwards its item to onItemClick.
     */
    @Composable
    private fun Extracted(
        modifier: Modifier,
        list: List<OrderListItem>,
        isEmptyView: Boolean,
        isSkeleton: Boolean,
        onItemClick: (item: OrderListItem) -> Unit
    ) {
        // Remembered per composition of this function, so the scroll position survives
        // recompositions caused by new list data.
        val scrollStateLTY = rememberLazyListState()
        Column(
            modifier = modifier,
        ) {
            // weight(1f) gives the refresh widget whatever height the column has left.
            Box(
                modifier = Modifier.weight(1f)
            ) {
                // The widget receives the current list, the paging flag and the empty and skeleton
                // flags. It gets callbacks for refresh and load-more plus the item builder below.
                SmartRefreshWidget(
                    modifier = Modifier,
                    data = list,
                    hasMore = !mViewModel.isLastPage,
                    enableRefresh = true,
                    isEmptyView = isEmptyView,
                    isSkeleton = isSkeleton,
                    lazyListState = scrollStateLTY,
                    onRefresh = { reloadData() },
                    onLoadMore = { loadMoreData() }
                ) {
                    // Each order gets one item widget, and its click hands the same item to
                    // onItemClick.
                    itemsIndexed(it) { _, item ->
                        ListOrderPlatformItemWidget(item) {
                            onItemClick.invoke(item)
                        }
                    }
                }
            }
        }
    }


}
