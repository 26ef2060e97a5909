/*
 * Shows tabular data whose header and every body row read one shared horizontal ScrollState, so
 * the columns scroll sideways together. Three table composables follow the same path: they keep
 * the sort and selected-column state, store per-column widths in a snapshot map, fill that map
 * from a launched coroutine, then hand the map, the scroll state and a fade gradient to HeaderRow
 * and BodyRow or BodyCell. ScrollableTables uses a LazyColumn with a sticky header,
 * ScrollableTwoTables adds pull-to-refresh and load-more and pins the first two columns, and
 * TableColumnWidget composes every row eagerly. ImageTextRow shows a cell made of an image address
 * and a title separated by a newline.
 */
package com.galvevo.erp.v2.ui.fragment.advertsing.compont

import unnamed.SpacerHeight
import unnamed.SpacerWidth
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.galvevo.erp.R
import com.galvevo.erp.common.ext.util.setDefVal
import com.galvevo.erp.v2.ui.compose.components.AutoExpandEllipsisText
import com.galvevo.erp.v2.ui.compose.components.mail.EmptyView
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.compose.theme.shape
import com.galvevo.erp.v2.ui.widget.compose.SmartRefreshWidget
import com.bumptech.glide.Glide
import kotlinx.coroutines.launch

/**
 * 表头吸顶的表格列表，表头与主体各行共用同一个横向滚动状态
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun <T> ScrollableTables(
    headerItems: List<Pair<String, Int>>,
    columnIndex: Int = 0,
    sort: Int = 0,
    bodyList: List<Pair<T, List<String>>>?,
    onRetry: () -> Unit = {},
    onSortClick: (Int, Int) -> Unit,
    onItemClick: (T) -> Unit = {},
) {

    // A single scroll state is passed to the header and to every row, so scrolling any one of them
    // moves all the others by the same offset.
    val scrollState = rememberScrollState()
    // 渐变局部透明
    val colorStops = arrayOf(
        0.0f to Color(0x06000000),
        0.5f to Color(0x01000000),
        1.0f to Color(0x00000000)
    )

    // Seeded from sort only on the first composition; later changes to the sort parameter do not
    // reset it, and only the setter lambda handed to HeaderRow changes it afterwards.
    var sortState by remember { mutableIntStateOf(sort) }
    // The selected column starts at columnIndex and is then owned by HeaderRow, which receives the
    // state object itself.
    val currentState = remember { mutableIntStateOf(columnIndex) }
    // 点击列头时回传列索引与当前排序状态
    val sortClick: (Int) -> Unit = { index -> onSortClick(index, sortState) }
    // 创建 CoroutineScope
    val scope = rememberCoroutineScope()

    // 固定表格宽度
    val defaultWidth = 60.dp
    // 固定表格固定后的最小宽度
    val fixedHeaderMaxWidth = 56.dp

    // 保存每列最大宽度的状态
    val widthList = remember { mutableStateMapOf<Int, Dp>() }
    // Composition locals can only be read during composition, so the context is captured here
    // before it is passed into the coroutine.
    val content = LocalContext.current

    // The coroutine reads currentList rather than the captured parameter, so it always sees the
    // latest list that was passed in.
    val currentList by rememberUpdatedState(bodyList)
    // The effect is keyed on bodyList, so it runs again whenever a list that is not equal to the
    // previous one arrives.
    LaunchedEffect(bodyList) {
        // 启动计算任务
        scope.launch {
            // The job runs in the composable's own scope rather than the effect's, so it is
            // cancelled when the table leaves composition, not when the key changes. Entries
            // written into widthList recompose the header and the rows that read them.
            calculateColumnWidths(headerItems, currentList, content, widthList)
        }
    }

    // UI部分
    Surface(
        modifier = Modifier.fillMaxSize(),
    ) {
        // A null bodyList is treated as empty, so only the sticky header is shown. BodyRow
        // receives the whole list and an index and looks up its own row.
        LazyColumn(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp) // 内容区域统一16边距
        ) {
            //主体表：主体头部
            // 表头部分
            stickyHeader {  // 表头固定
                // This HeaderRow overload takes no fixed-column count. Its last argument is the
                // setter that writes the new sort value back into sortState.
                HeaderRow(
                    headerItems,
                    colorStops,
                    scrollState,
                    widthList,
                    currentState,
                    sortClick,
                    defaultWidth,
                    sortState,
                    { sortState = it }
                )
            }
            // 表格主体部分
            itemsIndexed(bodyList ?: emptyList()) { index, _ ->
                BodyRow(bodyList, index, onItemClick, headerItems, colorStops, scrollState, widthList, defaultWidth)
            }

        }

    }
}

/**
 * 支持下拉刷新、加载更多的表格，表头与主体各行共用同一个横向滚动状态
 */
