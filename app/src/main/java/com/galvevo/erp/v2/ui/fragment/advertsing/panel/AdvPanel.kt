/*
 * Builds the ad dashboard and its filter drop-down as extensions on AdvPanelFragment, sharing the
 * fragment's view models and popup. AdvPanel draws a title row, a three-tab filter bar, a totals
 * grid and a top-ten table, and onAttach stores the filter bar's view in fragment.attachView.
 * onNavPage marks one tab as open and turns the pager to it; composePopupContent renders that
 * pager, where each pick updates a view model, dismisses the popup and raises the loader flag.
 * tabsLastIds is the shared list of open flags, indexed 0 shop, 1 currency, 2 period.
 */
package com.galvevo.erp.v2.ui.fragment.advertsing.panel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.v2.data.model.bean.SpannerTime
import com.galvevo.erp.v2.data.model.enums.TimeType
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.widget.compose.CardHead
import com.galvevo.erp.v2.viewmodel.request.CountryStoreViewModel

/** The dashboard: filter bar (shop, currency, period), the totals, and the top 10 campaigns. */
@Composable
internal fun AdvPanelFragment.AdvPanel(
    hasBack: Boolean,
    onClick: (Int) -> Unit,
    timeText: String?,
    storeTextOb: String?,
    currentCurrency: String?,
    tabsLastIds: SnapshotStateList<Boolean>,
    tabLiveData: List<AdViewBean>?,
    advertisingPerformanceChartData: List<AdViewBean>?,
    advBarTransLiveDate: List<AdViewBean>,
    layoutMode: Int,
    advAdTransData: List<AdViewBean>?,
    advLineTranLiveData: List<AdViewBean>?,
    impClickLiveData: List<AdViewBean>?,
    impClickLive: List<AdViewBean>?,
    onBack: () -> Unit,
) {
    // Each top10 entry pairs the bean a tap sends to doJump with the row's cell strings; before
    // the first value arrives, the table is empty.
    val top10 = mViewModelLocal.top10LiveData.observeAsState().value.orEmpty()
    Column(Modifier.verticalScroll(rememberScrollState())) {
        Row(Modifier.fillMaxWidth().height(44.dp).padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            if (hasBack) Text("返回", Modifier.clickableExt(onClick = onBack), color = Variables.B600, fontSize = 14.sp)
            Text("广告仪表盘", Modifier.weight(1f).padding(start = 16.dp), color = Variables.N111, fontSize = 17.sp)
        }
        // onAttach runs during composition, so attachView is assigned again each time this part
        // recomposes.
        Row(Modifier.fillMaxWidth().height(44.dp).onAttach(this@AdvPanel), horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically) {
            // The label order fixes the index passed to onClick and read from tabsLastIds. A null
            // shop falls back to the default shop text; the other two fall back to an empty label.
            // tabsLastIds must hold at least three entries or the indexing throws.
            listOf(storeTextOb ?: "店铺", currentCurrency ?: "", timeText ?: "").forEachIndexed { i, label ->
                Text(label, Modifier.clickableExt { onClick(i) }, color = if (tabsLastIds[i]) Variables.B600 else Variables.N111, fontSize = 14.sp)
            }
        }
        Column(Modifier.padding(12.dp).background(Color.White).padding(12.dp)) {
            // chunked(2) lays out the totals two per row: five items give rows of 2, 2 and 1, and
            // the lone last item fills its row because it is the only weighted child.
            tabLiveData.orEmpty().chunked(2).forEach { row ->
                Row(Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
                    row.forEach { Text("${it.label} ${it.value}", Modifier.weight(1f), color = Variables.N700, fontSize = 14.sp) }
                }
            }
        }
        CardHead(title = "广告活动Top10")
        Column(Modifier.padding(12.dp).background(Color.White)) {
            Row(Modifier.fillMaxWidth().padding(8.dp)) {
                // The first column has weight 2 and the rest weight 1, so with four headers the
                // first takes 2/5 of the width; the data rows use the same weights so their cells
                // line up.
                mViewModelLocal.headerItems.forEachIndexed { i, h -> Text(h, Modifier.weight(if (i == 0) 2f else 1f), color = Variables.N700, fontSize = 12.sp) }
            }
            top10.forEach { (bean, cells) ->
                Row(Modifier.fillMaxWidth().clickableExt { mViewModelLocal.doJump(bean) }.padding(8.dp)) {
                    cells.forEachIndexed { i, c -> Text(c, Modifier.weight(if (i == 0) 2f else 1f), color = Variables.N111, fontSize = 12.sp, maxLines = 1) }
                }
            }
        }
    }
}

/** Keeps the filter bar's view as the anchor of the drop-down. */
@Composable
private fun Modifier.onAttach(fragment: AdvPanelFragment): Modifier {
    val view = androidx.compose.ui.platform.LocalView.current
    fragment.attachView = view
    return this
}

/** Marks filter [index] as open and shows its page in the drop-down. */
internal suspend fun AdvPanelFragment.onNavPage(pagerState: PagerState, index: Int, tabsLastIds: SnapshotStateList<Boolean>) {
    // Sets exactly one flag to true, so only the chosen tab is highlighted; an index outside the
    // list clears every flag.
    for (i in tabsLastIds.indices) tabsLastIds[i] = i == index
    // scrollToPage is a suspend call that jumps without animation, so this must run inside a
    // coroutine.
    pagerState.scrollToPage(index)
}

/** The drop-down pages: shops, currency, period. A pick applies at once and reloads the dashboard. */
@Composable
internal fun AdvPanelFragment.composePopupContent(
    pagerState: PagerState,
    countryViewModel: CountryStoreViewModel,
    loadData: () -> Unit,
    tabsLastIds: SnapshotStateList<Boolean>,
    isOpen: Boolean,
    sptime: SpannerTime?,
    index: Int,
    onOpen: (Boolean) -> Unit,
) {
    val profiles = countryViewModel.profilesLiveData.observeAsState().value.orEmpty()
    // Runs after every pick: it dismisses the popup, reports closed through onOpen and sets
    // loaderLiveData to true, even when the pick changed nothing.
    val close = {
        mComponentPopupWidget?.dismiss()
        onOpen(false)
        advCampaignViewModel.loaderLiveData.value = true
    }
    // User swiping is off, so pages change only through onNavPage. Page 0 lists shops, page 1
    // currencies, and any other page the periods.
    HorizontalPager(pagerState, Modifier.background(Color.White), userScrollEnabled = false, verticalAlignment = Alignment.Top) { page ->
        val items: List<Pair<String, () -> Unit>> = when (page) {
            // Picking an empty list stands for all shops; each profile entry picks just that one
            // profile.
            0 -> listOf("全部店铺" to { countryViewModel.pick(emptyList()) }) + profiles.map { p -> p.profileAlias to { countryViewModel.pick(listOf(p)) } }
            // The currency page only sets currentCurrency, without calling loadData as the period
            // page does.
            1 -> listOf("USD", "EUR", "GBP", "JPY", "CNY").map { c -> c to { advCampaignViewModel.currentCurrency.value = c } }
            else -> listOf(TimeType.TODAY, TimeType.YESTERDAY, TimeType.LAST_7_DAY, TimeType.LAST_30_DAT).map { t ->
                t.typeName to { advCampaignViewModel.setDate(t.timeVal); loadData() }
            }
        }
        Column {
            items.forEach { (label, pick) ->
                Text(label, Modifier.fillMaxWidth().clickableExt { pick(); close() }.padding(16.dp, 12.dp), color = Variables.N111, fontSize = 14.sp)
            }
        }
    }
}
