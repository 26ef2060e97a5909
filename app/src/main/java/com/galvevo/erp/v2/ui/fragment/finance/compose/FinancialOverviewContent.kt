package com.galvevo.erp.v2.ui.fragment.finance.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galvevo.erp.v2.app.ext.doSortState
import com.galvevo.erp.v2.ui.compose.components.BorderRankTable
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.compose.theme.shape
import com.galvevo.erp.v2.ui.fragment.finance.viewmodel.SettleCenterViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 财务综览的内容: the overview card (SettleDataCard), then two tabs over [pageState]: 待结算 (PendingSettlementPage) and
 * 已到账 (the shops' transferred amounts, converted and original, sorted by [SettleCenterViewModel.sortTransferredAccount]).
 */
@Composable
fun FinancialOverviewContent(
    model: SettleCenterViewModel,
    pageState: PagerState,
    scope: CoroutineScope,
    topPagerState: PagerState,
) {
    Column(Modifier.fillMaxWidth()) {
        SettleDataCard(model)
        Column(Modifier.fillMaxWidth().background(Variables.bg, shape(16))) {
            Row(Modifier.padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                TabItem("待结算", pageState.currentPage == 0) { scope.launch { scrollToFirstPage(pageState) } }
                TabItem("已到账", pageState.currentPage == 1) { scope.launch { scrollToSecondPage(pageState) } }
            }
            HorizontalPager(state = pageState, userScrollEnabled = false, verticalAlignment = Alignment.Top) { page ->
                if (page == 0) PendingSettlementPage(model) else TransferredAccountTable(model)
            }
        }
    }
}

@Composable
private fun TransferredAccountTable(model: SettleCenterViewModel) {
    val rows by model.transferredAccountList.observeAsState(emptyList())
    val sortIndex = remember { mutableIntStateOf(-1) }
    val sortState = remember { mutableIntStateOf(0) }
    val currency = model.currencyIcon.takeIf { it.isNotEmpty() }?.let { "($it)" }.orEmpty()
    Column(Modifier.padding(12.dp).background(androidx.compose.ui.graphics.Color.White, shape(10))) {
        BorderRankTable(
            sortIndex = sortIndex.intValue,
            sortState = sortState.intValue,
            header = listOf("店铺" to (107f to false), "折合本位$currency" to (88f to true), "原本位" to (88f to true)),
            bodyList = rows,
            onItemClick = {},
            enableClick = false,
            onHeaderItemClick = { index, _ ->
                if (sortIndex.intValue != index) sortState.intValue = 0
                sortIndex.intValue = index
                sortState.intValue = sortState.intValue.doSortState()
                model.sortTransferredAccount(index, sortState.intValue)
            },
        )
    }
}
