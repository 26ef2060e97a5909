/*
 * Renders data tables in Compose with a fixed first column and remaining columns that scroll
 * sideways together. ScrollableTableView (lazy, with a sticky header) and TableViewWidget (an
 * eager Column) pass one remembered ScrollState to the header built by headerCells and to every
 * body row, so a horizontal drag on any row moves them all. Widths for the scrolling columns sit
 * in a SnapshotStateMap keyed by column index; syncColumnWidths fills it in a coroutine, and cells
 * use a default width until their entry appears. Sorting keeps two remembered values, the sorted
 * column index and a signed direction, which headerCells updates before the sort callback fires.
 * TableView is separate: it lays out BaseTable cells by weight and does not scroll horizontally.
 */
package com.galvevo.erp.v2.ui.fragment.count.widget

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.R
import com.galvevo.erp.v2.data.model.bean.table.BaseTable
import com.galvevo.erp.v2.data.model.bean.table.BaseTableHead
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.components.mail.EmptyView
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.compose.theme.shape
import com.galvevo.erp.v2.ui.widget.compose.AsyncImageWidget
import com.galvevo.erp.v2.ui.widget.compose.RowArrangement
import com.galvevo.erp.v2.ui.widget.compose.mod
import kotlinx.coroutines.launch
import unnamed.SpacerHeight
import unnamed.SpacerWidth

/**
 * The opt-in is needed for LazyColumn's stickyHeader. Each entry in bodyList pairs the item passed
 * to onItemClick with its cell texts, and cell i lines up with headerItems[i].
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun <T> ScrollableTableView(
    headerItems: List<Pair<String, Int>>,
    bodyList: List<Pair<T, List<String>>>?,
    isSort: Boolean = false,
    key: Long,
    onClick: () -> Unit = {},
    onSortClick: (Int, Int) -> Unit,
    onItemClick: (T) -> Unit = {},
) {
    // 共享滚动状态
    val scrollState = rememberScrollState()
    // 渐变色定义
    val colors = arrayOf(
        0.0f to Color(0x06000000),
        0.5f to Color(0x01000000),
        1.0f to Color(0x00000000)
    )

    // The sign of sortState is the direction (negative shows "↓", otherwise "↑") and currentState
    // is the sorted header index. They start at -1 and 1, so with isSort the first scrolling
    // column shows "↓" before any click.
    val sortState = remember { mutableStateOf(-1) }
    val currentState = remember { mutableStateOf(1) }
    // This shadows the parameter. headerCells changes sortState before it calls this wrapper, so
    // the caller receives the new direction. For example, a first click on column 1 flips -1 to 1
    // and calls onSortClick(1, 1).
    val onSortClick = remember(onSortClick) {
        { index: Int ->
            onSortClick(index, sortState.value)
        }
    }

    //头部列宽
    val widthList = remember { mutableStateMapOf<Int, Dp>() }

    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Header cells with no measured entry in widthList use this width. bodyRow always sizes its
    // scrolling cells at 120 dp.
    val defaultWidth = 120.dp

    // The fixed first column has the same width in the header and in each body row, so the two
    // stay aligned.
    val headerFirstWidth = 80.dp

    //每次列数据变化 都要重新计算列宽
    LaunchedEffect(Unit, key) {
        // The effect restarts only when key changes. If bodyList changes while key stays the same,
        // the widths are not measured again, so callers change key whenever the data changes.
        coroutineScope.launch {
            measureColumns(bodyList, headerItems, context, widthList)
        }
    }


    Surface(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // The horizontal padding applies to the sticky header and to the rows alike, so their left
        // edges line up.
        LazyColumn(modifier = Modifier.padding(start = 12.dp, end = 12.dp)) {
            // The header stays pinned at the top while the rows scroll vertically under it.
            stickyHeader {
                sortableHeader(
                    headerItems,
                    headerFirstWidth,
                    colors,
                    scrollState,
                    isSort,
                    widthList,
                    currentState,
                    sortState,
                    onSortClick,
                    defaultWidth
                )
            }

            // A null bodyList shows only the header.
            items(bodyList ?: emptyList()) { item ->
                bodyRow(
                    item,
                    onItemClick,
                    headerFirstWidth,
                    colors,
                    scrollState
                )
            }
        }
    }

}


/**
 * This version composes every row at once in a plain Column, so it suits short tables. It measures
 * the first column from the data instead of using a fixed width.
 */
