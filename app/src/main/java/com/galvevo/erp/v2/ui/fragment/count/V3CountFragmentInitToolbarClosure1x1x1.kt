/*
 * Builds the count screen's top toolbar as a Compose lambda that the fragment runs, connecting
 * `CountTopHeader` clicks to the fragment's view model, popups and navigation. Three remembered
 * flags hold shared UI state. `isShowPop` stops a second component popup from opening, and the two
 * checked flags light up the header's left and right items. Indexes 0 and 1 open the pager popup
 * on that page. Index 2 opens the search screen, index 3 shows the filter dialog, and index 4
 * toggles list mode. When the filter dialog applies its choices, `topFilterApply` writes them into
 * the view models and sets the reload flag.
 */
package com.galvevo.erp.v2.ui.fragment.count

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import com.galvevo.erp.R
import com.galvevo.erp.v2.app.ext.get
import com.galvevo.erp.v2.app.ext.getValueEtx
import com.galvevo.erp.v2.data.model.bean.SummaryBean
import com.galvevo.erp.v2.ui.activity.MainActivity
import com.galvevo.erp.v2.ui.fragment.count.base.CountHelper
import com.galvevo.erp.v2.ui.widget.CountFilterPopupView
import com.galvevo.erp.v2.ui.widget.country.ComponentPopupWidget
import com.blankj.utilcode.util.LogUtils
import com.jalsania.common.ext.nav
import com.jalsania.common.ext.navigateAction
import kotlinx.coroutines.launch
import com.jalsania.common.util.putExtras

/**
 * Holds only the fragment, so all state lives in the remembered values created in `invoke`.
 */
