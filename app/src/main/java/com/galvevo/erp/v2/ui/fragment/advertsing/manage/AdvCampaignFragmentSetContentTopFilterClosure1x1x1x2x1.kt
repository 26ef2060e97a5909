/*
 * Renders one page of the advertising campaign top-filter pager, picked by page index: 0 shop, 1
 * campaign type, 2 state/sort/portfolio filter, 3 time range, and nothing for any other index.
 * Each page's callback writes the choice into the fragment's view models and most also persist it
 * through CacheConfigHelper. Each one then calls reloadData and dismisses the shared popup. The
 * caller owns isUps, isShow and spannerTime, and this class changes them. The page number doubles
 * as the index into isUps and advCampaignViewModel.spannerLabel, so each page updates its own
 * slot.
 */
package com.galvevo.erp.v2.ui.fragment.advertsing.manage

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.galvevo.erp.v2.app.ext.timeToType
import com.galvevo.erp.v2.app.utils.CacheConfigHelper
import com.galvevo.erp.v2.data.model.bean.SpannerTime
import com.galvevo.erp.v2.data.model.enums.CacheType
import com.galvevo.erp.v2.data.model.enums.TimeType
import com.galvevo.erp.v2.ui.widget.country.ComponentPopupWidget
import com.galvevo.erp.v2.ui.widget.country.PickerFitterUI
import com.galvevo.erp.v2.ui.widget.country.PickerItem
import com.galvevo.erp.v2.ui.widget.country.PickerOtherUI
import com.galvevo.erp.v2.ui.widget.country.PickerShopAdvUI
import com.galvevo.erp.v2.ui.widget.country.PickerTimeUI
import com.galvevo.erp.v2.viewmodel.request.TimeHelper
import com.blankj.utilcode.util.LogUtils

