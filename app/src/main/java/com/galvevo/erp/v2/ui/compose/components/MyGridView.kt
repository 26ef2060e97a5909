/*
 * Lays out a list as rows of equal-width cells in three variants. MyGridView and GridView split
 * the items into rows with chunked and give every cell weight 1f, padding a short last row with
 * weighted spacers. When there is exactly one item, they draw it in one box sized from the screen
 * width instead. GridView also passes each item's list position to its content.
 * DynamicGridComponent computes the row count itself, puts all rows in one Column and fills cells
 * past the end with empty boxes.
 */
package com.galvevo.erp.v2.ui.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils

@Composable
fun <T> MyGridView(
    items: List<T>,
    columns: Int,
    modifier: Modifier = Modifier,
    gridItem: @Composable (T) -> Unit
) {
    // The one-item case skips the row layout, so that item's width follows the screen rather than
    // the caller's container.
    if (items.size == 1) {
        // A single item takes half the screen width, less 24dp
        Box(modifier.width((SizeUtils.px2dp(ScreenUtils.getScreenWidth().toFloat()) * 0.5 - 24).dp), Alignment.TopStart) {
            gridItem(items.first())
        }
    } else {
        // chunked throws unless columns is above zero. An empty list gives no rows, so nothing is
        // drawn. The caller's modifier is applied to every row.
        items.chunked(columns).forEach { rowItems ->
            Row(
                modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                rowItems.forEach { item ->
                    Box(
                        Modifier.weight(1f),
                        contentAlignment = Alignment.TopStart
                    ) {
                        gridItem(item)
                    }
                }
                // Spacers take the unused weight so the last row's cells keep a full row's width.
                // For example, 5 items in 3 columns leave a second row of 2 items plus 1 spacer,
                // each a third wide.
                if (rowItems.size < columns) {
                    repeat(columns - rowItems.size) {
                        Spacer(Modifier.weight(1f))
                    }
                }
            }
        }
    }
}

@Composable
fun <T> GridView(
    items: List<T>,
    columns: Int,
    modifier: Modifier = Modifier,
    gridItem: @Composable (index: Int, item: T) -> Unit
) {
    if (items.size == 1) {
        // A single item takes half the screen width, less 24dp
        Box(modifier.width((SizeUtils.px2dp(ScreenUtils.getScreenWidth().toFloat()) * 0.5 - 24).dp), Alignment.TopStart) {
            gridItem(0, items.first())
        }
    } else {
        items.chunked(columns).forEachIndexed { rowIndex, rowItems ->
            Row(
                modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                rowItems.forEachIndexed { colIndex, item ->
                    Box(
                        Modifier.weight(1f),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Rebuilds the list position from row and column: with 3 columns, row 1
                        // column 1 gives 1 * 3 + 1 = 4.
                        gridItem(rowIndex * columns + colIndex, item)
                    }
                }
                if (rowItems.size < columns) {
                    repeat(columns - rowItems.size) {
                        Spacer(Modifier.weight(1f))
                    }
                }
            }
        }
    }
}

@Composable
fun <T> DynamicGridComponent(
    modifier: Modifier,
    items: List<T>,
    columns: Int,
    itemContent: @Composable (Int, T) -> Unit
) {
    // Ceiling division: 7 items in 3 columns give (7 + 2) / 3 = 3 rows. A columns value of zero
    // divides by zero.
    val rowCount = (items.size + columns - 1) / columns

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each row's height is fixed to the largest minimum intrinsic height among its cells.
        repeat(rowCount) { rowIndex ->
            Row(
                modifier = Modifier.height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                repeat(columns) { colIndex ->
                    val index = rowIndex * columns + colIndex
                    Box(
                        modifier = Modifier.weight(1f),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The index check stops reads past the list. Missing cells still get a
                        // weighted box, so cells in the last row stay as wide as in full rows.
                        if (index < items.size) itemContent(index, items[index]) else Spacer(
                            modifier = Modifier
                        )
                    }

                }
            }
        }
    }
}
