/*
 * Builds a Compose screen that lists AdvKeywordsBean rows with pull-to-refresh and load-more. Item
 * taps either open campaign or ad group detail screens, or open one of four add-term dialogs.
 * Store, report date, ad type and sort changes arrive through CountryStoreViewModel and the
 * AdvCampaignViewModel keyed "userKeywordsFragment", and each is written into the fragment's view
 * model as a named request parameter through buildParam. Fetches go through loadData, which drops
 * calls that come within 500 ms of the last accepted one. Campaign beans, group beans and profile
 * ids reach the next screen through channels on string-keyed shared view models, which are filled
 * around each navigation call.
 */
package com.galvevo.erp.v2.ui.fragment.advertsing.keywords

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.galvevo.erp.R
import com.galvevo.erp.common.ext.util.setDefVal
import com.galvevo.erp.databinding.FragmentUserKeywordsBinding
import com.galvevo.erp.v2.app.base.BaseErpFragment
import com.galvevo.erp.v2.app.ext.toBufSpan
import com.galvevo.erp.v2.app.utils.buildParamDate
import com.galvevo.erp.v2.app.utils.shareViewModels
import com.galvevo.erp.v2.data.model.bean.AdvKeywordsBean
import com.galvevo.erp.v2.data.model.bean.SpannerTime
import com.galvevo.erp.v2.data.model.bean.adv.AdvGroupItemBean
import com.galvevo.erp.v2.data.model.bean.adv.CampaignListBean
import com.galvevo.erp.v2.data.model.enums.CacheType
import com.galvevo.erp.v2.ui.compose.theme.MaterialAppTheme
import com.galvevo.erp.v2.ui.fragment.advertsing.manage.AdvCampaignDetailFragment
import com.galvevo.erp.v2.ui.widget.compose.SmartRefreshWidget
import com.galvevo.erp.v2.ui.widget.country.ComponentPopupWidget
import com.galvevo.erp.v2.viewmodel.request.AdvCampaignViewModel
import com.galvevo.erp.v2.viewmodel.request.AdvMenuType
import com.galvevo.erp.v2.viewmodel.request.CountryStoreViewModel
import com.galvevo.erp.v2.viewmodel.request.ShareViewModel
import com.galvevo.erp.v2.viewmodel.request.UserKeywordsViewModel
import com.galvevo.erp.v2.viewmodel.state.DateTimePickerViewModel
import com.blankj.utilcode.util.LogUtils
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.jalsania.common.ext.nav
import com.jalsania.common.ext.navigateAction
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Screen whose UI is a ComposeView returned from onCreateView; request state and paging live in
 * UserKeywordsViewModel (mViewModel), and filter state is observed from the shared view models
 * declared below.
 */