internal class V3CountFragmentInitToolbarClosure1x1x1(private val fragment: V3CountFragment) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Set before the popup opens and cleared only by the `showDialog` dismiss callback, so
        // repeated clicks while it is open create no new popup.
        val isShowPop = remember { mutableStateOf(false) }
        // Cleared together with `showSortState` when the popup reports it was hidden, which
        // removes the header highlighting.
        val showFilterState = remember { mutableStateOf(false) }
        val showSortState = remember { mutableStateOf(false) }
        val lifecycleOwner = LocalLifecycleOwner.current
        val savedStateRegistryOwner = LocalSavedStateRegistryOwner.current
        // Two pages, matching the header indexes 0 and 1 that `onFilterClick` passes to `showPop`.
        val pagerState =
            androidx.compose.foundation.pager.rememberPagerState { 2 }
        val coroutineScope = androidx.compose.runtime.rememberCoroutineScope()
        // the popup's window has no lifecycle owner of its own: its content composes under this toolbar's composition
        val compositionContext = androidx.compose.runtime.rememberCompositionContext()
        // Rebuilt whenever one of the remember keys changes. If `ll1` is null, nothing happens.
        val showPop: (Int) -> Unit =
            androidx.compose.runtime.remember(fragment, coroutineScope, pagerState, lifecycleOwner, savedStateRegistryOwner) {
                { pagerIndex ->
                    fragment.mDatabind.ll1?.let { fragLayout ->

                        coroutineScope.launch(
                            block = V3CountFragmentInitToolbarTopFilterClosure1x1x1x1x1x1x1(
                                pagerState,
                                pagerIndex,
                                showFilterState,
                                showSortState
                            )
                        )

                        // The page-switch coroutine above runs on every call. A popup is only
                        // created here when none is showing, so a call made while one is open
                        // relies on that coroutine alone.
                        if (!isShowPop.value) {
                            isShowPop.value = true
                            val mComponentPopup = ComponentPopupWidget.newInstance(
                                lifecycleOwner,
                                savedStateRegistryOwner,
                                fragment.requireContext(),
                                fragLayout,
                                content = { popup ->
                                    V3CountFragmentInitToolbarTopFilterMComponentPopupWidgetClosure1x1x1x1x1x1x1(
                                        pagerState,
                                        fragment,
                                        showFilterState,
                                        isShowPop,
                                        showSortState
                                    )(popup)
                                }
                            )
                            // Kept on the fragment so `onFilterClick` can dismiss it before
                            // handling any header click.
                            fragment.mComponentPopup = mComponentPopup
                            // Links the popup view's composition to this one, so its content uses
                            // the same composition locals as the toolbar.
                            mComponentPopup.view.setParentCompositionContext(compositionContext)
                            // A `false` argument means the popup was hidden, so both header
                            // highlights are switched off.
                            mComponentPopup.setOnShowListener {
                                if (!it) {
                                    showFilterState.value = false
                                    showSortState.value = false
                                }
                            }
                            // The trailing callback reopens the `isShowPop` gate, which lets the
                            // next click build a new popup.
                            mComponentPopup.showDialog(fragment.requireActivity(), fragLayout, mComponentPopup, fragment.lifecycle) {
                                isShowPop.value = false
                            }
                        }
                    }
                }
            }


        /**
         * 返回处理.
         */
        val onBackClick: () -> Unit = androidx.compose.runtime.remember(fragment) {
            {
                // A null intent makes back do nothing.
                val intent = fragment.activity?.intent
                if (intent != null) {
                    // If the activity was brought to the front of an existing task, a plain back
                    // press returns to the earlier screen. Otherwise `MainActivity` is started as
                    // the way back.
                    if ((intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
                        fragment.activity?.onBackPressed()
                    } else {
                        fragment.activity?.let { activity ->
                            activity.startActivity(Intent(activity, MainActivity::class.java).putExtras())
                        }
                    }
                }
            }
        }

        // Header index map: 0 and 1 are popup pages, 2 is search, 3 is the filter dialog, 4 is the
        // list toggle. Any other index only dismisses the popup.
        val onFilterClick: (Int) -> Unit = androidx.compose.runtime.remember(fragment, showPop) {
            {
                // Runs before every branch, so each click closes any open component popup first.
                fragment.mComponentPopup?.dismiss()
                when (it) {
                    0 -> {
                        showPop(0)
                    }
                    2 -> {
                        // Skipped when the fragment is detached, since navigation needs the host
                        // activity.
                        if (fragment.activity != null) {
                            LogUtils.e("uiType1", fragment.mViewModel.countTypeStrOb.get())
                            // Arguments are a snapshot of view-model values taken at click time.
                            // `uiType` and `typeStr` carry the same value, and `isToday` is true
                            // only when `dateType` is 1.
                            fragment.nav().navigateAction(R.id.action_navigation_main_to_countSearchASINFragment,
                                "BASE_REQ_DATA" to fragment.mViewModel.buildSearchBaseData(),
                                "type_key" to fragment.mViewModel.getAsinType(),
                                "uiType" to fragment.mViewModel.countTypeStrOb.getValueEtx(),
                                "isToday" to (fragment.mViewModel.dateType.get() == 1),
                                "turnOnSummary" to CountHelper.isSummaryCache(fragment.mViewModel.getCountType()),
                                "mids" to fragment.mViewModel.midsObs.get(),
                                "sids" to fragment.mViewModel.sidsObs.get(),
                                "typeStr" to fragment.mViewModel.countTypeStrOb.getValueEtx(),
                                "summaryType" to fragment.mViewModel.asinFilterCurrentCheckedDataIndex.getValueEtx(),
                                "countHomeDateType" to fragment.mViewModel.dateType.get(),
                                "startTime" to fragment.mViewModel.startTime.get(),
                                "endTime" to fragment.mViewModel.endTime.get()
                            )
                        }
                    }
                    1 -> {
                        showPop(1)
                    }

                    3 -> {
                        // Loading starts before the dialog is built. The init callback at 147
                        // reads whatever summary the LiveData holds when the dialog initialises,
                        // and skips `setData` if that is null.
                        fragment.summaryAndFilterViewModel.loadData(fragment.mViewModel.getCountType())
                        // A null `detailMode` is passed as false.
                        val detailMode = fragment.mViewModel.detailMode.value
                        CountFilterPopupView(
                            fragment.mViewModel.getCountType(),
                            fragment.mViewModel.getSortList(),
                            fragment.mViewModel.countSort.get(),
                            fragment.mViewModel.getSummaryType(),
                            fragment.mViewModel.navTime.getValueEtx(),
                            detailMode == true,
                            fragment.mViewModel.saleFilterList()
                        ).apply {
                            setInitCallbacks {
                                fragment.summaryAndFilterViewModel.summaryBeanLiveData.value?.let {
                                    // Gives the dialog copies made by `copy()`, so changes made in
                                    // the dialog act on those copies until apply stores a new
                                    // bean.
                                    setData(it.summaryList.map { it.copy() })
                                }
                            }
                            // The first pair element is never read. Only `second` reaches
                            // `topFilterApply`.
                            setOnUnitDataListener { unitData, sortBean, summary ->
                                activity?.runOnUiThread {
                                    topFilterApply(
                                        fragment,
                                        unitData,
                                        sortBean,
                                        this@apply,
                                        summary
                                    )
                                }

                            }
                            setOnResetListener {
                                // Reset and switch both rebuild the list through
                                // `resetSummaryNoCache` for the current count type, using the
                                // listener's argument.
                                setData(CountHelper.resetSummaryNoCache(fragment.mViewModel.getCountType(), it).summaryList)
                            }

                            setOnSwitchListener {
                                setData(CountHelper.resetSummaryNoCache(fragment.mViewModel.getCountType(), it).summaryList)
                            }

                        }.show(fragment.childFragmentManager, "countFilterPopup")
                    }

                    4 -> {
                        // Null counts as false, so the first toggle turns list mode on. Because it
                        // is posted, the header's `isList` updates on a later frame.
                        fragment.mViewModel.detailMode.postValue(fragment.mViewModel.detailMode.value != true)
                    }
                }
            }
        }

        // Each value is observed, so the header recomposes when the view model changes. A null
        // title shows as an empty string.
        CountTopHeader(
            titleLeft = fragment.mViewModel.countTypeStrOb.observeAsState()
                .value
                ?: "",
            showBack = fragment.mViewModel.isJumpDetail
                .observeAsState()
                .value == true,
            leftChecked = showFilterState.value,
            rightChecked = showSortState.value,
            titleRight = fragment.mViewModel.asinFilterCurrentCheckedDataIndex
                .observeAsState()
                .value
                ?: "",
            isList = fragment.mViewModel.detailMode
                .observeAsState()
                .value == true,
            onBack = onBackClick,
            onClick = onFilterClick
        )
    }

    /**
     * Applies the currency, sort and summary chosen in the filter popup and asks for a reload.
     */
    private fun topFilterApply(
        fragment: V3CountFragment,
        current: String,
        pair: Pair<*, String?>,
        view: CountFilterPopupView,
        bean: SummaryBean
    ) {
        // The steps run in this order so the reload flag is set last, after currency, sort and
        // summary are already stored.
        fragment.mViewModel.currentCurrency.set(current)
        // A null sort label falls back to the fixed default string.
        fragment.mViewModel.countSort.value = pair.second ?: "\u9500\u91cf\u964d\u5e8f"
        view.setData(bean.summaryList)
        fragment.summaryAndFilterViewModel.summaryBeanLiveData.value = bean
        // Setting this to true is the signal for the fragment's data to reload.
        fragment.mViewModel.reloadDataLiveData.value = true
        LogUtils.e("reloadDataLiveData")
    }
}
