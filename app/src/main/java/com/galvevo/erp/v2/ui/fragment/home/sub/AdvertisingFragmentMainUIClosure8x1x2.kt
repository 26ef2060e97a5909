/*
 * Builds the content of one page of a horizontal pager, choosing it by page index. Page 0 shows
 * the index analysis for the seven-day overview. Pages 1 and 2 use the same country/shop widget,
 * each fed by its own set of chart, table and spinner data and its own spinner callback. Page 3
 * shows the ranking list. Pages 1 to 3 first check a flag on fragment.netReq. Callbacks are held
 * in MutableState holders and read with .value during composition, so replacing a held callback
 * recomposes the page and passes the new one.
 */
package com.galvevo.erp.v2.ui.fragment.home.sub

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier

import com.galvevo.erp.v2.data.model.bean.chart.CombinedBeanItem
import com.galvevo.erp.v2.data.model.bean.home.AdvSubRankingItem
import com.galvevo.erp.v2.data.model.bean.home.TableBody
import com.galvevo.erp.v2.data.model.bean.home.TableHead
import com.galvevo.erp.v2.ui.compose.components.mail.EmptyChart
import com.galvevo.erp.v2.ui.compose.components.mail.EmptyList
import com.galvevo.erp.v2.ui.compose.components.mail.EmptyView
import com.galvevo.erp.v2.ui.fragment.count.widget.PieChartGroupBean
import com.galvevo.erp.v2.ui.fragment.home.sub.adv.AdvSubCountryShopWidget
import com.galvevo.erp.v2.ui.fragment.home.sub.adv.AdvSubIndexAnalysis
import com.galvevo.erp.v2.ui.fragment.home.sub.adv.AdvSubRankingWidget
import com.galvevo.erp.v2.ui.fragment.home.widget.RowGroupData

/**
 * MainUI 中 HorizontalPager 各页的内容（page 从 0 开始）
 */
internal class AdvertisingFragmentMainUIClosure8x1x2(
    val fragment: AdvertisingFragment,
    val chartTitle: String,
    val chartList: SnapshotStateList<PieChartGroupBean>,
    val tbHeadData: SnapshotStateList<TableHead>,
    val tabBodyList: SnapshotStateList<List<TableBody>>,
    val spannerList: List<String>,
    val spannerCountryIndex : Int,
    val chartShopTitle: String,
    val chartShopList: SnapshotStateList<PieChartGroupBean>,
    val tbHeadShopData: SnapshotStateList<TableHead>,
    val tabBodyShopList: SnapshotStateList<List<TableBody>>,
    val spannerShopList: List<String>,
    val spannerShopIndex : Int,
    val groupList: SnapshotStateList<AdvSubRankingItem>,
    val rightSpanner : List<String>,
    val rankRightIndex: Int,
    val rightRankClick :  (String, Int) -> Unit,
    val rankCurrentIndex: Int,
    val day7AdvOverView: List<RowGroupData>?,
    val indexAnalysisIndex1: Int,
    val indexAnalysisIndex2: Int,
    val indexCallDelegate: MutableState<(Any, Int) -> Unit>,
    val indexAnalysisLiveData: CombinedBeanItem?,
    val countrySpannerCallDelegate: MutableState<(Int) -> Unit>,
    val shopSpannerCallDelegate: MutableState<(Int) -> Unit>,
    val onRefreshDelegate: MutableState<(Boolean) -> Unit>
) :
    @Composable (PagerScope, Int) -> Unit {
    /**
     * The pager calls this with its scope and the page being composed, so each page is composed on
     * its own as it comes into view.
     */
    @Composable
    override fun invoke(
        pagerScope: PagerScope,
        page: Int,
    ) {
        when (page) {
            // A null day7AdvOverView is passed as an empty list, so the widget never gets null.
            // The last argument builds a fresh closure from indexAnalysisLiveData and the fragment
            // on every call and applies it at once to the lambda's this.
            0 -> {
                Box(modifier = Modifier.fillMaxSize()) {
                    AdvSubIndexAnalysis(
                        day7AdvOverView ?: emptyList(),
                        indexAnalysisIndex1,
                        indexAnalysisIndex2,
                        indexCallDelegate.value,
                        { AdvertisingFragmentMainUIClosure8x1x2x1x1(indexAnalysisLiveData, fragment)(this) }
                    )
                }
            }

            1 -> {
                // While isInit2 is true, page 1 shows EmptyChart instead of the country data. Once
                // the flag is false, the widget gets the country lists and
                // countrySpannerCallDelegate's current callback.
                if (fragment.netReq.isInit2) {
                    EmptyChart()
                } else {
                    AdvSubCountryShopWidget(
                        chartTitle,
                        chartList,
                        tbHeadData,
                        tabBodyList,
                        spannerList,
                        spannerCountryIndex,
                        countrySpannerCallDelegate.value
                    )
                }
            }

            2 -> {
                // Page 2 mirrors page 1 but uses isInit3, the shop lists and
                // shopSpannerCallDelegate.
                if (fragment.netReq.isInit3) {
                    EmptyChart()
                } else {
                    AdvSubCountryShopWidget(
                        chartShopTitle,
                        chartShopList,
                        tbHeadShopData,
                        tabBodyShopList,
                        spannerShopList,
                        spannerShopIndex,
                        shopSpannerCallDelegate.value
                    )
                }
            }

            3 -> {
                // While isInit4 is true, the ranking page shows EmptyList instead of the ranking
                // widget.
                if (fragment.netReq.isInit4) {
                    EmptyList()
                } else {
                    // The callback is read once so the same value serves as both the remember key
                    // and the closure argument. The closure instance is reused across
                    // recompositions and rebuilt only when the held callback changes.
                    val onRefresh = onRefreshDelegate.value
                    AdvSubRankingWidget(
                        groupList,
                        rightSpanner,
                        rankRightIndex,
                        rightRankClick,
                        rankCurrentIndex,
                        remember(onRefresh) { AdvertisingFragmentMainUIClosure8x1x2x2x1(onRefresh) }
                    )
                }
            }

            else -> {
                // Any index outside 0..3, such as 4 or -1, shows EmptyView, so pages past the
                // fourth are blank.
                EmptyView()
            }
        }
    }

}