@Composable
fun <T> ScrollableTwoTables(
    headerItems: List<Pair<String, Pair<Int, Boolean>>>,
    bodyList: List<Pair<T, List<String>>>?,
    onRetry: () -> Unit = {},
    onSortClick: (Int, Int) -> Unit,
    onItemClick: (T) -> Unit = {},
    onRefresh: (suspend () -> Unit)? = {},
    onLoadMore: (suspend () -> Unit)? = {},
    isNeedLoadMore: Boolean = true, // 是否有更多
    sortState: MutableIntState = mutableIntStateOf(0),
) {
    // Keeps the same state layout as ScrollableTables, but the sort value is held in a state
    // object that the caller can pass in and observe.
    val scrollState = rememberScrollState()
    val colorStops = arrayOf(
        0.0f to Color(0x06000000),
        0.5f to Color(0x01000000),
        1.0f to Color(0x00000000)
    )
    // Remembers the MutableIntState given on the first composition and delegates reads and writes
    // to it. Writes from HeaderRow therefore reach the caller's state object, and a different
    // object passed in later is ignored.
    var sortState by remember { sortState }
    // Unlike ScrollableTables, the selected column always starts at 0.
    val currentState = remember {
        mutableIntStateOf(0)
    }
    // 点击列头时回传列索引与当前排序状态
    val sortClick: (Int) -> Unit = { index ->
        onSortClick(index, sortState)
    }
    // 创建 CoroutineScope
    val scope = rememberCoroutineScope()
    val defaultWidth = 60.dp
    val fixedHeaderMaxWidth = 56.dp
    // 保存每列最大宽度的状态
    val widthList = remember { mutableStateMapOf<Int, Dp>() }
    val context = LocalContext.current

    // Nothing in the shown code reads latestBodyList.
    val latestBodyList by rememberUpdatedState(bodyList)

    // Captured from bodyList once, on the first composition, and never reassigned afterwards. An
    // empty first list gives true, a non-empty one false, and a null one null.
    val shouldShowEmptyView by remember {
        mutableStateOf(bodyList?.isEmpty())
    }
    // Because its key is fixed after the first composition, this effect runs once for the lifetime
    // of the table.
    LaunchedEffect(shouldShowEmptyView) {
        // 启动计算任务
        scope.launch {
            // Only headerItems are passed to the calculation, so the widths depend on the header
            // definitions and not on the row contents.
            calculateTwoTableWidths(headerItems, widthList)
        }
    }
    // 左侧固定不滚动的列数
    val fixedSize = 2

    // The header is drawn as a plain 36dp surface above the refresh widget rather than as a sticky
    // header, so it stays in place while the list scrolls vertically.
    Surface(
        modifier = Modifier.fillMaxSize(),
    ) {
        Column(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp),
        ) {
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(36.dp),
                shape = shape(6),
                color = Variables.N100,
            ) {
                // With fixedSize = 2, the first two columns are kept out of the shared horizontal
                // scroll, both here and in each BodyRow.
                HeaderRow(
                    headerItems,
                    fixedSize,
                    colorStops,
                    scrollState,
                    widthList,
                    currentState,
                    sortClick,
                    defaultWidth,
                    sortState,
                    { sortState = it }
                )
            }
            // onRefresh calls the suspend callback directly, while onLoadMore starts it in this
            // composable's scope. A null callback turns either one into a no-op, and load-more is
            // enabled only while isNeedLoadMore is true.
            SmartRefreshWidget(
                list = bodyList ?: emptyList(),
                backgroundColor = Color.Transparent,
                enableLoadMore = isNeedLoadMore,
                onRefresh = { onRefresh?.invoke() },
                onLoadMore = { scope.launch { onLoadMore?.invoke() } }
            ) {
//                主体
                itemsIndexed(bodyList ?: emptyList()) { index, _ ->
                    BodyRow(
                        bodyList,
                        index,
                        fixedSize,
                        onItemClick,
                        headerItems,
                        widthList,
                        defaultWidth,
                        colorStops,
                        scrollState
                    )
                }
            }
        }
    }

}


