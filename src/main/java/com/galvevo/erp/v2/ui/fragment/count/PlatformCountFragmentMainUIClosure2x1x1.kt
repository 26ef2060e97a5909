/*
 * Builds the portrait content of PlatformCountFragment as a composable function object, so the
 * fragment can pass an instance wherever `@Composable () -> Unit` content is expected. It stacks a
 * toolbar, a tab row and a filter strip whose platform, shop, time and currency labels live in
 * remembered state. That state is shared with effect and click closures from the home package. Two
 * MutableState delegates passed in by the caller are shared with it: the currency icon is read
 * here, and any popup a filter opens is written back. Tapping the landscape icon closes that
 * popup, saves shared data and navigates to a landscape screen.
 */
package com.galvevo.erp.v2.ui.fragment.count

import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.galvevo.erp.R
import com.galvevo.erp.v2.app.ext.timeToType
import com.galvevo.erp.v2.app.utils.CacheConfigHelper
import com.galvevo.erp.v2.data.model.enums.CacheType
import com.galvevo.erp.v2.data.model.enums.TimeType
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.fragment.count.widget.TabLayoutWidget
import com.galvevo.erp.v2.ui.fragment.home.HomeFragmentUIPlatformShopFilterSubUIClosure14x1
import com.galvevo.erp.v2.ui.fragment.home.HomeFragmentUIPlatformShopFilterSubUIClosure5x1
import com.galvevo.erp.v2.ui.fragment.home.HomeFragmentUIPlatformShopFilterSubUIClosure6
import com.galvevo.erp.v2.ui.fragment.home.HomeFragmentUIPlatformShopFilterSubUIClosure7x1
import com.galvevo.erp.v2.ui.fragment.home.HomeFragmentUIPlatformShopFilterSubUIClosure8x1
import com.galvevo.erp.v2.ui.fragment.home.HomeFragmentUIPlatformShopFilterSubUIClosure9x1
import com.galvevo.erp.v2.ui.fragment.home.HomeFragmentUIPlatformShopFilterSubUIOnClickClosure
import com.galvevo.erp.v2.ui.fragment.home.HomeFragmentUIPlatformShopFilterSubUIPagerStateClosure1x1
import com.galvevo.erp.v2.ui.fragment.home.TabFilterMptLayout
import com.galvevo.erp.v2.ui.widget.country.ComponentPopupWidget
import com.galvevo.erp.v2.ui.widget.toolbar.ToolbarFled
import com.galvevo.erp.v2.ui.widget.toolbar.ToolbarWidget
import com.jalsania.common.ext.nav
import com.jalsania.common.ext.navigateAction
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import unnamed.SpacerHeight
import unnamed.SpacerWidth

/**
 * [PlatformCountFragment] 竖屏主界面内容：标题栏、Tab、平台/店铺/时间/币种筛选栏以及横屏切换按钮。
 */
