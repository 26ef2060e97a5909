package com.galvevo.erp.v2.ui.fragment.home.sub

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.galvevo.erp.v2.data.model.bean.home.AdvSubRankingItem
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.fragment.home.widget.H1Toolbar
import com.galvevo.erp.v2.ui.widget.compose.SmartRefreshWidget
import com.google.accompanist.systemuicontroller.SystemUiController
import com.jalsania.common.ext.nav
import kotlinx.coroutines.launch

/** The page: title bar, the filter bar (the drop-downs hang from the view under it) and the ranked rows. */
@Suppress("UNUSED_PARAMETER")
internal class BastSellingFragmentSetContentClosure1x7(
    private val systemUiController: SystemUiController,
    private val fragment: BastSellingFragment,
    private val groupList: SnapshotStateList<AdvSubRankingItem>,
    private val refresh: () -> Unit,
    private val loadMore: () -> Unit,
    private val spanner2Index: Int,
    private val spanner2List: List<String>,
    private val spanner3List: List<String>,
    private val spanner3Index: Int,
    private val onItemClick: (Int, AdvSubRankingItem) -> Unit,
    private val spannerLabel: SnapshotStateList<String>,
    private val isUps: SnapshotStateList<Boolean>,
    private val pagerState: PagerState,
    private val topFilter: (Int) -> Unit,
    private val anchorViewState: MutableState<View?>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val scope = rememberCoroutineScope()
        Column(Modifier.fillMaxSize().background(Variables.bg)) {
            H1Toolbar("畅销榜") { fragment.nav().popBackStack() }
            Column(Modifier.fillMaxWidth().background(Color.White)) {
                BastSellingFragmentSetContentClosure1x7x1x2(spannerLabel, isUps, pagerState, topFilter)()
            }
            AndroidView({ View(it).also { v -> anchorViewState.value = v } }, Modifier.fillMaxWidth().height(0.5.dp))
            SmartRefreshWidget(
                Modifier.weight(1f), groupList, enableRefresh = true, enableLoadMore = true, showEmpty = true,
                isSkeleton = fragment.netReq.isSkeleton,
                onRefresh = { scope.launch { BastSellingFragmentSetContentClosure1x7x1x4x1(refresh)() } },
                onLoadMore = { scope.launch { BastSellingFragmentSetContentClosure1x7x1x5x1(loadMore)() } },
            ) {
                items(groupList.size) { index ->
                    val item = groupList[index]
                    Column(Modifier.background(Color.White).testTag("best_row_$index").clickableExt { onItemClick(index, item) }) {
                        BastSellingFragmentSetContentClosure1x7x1x6x1x2x1x1(item, index)()
                    }
                }
            }
        }
    }
}
