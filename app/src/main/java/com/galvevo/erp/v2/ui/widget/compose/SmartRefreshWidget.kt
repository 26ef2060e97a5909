package com.galvevo.erp.v2.ui.widget.compose

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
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
