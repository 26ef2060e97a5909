/*
 * Lays out a list as a grid with a fixed number of columns and shows such a three-column grid
 * inside a rounded panel. VerticalGrid builds one Row per grid row inside a Column, works out each
 * item's flat index, and hands the item and index to the caller's cell content.
 * OverviewBottomWidget passes its list into that grid and routes every cell through
 * overviewBottomWidgetItem with the click callback.
 */
package com.galvevo.erp.v2.ui.fragment.count.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.widget.OverviewBean
import com.galvevo.erp.v2.ui.widget.compose.RowArrangement

@Composable
fun <T> VerticalGrid(
    modifier: Modifier,
    list: List<T>,
    columns: Int,
    itemContent : @Composable RowScope.(T,Int) -> Unit
) {
    // Number of rows needed to hold every item
    val rows = (list.size + columns - 1) / columns

    Column(
        modifier = modifier,

        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Uses ceiling division, so 7 items in 3 columns gives (7+2)/3 = 3 rows, and the last row
        // holds one item. columns must be above zero because it is the divisor.
        repeat(rows) { row ->
            Row(modifier = Modifier,horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                for (column in 0 until columns) {
                    // 当前索引
                    val index = row * columns + column
                    // The index runs row by row, so row 2, column 0 with 3 columns is item 6.
                    if (index < list.size) {
                        itemContent(list[index], index)
                    } else {
                        // Cells past the end of the list get a weight-1 spacer, which takes a
                        // share of the leftover row width.
                        Spacer(Modifier.weight(1f))
                    }
                }
            }
        }
    }
}
@Composable
fun OverviewBottomWidget(list: List<OverviewBean>, onClick: (OverviewBean, Int) -> Unit) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        color = Variables.N100,
    ) {
        val modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 16.dp)
        val arrangement: RowArrangement = RowArrangement.VerticalCenter
        // Both branches show the same three-column grid and differ only in how the outer Row
        // aligns it.
        when (arrangement) {
            RowArrangement.VerticalCenter -> Row(
                modifier = modifier,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Each cell gets the item, its flat index and onClick.
                VerticalGrid(Modifier, list, 3) { item, index ->
                    overviewBottomWidgetItem(item, index, onClick)
                }
            }
            RowArrangement.HorizontalCenter -> Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.Center,
            ) {
                VerticalGrid(Modifier, list, 3) { item, index ->
                    overviewBottomWidgetItem(item, index, onClick)
                }
            }
            else -> {}
        }
    }
}