// 预览示例
@Preview(showBackground = true)
@Composable
fun ScrollableTables2Preview() {
    // 模拟数据
    val headerItems: MutableList<Pair<String, Pair<Int, Boolean>>> = mutableListOf()
    // Each header pairs a title with an Int and a Boolean. In this sample the Boolean is false for
    // the first three columns and true for the five numeric ones.
    headerItems.add("序号" to Pair(56, false))

    headerItems.add("商品" to Pair(150, false))
    headerItems.add("SKU" to Pair(100, false))
    headerItems.add("销量" to Pair(80, true))
    headerItems.add("订单量" to Pair(80, true))
    headerItems.add("销售额" to Pair(90, true))
    headerItems.add("净销售额" to Pair(90, true))
    headerItems.add("平均售价" to Pair(90, true))

    // Each row pairs a ProductData, which is returned by the item click, with eight display
    // strings, one for each of the eight headers. The second string starts with a newline, which
    // puts the name in the second newline-separated segment.
    val bodyList = listOf(
        ProductData(
            1,
            "布漫生物蓝莓叶黄", "Amazon", "健康营养专营店", 1234, 320, 12345.0, 10852.3, 9.99
        ) to listOf(
            "1",
            "\n布漫生物蓝莓叶黄素酯片",
            "Amazon",
            "1,234",
            "320",
            "$12,345.00",
            "$10,852.30",
            "$9.99"
        ),

        ProductData(
            2,
            "智能手表运动监测器", "eBay", "科技数码官方店", 987, 250, 9870.0, 8500.5, 9.99
        ) to listOf(
            "2",
            "\n智能手表运动监测器",
            "eBay",
            "987",
            "250",
            "$9,870.00",
            "$8,500.50",
            "$9.99"
        ),

        ProductData(
            3,
            "无线充电器", "Shopee", "电子配件专卖", 765, 190, 7650.0, 6800.2, 9.99
        ) to listOf(
            "3",
            "\n无线充电器",
            "Shopee",
            "765",
            "190",
            "$7,650.00",
            "$6,800.20",
            "$9.99"
        ),

        ProductData(
            4,
            "蓝牙耳机", "Lazada", "音频设备旗舰店", 654, 170, 6540.0, 5800.3, 9.99
        ) to listOf(
            "4",
            "\n蓝牙耳机",
            "音频设备旗舰店",
            "654",
            "170",
            "$6,540.00",
            "$5,800.30",
            "$9.99"
        ),

        ProductData(
            5,
            "手机支架", "Amazon", "家居用品店", 543, 140, 5430.0, 4800.2, 9.99
        ) to listOf(
            "5",
            "\n手机支架",
            "Amazon",
            "543",
            "140",
            "$5,430.00",
            "$4,800.20",
            "$9.99"
        )
    )


    Box(
        modifier = Modifier.padding(16.dp)
    ) {
        // onRetry and onSortClick only print their arguments, and sortState keeps its default
        // value.
        ScrollableTwoTables(
            headerItems = headerItems,
            bodyList = bodyList,
            onRetry = { println("点击了重置按钮") },
            onSortClick = { index, sort ->
                println("点击了排序：列索引=$index, 排序状态=$sort")
            },
            onItemClick = { productData ->
                println("点击了商品：${productData.name}")
            }
        )
    }


}


/**
 * 左图右文：文本按换行拆分，第一段作为图片地址，第二段作为标题（没有第二段时显示原文本）
 */
@Composable
fun ImageTextRow(modifier: Modifier, url: String?) {

    // defaultMinSize lets the row grow taller than 36dp when the title wraps, while the image
    // stays 36dp square.
    Row(modifier = modifier.defaultMinSize(minHeight = 36.dp), verticalAlignment = Alignment.CenterVertically) {
        // For example, "a\nb" splits into ["a", "b"], giving the image "a" and the title "b". A
        // null url gives an empty list, so imageUrl is null.
        val title = url?.split("\n") ?: emptyList()
        val imageUrl = title.firstOrNull()
        // The factory builds the ImageView once. The update block runs after creation and again on
        // recomposition, loading the current imageUrl into that same view.
        AndroidView(
            modifier = Modifier
                .size(36.dp),
            factory = {
                AppCompatImageView(it).apply {
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    clipToOutline = true
                    // The outline is a rectangle with a radius of 0f, so clipToOutline clips the
                    // image to the view's own bounds.
                    this.outlineProvider = object : ViewOutlineProvider() {
                        override fun getOutline(view: View, outline: Outline) {
                            outline.setRoundRect(0, 0, view.width, view.height, 0f)
                        }
                    }
                }
            },
            update = {
                Glide.with(it)
                    .load(imageUrl)
                    .placeholder(R.mipmap.img_default)
                    .error(R.mipmap.img_default)
                    .into(it)
            }
        )
        // Leaves an 8dp gap between the image and the text.
        SpacerWidth(8.dp)
        // With two or more segments, only the second one is shown; with one segment, the whole url
        // string is shown as the title.
        AutoExpandEllipsisText(
            text = (if (title.size > 1) title[1] else url).setDefVal(),
            modifier = Modifier,
            textStyle = TextStyle(
                fontSize = 14.sp,
                lineHeight = 19.6.sp,
                fontWeight = FontWeight(600),
                color = Variables.N111, // Apply the color
            )
        )
    }

}