@Composable
fun <T> TableViewWidget(
    headerItems: List<Pair<String, Int>>,
    bodyList: List<Pair<T, List<String>>>?,
    isSort: Boolean = false,
    key: Long,
    onClick: () -> Unit = {},
    onSortClick: (Int, Int) -> Unit,
    onItemClick: (T) -> Unit = {},
) {
    val context = LocalContext.current
    val scrollState = rememberScrollState()
    // 渐变色定义
    val colors = arrayOf(
        0.0f to Color(0x06000000),
        0.5f to Color(0x01000000),
        1.0f to Color(0x00000000)
    )

    val sortState = remember { mutableStateOf(-1) }
    val currentState = remember { mutableStateOf(1) }
    val onSortClick = remember(onSortClick) {
        { index: Int ->
            onSortClick(index, sortState.value)
        }
    }

    //头部列宽
    val widthList = remember { mutableStateMapOf<Int, Dp>() }
    // Scrolling cells with no entry in widthList use this width, which matches the 60 dp minimum
    // that syncColumnWidths documents.
    val defaultWidth = 60.dp
    // This is state, not a constant, because the effect below can widen it once rows arrive.
    // Header and body both read it, so the whole first column resizes together.
    var headerFirstWidth by remember { mutableStateOf(58.dp) }


    val textMeasurer = rememberTextMeasurer()

    val density = LocalDensity.current.density // 获取当前设备的 Density

    // This is null for a null list, so the key below tells null, empty and non-empty apart.
    val isEmpty = bodyList?.isEmpty()

    // The effect runs again only when the list changes between null, empty and non-empty. New rows
    // that keep the list non-empty leave the first-column width as it is.
    LaunchedEffect(isEmpty) {
        // 计算第一列宽度
        bodyList?.firstOrNull()?.second?.firstOrNull()?.let { text ->
            val measuredWidth: Int = textMeasurer.measure(
                text = AnnotatedString(text),
                style = TextStyle(fontSize = 14.sp)
            ).size.width
            // TextMeasurer reports pixels, so dividing by density gives dp. For example, 210 px at
            // density 3.0 is 70 dp, and maxOf(58 dp, 70 dp) keeps 70 dp.
            val widthInDp: Dp = (measuredWidth / density).dp
            headerFirstWidth = maxOf(58.dp, widthInDp) // 最小 58dp
        }
    }


    val coroutineScope = rememberCoroutineScope()
    // SideEffect runs after every successful recomposition. Each run therefore starts a new
    // coroutine that syncs the widths with the current rows and headers.
    SideEffect {
        coroutineScope.launch {
            syncColumnWidths(bodyList, headerItems, context, widthList)
        }
    }


    Surface(
        modifier = Modifier.fillMaxSize()
    ) {

        Column(modifier = Modifier.padding(start = 16.dp, end = 16.dp)) {
            SpacerHeight(3.dp)
            // The header sits in a 36 dp rounded band, the same one sortableHeader draws for
            // ScrollableTableView.
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(36.dp),
                shape = shape(6),
                color = Color(0xFFF7F8FB)
            ) {
                headerCells(headerItems, headerFirstWidth, colors, scrollState, isSort, widthList, currentState, sortState, onSortClick, defaultWidth)
            }
            // Each entry is split into the click payload and its cell texts. index is used only to
            // leave out the divider after the last row.
            bodyList?.forEachIndexed { index, (item, text) ->
                Row(
                    modifier = Modifier
                        .defaultMinSize(minHeight = 40.dp)
                        .height(36.dp + 8.dp), verticalAlignment = Alignment.CenterVertically
                ) {
                    // A row with no cells still takes up its height but shows nothing.
                    if (text.isNotEmpty()) {
                        Spacer(modifier = Modifier.width(10.dp))
                        // Only the fixed first cell is clickable, and it passes the row's item to
                        // onItemClick.
                        Text(
                            text = text.first(),
                            color = Color.Black,
                            fontSize = 11.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            modifier = mod
                                .padding(vertical = 12.dp)
                                .clickableExt {
                                    onItemClick(item)
                                }
                                .width(headerFirstWidth)
                        )
                        Spacer(modifier = Modifier.width(16.dp))
                        Box(
                            modifier = mod.height(36.dp + 8.dp).defaultMinSize(minHeight = 36.dp)
                        ) {
                            // This 16 dp gradient strip is drawn first at the left edge of the
                            // scrolling area. The Row drawn after it lies on top.
                            Box(
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .width(16.dp)
                                    .background(
                                        brush = Brush.horizontalGradient(*colors)
                                    )
                            )
                            // This row shares the header's scrollState, so every row and the
                            // header scroll together.
                            Row(modifier = Modifier
                                .height(36.dp + 8.dp)
                                .horizontalScroll(scrollState), verticalAlignment = Alignment.CenterVertically) {

                                // The loop starts at 1 because the first cell is already shown.
                                // widthList uses the same index as the header, so cell i gets
                                // column i's width.
                                for (i in 1..< text.size) {
                                    Text(
                                        text[i],
                                        modifier = Modifier.width(widthList[i]?:defaultWidth),
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1,
                                        style = TextStyle(
                                            color = Variables.N111,
                                            fontSize = 14.sp,
                                            fontWeight = FontWeight(400),
                                            fontFamily = FontFamily(Font(R.font.inter)),
                                            textAlign = TextAlign.Right
                                        )
                                    )
                                    Spacer(modifier = Modifier.width(16.dp))
                                }
                            }
                        }
                    }
                }
                // Dividers go between rows only. A one-row table has none.
                if (index != bodyList.size - 1) Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(Variables.N200)
                )
            }
        }
    }


}


