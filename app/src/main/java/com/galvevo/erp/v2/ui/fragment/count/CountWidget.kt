/*
 * Builds two Compose views: a card with rounded top corners whose column holds only a spacer, and
 * a screen that passes its entries and both callbacks to SmartRefreshWidget and emits one lazy row
 * per entry.
 */
package com.galvevo.erp.v2.ui.fragment.count

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galvevo.erp.v2.data.model.bean.CountHomeItemBean
import com.galvevo.erp.v2.ui.widget.SummaryType
import com.galvevo.erp.v2.ui.widget.compose.SmartRefreshWidget

/**
 * Takes no parameters, so every call draws the same empty card.
 */
@Composable
fun CountItemWidgetView() {
    // Corners run top-start, top-end, bottom-end, bottom-start, so only the top two are rounded by
    // 16dp.
    return Surface(
        modifier = Modifier,
        shape = RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp),
    ) {
        // Only start and top are padded; end and bottom stay 0dp.
        Column(
            modifier = Modifier.padding(
                start = 16.dp,
                top = 12.dp,
            )
        ) {
            // Added to the 12dp top padding, this leaves 24dp above the card's top edge.
            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}

/**
 * An empty list gives count 0 and no rows; onItemClick defaults to a no-op.
 */
@Composable
fun CountScreen(
    modifier: Modifier,
    list: List<CountHomeItemBean>,
    summaryType: SummaryType,
    isLoadMore: Boolean,
    onItemClick: (Int, CountHomeItemBean) -> Unit = { _, _ ->},
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit,
) {
    // 刷新与加载更多
    SmartRefreshWidget(
        modifier = modifier,
        lazyListData = list,
        onLoadMore = onLoadMore ,
        onRefresh = onRefresh
    ) {
        // One row per entry, indexed; rows have no key
        items(
            count = list.size,
            key = null,
            contentType = CountWidgetCountScreenLambdaLambdaInlinedItemsIndexedDefaultClosure10x9x2(list),
            itemContent = CountWidgetCountScreenLambdaLambdaInlinedItemsIndexedDefaultClosure10x9x3(
                list,
                onItemClick,
                list,
                summaryType,
                isLoadMore
            )
        )
    }
}
