// Written from its callers (PanelWidget.kt's tables and their row closures).
package com.galvevo.erp.v2.ui.fragment.advertsing.compont

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.fragment.advertsing.panel.SortText
import kotlinx.coroutines.coroutineScope
import kotlin.jvm.internal.Ref

/** A row of a table's data: what the preview of [ScrollableTwoTables] lists. */
data class ProductData(
    val rank: Int, val name: String, val platform: String, val store: String, val sales: Int, val orders: Int,
    val amount: Double, val netAmount: Double, val avgPrice: Double,
)

/** One column title: sortable ones show [SortText]; a tap sorts the column high to low, a second tap low to high. */
@Composable
private fun HeaderCell(title: String, index: Int, sortable: Boolean, width: Dp, currentState: MutableIntState, sortState: Int,
                       onSortState: (Int) -> Unit, sortClick: (Int) -> Unit) {
    if (!sortable) return Text(title, Modifier.width(width), color = Variables.N800, fontSize = 12.sp, maxLines = 1)
    SortText(Modifier.width(width), title, if (currentState.intValue == index) sortState else 0) {
        onSortState(if (currentState.intValue == index && sortState == -1) 1 else -1)
        currentState.intValue = index
        sortClick(index)
    }
}

/** The scrolled part of a head: columns [from].. on the rows' shared [scrollState], behind the rows' fade. */
@Composable
private fun ScrolledHead(from: Int, count: Int, colorStops: Array<Pair<Float, Color>>, scrollState: ScrollState, cell: @Composable (Int) -> Unit) {
    Box(contentAlignment = Alignment.CenterStart) {
        Box(Modifier.fillMaxHeight().width(16.dp).background(Brush.horizontalGradient(*colorStops)))
        Row(Modifier.horizontalScroll(scrollState), verticalAlignment = Alignment.CenterVertically) {
            for (i in from until count) {
                cell(i)
                Spacer(Modifier.width(16.dp))
            }
        }
    }
}

/** The head of [ScrollableTables]/[TableColumnWidget]: the first column fixed (after the rank icon), the others scrolled. */
@Composable
fun HeaderRow(headerItems: List<Pair<String, Int>>, colorStops: Array<Pair<Float, Color>>, scrollState: ScrollState,
              widthList: SnapshotStateMap<Int, Dp>, currentState: MutableIntState, sortClick: (Int) -> Unit, defaultWidth: Dp,
              sortState: Int, onSortState: (Int) -> Unit) {
    Row(Modifier.fillMaxSize().background(Variables.N100), verticalAlignment = Alignment.CenterVertically) {
        Spacer(Modifier.width(34.dp))
        HeaderCell(headerItems.first().first, 0, false, headerItems.first().second.dp, currentState, sortState, onSortState, sortClick)
        Spacer(Modifier.width(16.dp))
        ScrolledHead(1, headerItems.size, colorStops, scrollState) { i ->
            HeaderCell(headerItems[i].first, i, true, widthList[i] ?: defaultWidth, currentState, sortState, onSortState, sortClick)
        }
    }
}

/** The head of [ScrollableTwoTables]: [fixedSize] columns fixed, the others scrolled; a header's Boolean marks it sortable. */
@Composable
fun HeaderRow(headerItems: List<Pair<String, Pair<Int, Boolean>>>, fixedSize: Int, colorStops: Array<Pair<Float, Color>>,
              scrollState: ScrollState, widthList: SnapshotStateMap<Int, Dp>, currentState: MutableIntState, sortClick: (Int) -> Unit,
              defaultWidth: Dp, sortState: Int, onSortState: (Int) -> Unit) {
    val cell: @Composable (Int, Dp) -> Unit = { i, w ->
        HeaderCell(headerItems[i].first, i, headerItems[i].second.second, w, currentState, sortState, onSortState, sortClick)
    }
    Row(verticalAlignment = Alignment.CenterVertically) {
        Spacer(Modifier.width(8.dp))
        for (j in 0 until minOf(fixedSize, headerItems.size)) {
            if (j > 0) Spacer(Modifier.width(16.dp))
            cell(j, if (j == 0) headerItems[0].second.first.dp else widthList[j] ?: defaultWidth)
        }
        Spacer(Modifier.width(16.dp))
        ScrolledHead(fixedSize, headerItems.size, colorStops, scrollState) { i -> cell(i, widthList[i] ?: defaultWidth) }
    }
}