/**
 * Header and body cells are sized by weight, so each column takes a share of the width and nothing
 * scrolls sideways. The caller's modifier is applied to the header row and to every body row.
 */
@Composable
fun <T : BaseTable> TableView(
    modifier: Modifier,
    headerItems: List<BaseTableHead>,
    bodyList: List<List<T>>?,
    onItemClick: (T) -> Unit = {}
) {
    val rowArrangement: RowArrangement = RowArrangement.VerticalCenter
    Column {
        // heightIn(40.dp) sets a minimum height, so a header that wraps can grow taller.
        Surface(
            modifier = Modifier.heightIn(40.dp).fillMaxWidth(),
            shape = shape(8),
            color = Variables.N100
        ) {
            when (rowArrangement) {
                RowArrangement.VerticalCenter -> {
                    Row(
                        modifier = modifier,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The first header cell is always start-aligned. The others use the
                        // alignment stored on their head.
                        headerItems.forEachIndexed { index, tableHead ->
                            Text(
                                text = tableHead.text,
                                modifier = Modifier.weight(tableHead.weight),
                                style = TextStyle(
                                    color = Variables.N800,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight(tableHead.fontWeight),
                                    textAlign = if (index == 0) TextAlign.Start else tableHead.textAlign,
                                    lineHeight = 16.sp
                                )
                            )
                        }
                    }
                }

                RowArrangement.HorizontalCenter -> {
                    Row(modifier = modifier, horizontalArrangement = Arrangement.Center) {
                        headerItems.forEachIndexed { index, tableHead ->
                            Text(
                                text = tableHead.text,
                                modifier = Modifier.weight(tableHead.weight),
                                style = TextStyle(
                                    color = Variables.N800,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight(tableHead.fontWeight),
                                    textAlign = if (index == 0) TextAlign.Start else tableHead.textAlign,
                                    lineHeight = 16.sp
                                )
                            )
                        }
                    }
                }

                else -> {}
            }

        }

        // A null or empty body shows EmptyView below the header.
        if (bodyList.isNullOrEmpty()) {
            EmptyView()
        } else {
            // The first row gets a 44 dp minimum height and the rest get 40 dp.
            bodyList.forEachIndexed { rowIndex, row ->
                Row(
                    modifier = modifier
                        .defaultMinSize(minHeight = if (rowIndex == 0) 44.dp else 40.dp)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,

                    ) {
                    // Each cell's text is drawn with its own weight, and index 0 is always
                    // start-aligned.
                    row.forEachIndexed { index, itemText ->
                        if (itemText.isImageUrl()) {
                            // An image cell draws a 28×18 dp framed thumbnail in front of its
                            // text. The thumbnail stays empty when url is null.
                            Box(
                                modifier = Modifier
                                    .size(28.dp, 18.dp)
                                    .border(0.5.dp, Variables.N200, RoundedCornerShape(2.dp))
                                    .clip(RoundedCornerShape(2.dp))
                            ) {
                                itemText.url?.let { url ->
                                    AsyncImageWidget(
                                        url = url,
                                        modifier = Modifier.fillMaxWidth(),
                                    )
                                }
                            }
                            // The 24 dp gap after the thumbnail sits outside the weighted layout,
                            // so it takes space from the weighted cells in that row.
                            SpacerWidth(24.dp)
                        }
                        // Every cell is clickable and passes its own BaseTable value to
                        // onItemClick, not the whole row.
                        Text(
                            text = itemText.text,
                            modifier = Modifier.weight(itemText.weight).clickableExt { onItemClick(itemText) },
                            color = Variables.N111,
                            fontWeight = FontWeight(itemText.fontWeight),
                            textAlign = if (index == 0) TextAlign.Start else itemText.textAlign,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = TextStyle(
                                fontSize = 14.sp,
                                fontFamily = itemText.fontFamily,
                                lineHeight = 17.sp
                            )
                        )
                    }
                }
                // Rows are separated by 1 dp dividers. A 13 dp white band ends the table after the
                // last row.
                if (rowIndex != bodyList.size - 1) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(Variables.N300)
                    )
                } else Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(13.dp)
                        .background(Color.White)
                )
            }
        }
    }
}