/**
 * 非懒加载的表格：逐行绘制主体，数据为空时展示空视图
 */
@Composable
fun <T> TableColumnWidget(
    headerItems: List<Pair<String, Int>>,
    columnIndex: Int = 0,
    sort: Int = 0,
    bodyList: List<Pair<T, List<String>>>?,
    onRetry: () -> Unit = {},
    onSortClick: (Int, Int) -> Unit,
    onItemClick: (T) -> Unit = {},
) {

    // The body is a plain Column, so every row is composed at once instead of lazily, and there is
    // no sticky header.
    val scrollState = rememberScrollState()
    // 渐变局部透明
    val colorStops = arrayOf(
        0.0f to Color(0x06000000),
        0.5f to Color(0x01000000),
        1.0f to Color(0x00000000)
    )

    var sortState by remember { mutableIntStateOf(sort) }
    val currentState = remember { mutableIntStateOf(columnIndex) }
    // 点击列头时回传列索引与当前排序状态
    val sortClick: (Int) -> Unit = { index -> onSortClick(index, sortState) }
    // 创建 CoroutineScope
    val scope = rememberCoroutineScope()

    // 固定表格宽度
    val defaultWidth = 60.dp
    // 固定表格固定后的最小宽度
    val fixedHeaderMaxWidth = 56.dp

    // 保存每列最大宽度的状态
    val widthList = remember { mutableStateMapOf<Int, Dp>() }
    // Nothing in the shown code reads or sets isCalculating.
    var isCalculating by remember { mutableStateOf(false) }
    val content = LocalContext.current
    val currentList by rememberUpdatedState(bodyList)
    // One interaction source is used for the indication of every row and is also passed to each
    // BodyCell. Any interaction emitted into it is shown on all rows that observe it.
    var interactionSource = remember { MutableInteractionSource() }
    // The width calculation works the same way as in ScrollableTables: it is keyed on bodyList and
    // reads the latest list through currentList.
    LaunchedEffect(bodyList) {
        // 启动计算任务
        scope.launch {
            calculateColumnWidths(headerItems, currentList, content, widthList)
        }
    }

    // UI部分
    Surface(
        modifier = Modifier.fillMaxSize(),
    ) {
        Column(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp) // 内容区域统一16边距
        ) {
            // 标题之间增加3的间距
            SpacerHeight(3.dp)

            //主体表：主体头部
            // 表头部分
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(36.dp),
                shape = shape(6),
                color = Variables.N100,
            ) {
                HeaderRow(
                    headerItems,
                    colorStops,
                    scrollState,
                    widthList,
                    currentState,
                    sortClick,
                    defaultWidth,
                    sortState,
                    { sortState = it }
                )
            }

            // 表格主体部分
            if (!bodyList.isNullOrEmpty()) {
                // Each row is a white surface clipped to shape(8). BodyCell gets both its own
                // cells and the full list with the row's index.
                bodyList.forEachIndexed { index, rowData ->
                    Surface(
                        modifier = Modifier
                            .clip(shape(8))
                            .indication(interactionSource, LocalIndication.current)
                            .clickable {
                                // The click returns the row's first element, the item object, and
                                // not its display strings.
                                onItemClick(rowData.first)
                            },
                        shape = shape(8),
                        color = Color.White
                    ) {
                        // 调用 BodyCell 时传递 bodyList
                        BodyCell(
                            bodyList = bodyList, // 传递 bodyList
                            index = index,
                            rowData = rowData.second,
                            interactionSource = interactionSource,
                            headerItems = headerItems,
                            fadeColor = colorStops,
                            scrollState = scrollState,
                            maxColumnWidths = widthList,
                            mixedWidth = defaultWidth
                        )
                    }
                }
            } else {
                // 展示空视图
                EmptyView()
            }
        }

    }
}