// Pages of the top filter popup: shop, type, filter/sort and time
internal class AdvCampaignFragmentSetContentTopFilterClosure1x1x1x2x1(
    private val fragment: AdvCampaignFragment,
    private val loadTime: () -> Unit,
    private val sellerStore: String?,
    private val pop: ComponentPopupWidget,
    private val isUps: SnapshotStateList<Boolean>,
    private val isShow: MutableState<Boolean>,
    private val spannerTime: MutableState<SpannerTime?>
) : @Composable (PagerScope, Int) -> Unit {
    @Composable
    override fun invoke(
        pagerScope: PagerScope,
        page: Int
    ) {
        // Every branch reuses page (or spannerIndex, which equals it) to address isUps and
        // spannerLabel, so page 2 writes slot 2 and page 3 writes slot 3.
        when (page) {
            0 -> {
                val cacheKey = fragment.cacheKey
                val countryViewModel = fragment.countryViewModel
                val storeSelected = countryViewModel

                // This is a single-selection shop picker. On dismiss it clears isUps[0] and runs
                // loadTime before reloadData. The label comes from sellerStore, which was captured
                // when this object was built and not read at dismiss time, and it falls back to an
                // empty string when that is null.
                PickerShopAdvUI(
                    checked = true,
                    cacheKey = cacheKey,
                    enableMultipleSelection = false,
                    countryStoreViewModel = storeSelected,
                    onDismiss = {
                        isUps.set(page, false)
                        loadTime()
                        fragment.advCampaignViewModel.reloadData()
                        fragment.advCampaignViewModel.spannerLabel[page] = sellerStore ?: ""
                        pop.dismiss()
                    }
                )
            }

            1 -> {
                val typeList = fragment.advCampaignViewModel.typeSelectList.value.orEmpty()
                // indexOf gives -1 when currentSpCheck is null or not in the list, and the range
                // check below turns that into "全部". For example, with ["全部","SP","SB"], "SB" gives
                // 2 and shows "SB", while null gives -1 and shows "全部".
                val currentIndex =
                    fragment.advCampaignViewModel.typeSelectList.value.orEmpty().indexOf(fragment.advCampaignViewModel.currentSpCheck.value)
                val selectedName = if (currentIndex in 0..<typeList.size) {
                    typeList[currentIndex]
                } else {
                    "全部"
                }
                val typeGroup = fragment.advCampaignViewModel.typeSelectList.value.orEmpty()

                // Picking a type hides isShow and persists the choice under
                // CacheType.ADV_CAMPAIGN_TIME. It sets the label, reloads and dismisses.
                // currentSpCheck is updated through postValue, which queues the change instead of
                // setting it at once as the other pages do.
                PickerOtherUI(
                    list = typeGroup,
                    defaultValue = selectedName,
                    call = { picked: String ->
                        isShow.value = false
                        fragment.advCampaignViewModel.currentSpCheck.postValue(picked)
                        CacheConfigHelper.putAdvType(CacheType.ADV_CAMPAIGN_TIME, picked)
                        fragment.advCampaignViewModel.spannerLabel[page] = picked
                        fragment.advCampaignViewModel.reloadData()
                        pop.dismiss()
                    }
                )
            }

            2 -> {
                val stateSbList = fragment.advCampaignViewModel.stateSbList
                val sortListLiveData = fragment.advCampaignViewModel.sortListLiveData.value.orEmpty()
                // observeAsState subscribes this page to sortLiveData so it recomposes on change.
                // A null value shows as "花费倒序".
                var stateSelected = fragment.advCampaignViewModel.sortLiveData.observeAsState().value ?: "花费倒序"

                // "状态" and null both display as "全部". Any other stored state is shown as-is.
                var statusSelected = if (fragment.advCampaignViewModel.stateLive.observeAsState().value != "状态") {
                    fragment.advCampaignViewModel.stateLive.observeAsState().value ?: "全部"
                } else {
                    "全部"
                }

                // —— 组合框数据源：从组合框列表 LiveData 取值
                val portfolioData = fragment.mViewModels.portfolioListLiveData.observeAsState()

                // remember is keyed on the latest portfolio value, so isPortfoliosHasMore is
                // re-read only when the portfolio LiveData emits.
                val hasMore by remember(portfolioData.value) { mutableStateOf(fragment.mViewModels.isPortfoliosHasMore()) }
                // This list survives recomposition. It is handed to the effect below together with
                // the observed portfolio state, and it is what PickerFitterUI shows as the
                // portfolio list.
                val aggregated = remember { mutableStateListOf<PickerItem>() }

                // Keyed on portfolioData.value, so the effect is cancelled and restarted each time
                // the portfolio LiveData emits a new value.
                LaunchedEffect(
                    portfolioData.value,
                    AdvCampaignFragmentSetContentTopFilterClosure1x1x1x2x1x4x1(portfolioData, aggregated)
                )

                // The Unit key makes this effect start once, when the page first enters
                // composition, and never restart on recomposition.
                LaunchedEffect(Unit, AdvCampaignFragmentSetContentTopFilterClosure1x1x1x2x1x5x1(fragment))

                val portfolioCheckedList = fragment.mViewModels.portfolioCheckedList
                val multipleChoice = fragment.mViewModels.isMultipleChoicePortfolio().value

                PickerFitterUI(
                    stateList = stateSbList,
                    sortList = sortListLiveData,
                    portfolioList = aggregated,
                    checkList = portfolioCheckedList,
                    stateIndex = statusSelected,
                    sortIndex = stateSelected,
                    hasMore = hasMore,
                    onItemClick = { isStatus, value ->
                        LogUtils.e("isState", isStatus, value)
                        if (isStatus) {
                            // A status pick updates stateLive right away, before confirm, so
                            // observers of stateLive see it during selection.
                            fragment.advCampaignViewModel.stateLive.value = value
                            statusSelected = value
                        } else {
                            stateSelected = value
                            // isDefaultStatus is computed before sortLiveData takes the new value,
                            // so it pairs the current state with the previous sort. For example,
                            // state "全部" with previous sort "花费倒序" yields true even if the new
                            // pick differs.
                            fragment.advCampaignViewModel.isDefaultStatus().value =
                                (fragment.advCampaignViewModel.stateLive.value == "状态" || fragment.advCampaignViewModel.stateLive.value == "全部") && fragment.advCampaignViewModel.sortLiveData.value == "花费倒序"
                            fragment.advCampaignViewModel.sortLiveData.value = value
                        }
                    },
                    onRefresh = { query -> fragment.mViewModels.loadPortfolios(query, true) },
                    onLoadMore = { query -> fragment.mViewModels.loadPortfolios(query, false) },
                    onSearchTextChange = { query -> fragment.mViewModels.loadPortfolios(query, true) },
                    isMultipleChoicePortfolio = multipleChoice,
                    onConfirm = { stateStr, sortStr, isMultiplePortfolio, portfolioCheckList ->
                        LogUtils.d(" stateStr:$stateStr  sortStr:$sortStr  isMultiplePortfolio:$isMultiplePortfolio  portfolioCheckList:$portfolioCheckList")
                        fragment.advCampaignViewModel.stateLive.value = stateStr
                        fragment.advCampaignViewModel.sortLiveData.value = sortStr
                        CacheConfigHelper.putState(fragment.advCampaignViewModel.cacheType, stateStr)
                        CacheConfigHelper.putSortColumn(
                            fragment.advCampaignViewModel.cacheType,
                            sortStr
                        )
                        fragment.mViewModels.setPortfolioCacheData(
                            isMultiplePortfolio,
                            portfolioCheckList
                        )
                        fragment.advCampaignViewModel.reloadData()
                        fragment.mViewModels.portfolioListLiveData.value = null
                        pop.dismiss()
                    }
                )
            }

            // Time-range page. Its label and isUps slot are index 3.
            3 -> {
                val spannerIndex = page

                Box(Modifier, Alignment.TopStart) {
                    // Started once with loadTime and the caller's spannerTime state.
                    LaunchedEffect(
                        Unit,
                        AdvCampaignFragmentSetContentTopFilterClosure1x1x1x2x1x11x1x1(loadTime, spannerTime)
                    )
                    // The picker reads and writes its cached range under ADV_CAMPAIGN_TIME, and it
                    // is given the fragment's child fragment manager to host its dialogs.
                    val cacheTimes = CacheType.ADV_CAMPAIGN_TIME
                    val supportFragmentManager = fragment.childFragmentManager
                    val mViewModel = fragment.v3TimePickerViewModel
                    val spanTime = spannerTime.value
                    // cDateTimeStr supplies the text the picker currently displays.
                    val cacheCDateTimeStr = fragment.v3TimePickerViewModel.cDateTimeStr

                    PickerTimeUI(
                        cacheType = cacheTimes,
                        fragmentManager = supportFragmentManager,
                        model = mViewModel,
                        spannerTime = spanTime,
                        currentText = cacheCDateTimeStr,
                        call = { res: Triple<String, String?, String?> ->

                            val text = res.first
                            val startTime = res.second.orEmpty()
                            val endTime = res.third.orEmpty()
                            if (text.contains("自定义")) {
                                // A custom range stores dateType CUSTOM_DAY and the explicit start
                                // and end, where null ends become "". reportDate is built as
                                // "start - end", so start "A" with end "B" gives "A - B".
                                fragment.advCampaignViewModel.spannerLabel[spannerIndex] = "自定义"
                                fragment.advCampaignViewModel.timeText.value = "自定义"
                                isUps[spannerIndex] = false
                                fragment.advCampaignViewModel.dateType.value =
                                    TimeType.CUSTOM_DAY.timeVal
                                fragment.advCampaignViewModel.startTime.value = startTime
                                fragment.advCampaignViewModel.endTime.value = endTime
                                fragment.advCampaignViewModel.reportDate.value =
                                    "$startTime - $endTime"
                                fragment.advCampaignViewModel.reloadData()

                            } else {
                                // A preset label such as a named period is mapped to its TimeType
                                // through timeToType, and any earlier custom start and end are
                                // cleared.
                                fragment.advCampaignViewModel.spannerLabel[spannerIndex] = text
                                fragment.advCampaignViewModel.timeText.value = text
                                isUps[spannerIndex] = false
                                val newTimeType = text.timeToType()
                                fragment.advCampaignViewModel.dateType.value = newTimeType.timeVal
                                fragment.advCampaignViewModel.startTime.value = ""
                                fragment.advCampaignViewModel.endTime.value = ""
                                // Only the third callback value is used. It becomes reportDate,
                                // and the computed start and end strings are ignored here.
                                TimeHelper.getTimeInterval(text) { _: String, _: String, report: String ->
                                    fragment.advCampaignViewModel.reportDate.value = report
                                }
                                // Both branches reload. Afterwards, isShow is cleared, isUps[3] is
                                // reset again and the popup is dismissed whichever branch ran.
                                fragment.advCampaignViewModel.reloadData()
                            }
                            isShow.value = false
                            isUps[spannerIndex] = false
                            pop.dismiss()
                        }
                    )
                }
            }

            else -> {}
        }
    }

}
