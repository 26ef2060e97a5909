package com.galvevo.erp.v2.ui.widget.compose

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import com.galvevo.erp.v2.ui.compose.components.mail.EmptyView

/** A pull-to-refresh list over [data]; [content] builds its rows as in a LazyColumn. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SmartRefreshWidget(
    data: List<Any?>,
    modifier: Modifier = Modifier,
    enableLoadMore: Boolean = true,
    onRefresh: () -> Unit = {},
    content: LazyListScope.() -> Unit,
) = PullToRefreshBox(isRefreshing = false, onRefresh = onRefresh, modifier = modifier) {
    LazyColumn(content = content)
}

/** A list that asks for the next page when its end shows; an empty list shows the empty view. */
@Composable
fun <T> SmartRefreshWidget(
    modifier: Modifier,
    items: List<T>,
    enableRefresh: Boolean,
    enableLoadMore: Boolean,
    showEmpty: Boolean,
    isSkeleton: Boolean,
    onRefresh: () -> Unit = {},
    onLoadMore: () -> Unit = {},
    content: LazyListScope.() -> Unit,
) {
    if (items.isEmpty() && showEmpty && !isSkeleton) return EmptyView(modifier)
    LazyColumn(modifier) {
        content()
        if (enableLoadMore && items.isNotEmpty()) item { LaunchedEffect(items.size) { onLoadMore() } }
    }
}

/** A pull-to-refresh list over [data] that asks for the next page when its end shows while [hasMore]; [content] gets the rows. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T> SmartRefreshWidget(
    modifier: Modifier,
    data: List<T>,
    hasMore: Boolean,
    enableRefresh: Boolean,
    isEmptyView: Boolean,
    isSkeleton: Boolean,
    lazyListState: LazyListState,
    onRefresh: () -> Unit = {},
    onLoadMore: () -> Unit = {},
    content: LazyListScope.(List<T>) -> Unit,
) = PullToRefreshBox(isRefreshing = false, onRefresh = onRefresh, modifier = modifier) {
    if (data.isEmpty() && isEmptyView && !isSkeleton) return@PullToRefreshBox EmptyView(modifier)
    LazyColumn(state = lazyListState) {
        content(data)
        if (hasMore && data.isNotEmpty()) item { LaunchedEffect(data.size) { onLoadMore() } }
    }
}

/** A pull-to-refresh list of [list]'s rows followed by [footer] (the page's fixed content); [skeleton] hides it while the first answer is awaited. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun SmartRefreshWidget(
    modifier: Modifier,
    list: List<Any?>,
    hasError: Boolean,
    isLastPage: Boolean,
    skeleton: Boolean,
    ainSkeleton: com.galvevo.erp.v2.ui.compose.components.mail.SkeletonType,
    onRefresh: () -> Unit,
    coreType: Boolean,
    footer: LazyListScope.(List<Any?>) -> Unit,
) = SmartRefreshWidget(list, modifier, enableLoadMore = !isLastPage, onRefresh = onRefresh) {
    if (!skeleton) footer(list)
}

/** A pull-to-refresh list: [onFirstAction] refreshes, [onSecondAction] asks for the next page when the end shows. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun <T> SmartRefreshWidget(
    modifier: Modifier,
    list: List<T>,
    endRefresh: Boolean,
    isSkeleton: Boolean,
    containerColor: androidx.compose.ui.graphics.Color,
    onFirstAction: () -> Unit,
    onSecondAction: () -> Unit,
    content: LazyListScope.() -> Unit,
) = SmartRefreshWidget(modifier, list, enableRefresh = true, enableLoadMore = true, showEmpty = true, isSkeleton = isSkeleton,
    onRefresh = onFirstAction, onLoadMore = onSecondAction, content = content)

/** A pull-to-refresh list ([onRefreshAction]) that asks for the next page ([onLoadAction]) when its end shows; [content] gets the items. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T> SmartRefreshWidget(
    modifier: Modifier,
    items: List<T>,
    enableLoadMore: Boolean,
    onLoadAction: () -> Unit,
    onRefreshAction: () -> Unit,
    loadState: Boolean,
    content: LazyListScope.(List<T>) -> Unit,
) = PullToRefreshBox(isRefreshing = false, onRefresh = onRefreshAction, modifier = modifier) {
    if (loadState) SmartRefreshWidget(Modifier, items, true, enableLoadMore, true, false, onRefreshAction, onLoadAction) { content(items) }
}