/** A row of [ScrollableTables]: its row closure 4x8x7x3. */
@Composable
fun <T> LazyItemScope.BodyRow(bodyList: List<Pair<T, List<String>>>?, index: Int, onItemClick: (T) -> Unit, headerItems: List<Pair<String, Int>>,
                              colorStops: Array<Pair<Float, Color>>, scrollState: ScrollState, widthList: SnapshotStateMap<Int, Dp>, defaultWidth: Dp) {
    val rows = bodyList.orEmpty()
    with(PanelWidgetScrollableTablesInvokeLambdaLambdaInlinedItemsIndexedDefaultClosure4x8x7x3(rows, rows, { onItemClick(it.first) },
        headerItems, colorStops, scrollState, widthList, defaultWidth)) { this@BodyRow.invoke(index) }
}

/** A row of [ScrollableTwoTables]: its row closure 6x14x13x12x3. */
@Suppress("UNCHECKED_CAST")
@Composable
fun <T> LazyItemScope.BodyRow(bodyList: List<Pair<T, List<String>>>?, index: Int, fixedSize: Int, onItemClick: (T) -> Unit,
                              headerItems: List<Pair<String, Pair<Int, Boolean>>>, widthList: SnapshotStateMap<Int, Dp>, defaultWidth: Dp,
                              colorStops: Array<Pair<Float, Color>>, scrollState: ScrollState) {
    val rows = bodyList.orEmpty() as List<Pair<Any, List<String>>>
    PanelWidgetScrollableTwoTablesInvokeLambdaLambdaLambdaInlinedItemsIndexedDefaultClosure6x14x13x12x3(rows, rows, fixedSize,
        { onItemClick(it.first as T) }, headerItems, widthList, defaultWidth.value, colorStops, scrollState)(this, index)
}

/** A row of [TableColumnWidget]: its row content [PanelWidgetTableColumnContent]. */
@Composable
fun <T> BodyCell(bodyList: List<Pair<T, List<String>>>, index: Int, rowData: List<String>, interactionSource: MutableInteractionSource,
                 headerItems: List<Pair<String, Int>>, fadeColor: Array<Pair<Float, Color>>, scrollState: ScrollState,
                 maxColumnWidths: SnapshotStateMap<Int, Dp>, mixedWidth: Dp) {
    val source = Ref.ObjectRef<InteractionSource>().apply { element = interactionSource }
    PanelWidgetTableColumnContent(bodyList, index, rowData, source, headerItems, fadeColor, scrollState, maxColumnWidths, mixedWidth.value)()
}

/** Each column's width: its widest text (the header's without rows), at least 60dp (closure 3x1x1). */
suspend fun <T> calculateColumnWidths(headerItems: List<Pair<String, Int>>, currentList: List<Pair<T, List<String>>>?, context: Context,
                                      widthList: SnapshotStateMap<Int, Dp>) = coroutineScope {
    PanelWidgetTableColumnWidgetClosure3x1x1(headerItems, mutableStateOf<List<Pair<*, List<String>>>?>(currentList), context, widthList)(this)
}

/** The columns of [ScrollableTwoTables] take the widths their headers give. */
fun calculateTwoTableWidths(headerItems: List<Pair<String, Pair<Int, Boolean>>>, widthList: SnapshotStateMap<Int, Dp>) {
    headerItems.forEachIndexed { i, h -> widthList[i] = h.second.first.dp }
}

/** The row taps of the table closures: each hands its row on. */
class PanelWidgetScrollableTablesClosure4x1x1x2x1x1x1<T>(private val onItemClick: (T) -> Unit, private val item: T) : () -> Unit {
    override fun invoke() = onItemClick(item)
}

typealias PanelWidgetScrollableTwoTablesClosure6x1x2x1x1x1x1x1<T> = PanelWidgetScrollableTablesClosure4x1x1x2x1x1x1<T>
typealias PanelWidgetScrollableTwoTablesClosure6x1x2x1x1x1x3x1<T> = PanelWidgetScrollableTablesClosure4x1x1x2x1x1x1<T>
typealias PanelWidgetScrollableTwoTablesClosure6x1x2x1x1x1x5x1x3x1<T> = PanelWidgetScrollableTablesClosure4x1x1x2x1x1x1<T>