internal class PlatformCountFragmentMainUIClosure2x1x1(
    private val fragment: PlatformCountFragment,
    private val titleList: List<String>,
    private val titleIndex: Int,
    private val onTabClickNav: (Int) -> Unit,
    private val currencyList: List<String>,
    private val onPlatformShopClick: () -> Unit,
    private val onDatePicker: (Triple<com.galvevo.erp.v2.data.model.enums.TimeType, String, String>) -> Unit,
    private val onCurrencyClick: (String) -> Unit,
    private val currencyIconDelegate: MutableState<String>,
    private val popupWidgetDelegate: MutableState<com.galvevo.erp.v2.ui.widget.country.ComponentPopupWidget?>,
) : @Composable () -> Unit {
    /**
     * Everything below is rebuilt on each recomposition; only values wrapped in remember keep
     * their identity between passes.
     */
    @Composable
    override fun invoke() {
        // 核心内容
        Column(modifier = Modifier.background(Color.White)) {

            // The same hasBack flag also picks the navigation action in onPlatformShopIconClick.
            val hasBack = fragment.hasBack
            ToolbarWidget(
                title = "全平台统计",
                hasBack = hasBack,
                showIv1 = false,
                showIv2 = false,
                appBarBg = Variables.white,
                onLeftClick = {
                    if (it == ToolbarFled.Left) {
                        // Only a Left event pops the back stack; any other ToolbarFled value
                        // passed to onLeftClick is ignored.
                        fragment.nav().popBackStack()
                    }
                }
            )

            // tab
            TabLayoutWidget(
                modifier = Modifier.padding(horizontal = 16.0.dp),
                tabs = titleList,
                selectedTabIndex = titleIndex,
                onTabClick = onTabClickNav
            )

            SpacerHeight(12.dp)

            //过滤
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.0.dp)
                    .fillMaxWidth()
                    .background(
                        Variables.bg,
                        RoundedCornerShape(
                            topStart = 16.0.dp,
                            topEnd = 16.0.dp,
                            bottomStart = 0.dp,
                            bottomEnd = 0.dp
                        )
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // weight(1f) gives the filter column all row width left over after the 28dp icon
                // and the 13dp spacer.
                Column(
                    Modifier
                        .weight(1f)
                        .height(40.0.dp)
                ) {
                    val vm = fragment.commonViewModel
                    val dateViewModel = fragment.dateTimePicker

                    // 平台/店铺/时间/币种 选中信息
                    val platform = fragment.childFragmentManager
                    val platformDefault = CacheType.COUNT_COUNTRY
                    // The time filter comes from the COUNT_TIME_MPT cache entry, with LAST_7_DAY
                    // as the fallback, and is then converted by timeToType; the start and end
                    // times are read from the same cache key.
                    val time = CacheConfigHelper.getCacheTime(
                        CacheType.COUNT_TIME_MPT, TimeType.LAST_7_DAY
                    ).timeToType()
                    val startTime =
                        CacheConfigHelper.getCacheStartTime(CacheType.COUNT_TIME_MPT)
                    val endTime =
                        CacheConfigHelper.getCacheEndTime(CacheType.COUNT_TIME_MPT)
                    // Reading .value during composition makes this block recompose whenever the
                    // caller changes the currency icon.
                    val currency = currencyIconDelegate.value
                    // Stores whichever popup a filter opens in the shared delegate, so the
                    // landscape icon handler can dismiss it later.
                    val onPopupWidget = { w: ComponentPopupWidget ->
                        popupWidgetDelegate.value = w
                    }

                    val platformDefaultSel = CacheType.COUNT_PLATFORM

                    val headerModifier = Modifier
                        .fillMaxWidth()
                        .height(40.0.dp)

                    val context = LocalContext.current
                    val lifecycleOwner = LocalLifecycleOwner.current
                    val savedStateRegistryOwner = LocalSavedStateRegistryOwner.current

                    // Receives the View created by the AndroidView factory below, so the click
                    // closure can use that thin line as a reference view.
                    val idTabsToShop = remember {
                        mutableStateOf<View?>(null)
                    }

                    // The index order is fixed: 0 platform, 1 shop, 2 time, 3 currency, matching
                    // the reads in TabFilterMptLayout below.
                    val seedList = remember { mutableStateListOf("平台", "店铺", "前7天", "原币种") }

                    val scope: CoroutineScope = rememberCoroutineScope()

                    val pagerState =
                        rememberPagerState(pageCount = HomeFragmentUIPlatformShopFilterSubUIPagerStateClosure1x1)

                    // Untyped slot that the closure keyed on store and platform data writes and
                    // the click closure reads.
                    val tabsRoundState = remember {
                        mutableStateOf<Any?>(null)
                    }
                    val filterShowingState = remember { mutableStateOf(false) }

                    // One changed-flag per filter, in the same index order as seedList, shown as
                    // indicators by the tab layout.
                    val filterChanged = remember { mutableStateListOf(false, false, false, false) }

                    // 跨重组保持同一实例，供弹窗清理与点击处理共享
                    val popupRef = remember { AtomicReference<ComponentPopupWidget?>(null) }

                    // Keyed on Unit, so this effect starts once when the column enters
                    // composition; the closure is the effect body.
                    LaunchedEffect(Unit, HomeFragmentUIPlatformShopFilterSubUIClosure5x1(seedList, currency))
                    // The dispose part of this effect runs when the column leaves composition and
                    // shares popupRef with the click closure.
                    DisposableEffect(Unit, HomeFragmentUIPlatformShopFilterSubUIClosure6(popupRef, onPopupWidget))
                    // Starts once and receives the cached time values, the platform cache keys and
                    // the date picker, together with seedList.
                    LaunchedEffect(
                        Unit,
                        HomeFragmentUIPlatformShopFilterSubUIClosure7x1(
                            vm, platformDefaultSel, platformDefault, null, dateViewModel,
                            seedList, time, startTime, endTime
                        )
                    )
                    LaunchedEffect(Unit, HomeFragmentUIPlatformShopFilterSubUIClosure8x1(seedList, vm))
                    // Keyed on the current store and platform values, so the effect restarts
                    // whenever either value changes.
                    LaunchedEffect(
                        vm.pStoresOb.value,
                        vm.platformLiveData.value,
                        HomeFragmentUIPlatformShopFilterSubUIClosure9x1(vm, tabsRoundState)
                    )

                    // Receives the index of the tapped filter; it bundles every state holder above
                    // so that clicks can open popups, update labels and flags, and call the
                    // fragment's callbacks.
                    val onClick: (Int) -> Unit = HomeFragmentUIPlatformShopFilterSubUIOnClickClosure(
                        scope, popupRef, pagerState, filterChanged, filterShowingState, idTabsToShop,
                        lifecycleOwner, savedStateRegistryOwner, context, vm, platformDefaultSel,
                        platformDefault, null, platform, dateViewModel, currencyList, currency, seedList,
                        onPlatformShopClick, tabsRoundState, onDatePicker, onCurrencyClick, onPopupWidget
                    )

                    // getOrElse falls back to the default label if seedList is shorter than
                    // expected; level3 reads index 3 (currency) while mainIndicatorItem reads
                    // index 2 (time).
                    TabFilterMptLayout(
                        modifier = headerModifier,
                        level1 = seedList.getOrElse(0) { "平台" },
                        level2 = seedList.getOrElse(1) { "店铺" },
                        level3 = seedList.getOrElse(3) { "原币种" },
                        mainIndicatorItem = seedList.getOrElse(2) { "前7天" },
                        indicators = filterChanged,
                        onClick = onClick,
                        Color.Transparent,
                        "平台",
                        "原币种",
                        "前7天",
                    )

                    // A 0.5dp-high native view; the factory closure stores the created View in
                    // idTabsToShop.
                    AndroidView(
                        factory = HomeFragmentUIPlatformShopFilterSubUIClosure14x1(idTabsToShop),
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(0.5.dp)
                    )
                }

                // Landscape-switch icon; clickableExt forwards taps to onPlatformShopIconClick.
                Image(
                    modifier = Modifier
                        .size(28.dp)
                        .clickableExt {
                            onPlatformShopIconClick(fragment, popupWidgetDelegate)
                        },
                    painter = painterResource(R.drawable.ic_landscape),
                    contentDescription = null
                )

                SpacerWidth(width = 13.dp)
            }
        }
    }

    /**
     * Takes the fragment and the popup state as parameters instead of reading the constructor
     * fields directly.
     */
    private fun onPlatformShopIconClick(
        fragment: PlatformCountFragment, popupWidgetState: MutableState<ComponentPopupWidget?>
    ) {
        val popWidget = popupWidgetState.value
        // Dismisses only a popup that exists and is currently shown; a null or hidden popup is
        // left alone.
        if (popWidget != null && popWidget.isShow) {
            popupWidgetState.value?.dismiss()
        }

        // Shared data is saved before navigating so the landscape screen can pick it up.
        fragment.saveSharedData()

        // Example: hasBack true means this screen was pushed with a back button, so the route
        // starts from platformCountFragment; any other value routes from the main navigation
        // graph.
        val actionId = when (fragment.hasBack) {
            true -> R.id.action_navigation_platformCountFragment_to_landscapeFragment
            else -> R.id.action_navigation_main_to_platformCountLandscapeFragment
        }
        fragment.nav().navigateAction(actionId)
    }
}