@SensorsDataFragmentTitle(title = "用户搜索词")
class UserKeywordsFragment :
    BaseErpFragment<UserKeywordsViewModel, FragmentUserKeywordsBinding>() {

    /**
     * Wall-clock time of the last fetch loadData let through; 0 means no fetch has run yet in this
     * fragment instance.
     */
    private var lastRequestTime: Long = 0

    /**
     * Fragment-scoped store selection; its profileIds feed the "profile_ids" parameter and the
     * "profiles" channel passed to detail screens.
     */
    internal val countryViewModel: CountryStoreViewModel by viewModels()

    /**
     * Activity-scoped, so its loading signals can come from pickers outside this fragment;
     * createObserver maps them onto this fragment's loading dialog.
     */
    private val timeViewModel by activityViewModels<DateTimePickerViewModel>()

    /**
     * Instance resolved under the key "userKeywordsFragment"; its dateType/startTime/endTime,
     * currentSpCheck, sortLiveData and loaderLiveData drive the request parameters and reloads.
     */
    internal val advCampaignViewModel by shareViewModels<AdvCampaignViewModel>("userKeywordsFragment")

    /**
     * Second instance under a different key; it is filled from advCampaignViewModel with copyValue
     * just before navigating to an ad group.
     */
    private val advCampaignViewModelCopy by shareViewModels<AdvCampaignViewModel>("advCampaignViewModel2")

    internal val cacheKey: String = "UserKeywordsFragment"

    /**
     * Channel holder under "AddKeywordsFragment"; every item tap posts the tapped bean to its
     * "addKeywords" channel.
     */
    private val shareViewModel: ShareViewModel by shareViewModels<ShareViewModel>("AddKeywordsFragment")

    /**
     * Channel holder under "AdvCampaignFragment"; it carries the campaign bean, group bean and
     * profile ids to the detail screens.
     */
    private val shareCampaign: ShareViewModel by shareViewModels<ShareViewModel>("AdvCampaignFragment")

    /**
     * Fragment-scoped picker model, separate from the activity-scoped timeViewModel, so picker
     * state kept here is not shared with other fragments.
     */
    internal val v3TimePickerViewModel by viewModels<DateTimePickerViewModel>()

    /**
     * Observers use the fragment as owner, except loaderLiveData, which uses viewLifecycleOwner
     * and so stops delivering once the view is destroyed.
     */
    override fun createObserver() {
        //监听店铺变化
        countryViewModel.profileIds.observe(this) {
            // distinct() drops repeated profile ids, so [3, 3, 5] is sent as [3, 5]; the store
            // label slot 0 then falls back to "" while currentStoreTextOb has no value.
            mViewModel.buildParam("profile_ids", it.distinct())
            //初始化标题
            mViewModel.spannerLabel[0] = countryViewModel.currentStoreTextOb.value ?: ""
        }

        //监听时间变化，请求接口
        advCampaignViewModel.reportDate.observe(this) {
            // An empty or null report date is ignored, so no date parameters are built until a
            // date exists.
            if (!TextUtils.isEmpty(it)) {
                // buildParamDate turns dateType and the start/end times into a parameter map,
                // which is merged through the map overload of buildParam instead of a single key.
                mViewModel.buildParam(
                    buildParamDate(
                        this,
                        advCampaignViewModel.dateType.value,
                        advCampaignViewModel.startTime.value,
                        advCampaignViewModel.endTime.value
                    )
                )
                LogUtils.e("dateType", advCampaignViewModel.dateType.value)
            }

        }

        //监听广告类型变化，是否请求接口
        advCampaignViewModel.currentSpCheck.observe(this) {
            val map: MutableMap<String, Any> = mutableMapOf<String, Any>().apply {
                putAll(mViewModel.paramsLiveData.value ?: mutableMapOf())
            }
            // A blank value or the placeholder labels "全部" and "类型" mean no type filter and send
            // an empty list; any other label is sent as a one-element list.
            if (TextUtils.isEmpty(it) || it == "全部" || it == "类型") {
                mViewModel.buildParam("sponsored_type", emptyList<String>())
            } else {
                // Locale.US keeps lowercasing independent of the device locale, so "SP" always
                // becomes "sp" rather than a locale-specific variant.
                mViewModel.buildParam("sponsored_type", listOf(it.lowercase(Locale.US)))
            }
        }

        //排序
        advCampaignViewModel.sortLiveData.observe(this) {
            // The sort value from sortLiveData is mapped by getSortValue and sent as a one-element
            // "order" list.
            mViewModel.buildParam("order", listOf(advCampaignViewModel.getSortValue(it)))
        }

        // Reload request from the shared campaign model; it goes through loadData, so it is
        // dropped if it arrives within 500 ms of another fetch.
        advCampaignViewModel.loaderLiveData.observe(viewLifecycleOwner) {
            loadData()
        }

        // Show and dismiss are wired to separate signals, so the dialog state follows whichever of
        // the two was emitted last.
        timeViewModel.loadingChange.showDialog.observeInFragment(this) {
            showLoading()
        }
        timeViewModel.loadingChange.dismissDialog.observeInFragment(this) {
            dismissLoading()
        }
    }

    /**
     * Every resume asks for a fresh first page; together with the loaderLiveData observer this can
     * fire twice in quick succession, which loadData collapses into one fetch.
     */
    override fun onResume() {
        super.onResume()
        loadData()
    }

    /**
     * Throttles first-page fetches to one per 500 ms, for example: call at 1000 loads and stores
     * 1000; call at 1300 returns (300 < 500); call at 1600 loads and stores 1600.
     */
    private fun loadData() {
        val currentTime = System.currentTimeMillis()
        // The first call is never throttled, because the stored time is still 0.
        if (lastRequestTime == 0L) {
            lastRequestTime = currentTime
            // 请求数据
            mViewModel.loadKeyword(true)
        } else {
            // A dropped call does not update lastRequestTime, so the window is measured from the
            // last fetch that actually ran.
            if (currentTime - lastRequestTime < 500) {
                return
            } else {
                lastRequestTime = currentTime
                // 请求数据
                mViewModel.loadKeyword(true)
            }
        }
    }

    /**
     * Sets the cache type first, then attaches the loading observers before loadCountry starts, so
     * the dialog can follow the country request from its start.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // ADV_KEYWORD_TIME selects which cached date settings advCampaignViewModel uses for this
        // screen.
        val cacheType = CacheType.ADV_KEYWORD_TIME
        advCampaignViewModel.setCacheType(cacheType)

        countryViewModel.loadingChange.showDialog.observeInFragment(this) {
            showLoading()
        }
        countryViewModel.loadingChange.dismissDialog.observeInFragment(this) {
            dismissLoading()
        }

        // Loads the store/country list, whose profileIds result feeds the "profile_ids" parameter
        // via createObserver.
        countryViewModel.loadCountry()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The returned ComposeView replaces an inflated layout; with
        // DisposeOnViewTreeLifecycleDestroyed the composition is disposed when the fragment's view
        // lifecycle is destroyed, not when the view is detached.
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Holds the anchor view for the filter popup; topFilter does nothing until it is
                // non-null.
                val result = remember { mutableStateOf<View?>(null) }
                val systemUiController = rememberSystemUiController()

                // A Unit key makes this effect run once when the content enters composition, not
                // on every recomposition; the same holds for the other Unit-keyed effects below.
                LaunchedEffect(Unit, UserKeywordsFragmentOnCreateViewClosure1x1x1x1(systemUiController))
                // One selected flag per filter tab, four entries to match the pager's page count
                // of 4; the popup's hide callback resets all four to false.
                val flatSelectList = remember { mutableStateListOf(false, false, false, false) }
                val loadState = remember { mutableStateOf(false) }

                val labels = countryViewModel.currentStoreTextOb.observeAsState().value
                val keywordsLiveData = mViewModel.keywordsLiveData
                val isVisible = remember { mutableStateOf(false) }

                val leftSpanner = mViewModel.leftSpanner.observeAsState().value
                val spannerLabel = mViewModel.spannerLabel

                val owner = LocalLifecycleOwner.current
                // Receives loadState, the flag later passed on to the list content as its loading
                // state.
                LaunchedEffect(Unit, UserKeywordsFragmentOnCreateViewClosure1x1x2x1(loadState))

                LaunchedEffect(Unit, UserKeywordsFragmentOnCreateViewClosure1x1x3x1(this@UserKeywordsFragment))

                // Routes a tap by KeywordsType: Campaign and Group navigate to detail screens, the
                // other four types open add dialogs; in every case a non-null bean is also posted
                // to the "addKeywords" channel after the branch runs.
                val itemClick: (AdvKeywordsBean?, KeywordsType) -> Unit =
                    { bean, type ->
                        when (type) {
                            KeywordsType.Campaign -> {
                                // "sp" is tested before "sb", and anything else, including a null
                                // bean or null adsType, falls to AdvSdCampaign; for example "SP"
                                // gives AdvSpCampaign and "Sb" gives AdvSbCampaign.
                                val advMenuType =
                                    if (bean?.adsType?.contains(
                                            "sp",
                                            ignoreCase = true
                                        ) == true
                                    ) {
                                        AdvMenuType.AdvSpCampaign
                                    } else {
                                        if (bean?.adsType?.contains(
                                                "sb",
                                                ignoreCase = true
                                            ) == true
                                        ) {
                                            AdvMenuType.AdvSbCampaign
                                        } else {
                                            AdvMenuType.AdvSdCampaign
                                        }
                                    }
                                // Only the type, ids and name are copied; the campaign name is
                                // used as the bean's name.
                                val campaignListBean = CampaignListBean().apply {
                                    adsType = bean?.adsType
                                    campaignId = bean?.campaignId
                                    adGroupId = bean?.adGroupId
                                    name = bean?.campaignName
                                }
                                // Copies the current filter state into shareCampaign before
                                // navigation, so the detail screen can read the same filters.
                                ShareViewModel.copyValue(shareCampaign, advCampaignViewModel)
                                this@UserKeywordsFragment.nav().navigateAction(
                                    R.id.userKeywordsFragment_to_advCampaignDetailFragment,
                                    "title" to "广告活动",
                                    "advMenuType" to advMenuType,
                                    "isFromKeywords" to true,
                                    "campaignMarkers" to (bean?.campaignMarkers).setDefVal("")
                                )

                                // Campaign bean and profile ids are published after navigateAction
                                // is called; when profileIds has no value, the "profiles" channel
                                // keeps whatever it held before.
                                shareCampaign.getChannel("AdvCampaignFragment").value = campaignListBean
                                val profilesData = countryViewModel.profileIds.value
                                shareCampaign.getChannel("profiles")
                                    .apply { if (profilesData != null) value = profilesData }
                            }
                            // Unlike the campaign branch, this fills advCampaignViewModelCopy and
                            // passes an empty campaignMarkers string, and it uses a separate
                            // navigation action.
                            KeywordsType.Group -> {
                                // Copies filters into the second keyed instance before the group
                                // screen opens.
                                advCampaignViewModelCopy.copyValue(advCampaignViewModel)

                                val groupItemBean = AdvGroupItemBean().apply {
                                    adsType = bean?.adsType
                                    adGroupId = bean?.adGroupId
                                    name = bean?.campaignName
                                }

                                // The group menu type comes from
                                // AdvCampaignDetailFragment.changeToGroup applied to the bean's
                                // adsType.
                                this@UserKeywordsFragment.nav().navigateAction(
                                    R.id.userKeywordsFragment_to_advCampaignDetailFragmentTwo,
                                    "title" to "广告组",
                                    "advMenuType" to AdvCampaignDetailFragment.changeToGroup(groupItemBean.adsType),
                                    "isFromKeywords" to true,
                                    "campaignMarkers" to ""
                                )

                                ShareViewModel.copyValue(shareCampaign, advCampaignViewModel)

                                // As in the campaign branch, a null profileIds value leaves the
                                // previous "profiles" value in place.
                                val profilesData = countryViewModel.profileIds.value
                                shareCampaign.getChannel("profiles")
                                    .apply { if (profilesData != null) value = profilesData }

                                // The group bean is published last, after navigation, filter copy
                                // and profiles.
                                shareCampaign.getChannel("advGroupItemBean").value = groupItemBean
                            }
                            KeywordsType.Keyword -> {
                                AddKeywordsFragment.newInstance()
                                    .setOnDismissListener {
                                        // On dialog dismiss, a coroutine runs in the fragment's
                                        // lifecycleScope, so it is cancelled if the fragment is
                                        // destroyed first.
                                        lifecycleScope.launch(
                                            block = UserKeywordsFragmentOnCreateViewItemClickClosure1x1x1x1x1x1(
                                                this@UserKeywordsFragment
                                            )
                                        )
                                    }
                                    .show(childFragmentManager, "addKeywords")
                            }
                            KeywordsType.NegKeyword -> {
                                AddNegativeWordsFragment.newInstance()
                                    .setOnDismissListener {
                                        lifecycleScope.launch(
                                            block = UserKeywordsFragmentOnCreateViewItemClickClosure1x1x1x1x2x1(
                                                this@UserKeywordsFragment
                                            )
                                        )
                                    }
                                    .show(childFragmentManager, "addNegative")
                            }
                            KeywordsType.PositionProduct -> {
                                AddProductPositionFragment.newInstance()
                                    .setOnDismissListener {
                                        lifecycleScope.launch(
                                            block = UserKeywordsFragmentOnCreateViewItemClickClosure1x1x1x1x3x1(
                                                this@UserKeywordsFragment
                                            )
                                        )
                                    }
                                    .show(childFragmentManager, "addNegative")
                            }
                            KeywordsType.NegProduct -> {
                                AddNegativeProductFragment.newInstance()
                                    .setOnDismissListener {
                                        lifecycleScope.launch(
                                            block = UserKeywordsFragmentOnCreateViewItemClickClosure1x1x1x1x4x1(
                                                this@UserKeywordsFragment
                                            )
                                        )
                                    }
                                    .show(childFragmentManager, "addNegative")
                            }
                        }
                        bean?.let { shareViewModel.getChannel("addKeywords").value = it }
                    }

                // Two separate picker flags; only isShowCalendarPicker keys an effect below, and
                // isShowDatePicker is passed into the screen content.
                val isShowDatePicker = remember { mutableStateOf(false) }
                val isShowCalendarPicker = remember { mutableStateOf(false) }

                val lifecycleOwner = LocalLifecycleOwner.current
                val savedSS = LocalSavedStateRegistryOwner.current

                // True while a filter popup is open; topFilter checks it so a second tap cannot
                // stack another popup on top.
                val loaderDialog = remember { mutableStateOf(false) }
                // Pager with four pages, one per entry in flatSelectList.
                val pagerState = rememberPagerState(
                    pageCount = { 4 }
                )

                val scope = rememberCoroutineScope()

                // Latest SpannerTime delivered by loadDateTime; it starts null until the first
                // callback fires.
                val lastTimeState = remember { mutableStateOf<SpannerTime?>(null) }

                // Fetches date ranges for the current profile ids, converted with toBufSpan, and
                // stores the result in lastTimeState through the callback.
                val loadDataTime = {
                    advCampaignViewModel.loadDateTime(
                        countryViewModel.profileIds.value.toBufSpan(), {
                            lastTimeState.value = it
                        })
                }

                // Scrolls the pager and opens the filter popup anchored to the measured view
                val topFilter: (Int) -> Unit = { index ->
                    val view = result.value
                    if (view != null) {
                        // The pager coroutine is launched on every call with a non-null anchor,
                        // even when the popup guard below blocks a new popup.
                        scope.launch(
                            block = UserKeywordsFragmentOnCreateViewTopFilterClosure1x1x1x1x1x1(
                                pagerState,
                                index,
                                flatSelectList
                            )
                        )
                        // Set before the popup is built, and cleared only by the callback passed
                        // to showDialog.
                        if (!loaderDialog.value) {
                            loaderDialog.value = true
                            val mComponentPopupWidget = ComponentPopupWidget.newInstance(
                                lifecycleOwner,
                                savedSS,
                                requireContext(),
                                view,
                                content = UserKeywordsFragmentOnCreateViewTopFilterMComponentPopupWidgetClosure1x1x1x1x1x1(
                                    pagerState,
                                    this@UserKeywordsFragment,
                                    loadDataTime,
                                    labels,
                                    flatSelectList,
                                    loaderDialog,
                                    lastTimeState
                                )
                            )
                            // A false visibility report clears every tab highlight, so no tab
                            // stays marked after the popup hides.
                            mComponentPopupWidget.setOnShowListener {
                                if (!it) {
                                    for (i in 0 until flatSelectList.size) {
                                        flatSelectList[i] = false
                                    }
                                }
                            }
                            // Shown against the activity and tied to the fragment's lifecycle; the
                            // trailing block re-enables topFilter by clearing loaderDialog.
                            mComponentPopupWidget.showDialog(
                                requireActivity(),
                                view,
                                mComponentPopupWidget,
                                lifecycle
                            ) {
                                loaderDialog.value = false
                            }
                        }
                    }
                }

                // Receives the composition's lifecycle owner captured above together with the
                // fragment.
                LaunchedEffect(Unit, UserKeywordsFragmentOnCreateViewClosure1x1x4x1(this@UserKeywordsFragment, owner))

                LaunchedEffect(Unit, UserKeywordsFragmentOnCreateViewClosure1x1x5x1(this@UserKeywordsFragment))

                // Receives loadDataTime, the same function handed to the popup content.
                LaunchedEffect(Unit, UserKeywordsFragmentOnCreateViewClosure1x1x6x1(loadDataTime))

                // Keyed on the calendar flag, so this effect is cancelled and restarted each time
                // isShowCalendarPicker changes.
                LaunchedEffect(
                    isShowCalendarPicker.value,
                    UserKeywordsFragmentOnCreateViewClosure1x1x7x1(isShowCalendarPicker)
                )

                // All remembered state, the click router, the filter callback and the anchor
                // holder are passed into the themed content.
                MaterialAppTheme(
                    content = UserKeywordsFragmentOnCreateViewClosure1x1x8(
                        isVisible,
                        systemUiController,
                        this@UserKeywordsFragment,
                        keywordsLiveData,
                        itemClick,
                        leftSpanner,
                        spannerLabel,
                        flatSelectList,
                        pagerState,
                        topFilter,
                        result,
                        loadState,
                        isShowDatePicker
                    )
                )
            }
        }
    }

    /**
     * Keyword list with paging; refresh passes true to loadKeyword and load-more passes false, the
     * same true flag loadData uses for a first-page fetch.
     */
    @Composable
    internal fun extracted(
        modifier: Modifier = Modifier,
        list: List<AdvKeywordsBean>?,
        loadState: Boolean,
        selectable: Boolean,
        onItemClick: (AdvKeywordsBean?, KeywordsType) -> Unit
    ) {
        // A null list is shown as empty rather than skipped, so the refresh widget stays usable
        // before the first response.
        SmartRefreshWidget(modifier = modifier.fillMaxWidth(), items = list ?: emptyList(), enableLoadMore = true, onLoadAction = {
            mViewModel.loadKeyword(false)
        }, onRefreshAction = {
            mViewModel.loadKeyword(true)
        }, loadState = loadState) {
            // key is null, so rows are identified by position and a reordered list does not keep
            // per-row state with its item.
            items(
                count = it.size,
                key = null,
                contentType = UserKeywordsFragmentExtractedLambdaLambdaInlinedItemsIndexedDefaultClosure16x15x2(it),
                itemContent = UserKeywordsFragmentExtractedLambdaLambdaInlinedItemsIndexedDefaultClosure16x15x3(
                    it,
                    it,
                    list,
                    selectable,
                    onItemClick
                )
            )
        }
    }

    /**
     * Left empty; fetching is started from onResume and the loaderLiveData observer through
     * loadData.
     */
    override fun lazyLoadData() {}

}
