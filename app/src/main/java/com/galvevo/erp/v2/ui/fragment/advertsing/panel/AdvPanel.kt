package com.galvevo.erp.v2.ui.fragment.advertsing.panel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.v2.data.model.bean.SpannerTime
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.viewmodel.request.CombinedDataSet
import com.galvevo.erp.v2.viewmodel.request.CountryStoreViewModel

/**
 * The dashboard: back and title, the filter bar (closure 1x5x1x2: shop, currency, period), the totals, and the first commit's
 * cards: 广告转化 and 曝光点击 charts (closures 1x5x1x5x2/3) and the top 10 campaigns table (1x5x1x5x4).
 */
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
    advAdTransData: CombinedDataSet?,
    advLineTranLiveData: List<AdViewBean>?,
    impClickLiveData: CombinedDataSet?,
    impClickLive: List<AdViewBean>?,
    onBack: () -> Unit,
) {
    val top10 = mViewModelLocal.top10LiveData.observeAsState().value.orEmpty()
    val none = CombinedDataSet(emptyList(), null, null)
    Column(Modifier.verticalScroll(rememberScrollState())) {
        Row(Modifier.fillMaxWidth().height(44.dp).padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            if (hasBack) Text("返回", Modifier.clickableExt(onClick = onBack), color = Variables.B600, fontSize = 14.sp)
            Text("广告仪表盘", Modifier.weight(1f).padding(start = 16.dp), color = Variables.N111, fontSize = 17.sp)
        }
        Box(Modifier.onAttach(this@AdvPanel)) {
            AdvPanelFragmentSetContentClosure1x5x1x2(onClick, storeTextOb ?: "店铺", tabsLastIds, currentCurrency.orEmpty(), timeText.orEmpty())()
        }
        Column(Modifier.padding(12.dp).background(Color.White).padding(12.dp)) {
            tabLiveData.orEmpty().chunked(2).forEach { row ->
                Row(Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
                    row.forEach { Text("${it.label} ${it.value}", Modifier.weight(1f), color = Variables.N700, fontSize = 14.sp) }
                }
            }
        }
        AdvPanelFragmentSetContentClosure1x5x1x5x2(advAdTransData ?: none, advLineTranLiveData.orEmpty(), this@AdvPanel)(this)
        AdvPanelFragmentSetContentClosure1x5x1x5x3(impClickLiveData ?: none, impClickLive.orEmpty(), this@AdvPanel, advAdTransData ?: none)(this)
        AdvPanelFragmentSetContentClosure1x5x1x5x4(this@AdvPanel, top10)(this)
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
    for (i in tabsLastIds.indices) tabsLastIds[i] = i == index
    pagerState.scrollToPage(index)
}

/** The drop-down: closure 1x1x1x1x2's pager of the pages [AdvPanelFragmentSetContentOnClickNavClosure1x1x1x1x2x1]. */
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
    val isShow = remember { mutableStateOf(isOpen) }
    LaunchedEffect(isShow.value) { onOpen(isShow.value) }
    val spannerTime = remember(sptime) { mutableStateOf(sptime) }
    mComponentPopupWidget?.let {
        AdvPanelFragmentSetContentOnClickNavClosure1x1x1x1x2(pagerState, this, loadData, tabsLastIds, isShow, spannerTime, index)(it)
    }
}