/** Widths of the table's columns from its rows and header titles (at least 60 dp each) */
internal suspend fun <T> syncColumnWidths(
    bodyList: List<Pair<T, List<String>>>?,
    headerItems: List<Pair<String, Any?>>,
    context: android.content.Context,
    widthList: androidx.compose.runtime.snapshots.SnapshotStateMap<Int, Dp>,
) = kotlinx.coroutines.coroutineScope { TabWidgetTableViewWidgetClosure4x1x1(bodyList, headerItems, context, widthList)(this) }

/**
 * ScrollableTableView calls this name. It hands everything to syncColumnWidths, which suspends
 * until the width work it starts is done.
 */
internal suspend fun <T> measureColumns(
    bodyList: List<Pair<T, List<String>>>?,
    headerItems: List<Pair<String, Any?>>,
    context: android.content.Context,
    widthList: androidx.compose.runtime.snapshots.SnapshotStateMap<Int, Dp>,
) = syncColumnWidths(bodyList, headerItems, context, widthList)

/** The header row: the first title fixed, the others scrolling with the body; a title, when [isSort], sorts by its column */
@Composable
internal fun headerCells(
    headerItems: List<Pair<String, Int>>,
    headerFirstWidth: Dp,
    colors: Array<Pair<Float, Color>>,
    scrollState: androidx.compose.foundation.ScrollState,
    isSort: Boolean,
    widthList: Map<Int, Dp>,
    currentState: androidx.compose.runtime.MutableState<Int>,
    sortState: androidx.compose.runtime.MutableState<Int>,
    onSortClick: (Int) -> Unit,
    defaultWidth: Dp,
) = Row(verticalAlignment = Alignment.CenterVertically) {
    // The 10 dp lead and the 16 dp gap after the first title match the body rows exactly, so the
    // columns line up.
    Spacer(modifier = Modifier.width(10.dp))
    // An empty headerItems leaves the fixed title blank and the scrolling row empty.
    Text(headerItems.firstOrNull()?.first.orEmpty(), Modifier.width(headerFirstWidth), color = Variables.N800, fontSize = 12.sp, maxLines = 1)
    Spacer(modifier = Modifier.width(16.dp))
    Box {
        // The gradient's alpha falls from 0x06 to zero from left to right, shading the start of
        // the scrolling columns.
        Box(Modifier.fillMaxHeight().width(16.dp).background(brush = Brush.horizontalGradient(*colors)))
        // The header uses the same scrollState as the body, so titles stay above their columns
        // while scrolling.
        Row(Modifier.horizontalScroll(scrollState), verticalAlignment = Alignment.CenterVertically) {
            for (i in 1 until headerItems.size) {
                // Only the sorted column shows an arrow, and only when isSort is set. For example,
                // currentState 2 with sortState 1 shows "↑" after title 2.
                val arrow = if (isSort && currentState.value == i) (if (sortState.value < 0) "↓" else "↑") else ""
                Text(
                    headerItems[i].first + arrow,
                    Modifier.width(widthList[i] ?: defaultWidth).clickableExt {
                        if (!isSort) return@clickableExt
                        // A click on the sorted column flips the sign (-1 becomes 1). A click on
                        // any other column selects it and resets the direction to -1. The state
                        // changes before onSortClick, so the callback sees the new values.
                        if (currentState.value == i) sortState.value = -sortState.value else { currentState.value = i; sortState.value = -1 }
                        onSortClick(i)
                    },
                    color = Variables.N800, fontSize = 12.sp, maxLines = 1, textAlign = TextAlign.Right,
                )
                // Each title is followed by the same 16 dp gap as a body cell, so widths computed
                // for widthList[i] line up with body cell i.
                Spacer(modifier = Modifier.width(16.dp))
            }
        }
    }
}

