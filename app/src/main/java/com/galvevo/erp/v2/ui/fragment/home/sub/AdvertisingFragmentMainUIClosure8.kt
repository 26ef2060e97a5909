/*
 * Renders the advertising overview screen as a composable object: the constructor holds all the
 * screen state and callbacks, and invoke lays out a fixed white header above a horizontally paged
 * content area. The header has a toolbar with a back action, three filter buttons, a hairline
 * Android View published through attachView, and a four-title tab strip driven by currentIndex and
 * tabClick. Each filter's arrow state combines isUps with the current page of pagerStatePicker.
 * Every pager page is handed to AdvertisingFragmentMainUIClosure8x1x2 together with the chart,
 * table, ranking and index-analysis data. The only state this code writes itself is attachView.
 */
package com.galvevo.erp.v2.ui.fragment.home.sub

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.galvevo.erp.v2.data.model.bean.chart.CombinedBeanItem
import com.galvevo.erp.v2.data.model.bean.home.AdvSubRankingItem
import com.galvevo.erp.v2.data.model.bean.home.TableBody
import com.galvevo.erp.v2.data.model.bean.home.TableHead
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.fragment.count.widget.PieChartGroupBean
import com.galvevo.erp.v2.ui.fragment.count.widget.TabLayoutWidget
import com.galvevo.erp.v2.ui.fragment.home.widget.AdvPickerNavItem
import com.galvevo.erp.v2.ui.fragment.home.widget.RowGroupData
import com.galvevo.erp.v2.ui.fragment.home.widget.SubToolbar
import com.galvevo.erp.v2.ui.widget.compose.RowArrangement
import com.google.accompanist.systemuicontroller.SystemUiController
import com.jalsania.common.ext.nav
import unnamed.SpacerHeight

/**
 * 内容区域
 */
