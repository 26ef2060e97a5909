package com.galvevo.erp.v2.ui.widget.compose

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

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
