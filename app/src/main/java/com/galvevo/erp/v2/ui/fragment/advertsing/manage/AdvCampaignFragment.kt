/*
 * Shows the advertising campaign list for the selected shops and turns the filter choices held in
 * AdvCampaignViewModel and CountryStoreViewModel into request values on AdvCampaignReqViewModel.
 * initData runs a chain: it loads the shops, then the date range for their profile ids, then
 * copies that range into the request model. It also wires observers that keep type, state, sort
 * and date in step. setContent draws a toolbar, a four-entry filter bar whose taps open a popup
 * pager, and a paged, refreshable list. Every row action goes through one callback, and the
 * loading dialogs of all three view models drive this fragment's single loading indicator.
 */
package com.galvevo.erp.v2.ui.fragment.advertsing.manage

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.viewModels
import com.galvevo.erp.common.ext.util.setDefVal
import com.galvevo.erp.v2.app.base.BaseComposeFragment
import com.galvevo.erp.v2.app.ext.toBufSpan
import com.galvevo.erp.v2.app.utils.shareViewModels
import com.galvevo.erp.v2.data.model.bean.SpannerTime
import com.galvevo.erp.v2.data.model.bean.adv.CampaignListBean
import com.galvevo.erp.v2.data.model.enums.CacheType
import com.galvevo.erp.v2.data.model.enums.TimeType
import com.galvevo.erp.v2.ui.compose.components.Toolbar
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.fragment.advertsing.manage.update.UpdateCampaignDialogWidget
import com.galvevo.erp.v2.ui.widget.compose.SmartRefreshWidget
import com.galvevo.erp.v2.ui.widget.compose.mod
import com.galvevo.erp.v2.ui.widget.country.ComponentPopupWidget
import com.galvevo.erp.v2.viewmodel.request.AdvCampaignReqViewModel
import com.galvevo.erp.v2.viewmodel.request.AdvCampaignViewModel
import com.galvevo.erp.v2.viewmodel.request.AdvMenuType
import com.galvevo.erp.v2.viewmodel.request.CountryStoreViewModel
import com.galvevo.erp.v2.viewmodel.request.ShareViewModel
import com.galvevo.erp.v2.viewmodel.state.DateTimePickerViewModel
import com.blankj.utilcode.util.LogUtils
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.ext.nav
import com.jalsania.common.ext.navigateAction
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import kotlinx.coroutines.launch
import java.util.Locale
import com.galvevo.erp.R

@SensorsDataFragmentTitle(title = "广告活动列表")
class AdvCampaignFragment : BaseComposeFragment<BaseViewModel>() {
    /**
     * Built by topFilter the first time the filter popup opens, and dismissed by the toolbar's
     * search action.
     */
    private var mComponentPopupWidget: ComponentPopupWidget? = null
    /**
     * UI-side selections: type options, date range, sort, state label and the spanner labels shown
     * in the filter bar. Observers in initData convert these into request fields.
     */
    internal val advCampaignViewModel: AdvCampaignViewModel by shareViewModels("advCampaignViewModel")

    internal val countryViewModel: CountryStoreViewModel by shareViewModels("shareViewModel")

    private val shareViewModel: ShareViewModel by shareViewModels("AdvCampaignFragment")

    /**
     * Request-side model. It holds startTime, endTime, cDateType, sponsoredType, stateLive,
     * orderLive and profileIdsLive, and pages the campaign list.
     */
    internal val mViewModels: AdvCampaignReqViewModel by shareViewModels("AdvCampaignFragment")

    /**
     * Separate channel store for the budget dialog. The else branch of onCallBack fills it before
     * showing UpdateCampaignDialogWidget.
     */
    private val updateShare: ShareViewModel by shareViewModels("SHARE_UPDATE_BUDGET")

    /**
     * Scoped to this fragment through viewModels(), unlike the string-keyed shared models above.
     */
    internal val v3TimePickerViewModel: DateTimePickerViewModel by viewModels()