internal class AdvertisingFragmentMainUIClosure8(
    val pagerState: PagerState,
    val systemUiController: SystemUiController,
    val fragment: AdvertisingFragment,
    val topFilter: (Int) -> Unit,
    val topFitterList: SnapshotStateList<Pair<String, String>>,
    val isUps: SnapshotStateList<Boolean>,
    val pagerStatePicker: PagerState,
    val countryOb: String,
    val storeOb: String,
    val attachView: MutableState<View?>,
    val currentIndex: MutableIntState,
    val tabClick: MutableState<(Int) -> Unit>,
    val chartTitle: String,
    val chartList: SnapshotStateList<PieChartGroupBean>,
    val tbHeadData: SnapshotStateList<TableHead>,
    val tabBodyList: SnapshotStateList<List<TableBody>>,
    val spannerList: List<String>,
    val spannerCountryIndex: Int,
    val chartShopTitle: String,
    val chartShopList: SnapshotStateList<PieChartGroupBean>,
    val tbHeadShopData: SnapshotStateList<TableHead>,
    val tabBodyShopList: SnapshotStateList<List<TableBody>>,
    val spannerShopList: List<String>,
    val spannerShopIndex: Int,
    val groupList: SnapshotStateList<AdvSubRankingItem>,
    val rightSpanner: List<String>,
    val rankRightIndex: Int,
    val rightRankClick: (String, Int) -> Unit,
    val rankCurrentIndex: Int,
    val day7AdvOverView: List<RowGroupData>?,
    val indexAnalysisIndex1: Int,
    val indexAnalysisIndex2: Int,
    val indexCall: MutableState<(Any, Int) -> Unit>,
    val indexAnalysisLiveData: CombinedBeanItem?,
    val countrySpannerCall: MutableState<(Int) -> Unit>,
    val shopSpannerCall: MutableState<(Int) -> Unit>,
    val onRefresh: MutableState<(Boolean) -> Unit>
) : @Composable () -> Unit {

    // The outer Column stacks the header column and the pager. Because the pager uses weight(1f),
    // the header keeps its natural height and the pager takes whatever height is left. Snapshot
    // lists and MutableState holders are read during composition, so a change to any of them
    // recomposes the parts that read it.
    @Composable
    override operator fun invoke() = Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The white background covers only the header. The pager below paints Variables.bg
        // instead.
        Column(
            modifier = Modifier.background(Color.White)
        ) {
            // 顶部工具栏区域
            SubToolbar(title = "广告概况",
                titleColor = Color.White,
                btnClick = {
                    systemUiController.setSystemBarsColor(
                        color = Variables.bg
                    )
                    systemUiController.setNavigationBarColor(
                        color = Variables.bg,
                        darkIcons = true
                    )
                    fragment.nav().popBackStack()
                }
            )

            // This 4dp gap separates the toolbar from the filter row.
            SpacerHeight(4.dp)

            // Both branches lay out the same three filter buttons in the same order. They differ
            // only in horizontal arrangement and vertical alignment.
            when (RowArrangement.VerticalCenter) {
                RowArrangement.HorizontalCenter -> {
                    // The row is padded 12dp on each side so the filters line up with the tab
                    // strip, which uses the same horizontal padding.
                    Row(
                        modifier = Modifier.padding(horizontal = 12.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The click handler sits on the wrapping Box rather than on the item, so
                        // the 12dp end padding of the item is also clickable.
                        Box(
                            modifier = Modifier.clickableExt {
                                // The filter index passed to topFilter is the same index used for
                                // isUps and compared against the picker page: 0 for country, 1 for
                                // store, 2 for the third filter.
                                topFilter(0)
                            }, contentAlignment = Alignment.TopStart
                        ) {
                            // The up arrow shows only when two things hold: the flag for index 0
                            // is true and the picker is on page 0. For example, if isUps is [true,
                            // false, false] and the picker moves to page 1, this arrow turns down.
                            // getOrElse treats a list that is too short as false.
                            AdvPickerNavItem(
                                modifier = Modifier.padding(end = 12.dp),
                                title = countryOb,
                                suffix = "",
                                enableWhiteSpace = false,
                                isUp = isUps.getOrElse(0) { false } && pagerStatePicker.currentPage == 0
                            )
                        }
                        // The store filter is built the same way as the country filter, keyed to
                        // index 1.
                        Box(
                            modifier = Modifier.clickableExt {
                                // Tapping this filter passes index 1 to the shared filter
                                // callback.
                                topFilter(1)
                            }, contentAlignment = Alignment.TopStart
                        ) {
                            // The arrow points up only when isUps[1] is true and the picker is on
                            // page 1.
                            AdvPickerNavItem(
                                modifier = Modifier.padding(end = 12.dp),
                                title = storeOb,
                                suffix = "",
                                enableWhiteSpace = false,
                                isUp = isUps.getOrElse(1) { false } && pagerStatePicker.currentPage == 1
                            )
                        }
                        // The weighted spacer absorbs the free width, which pushes the third
                        // filter to the end of the row.
                        Spacer(Modifier.weight(1f))
                        // Here the click modifier sits directly on the item, since there is no
                        // wrapping Box. The title is read with topFitterList[2], so the list needs
                        // at least three pairs.
                        AdvPickerNavItem(
                            modifier = Modifier.clickableExt {
                                // Index 2 selects the third filter in topFilter, isUps and the
                                // picker page alike.
                                topFilter(2)
                            },
                            title = topFitterList[2].first,
                            suffix = "",
                            enableWhiteSpace = false,
                            isUp = isUps.getOrElse(2) { false } && pagerStatePicker.currentPage == 2
                        )
                    }
                }
                // This layout starts the items at the left edge and centers them vertically within
                // the row.
                RowArrangement.VerticalCenter -> {
                    // The row keeps the same 12dp horizontal padding as the other layout, but uses
                    // start arrangement and centered vertical alignment.
                    Row(
                        modifier = Modifier.padding(horizontal = 12.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The country filter is clickable across its whole Box, including the
                        // trailing padding.
                        Box(
                            modifier = Modifier.clickableExt {
                                // Tapping this filter passes index 0 to the shared filter
                                // callback.
                                topFilter(0)
                            }, contentAlignment = Alignment.TopStart
                        ) {
                            // The arrow is up only when isUps[0] is true and pagerStatePicker is
                            // on page 0.
                            AdvPickerNavItem(
                                modifier = Modifier.padding(end = 12.dp),
                                title = countryOb,
                                suffix = "",
                                enableWhiteSpace = false,
                                isUp = isUps.getOrElse(0) { false } && pagerStatePicker.currentPage == 0
                            )
                        }
                        // The store filter is keyed to index 1 for its click, its flag and its
                        // picker page.
                        Box(
                            modifier = Modifier.clickableExt {
                                // Tapping this filter passes index 1 to the shared filter
                                // callback.
                                topFilter(1)
                            }, contentAlignment = Alignment.TopStart
                        ) {
                            // The arrow is up only when isUps[1] is true and the picker is on page
                            // 1.
                            AdvPickerNavItem(
                                modifier = Modifier.padding(end = 12.dp),
                                title = storeOb,
                                suffix = "",
                                enableWhiteSpace = false,
                                isUp = isUps.getOrElse(1) { false } && pagerStatePicker.currentPage == 1
                            )
                        }
                        // The spacer pushes the third filter to the far end of the row.
                        Spacer(Modifier.weight(1f))
                        // The title comes from the first element of the pair at index 2 of
                        // topFitterList.
                        AdvPickerNavItem(
                            modifier = Modifier.clickableExt {
                                // Tapping this filter passes index 2 to the shared filter
                                // callback.
                                topFilter(2)
                            },
                            title = topFitterList[2].first,
                            suffix = "",
                            enableWhiteSpace = false,
                            isUp = isUps.getOrElse(2) { false } && pagerStatePicker.currentPage == 2
                        )
                    }
                }
                else -> {}
            }

            // This embeds a plain View only 0.5dp high, directly under the filter row. AndroidView
            // runs its factory when the view is created, not on every recomposition.
            AndroidView(factory = { context ->
                View(context).apply {
                    // Storing the created View in attachView lets code outside this composable get
                    // a real View at this position.
                    attachView.value = this
                }
            }, modifier = Modifier.height(0.5.dp))

            // This 12dp gap separates the hairline View from the tab strip.
            SpacerHeight(12.dp)

            // There are four tab titles. The selected index is read from currentIndex.intValue, so
            // changing it recomposes the strip. The click callback is whatever tabClick holds when
            // the strip composes.
            TabLayoutWidget(
                Modifier.padding(horizontal = 12.dp),
                listOf(
                    "指标分析", "国家", "店铺", "排行榜"
                ), currentIndex.intValue, tabClick.value
            )

            // The gap below the tabs is 12dp + 4dp, which gives 16dp.
            SpacerHeight(12.dp + 4.dp)

            // This Surface is a 14dp white strip with no content. It extends the white header down
            // before the pager's Variables.bg background begins.
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(14.dp),
                color = Color.White,
                content = {}
            )
        }

        // 主内容区域
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .weight(1f)
                .fillMaxSize()
                .background(Variables.bg),
            pageContent = { page -> AdvertisingFragmentMainUIClosure8x1x2(
                fragment,
                chartTitle,
                chartList,
                tbHeadData,
                tabBodyList,
                spannerList,
                spannerCountryIndex,
                chartShopTitle,
                chartShopList,
                tbHeadShopData,
                tabBodyShopList,
                spannerShopList,
                spannerShopIndex,
                groupList,
                rightSpanner,
                rankRightIndex,
                rightRankClick,
                rankCurrentIndex,
                day7AdvOverView,
                indexAnalysisIndex1,
                indexAnalysisIndex2,
                indexCall,
                indexAnalysisLiveData,
                countrySpannerCall,
                shopSpannerCall,
                onRefresh
            )(this, page) }
        )
    }
}
