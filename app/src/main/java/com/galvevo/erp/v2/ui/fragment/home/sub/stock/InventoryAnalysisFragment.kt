/*
 * Builds a Compose inventory analysis screen with dropdown filters, a four-page pager shown inside
 * a popup, and pull-to-refresh lists of ranking items. initData copies the shop-picker cache from
 * the home screen's key, seeds the request view model's date range, data type, mid and sid values
 * from shared home state and the country view model, and routes every stockLiveDataDrill result
 * into the screen view model. reBuildParams turns the current filter indices into request keys and
 * calls loadStockInfoDrill. It runs after a short delay on every resume and is wrapped into the
 * spanner callbacks handed to the UI.
 */
package com.galvevo.erp.v2.ui.fragment.home.sub.stock

import android.view.View
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.galvevo.erp.v2.app.base.BaseComposeFragment
import com.galvevo.erp.v2.app.utils.shareViewModels
import com.galvevo.erp.v2.data.model.bean.home.AdvSubRankingItem
import com.galvevo.erp.v2.data.model.enums.CacheType
import com.galvevo.erp.v2.ui.compose.theme.MaterialAppTheme
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.fragment.home.conf.CountHomeHelper
import com.galvevo.erp.v2.ui.widget.compose.SmartRefreshWidget
import com.galvevo.erp.v2.ui.widget.country.ComponentPopupWidget
import com.galvevo.erp.v2.viewmodel.request.CommonViewModel
import com.galvevo.erp.v2.viewmodel.request.NetNewHomeViewModel
import com.galvevo.erp.v2.viewmodel.state.HomeViewStateModel
import com.galvevo.erp.v2.viewmodel.state.ShopPickerViewModel
import com.galvevo.erp.v2.viewmodel.state.StockInventoryAnalysisViewModel
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.jalsania.common.base.viewmodel.BaseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InventoryAnalysisFragment : BaseComposeFragment<BaseViewModel>() {

    /**
     * Holds the filter lists, selected indices and labels read by setContent and reBuildParams,
     * and receives each loaded result through setNewData.
     */
    val vm: StockInventoryAnalysisViewModel by viewModels()
    internal val countryViewModel by viewModels<CommonViewModel>()
    internal val vmShop by viewModels<ShopPickerViewModel>()
    internal val netReq by viewModels<NetNewHomeViewModel>()

    // Shared with the home page through the "homeViewStateModel" store
    private val homeShare by shareViewModels<HomeViewStateModel>("homeViewStateModel")

    companion object {
        // CACHE_KEY and FROM_KEY are the target and source keys that initData passes to copyCache.
        const val CACHE_KEY = "InventoryAnalysisFragment"
        const val FROM_KEY = "V3HomeFragment"
        const val STOCK_TYPE = "STOCK_TYPE"
    }

    @Composable
    override fun setContent() = MaterialAppTheme {
        val popSpannerList = vm.groupList
        val spannerSelectIndex = vm.spanner3Index
        // Both callbacks read the filter state at call time rather than capturing it. spannerType
        // reloads with isRefresh false and spannerGroup with isRefresh true.
        val spannerType = { reBuildParams(false) }
        val spannerGroup = { reBuildParams(true) }

        // Holds the anchor view for the filter popup; while it stays null, dialogShowPagerAction
        // does nothing at all.
        var popupViewDelegate = remember { mutableStateOf<View?>(null) }
        val isDoubleClick = remember { mutableStateOf(false) }

        val ups = vm.isUps

        var spannerContents = vm.spannerLabel
        val defSpanner = vm.spannerDefaultLabel

        val spannerTypeIndexs = vm.leftSpanner.observeAsState().value

        val dismissFlag = remember { mutableStateOf(false) }

        val spannerOfFishGroupIndex = vm.spanner2Index
        val spannerContentsV3 = vm.spanner2List
        val spannerTypeV4List = vm.spanner3List
        val spanner3Index = vm.spanner3Index
        val scope = rememberCoroutineScope()
        val systemUiController = rememberSystemUiController()

        LaunchedEffect(Unit, InventoryAnalysisFragmentSetContentClosure1x1x1(scope, this@InventoryAnalysisFragment))
        LaunchedEffect(Unit, InventoryAnalysisFragmentSetContentClosure1x2x1(systemUiController))

        val count = countryViewModel.countryOb
        val storeList = countryViewModel.storeOb

        LaunchedEffect(Unit, InventoryAnalysisFragmentSetContentClosure1x3x1(this@InventoryAnalysisFragment))
        // Keyed on count and storeList, so this effect is cancelled and restarted whenever either
        // key differs from the previous composition.
        LaunchedEffect(
            count,
            storeList,
            InventoryAnalysisFragmentSetContentClosure1x4x1(this@InventoryAnalysisFragment, count, storeList)
        )
        // Keyed on the changeLiveData object, so the effect restarts only if that reference
        // differs between compositions.
        LaunchedEffect(
            countryViewModel.changeLiveData,
            InventoryAnalysisFragmentSetContentClosure1x5x1(this@InventoryAnalysisFragment)
        )
        LaunchedEffect(
            Unit,
            InventoryAnalysisFragmentSetContentClosure1x6x1(
                scope,
                spannerContents,
                spannerContentsV3,
                spannerOfFishGroupIndex,
                spannerTypeV4List,
                spanner3Index
            )
        )
        // Unlike the Unit-only effect above, this one also restarts when spanner2Index or
        // spanner3Index differs as a key between compositions.
        LaunchedEffect(
            Unit,
            spannerOfFishGroupIndex,
            spanner3Index,
            InventoryAnalysisFragmentSetContentClosure1x7x1(
                scope,
                spannerContents,
                spannerContentsV3,
                spannerOfFishGroupIndex,
                spannerTypeV4List,
                spanner3Index
            )
        )

        val isShowIDialog = remember { mutableStateOf(false) }
        val ownerM = LocalLifecycleOwner.current
        val ownerMV = LocalSavedStateRegistryOwner.current

        // The page count is supplied as a remembered lambda, so the pager keeps the same provider
        // across recompositions and always reports 4 pages.
        val pagerCount = 4
        val pageIndex = remember { { pagerCount } }
        val pagerState = rememberPagerState(pageCount = pageIndex)

        // Scrolls the pager to the tapped filter and opens the filter popup if it is not already open
        val dialogShowPagerAction: (Int) -> Unit = { index: Int ->
            popupViewDelegate.value?.let { view ->
                scope.launch(block = InventoryAnalysisFragmentSetContentTopFilterClosure1x1x1x1x1(pagerState, index, ups))
                // The pager scroll above runs on every tap. This flag only stops a second popup
                // from opening on top of one that is already showing.
                if (!isShowIDialog.value) {
                    isShowIDialog.value = true
                    val mComponentPopupWidget = ComponentPopupWidget.newInstance(
                        ownerM,
                        ownerMV,
                        requireContext(),
                        view,
                        content = { w -> InventoryAnalysisFragmentSetContentTopFilterMComponentPopupWidgetClosure1x1x1x1x1(
                            pagerState,
                            this@InventoryAnalysisFragment,
                            spannerContentsV3,
                            spannerOfFishGroupIndex,
                            spannerContents,
                            spannerTypeV4List,
                            spanner3Index,
                            isShowIDialog
                        )(w) }
                    )
                    // When the listener reports false, every flag in ups is cleared. This keeps
                    // the arrow state from staying raised after the popup goes away.
                    mComponentPopupWidget.setOnShowListener {
                        if (!it) {
                            for (i in ups.indices) {
                                ups[i] = false
                            }
                        }
                    }
                    // The trailing block clears isShowIDialog, so a later tap can open a new
                    // popup.
                    mComponentPopupWidget.showDialog(requireActivity(), view, mComponentPopupWidget, lifecycle) {
                        isShowIDialog.value = false
                    }
                }
            }
        }

        Surface(
            color = Variables.bg,
            content = { InventoryAnalysisFragmentSetContentClosure1x8(
                isDoubleClick,
                systemUiController,
                this@InventoryAnalysisFragment,
                popSpannerList,
                spannerGroup,
                spannerType,
                spannerSelectIndex,
                spannerTypeIndexs,
                spannerContents,
                ups,
                pagerState,
                dialogShowPagerAction,
                popupViewDelegate,
                dismissFlag
            )() }
        )

    }


    override fun initData() {
        vmShop.copyCache(FROM_KEY, CACHE_KEY)

        // The start and end times are copied once at this point, so later changes to the shared
        // home values are not mirrored here.
        netReq.startDateOb.value = homeShare.startTime.value
        netReq.endDateOb.value = homeShare.endTime.value
        netReq.cDataTypeLiveData.value = 2

        // These are starting values read from the HOME_COUNTRY cache. Each reBuildParams call
        // overwrites them with midsOb and sidsOb from the country view model.
        netReq.midOb.value = countryViewModel.getMids(CacheType.HOME_COUNTRY, false)
        netReq.sidsOb.value = countryViewModel.getSids(CacheType.HOME_COUNTRY, false)

        // Every emission replaces the screen data in vm, and the composables read that data from
        // vm.
        netReq.stockLiveDataDrill.observe(this) {
            vm.setNewData(it)
        }
    }

    /**
     * Copies the current mid and sid selections into the request, then derives the dimension key
     * from spanner2List and spanner2Index. It picks the metric key from spanner3KeyList before
     * loading. isRefresh defaults to true, as used by onResume.
     */
    internal fun reBuildParams(isRefresh: Boolean = true) {
        netReq.midOb.value = countryViewModel.midsOb.value
        netReq.sidsOb.value = countryViewModel.sidsOb.value

        val dimer = CountHomeHelper.getDimensionKeyByIndex(vm.spanner2List, vm.spanner2Index)
        val spanner3 = vm.spanner3KeyList.let {
            val spanner3Index = vm.spanner3Index
            // The index must be inside the key list. With three keys, index 1 picks the second
            // key, while index 3 or -1 falls back to "fulfillableQuantity".
            if (spanner3Index in 0..<it.size) it[spanner3Index] else "fulfillableQuantity"
        }
        netReq.loadStockInfoDrill(isRefresh, dimer, spanner3)
    }

    @Composable
    internal fun extracted(
        modifier: Modifier = Modifier,
        list: SnapshotStateList<AdvSubRankingItem>,
        onFirstAction: () -> Unit,
        onSecondAction: () -> Unit,
        index: Int = 0
    ) {
        SmartRefreshWidget(
            modifier,
            list,
            endRefresh = true,
            isSkeleton = netReq.isSkeleton,
            containerColor = Variables.bg,
            onFirstAction = InventoryAnalysisFragmentExtractedClosure1x1(onFirstAction),
            onSecondAction = InventoryAnalysisFragmentExtractedClosure2x1(onSecondAction)
        ) {
            items(
                list.size,
                null,
                InventoryAnalysisFragmentExtractedLambdaLambdaInlinedItemsIndexedDefaultClosure6x5x2(list),
                { i -> InventoryAnalysisFragmentExtractedLambdaLambdaInlinedItemsIndexedDefaultClosure6x5x3(list, index)(this, i) }
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Launched on lifecycleScope, so the pending reload is cancelled if the fragment is
        // destroyed during the delay.
        lifecycleScope.launch {
            // The 500 ms wait runs before each reload, including the first resume after initData.
            // The reload then uses whatever filter and country selections exist at that moment.
            delay(500)
            reBuildParams()
        }
    }


}
