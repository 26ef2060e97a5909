/*
 * Wraps a LazyColumn of MainUiState data in SmartSwipeRefresh, which gives pull-to-refresh and
 * load-more through the caller's suspend callbacks. One remembered swipe state is shared by all
 * the parts. The header and footer read its refresh and load-more flags. An effect writes those
 * flags from mainUiState once loading has ended. A second effect scrolls the list one item further
 * after a finishing animation that was not a refresh. When the data is null or empty, EmptyView is
 * drawn on top of the list.
 */
package com.galvevo.erp.v2.ui.compose.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.galvevo.erp.v2.ui.compose.components.loadmore.MyRefreshFooter
import com.galvevo.erp.v2.ui.compose.components.loadmore.MyRefreshHeader
import com.galvevo.erp.v2.ui.compose.components.loadmore.SmartSwipeRefresh
import com.galvevo.erp.v2.ui.compose.components.loadmore.SmartSwipeStateFlag
import com.galvevo.erp.v2.ui.compose.components.loadmore.rememberSmartSwipeRefreshState
import com.galvevo.erp.v2.ui.compose.components.mail.EmptyView
import com.galvevo.erp.v2.viewmodel.request.MainUiState

/**
 *
 * SwipeRefreshColumnLayout 是一个用于在 Android Compose 中实现带刷新和加载更多功能的列表布局组件。
 * 它支持加载动画、刷新回调、加载更多回调，以及根据刷新或加载结果自动更新状态。
 *
 * @param mainUiState 表示主界面状态，包含加载状态、刷新成功与否以及数据列表。
 * @param refreshEnabled 控制是否允许刷新操作，默认为 true。
 * @param loadMoreEnabled 控制是否允许加载更多操作，默认为 true。
 * @param onRefresh 刷新回调函数，由外部提供以处理刷新逻辑。
 * @param onLoadMore 加载更多回调函数，由外部提供以处理加载更多逻辑。
 * @param content 数据项的 UI 显示逻辑，支持索引和泛型类型数据项。
 */
@Composable
fun <T : Any> SwipeRefreshColumnLayout(
    mainUiState: MainUiState<T>? = null,
    refreshEnabled: Boolean = true,
    loadMoreEnabled: Boolean = true,
    onRefresh: suspend () -> Unit,
    onLoadMore: suspend () -> Unit,
    content: @Composable (Int, T) -> Unit,
) {
    // 使用记忆化状态存储刷新状态
    val smartSwipeRefreshState = rememberSmartSwipeRefreshState()
    // 当前滚动状态
    val scrollState = rememberLazyListState()

    // The Box stacks its children, so EmptyView is laid over the swipe area at the top-left. The
    // list and its swipe wrapper are not replaced.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        // 使用 SmartSwipeRefresh 包装内容
        SmartSwipeRefresh(
            state = smartSwipeRefreshState,
            onRefresh = onRefresh, // 刷新回调
            onLoadMore = onLoadMore, // 加载更多回调
            isNeedRefresh = refreshEnabled,
            isNeedLoadMore = loadMoreEnabled,
            // 自定义刷新组件
            refreshComponent = { MyRefreshHeader(smartSwipeRefreshState.refreshFlag, true) },
            // 自定义加载更多组件
            loadMoreComponent = {
                MyRefreshFooter(smartSwipeRefreshState.loadMoreFlag, true)
            },
            contentComponent = {
                // 监视刷新或加载的完成状态，以控制滚动位置
                LaunchedEffect(smartSwipeRefreshState.smartSwipeRefreshAnimateFinishing) {
                    // 如果刷新或加载完成且未在刷新状态
                    if (smartSwipeRefreshState.smartSwipeRefreshAnimateFinishing.isFinishing && smartSwipeRefreshState.smartSwipeRefreshAnimateFinishing.isRefresh.not()) {
                        // This runs after a load-more finishes. The first visible index moves
                        // forward by one, for example from 10 to 11, so the newly appended rows
                        // start to come into view. The effect is keyed on the finishing value, so
                        // it runs again only when that value changes.
                        scrollState.animateScrollToItem(
                            index = scrollState.firstVisibleItemIndex + 1
                        )
                    }
                }
                // 监视 mainUiState 的变化，根据其加载状态更新刷新和加载更多的状态
                LaunchedEffect(mainUiState) {
                    // The flags are written only when isLoading is exactly false. If the state is
                    // null or still loading, both flags stay as they were.
                    if (mainUiState?.isLoading == false) {
                        smartSwipeRefreshState.refreshFlag =
                            when (mainUiState.refreshSuccess) {
                                true -> SmartSwipeStateFlag.SUCCESS
                                false -> SmartSwipeStateFlag.ERROR
                                // 为 null 时置为 IDLE
                                else -> SmartSwipeStateFlag.IDLE
                            }
                        // Both flags are set from the same state in one pass. For example,
                        // refreshSuccess=true with loadMoreSuccess=null gives a refresh flag of
                        // SUCCESS and a load-more flag of IDLE.
                        smartSwipeRefreshState.loadMoreFlag =
                            when (mainUiState.loadMoreSuccess) {
                                true -> SmartSwipeStateFlag.SUCCESS
                                false -> SmartSwipeStateFlag.ERROR
                                // 为 null 时置为 IDLE
                                else -> SmartSwipeStateFlag.IDLE
                            }
                    }
                }
                // 数据列表渲染，使用 LazyColumn
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = scrollState
                ) {
                    // With a null state or null data the LazyColumn gets no items. It is still
                    // composed inside SmartSwipeRefresh.
                    mainUiState?.data?.let { data ->
                        itemsIndexed(data) { index, item ->
                            content(index, item)
                        }
                    }
                }
            }
        )
        // 如果数据为空，显示空视图
        if (mainUiState?.data.isNullOrEmpty()) {
            // The check uses the same data as the list, so a null state, null data and an empty
            // list all show the empty view.
            EmptyView()
        }
    }
}
