package com.galvevo.erp.v2.ui.fragment.home.sub.stock

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.galvevo.erp.v2.data.model.bean.home.AdvSubRankingItem
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.fragment.home.widget.H1Toolbar
import com.google.accompanist.systemuicontroller.SystemUiController
import com.jalsania.common.ext.nav

/** The page: title bar, the filter bar (the drop-down hangs from the view under it) and the ranked products. */
@Suppress("UNUSED_PARAMETER")
class InventoryAnalysisFragmentSetContentClosure1x8(
    private val isDoubleClick: MutableState<Boolean>,
    private val systemUiController: SystemUiController,
    private val fragment: InventoryAnalysisFragment,
    private val popSpannerList: SnapshotStateList<AdvSubRankingItem>,
    private val spannerGroup: () -> Unit,
    private val spannerType: () -> Unit,
    private val spannerSelectIndex: Int,
    private val spannerTypeIndexs: Int?,
    private val spannerContents: SnapshotStateList<String>,
    private val ups: SnapshotStateList<Boolean>,
    private val pagerState: PagerState,
    private val dialogShowPagerAction: (Int) -> Unit,
    private val popupViewDelegate: MutableState<View?>,
    private val dismissFlag: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(Modifier.fillMaxSize().background(Variables.bg)) {
            H1Toolbar("库存分析") { fragment.nav().popBackStack() }
            Column(Modifier.fillMaxWidth().background(Color.White)) {
                InventoryAnalysisFragmentSetContentClosure1x8x1x2(spannerContents, ups, pagerState, dialogShowPagerAction)()
            }
            AndroidView({ View(it).also { v -> popupViewDelegate.value = v } }, Modifier.fillMaxWidth().height(0.5.dp))
            fragment.extracted(Modifier.weight(1f), popSpannerList, spannerGroup, spannerType, spannerSelectIndex)
        }
    }
}
