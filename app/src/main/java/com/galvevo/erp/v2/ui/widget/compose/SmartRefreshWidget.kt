package com.galvevo.erp.v2.ui.widget.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.galvevo.erp.v2.ui.compose.components.mail.EmptyView
import com.galvevo.erp.v2.ui.compose.components.mail.SkeletonType
import kotlinx.coroutines.launch

/**
 * The pull-to-refresh list of every page: its rows are [data] (or [items], [list], [lazyListData], as each caller names them);
 * a pull calls [onRefresh] ([onRefreshAction], [onFirstAction]) while [enableRefresh]; when its end shows it asks for the next
 * page, [onLoadMore] ([onLoadAction], [onSecondAction]), while [enableLoadMore], [hasMore] and not [isLastPage]; an empty list
 * shows the empty view where [showEmpty] or [isEmptyView] and no skeleton waits; [content], [content0] and [footer] (hidden
 * while [skeleton]) build the rows as in a LazyColumn; [loadState] false holds the list back until the first answer.
 */
@Suppress("UNUSED_PARAMETER")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T> SmartRefreshWidget(
    modifier: Modifier = Modifier,
    data: List<T>? = null,
    enableRefresh: Boolean = true,
    enableLoadMore: Boolean = true,
    showEmpty: Boolean = false,
    isSkeleton: Boolean = false,
    items: List<T>? = null,
    list: List<T>? = null,
    lazyListData: List<T>? = null,
    hasMore: Boolean = true,
    isLastPage: Boolean = false,
    hasError: Boolean = false,
    isEmptyView: Boolean = false,
    skeleton: Boolean = false,
    ainSkeleton: SkeletonType? = null,
    coreType: Boolean = false,
    endRefresh: Boolean = true,
    loadState: Boolean = true,
    lazyListState: LazyListState = rememberLazyListState(),
    backgroundColor: Color = Color.Unspecified,
    containerColor: Color = backgroundColor,
    onRefresh: suspend () -> Unit = {},
    onLoadMore: () -> Unit = {},
    onRefreshAction: (() -> Unit)? = null,
    onLoadAction: (() -> Unit)? = null,
    onFirstAction: (() -> Unit)? = null,
    onSecondAction: (() -> Unit)? = null,
    footer: (LazyListScope.(List<T>) -> Unit)? = null,
    content0: (LazyListScope.(List<T>) -> Unit)? = null,
    content: LazyListScope.(List<T>) -> Unit = {},
) {
    val rows = data ?: items ?: list ?: lazyListData ?: emptyList()
    val scope = rememberCoroutineScope()
    val refresh = onRefreshAction ?: onFirstAction ?: { scope.launch { onRefresh() } }
    val loadMore = onLoadAction ?: onSecondAction ?: onLoadMore
    val body = @Composable {
        if (!loadState) Unit
        else if (rows.isEmpty() && (showEmpty || isEmptyView) && !isSkeleton) EmptyView()
        else LazyColumn(Modifier.background(containerColor), state = lazyListState) {
            content(rows)
            content0?.invoke(this, rows)
            if (!skeleton) footer?.invoke(this, rows)
            if (enableLoadMore && hasMore && !isLastPage && rows.isNotEmpty()) item { LaunchedEffect(rows.size) { loadMore() } }
        }
    }
    if (enableRefresh) PullToRefreshBox(isRefreshing = false, onRefresh = { refresh() }, modifier = modifier) { body() }
    else Box(modifier) { body() }
}
