/*
 * Builds a finance overview screen as a full-size box that hosts a pull-to-refresh list whose only
 * item is the overview content. The page creates a two-page pager state and a coroutine scope. It
 * hands them, together with the outer pager state and the view model, down to that content item.
 * Pulling to refresh runs the view model's overview query, with the common view model passed
 * along. TabItem only draws a label from a selection flag; the caller decides which tab is
 * selected and what a click does.
 */
package com.galvevo.erp.v2.ui.fragment.finance.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.fragment.finance.viewmodel.SettleCenterViewModel
import com.galvevo.erp.v2.ui.widget.compose.SmartRefreshWidget
import com.galvevo.erp.v2.viewmodel.request.CommonViewModel

/**
 * 财务综览 Compose 页面
 * 内部使用两页的 PagerState 做 Tab 切换
 *
 * 使用统一的 SmartRefreshWidget 作为根布局：
 * - data 传空列表
 * - onRefresh 调用 queryOverview 刷新数据
 * - content0 以单个 item 承载页面内容
 */
@Composable
fun FinancialOverviewPage(
    viewModel: SettleCenterViewModel,
    topPagerState: PagerState,
    commonViewModel: CommonViewModel
) {
    // The tab state lives here, outside the list item, so the inner tab choice is kept when the
    // list refreshes or the item recomposes.
    val pageState = rememberPagerState(initialPage = 0, pageCount = { 2 })
    val scope = rememberCoroutineScope()

    Box(modifier = Modifier.fillMaxSize()) {
        // Keyed on both view models, so a new suspend lambda is made only when either instance
        // changes.
        val onRefresh = remember(viewModel, commonViewModel) {
            suspend { viewModel.queryOverview(commonViewModel) }
        }
        // The list argument is ignored and exactly one item is emitted, so the whole page scrolls
        // and refreshes as a single block.
        val content0: LazyListScope.(List<Any>) -> Unit = remember(viewModel, pageState, scope, topPagerState) {
            {
                item {
                    FinancialOverviewContent(
                        model = viewModel,
                        pageState = pageState,
                        scope = scope,
                        topPagerState = topPagerState
                    )
                }
            }
        }
        // An empty list is passed because content0 never reads its data.
        SmartRefreshWidget(
            modifier = Modifier
                .fillMaxSize()
                .background(Variables.B600),
            data = emptyList(),
            showEmpty = false,
            onRefresh = onRefresh,
            content0 = content0
        )
    }
}

/**
 * Tab 切换项。选中态使用 B600 色、字重 600 并显示底部指示条；
 * 未选中态使用 N600 色、字重 400，字号均为 14 sp。
 */
@Composable
internal fun TabItem(
    text: String,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .width(82.dp)
            .height(36.dp)
    ) {
        // Only the text bounds take clicks, not the full 82×36 dp box.
        Text(
            text = text,
            fontSize = 14.sp,
            color = if (isSelected) Variables.B600 else Variables.N600,
            fontWeight = if (isSelected) FontWeight(600) else FontWeight(400),
            modifier = Modifier
                .align(Alignment.Center)
                .clickable { onClick() }
        )
        // The box size stays the same whether or not the tab is selected, so adding the indicator
        // does not shift neighbouring tabs.
        if (isSelected) {
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .width(14.dp)
                    .height(2.5.dp)
                    .background(Variables.B600, RoundedCornerShape(4.dp))
            )
        }
    }
}