/** The sticky header of [ScrollableTableView] */
@Composable
internal fun sortableHeader(
    headerItems: List<Pair<String, Int>>,
    headerFirstWidth: Dp,
    colors: Array<Pair<Float, Color>>,
    scrollState: androidx.compose.foundation.ScrollState,
    isSort: Boolean,
    widthList: Map<Int, Dp>,
    currentState: androidx.compose.runtime.MutableState<Int>,
    sortState: androidx.compose.runtime.MutableState<Int>,
    onSortClick: (Int) -> Unit,
    defaultWidth: Dp,
) = Surface(Modifier.fillMaxWidth().height(36.dp), shape = shape(6), color = Color(0xFFF7F8FB)) {
    // This wraps headerCells in an opaque 36 dp surface, so rows scrolling under the sticky header
    // are hidden.
    headerCells(headerItems, headerFirstWidth, colors, scrollState, isSort, widthList, currentState, sortState, onSortClick, defaultWidth)
}

/** A body row of [ScrollableTableView]: the first cell fixed (a click hands on the row's item), the others scrolling */
@Composable
internal fun <T> bodyRow(
    item: Pair<T, List<String>>,
    onItemClick: (T) -> Unit,
    headerFirstWidth: Dp,
    colors: Array<Pair<Float, Color>>,
    scrollState: androidx.compose.foundation.ScrollState,
) = Row(Modifier.height(44.dp), verticalAlignment = Alignment.CenterVertically) {
    // The spacings here repeat headerCells (10 dp, first column, 16 dp), so cells sit under their
    // titles.
    Spacer(modifier = Modifier.width(10.dp))
    // An empty cell list shows a blank first cell. A click passes the row's item, not its text.
    Text(item.second.firstOrNull().orEmpty(), Modifier.width(headerFirstWidth).clickableExt { onItemClick(item.first) },
        fontSize = 11.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
    Spacer(modifier = Modifier.width(16.dp))
    Box {
        Box(Modifier.fillMaxHeight().width(16.dp).background(brush = Brush.horizontalGradient(*colors)))
        Row(Modifier.horizontalScroll(scrollState), verticalAlignment = Alignment.CenterVertically) {
            // drop(1) skips the first cell already shown. Each remaining cell is drawn at a fixed
            // 120 dp, the same as the header's default width.
            item.second.drop(1).forEach {
                Text(it, Modifier.width(120.dp), color = Variables.N111, fontSize = 14.sp, maxLines = 1, textAlign = TextAlign.Right)
                Spacer(modifier = Modifier.width(16.dp))
            }
        }
    }
}