    /**
     * Cache key passed to loadShop; its value is "AdvCampaignFragment".
     */
    internal val cacheKey: String = AdvCampaignFragment::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the same CacheType that initData passes to loadCache and setContent passes to
        // initDatePicker.
        advCampaignViewModel.setCacheType(CacheType.ADV_CAMPAIGN_TIME)
    }

    override fun initData() {
        // The first option, "全部", is mapped by the currentSpCheck observer below to an empty
        // sponsoredType list.
        advCampaignViewModel.setTypeSelectList(
            mutableListOf("全部", "SP", "SD", "SB", "SB2", "SBV")
        )
        // Steps run strictly nested: shops load, then profile ids are copied, then the date range
        // loads for those ids, then the times are copied and the cache is read. The request times
        // are therefore only set once both loads have called back.
        countryViewModel.loadShop(cacheKey, true) { _, _ ->
            mViewModels.profileIdsLive.value = countryViewModel.profileIds.value
            advCampaignViewModel.loadDateTime(countryViewModel.profileIds.value.toBufSpan()) {
                mViewModels.startTime = advCampaignViewModel.startTime.value ?: ""
                mViewModels.endTime = advCampaignViewModel.endTime.value ?: ""
                // A null date type falls back to 2; the reportDate observer uses the same default.
                mViewModels.cDateType = advCampaignViewModel.dateType.value ?: 2
                advCampaignViewModel.loadCache(cacheType = CacheType.ADV_CAMPAIGN_TIME)
            }
        }
        // The first emission is the initial shop load; later ones reset the portfolio selection
        var ref = true
        countryViewModel.profileIds.observe(this){
            // Drops duplicate profile ids, so [5, 5, 7] becomes [5, 7]. The copy made in the
            // loadShop callback does not do this.
            mViewModels.profileIdsLive.value = it!!.distinct()
            // ref is a local captured by this lambda, so the skip happens once per initData call.
            if(ref) {
                ref = false
                return@observe
            }
            mViewModels.portfolioListLiveData.value = null
            mViewModels.checkPortfolioCacheData = listOf()
        }

        advCampaignViewModel.reportDate.observe(this) {
            // An empty report date is ignored, so the request times are not overwritten with "" or
            // the default date type.
            if (TextUtils.isEmpty(it)) return@observe
            mViewModels.startTime = advCampaignViewModel.startTime.value ?: ""
            mViewModels.endTime = advCampaignViewModel.endTime.value ?: ""
            mViewModels.cDateType = advCampaignViewModel.dateType.value ?: 2
            LogUtils.e("dateType", advCampaignViewModel.dateType.value)
        }
        advCampaignViewModel.currentSpCheck.observe(this) {
            // Both "全部" and "类型" give an empty list. Any other label is lowercased with Locale.US,
            // so "SB2" becomes ["sb2"] whatever the device locale.
            if (!TextUtils.isEmpty(it) && it != "全部" && it != "类型") {
                mViewModels.sponsoredType.value = listOf(it!!.lowercase(Locale.US))
            } else {
                mViewModels.sponsoredType.value = listOf()
            }
        }
        advCampaignViewModel.stateLive.observe(this) {
            // Maps the displayed state label to a status string. An unmatched label, null
            // included, gives "", which then sends an empty list.
            val state = when (it) {
                "审核中" -> "pending"
                "已归档" -> "archived"
                "已暂停" -> "paused"
                "投放中" -> "enabled"
                else -> ""
            }
            if(!TextUtils.isEmpty(state)) {
                mViewModels.stateLive.value = listOf(state)
            } else {
                mViewModels.stateLive.value = listOf()
            }
        }
        advCampaignViewModel.sortLiveData.observe(this) {
            // Always a one-element order list; getSortValue converts the sort selection.
            mViewModels.orderLive.value = listOf(advCampaignViewModel.getSortValue(it!!))
        }
        // Loads the stored portfolio selection into the request model.
        mViewModels.loadPortfolioCacheData()
        // Show and dismiss events from all three view models drive the same
        // showLoading/dismissLoading pair.
        mViewModels.loadingChange.showDialog.observeInFragment(this) { showLoading() }
        mViewModels.loadingChange.dismissDialog.observeInFragment(this) { dismissLoading() }
        advCampaignViewModel.loadingChange.showDialog.observeInFragment(this) { showLoading() }
        advCampaignViewModel.loadingChange.dismissDialog.observeInFragment(this) { dismissLoading() }
        countryViewModel.loadingChange.showDialog.observeInFragment(this) { showLoading() }
        countryViewModel.loadingChange.dismissDialog.observeInFragment(this) { dismissLoading() }
    }

    @Composable
    override fun setContent() {

        val systemUiController = rememberSystemUiController()
        // Keyed on Unit, so the status bar colour is set once each time this composable enters
        // composition.
        LaunchedEffect(Unit) {
            systemUiController.setStatusBarColor(Variables.bg, darkIcons = true)
        }
        // One highlight flag per filter entry. A flag makes its label bold and is cleared when the
        // popup hides. Five flags exist while spannerLabel gets entries 0 to 3 here; the bold
        // check uses getOrElse, so an index past the end reads false.
        val isUps = remember { mutableStateListOf(false, false, false, false, false) }
        val currentStoreTextOb = countryViewModel.currentStoreTextOb.observeAsState().value
        // The popup anchor. topFilter does nothing until the 0.5dp AndroidView below the filter
        // bar has stored itself here.
        val attachView = remember { mutableStateOf<View?>(null) }
        val firstTips = remember { mutableStateOf<Boolean>(false) }
        // Starts from the saved firstTips value and is cleared and saved as false the first time a
        // detail page opens.
        val showTooltip = remember { mutableStateOf<Boolean>(mViewModels.firstTips) }
        val contextLocal = LocalLifecycleOwner.current
        val savedStateRegistryOwner = LocalSavedStateRegistryOwner.current
        // Guard for an open popup: set true when the popup is built and false by its dismiss
        // callback. Inside onCallBack the name is shadowed by a local AdvMenuType value.
        val advMenuType = remember { mutableStateOf<Boolean>(false) }
        // Four pages, one per filter entry. topFilter moves between them; users cannot swipe.
        val pagerState = rememberPagerState() { 4 }
        val coroutineScope = rememberCoroutineScope()
        // Receives the SpannerTime from loadDateTime and is handed to the popup pages.
        val cacheSpannerTime = remember { mutableStateOf<SpannerTime?>(null) }
        val mDataList = mViewModels.dataLiveDataState
        // Reloads the date range for the current profile ids; it is also handed to the popup
        // pages.
        val loadData: () -> Unit = {
            advCampaignViewModel.loadDateTime(countryViewModel.profileIds.value.toBufSpan()) {
                cacheSpannerTime.value = it
            }

        }
        LaunchedEffect(Unit) {
            v3TimePickerViewModel.initSpannerList(listOf("今日", "昨日", "前7天", "前30天", "自定义"))
            v3TimePickerViewModel.initDatePicker(CacheType.ADV_CAMPAIGN_TIME, TimeType.LAST_7_DAY)
        }
        LaunchedEffect(Unit) {
            loadData.invoke()
        }
        LaunchedEffect(Unit) {
            // Registered once per composition entry. Each loader emission reloads the list from
            // the first page.
            advCampaignViewModel.loaderLiveData.observe(viewLifecycleOwner) {
                mViewModels.loadCampaignDataPager(true)
            }
        }
        LaunchedEffect(Unit) {
            // Filter bar labels 0, 1 and 3 follow the store text, type selection and time text;
            // label 2 is fixed.
            countryViewModel.currentStoreTextOb.observe(contextLocal) {
                advCampaignViewModel.spannerLabel[0] = it!!
            }
            advCampaignViewModel.currentSpCheck.observe(contextLocal) {
                advCampaignViewModel.spannerLabel[1] = it!!
            }
            advCampaignViewModel.spannerLabel[2] = "筛选"
            advCampaignViewModel.timeText.observe(contextLocal) {
                advCampaignViewModel.spannerLabel[3] = it!!
            }
        }
        // index 0 opens the detail page, 1 toggles the campaign state, and any other value opens
        // the budget dialog.
        val onCallBack: (Int, Boolean, CampaignListBean?) -> Unit = { index, isChecked, item ->
            when (index) {
                0 -> {
                    val subTab = item?.adsType
                    // "sp" is tested first and case-insensitively by contains. "SP" gives
                    // AdvSpCampaign, "SB2" or "SBV" gives AdvSbCampaign, and "SD", a null adsType
                    // or a null item gives AdvSdCampaign.
                    val advMenuType = if (subTab?.contains(
                            "sp", ignoreCase = true
                        ) == true
                    ) AdvMenuType.AdvSpCampaign
                    else item?.let {
                        if (it.adsType?.contains(
                                "sb", ignoreCase = true
                            ) == true
                        ) AdvMenuType.AdvSbCampaign else AdvMenuType.AdvSdCampaign
                    } ?: AdvMenuType.AdvSdCampaign
                    if (showTooltip.value) {
                        showTooltip.value = false
                        mViewModels.saveFirstTips(false)
                    }

                    nav().navigateAction(
                        R.id.advCampaignFragment_to_advCampaignDetailFragment, objs = arrayOf(
                            "title" to "广告活动",
                            "advMenuType" to advMenuType,
                            "campaignMarkers" to item?.campaignMarkers.setDefVal(""),
                        )
                    )
                    // Detail data goes through the "AdvCampaignFragment" and "profiles" channels.
                    // A null item or null profiles leaves the channel's previous value in place.
                    shareViewModel.getChannel("AdvCampaignFragment").let { if (item != null) it.value = item }
                    val profiles = mViewModels.profileIdsLive.value
                    shareViewModel.getChannel("profiles").let { if (profiles != null) it.value = profiles }
                }
                1 -> {
                    item?.let { item ->
                        mViewModels.updateState(item, isChecked) {
                            if(it) {
                                mViewModels.updateItemStatus(item, isChecked)
                            }
                        }
                    }
                }
                else -> {
                    // Null values are not written, so each channel keeps what it held before.
                    updateShare.getChannel("advGroupItemBean").let { if (item != null) it.value = item }
                    val profiles = mViewModels.profileIdsLive.value
                    updateShare.getChannel("profiles").let { if (profiles != null) it.value = profiles }
                    val adsType = item?.adsType
                    updateShare.getChannel("adsType").let { if (adsType != null) it.value = adsType }
                    // The chosen budget goes to updateItemBudget together with the row, which may
                    // be null.
                    val showBudget = UpdateCampaignDialogWidget.newInstance(AdvMenuType.Campaign)
                    showBudget.setOnItemClickListener {
                        mViewModels.updateItemBudget(item, it)
                    }
                    showBudget.show(
                        childFragmentManager, "UpdateBudgetDialogWidget1"
                    )
                }
            }
        }
        // Opens the filter popup for the tapped filter bar entry, anchored below the bar
        val topFilter: (Int) -> Unit = { index ->
            val view = attachView.value
            if (view != null) {
                // scrollToPage suspends, so it runs in the composition's coroutine scope. The flag
                // makes the tapped label bold.
                coroutineScope.launch {
                    isUps[index] = true
                    pagerState.scrollToPage(index)
                }
                // If the popup is already open, only the page changes and no second popup is
                // built.
                if (!advMenuType.value) {
                    advMenuType.value = true
                    mComponentPopupWidget = ComponentPopupWidget.newInstance(
                        contextLocal,
                        savedStateRegistryOwner,
                        requireContext(),
                        view
                    ) { pop ->
                        // the pages are called as the closure's own composable invoke (no Function4 bridge for a pager content object)
                        val pages = AdvCampaignFragmentSetContentTopFilterClosure1x1x1x2x1(
                            this@AdvCampaignFragment, loadData, currentStoreTextOb, pop, isUps, advMenuType, cacheSpannerTime
                        )
                        HorizontalPager(state = pagerState, userScrollEnabled = false) { page -> pages(this, page) }
                    }
                    // Hiding the popup clears every highlight flag, so no label stays bold.
                    mComponentPopupWidget?.setOnShowListener { isShow ->
                        if (!isShow) {
                            for (i in 0 until isUps.size) {
                                isUps[i] = false
                            }
                        }
                    }
                    mComponentPopupWidget?.showDialog(
                        requireActivity(),
                        view,
                        mComponentPopupWidget!!,
                        lifecycle
                    ) {
                        // Resets the guard so the next tap builds a new popup.
                        advMenuType.value = false
                    }
                }
            }
        }
        val spannerLabel = advCampaignViewModel.spannerLabel

        Surface(color = Variables.bg) {
            Column {
                // In search mode the toolbar and filter bar are not drawn, and the list gets the
                // default no-op refresh and load-more.
                if (!mViewModels.isSearchType.value) {
                    Toolbar(title = "广告活动管理",
                        background = Variables.bg,
                        onSearch = {
                            mComponentPopupWidget?.dismiss()
                            mViewModels.isSearchType.value = true
                        },
                        onBack = {
                            systemUiController.setStatusBarColor(Variables.bg)
                            systemUiController.setSystemBarsColor(Variables.bg)
                            systemUiController.setNavigationBarColor(Variables.bg, darkIcons = true)
                            nav().popBackStack()
                        })
                    Surface(
                        modifier = mod
                            .height(44.dp)
                            .fillMaxWidth(),
                        color = Variables.bg
                    ) {
                        Row(modifier = Modifier.fillMaxSize(), verticalAlignment = Alignment.CenterVertically) {
                            spannerLabel.forEachIndexed { index, label ->
                                Row(
                                    modifier = Modifier
                                        .weight(1f)
                                        .clickable { topFilter(index) },
                                    horizontalArrangement = Arrangement.Center,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Text(
                                        text = label,
                                        fontSize = 12.sp,
                                        maxLines = 1,
                                        fontWeight = if (isUps.getOrElse(index) { false }) FontWeight.Bold else FontWeight.Normal
                                    )
                                }
                            }
                        }
                    }
                    // A zero-content view whose factory stores itself in attachView, giving the
                    // popup an anchor directly under the filter bar.
                    AndroidView(factory = { context ->
                        View(context).apply {
                            attachView.value = this
                        }
                    }, modifier = Modifier.height(0.5.dp))
                    ListView(data = mDataList, onRefresh = {
                        mViewModels.loadCampaignDataPager(true)
                    }, onLoadMore = {
                        mViewModels.loadCampaignDataPager(false)
                    }, onCallBack = onCallBack)
                } else {
                    Surface(color = Variables.bg) {
                        ListView(data = mDataList, onCallBack = onCallBack)
                    }
                }
            }
        }
    }


    @Composable
    fun ListView(
        modifier: Modifier = Modifier,
        data: List<CampaignListBean>,
        onRefresh: () -> Unit = {},
        onLoadMore: () -> Unit = {},
        onCallBack: (Int, Boolean, CampaignListBean?) -> Unit,
    ) {
        // A totalSum of 0 counts as not fully loaded, so load-more stays on. With totalSum 40 and
        // 40 rows, load-more turns off and the footer appears.
        val allLoaded =
            (if (mViewModels.totalSum == 0) false else data.size == mViewModels.totalSum)

        // The fourth argument is the negation of allLoaded.
        SmartRefreshWidget(
            Modifier.fillMaxSize(),
            data,
            true,
            !allLoaded,
            true,
            mViewModels.isSkeleton,
            onRefresh = { onRefresh.invoke() },
            onLoadMore = { onLoadMore.invoke() }
        ) {
            itemsIndexed(data) { _, item ->
                ListItem(item, onCallBack)
            }
            if (allLoaded) {
                item {
                    NoMoreFooter()
                }
            }
        }
    }

    /**
     * Draws a speech bubble with an upward arrow at arrowOffsetX from the left edge. A tap
     * anywhere on it, or on the close icon, calls onClose.
     */
    @Composable
    fun FilterTooltip(
        text: String,
        onClose: () -> Unit,
        modifier: Modifier = Modifier,
        background: Color = Color(0xFF4A90E2),
        textColor: Color = Color.White,
        arrowWidth: Dp = 8.dp,
        arrowHeight: Dp = 8.dp,
        arrowOffsetX: Dp = 60.dp,
        contentPadding: Dp = 16.dp,
        cornerRadius: Dp = 8.dp
    ) {
        val density = LocalDensity.current
        val arrowWidthPx = with(density) { arrowWidth.toPx() }
        val arrowHeightPx = with(density) { arrowHeight.toPx() }
        val arrowOffsetXPx = with(density) { arrowOffsetX.toPx() }
        val cornerRadiusPx = with(density) { cornerRadius.toPx() }
        Box(modifier = modifier
            .drawBehind {
                // Arrow triangle at the top, rounded bubble below it
                val arrowPath = Path().apply {
                    // With the defaults, the tip sits at 60dp on the top edge and the base runs
                    // from 56dp to 64dp at 8dp down, all converted to pixels first.
                    moveTo(arrowOffsetXPx, 0f)
                    val halfArrowWidth = arrowWidthPx / 2
                    lineTo(arrowOffsetXPx - halfArrowWidth, arrowHeightPx)
                    lineTo(arrowOffsetXPx + halfArrowWidth, arrowHeightPx)
                    close()
                }
                drawPath(arrowPath, color = background)
                val bubblePath = Path().apply {
                    // The bubble starts at arrowHeight so the arrow sits on its top edge. The top
                    // padding adds arrowHeight to keep the text below the arrow.
                    addRoundRect(
                        RoundRect(0f, arrowHeightPx, size.width, size.height, cornerRadiusPx, cornerRadiusPx),
                        Path.Direction.Clockwise
                    )
                }
                drawPath(bubblePath, color = background)
            }
            .padding(
                start = contentPadding,
                top = contentPadding + arrowHeight,
                end = contentPadding,
                bottom = contentPadding
            )
            .pointerInput(Unit) { detectTapGestures { onClose() } }) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(text = text, color = textColor, fontSize = 14.sp)
                Icon(imageVector = Icons.Default.Close,
                    contentDescription = "关闭",
                    modifier = Modifier
                        .size(20.dp)
                        .clickable(onClick = onClose),
                    tint = textColor)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): AdvCampaignFragment {
            // Attaches an empty argument Bundle to the new fragment.
            val fragment = AdvCampaignFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
