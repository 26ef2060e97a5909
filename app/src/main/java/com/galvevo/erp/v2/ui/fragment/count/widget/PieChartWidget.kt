/*
 * Builds a white card that shows a ring pie chart beside a two-column legend, from a list of
 * PieChartGroupBean values. PieChartGroup keeps the chart manager, the selected slice index and
 * the chart's entry and colour lists in remembered Compose state. A LaunchedEffect fills the two
 * lists through fillPieData, and the AndroidView update block hands them to the chart once both
 * pass isNotNullList. A tap on a slice writes its index into state, which PieColumn reads to dim
 * every other legend row. StockPie wraps the group with end-aligned values and no header, and Pro
 * feeds it fixed sample beans.
 */
package com.galvevo.erp.v2.ui.fragment.count.widget

import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.galvevo.erp.v2.app.ext.isNotNullList
import com.galvevo.erp.v2.ui.compose.components.mail.EmptyView
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.compose.theme.shape
import com.galvevo.erp.v2.ui.fragment.advertsing.keywords.ClickOverflowText
import com.galvevo.erp.v2.ui.fragment.count.detail.widget.MyPieChart
import com.galvevo.erp.v2.ui.fragment.count.detail.widget.PieChartManagger
import com.galvevo.erp.v2.ui.widget.compose.RowArrangement
import com.github.mikephil.charting.data.PieEntry
import kotlinx.coroutines.launch
import unnamed.SpacerHeight
import unnamed.SpacerWidth

/**
 * Draws header first, then either EmptyView when dataList fails isNotNullList, or a row holding a
 * 30dp spacer, a 120dp square chart, the legend with all remaining width, and another 30dp spacer.
 * title reaches the chart only through setCenterText, which runs on every update pass, so a new
 * title shows without rebuilding the view. The chart and the legend both read from dataList, so
 * their order must match for a slice tap to dim the right legend row.
 */
@Composable
fun PieChartGroup(
    modifier: Modifier = Modifier,
    dataList: List<PieChartGroupBean>,
    title: String, // 饼状图中心文字
    style : PieColumnStyle = PieColumnStyle.AlignStart,// 数值列的对齐样式，默认AlignStart
    header: @Composable () -> Unit
) {
    // 存储饼状图管理器和选中状态
    var managger by remember { mutableStateOf<PieChartManagger?>(null) }
    // -1 stands for no selection. Only the chart listener writes this value, and it is handed to
    // PieColumn as highlightItem.
    var highlightIndex by remember { mutableIntStateOf(-1) }
    // Snapshot state lists: writes made by fillPieData trigger recomposition. Because the
    // AndroidView update block reads them, each write also brings a new update pass. The lists are
    // remembered, so the same instances are passed to fillPieData each time the effect runs.
    val colors = remember { mutableStateListOf<Int>() }
    val pieEntrys = remember { mutableStateListOf<PieEntry>() }

    // 协程作用域，用于处理异步任务
    val scope = rememberCoroutineScope()

    // 将数据列表转换为哈希集合，用于在LaunchedEffect中作为key
    val hashSet = dataList.toHashSet()

    // 在协程中填充饼状图数据
    LaunchedEffect(Unit, hashSet) {
        // The effect restarts only when hashSet is unequal to the previous set. Bean order and
        // duplicate beans do not count, so the same beans in a new order cause no refill, and the
        // Unit key never adds a restart. The fill is launched in scope, which belongs to this
        // composable, not in the effect's own coroutine. A running fill is therefore cancelled
        // when PieChartGroup leaves composition, not when the effect restarts.
        scope.launch {
            fillPieData(dataList, colors, pieEntrys)
        }
    }

    // 固定使用垂直居中的行布局
    val isVertical = RowArrangement.VerticalCenter

    // 图例是否启用高亮
    val highlight = true

    Surface(
        modifier = modifier,
        shape = shape(10),
        color = Color.White
    ) {
        Column {

            // 预留头部区域
            header()
            // This check governs only the chart and legend. header above is drawn whether or not
            // the list passes.
            if(dataList.isNotNullList()){
                // 根据布局方向选择不同的布局方式
                if (isVertical == RowArrangement.VerticalCenter) {
                    // 垂直居中排列
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The two 30dp spacers and the 120dp chart are fixed widths. The legend's
                        // weight(1f) gives it whatever row width is left over.
                        SpacerWidth(30.dp)

                        // 饼状图
                        AndroidView(
                            factory = { context ->
                                MyPieChart(context).apply {
                                    // These layout params apply to the chart View inside its host.
                                    // The Compose modifier below is what fixes the host at 120dp
                                    // by 120dp.
                                    layoutParams = ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                    )
                                    // factory runs once per view, and the manager it creates is
                                    // stored in state, so the update block and the listener share
                                    // one instance. For MPAndroidChart pie charts a Highlight's x
                                    // is the entry's index. That index matches a dataList index
                                    // only while the entries follow dataList one to one and in
                                    // order. A null highlight gives -1, so no legend row is
                                    // dimmed.
                                    managger = PieChartManagger(this)

                                    // 添加图表点击监听器
                                    managger?.setChartSelectedListener { _, h ->
                                        highlightIndex = h?.x?.toInt() ?: -1
                                    }
                                }
                            },
                            modifier = Modifier
                                .width(120.dp)
                                .height(120.dp),
                            update = { pieChart ->
                                if (managger == null) {
                                    // This creates a manager from the given chart when state holds
                                    // none, so the calls below have a manager to act on.
                                    managger = PieChartManagger(pieChart)
                                }
                                managger?.setCenterText(title) // 使用传入的title参数
                                if (pieEntrys.isNotNullList()) {
                                    // Both lists must pass isNotNullList before the chart is
                                    // drawn, so nothing is shown until fillPieData has written
                                    // both lists. Each later change to either list, or to
                                    // managger, reruns this block and calls showRingPieChart again
                                    // with the full current lists.
                                    if (colors.isNotNullList()) {
                                        managger?.showRingPieChart(pieEntrys, colors, false, false)
                                    }
                                }
                            }
                        )

                        // 图例
                        PieColumn(Modifier.weight(1f),dataList, highlight, highlightIndex, style)

                        // The trailing spacer mirrors the leading one, so the legend is inset by
                        // 30dp on the right.
                        SpacerWidth(30.dp)
                    }
                } else if (isVertical == RowArrangement.HorizontalCenter) {
                    // 水平居中排列
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top
                    ) {
                        // This layout shows the same chart and legend, but the row is centred
                        // horizontally and its children are aligned to the top instead of centred
                        // vertically.
                        SpacerWidth(30.dp)

                        // 饼状图
                        AndroidView(
                            factory = { context ->
                                MyPieChart(context).apply {
                                    layoutParams = ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                    )
                                    // The manager and listener are set up exactly as in the first
                                    // layout, so a tap writes the same highlightIndex.
                                    managger = PieChartManagger(this)

                                    // 添加图表点击监听器
                                    managger?.setChartSelectedListener { _, h ->
                                        highlightIndex = h?.x?.toInt() ?: -1
                                    }
                                }
                            },
                            modifier = Modifier
                                .width(120.dp)
                                .height(120.dp),
                            update = { pieChart ->
                                if (managger == null) {
                                    // This fallback works as in the first layout: a manager is
                                    // created here if state holds none.
                                    managger = PieChartManagger(pieChart)
                                }
                                managger?.setCenterText(title) // 使用传入的title参数
                                if (pieEntrys.isNotNullList()) {
                                    if (colors.isNotNullList()) {
                                        // As above, the chart is drawn only after both lists pass
                                        // isNotNullList.
                                        managger?.showRingPieChart(pieEntrys, colors, false, false)
                                    }
                                }
                            }
                        )

                        // 图例
                        PieColumn(Modifier.weight(1f),dataList, highlight, highlightIndex, style)

                        // This right-hand 30dp spacer matches the leading one in this layout.
                        SpacerWidth(30.dp)
                    }
                }
            }else{
                // 空状态
                EmptyView()
            }

        }
    }
}


/**
 * Shows PieChartGroup with end-aligned legend values, an empty header and the default Modifier.
 * The card therefore starts directly with the chart and gets no outer size or padding from here.
 * title becomes the chart's centre text.
 */
@Composable
fun StockPie(
    title: String,
    dataList: List<PieChartGroupBean>
) {

    PieChartGroup(
        dataList = dataList,
        title = title,
        style = PieColumnStyle.AlignEnd,
        header = {
        }
    )

}

/**
 * Builds four fixed beans and shows them through StockPie.
 */
@Composable
fun Pro() {
    // A new list is built on every recomposition of Pro. The chart is not refilled each time,
    // because the effect key compares the beans as a set.
    val dataList: MutableList<PieChartGroupBean> = ArrayList()

    // The legend shows firstValue as given. Nothing here derives or formats it from entry, so the
    // caller keeps 97291f and "97,291" in step. isSecondValue is true for all four beans, so every
    // legend row uses the two-value layout.
    dataList.add(
        PieChartGroupBean(
            title ="店铺1",
            prior = "92%",
            entry = PieEntry(97291.0f),
            color = Color(0xFF3377FF),
            firstValue =  "97,291",
            isSecondValue = true)
    )

    dataList.add(
        PieChartGroupBean(
            title ="店铺2",
            prior = "78%",
            entry =  PieEntry(11291.0f),
            color = Color(0xFFA965FF),
            firstValue = "11291",
            isSecondValue = true)
    )

    dataList.add(
        PieChartGroupBean(
            title ="店铺3",
            prior = "8%",
            entry = PieEntry(50000.0f),
            color = Color(0xFF5BCD6B),
            firstValue = "91",
            isSecondValue = true)
    )

    dataList.add(
        PieChartGroupBean(
            title ="店铺4",
            prior = "6%",
            entry = PieEntry(20000.0f),
            color = Color(0xFF57D6FF),
            firstValue = "34291",
            isSecondValue = true)
    )

    // The first argument becomes the chart's centre text. The list is passed unchanged.
    StockPie("hsdkjf", dataList)
}

/**
 * Lays out the legend as two side-by-side columns: swatch and label on the left, values on the
 * right, one row per bean in dataList order. The columns are measured independently. Their rows
 * line up only by order and by matching row heights, so changing a font size or spacer in one
 * column shifts it against the other. With highlightSwitch false every row stays fully opaque,
 * whatever highlightItem holds.
 */
@Composable
fun PieColumn(
    modifier: Modifier,
    dataList: List<PieChartGroupBean>,
    highlightSwitch: Boolean=false,
    highlightItem: Int = -1,
    style:PieColumnStyle=PieColumnStyle.AlignStart
) {
    // 固定使用垂直居中的行布局
    val isVertical = RowArrangement.VerticalCenter

    // In this layout the row starts at the left and centres the two columns vertically against
    // each other.
    if (isVertical == RowArrangement.VerticalCenter) {
        Row(modifier = modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            // A 16dp gap separates the legend from whatever sits to its left, here the chart.
            SpacerWidth(16.dp)
            // 1. 颜色块和title的列
            Column {
                // A row is dimmed to 0.6 only when switching is on, a slice is selected and this
                // row is not it. For example, with highlightItem = 2 and four beans, rows 0, 1 and
                // 3 get 0.6 and row 2 keeps 1. With -1, all four keep 1.
                dataList.forEachIndexed { index, bean ->
                    var alphas = 1f
                    if (highlightSwitch) {
                        if (highlightItem != -1 && highlightItem != index) {
                            alphas = 0.6f
                        }
                    }
                    // 颜色块和title
                    Row(

                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The 6dp swatch uses the bean's color. alpha comes before background in
                        // the chain, so the swatch fades along with its label.
                        Box(modifier = Modifier
                            .size(6.dp)
                            .alpha(alphas)
                            .background(bean.color, shape(1)))
                        SpacerWidth(4.dp)
                        // The label is capped at 56dp on one line with an ellipsis. A long label
                        // therefore cannot widen this column and push the value column to the
                        // right.
                        ClickOverflowText(
                            text = bean.label,
                            style = TextStyle(
                                color = Variables.N111,
                                fontSize = 11.sp,
                                fontWeight = FontWeight(400)
                            ),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            modifier = Modifier
                                .alpha(alphas)
                                .widthIn(max = 56.dp)
                        )
                    }

                    // A 10dp gap follows every label row. It matches the gap after each value row
                    // so the two columns stay level.
                    SpacerHeight(10.dp)
                }
        }
            // A 6.5dp gap sits between the label column and the value column.
            SpacerWidth(6.5.dp)

            // 2. firstValue/(secondValue)的列
            Column {
                // The same dimming rule is applied per row here, so each value fades together with
                // its label.
                dataList.forEachIndexed { index, bean ->
                    var alphas = 1f
                    if (highlightSwitch) {
                        if (highlightItem != -1 && highlightItem != index) {
                            alphas = 0.6f
                        }
                    }
                    // firstValue/(secondValue)
                    if(style==PieColumnStyle.AlignStart){
                        // With AlignStart and two values, firstValue takes its natural width and
                        // aligns to the start. Then comes an 8dp gap, and secondValue takes the
                        // rest of the row through weight, with its text aligned to the end.
                        Row(
                            modifier = Modifier,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            if (bean.isSecondValue) {
                                // firstValue 和 secondValue
                                ClickOverflowText(
                                    text = bean.firstValue,
                                    style = TextStyle(
                                        color = Variables.N111,
                                        fontSize = 11.sp,
                                        fontWeight = FontWeight(400),
                                        textAlign = TextAlign.Start
                                    ),
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis,
                                    modifier = Modifier.alpha(alphas)
                                )
                                SpacerWidth(8.dp)
                                // The string template turns secondValue into text via toString, so
                                // a null value would show as "null".
                                ClickOverflowText(
                                    text = "${bean.secondValue}",
                                    style = TextStyle(
                                        color = Variables.N600,
                                        fontSize = 11.sp,
                                        fontWeight = FontWeight(400)
                                    ),
                                    maxLines = 1,
                                    textAlign = TextAlign.End,
                                    overflow = TextOverflow.Ellipsis,
                                    modifier = Modifier
                                        .weight(1f)
                                        .alpha(alphas)
                                )

                            } else {
                                // With no second value, a 23dp indent precedes firstValue.
                                // firstValue then fills the rest of the row, aligned to the end,
                                // in firstColor at 12sp.
                                SpacerWidth(23.dp)
                                ClickOverflowText(
                                    text = bean.firstValue,
                                    style = TextStyle(
                                        color = bean.firstColor,
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight(400),
                                        textAlign = TextAlign.End
                                    ),
                                    maxLines = 1,
                                    textAlign = TextAlign.End,
                                    overflow = TextOverflow.Ellipsis,
                                    modifier = Modifier
                                        .alpha(alphas)
                                        .weight(1f)
                                )
                                // This 10dp spacer sits inside the row, in addition to the gap
                                // that follows every value row.
                                SpacerHeight(10.dp)
                            }
                        }
                    }else{
                        // firstValue 和 secondValue
                        Row(
                            modifier = Modifier,
                            horizontalArrangement = Arrangement.SpaceBetween,//文本两头对齐
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The AlignEnd layout uses plain Text. firstValue is weighted to fill
                            // the free width and aligned to the end, so it sits flush against the
                            // fixed-width secondValue. Every row's secondValue therefore shares
                            // one right edge.
                            if (bean.isSecondValue) {

                                Text(
                                    text = bean.firstValue,
                                    style = TextStyle(
                                        color = bean.firstColor,
                                        fontSize = 11.sp,
                                        fontWeight = FontWeight(400),
                                        textAlign = TextAlign.End
                                    ),
                                    maxLines = 1,
                                    textAlign = TextAlign.End,
                                    overflow = TextOverflow.Ellipsis,
                                    modifier = Modifier
                                        .weight(1f, fill = true)
                                        .alpha(alphas)
                                )
                                // secondValue always gets exactly 48dp, and anything longer is cut
                                // off with an ellipsis.
                                Text(
                                    text = "${bean.secondValue}",
                                    style = TextStyle(
                                        color = Variables.N600,
                                        fontSize = 11.sp,
                                        fontWeight = FontWeight(400),
                                        textAlign = TextAlign.Right
                                    ),
                                    maxLines = 1,
                                    textAlign = TextAlign.End,
                                    overflow = TextOverflow.Ellipsis,
                                    modifier = Modifier
                                        .width(48.dp)
                                        .alpha(alphas)
                                )

                            } else {
                                // With no second value, this matches the AlignStart case except
                                // that firstValue is drawn at 11sp.
                                SpacerWidth(23.dp)
                                Text(
                                    text = bean.firstValue,
                                    style = TextStyle(
                                        color = bean.firstColor,
                                        fontSize = 11.sp,
                                        fontWeight = FontWeight(400),
                                        textAlign = TextAlign.End
                                    ),
                                    maxLines = 1,
                                    textAlign = TextAlign.End,
                                    overflow = TextOverflow.Ellipsis,
                                    modifier = Modifier
                                        .alpha(alphas)
                                        .weight(1f)
                                )
                                SpacerHeight(10.dp)
                            }
                        }

                    }


                    // This 10dp gap after each value row matches the one after each label row.
                    SpacerHeight(10.dp)
                }
            }
        }
    } else if (isVertical == RowArrangement.HorizontalCenter) {
        // In this layout the row is centred horizontally and aligned to the top. The columns it
        // holds are built the same way as in the first layout.
        Row(modifier = modifier, horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
            SpacerWidth(16.dp)
            // 1. 颜色块和title的列
            Column {
                // The dimming rule is the same: 0.6 alpha only for unselected rows while a slice
                // is selected and switching is on.
                dataList.forEachIndexed { index, bean ->
                    var alphas = 1f
                    if (highlightSwitch) {
                        if (highlightItem != -1 && highlightItem != index) {
                            alphas = 0.6f
                        }
                    }
                    // 颜色块和title
                    Row(

                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The swatch fades with its label, because alpha is applied before
                        // background.
                        Box(modifier = Modifier
                            .size(6.dp)
                            .alpha(alphas)
                            .background(bean.color, shape(1)))
                        SpacerWidth(4.dp)
                        ClickOverflowText(
                            text = bean.label,
                            style = TextStyle(
                                color = Variables.N111,
                                fontSize = 11.sp,
                                fontWeight = FontWeight(400)
                            ),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            modifier = Modifier
                                .alpha(alphas)
                                .widthIn(max = 56.dp)
                        )
                    }

                    SpacerHeight(10.dp)
                }
            }
            // The gap between the columns is again 6.5dp.
            SpacerWidth(6.5.dp)

            // 2. firstValue/(secondValue)的列
            Column {
                dataList.forEachIndexed { index, bean ->
                    var alphas = 1f
                    if (highlightSwitch) {
                        if (highlightItem != -1 && highlightItem != index) {
                            alphas = 0.6f
                        }
                    }
                    // firstValue/(secondValue)
                    if(style==PieColumnStyle.AlignStart){
                        // In AlignStart, firstValue keeps its natural width, followed by an 8dp
                        // gap, and secondValue fills the rest with its text aligned to the end.
                        Row(
                            modifier = Modifier,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Only beans with isSecondValue set get both texts. Other beans take
                            // the indented single-value layout below.
                            if (bean.isSecondValue) {
                                // firstValue 和 secondValue
                                ClickOverflowText(
                                    text = bean.firstValue,
                                    style = TextStyle(
                                        color = Variables.N111,
                                        fontSize = 11.sp,
                                        fontWeight = FontWeight(400),
                                        textAlign = TextAlign.Start
                                    ),
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis,
                                    modifier = Modifier.alpha(alphas)
                                )
                                SpacerWidth(8.dp)
                                // secondValue goes through the string template here too, so a null
                                // value shows as "null".
                                ClickOverflowText(
                                    text = "${bean.secondValue}",
                                    style = TextStyle(
                                        color = Variables.N600,
                                        fontSize = 11.sp,
                                        fontWeight = FontWeight(400)
                                    ),
                                    maxLines = 1,
                                    textAlign = TextAlign.End,
                                    overflow = TextOverflow.Ellipsis,
                                    modifier = Modifier
                                        .weight(1f)
                                        .alpha(alphas)
                                )

                            } else {
                                SpacerWidth(23.dp)
                                ClickOverflowText(
                                    text = bean.firstValue,
                                    style = TextStyle(
                                        color = bean.firstColor,
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight(400),
                                        textAlign = TextAlign.End
                                    ),
                                    maxLines = 1,
                                    textAlign = TextAlign.End,
                                    overflow = TextOverflow.Ellipsis,
                                    modifier = Modifier
                                        .alpha(alphas)
                                        .weight(1f)
                                )
                                SpacerHeight(10.dp)
                            }
                        }
                    }else{
                        // firstValue 和 secondValue
                        Row(
                            modifier = Modifier,
                            horizontalArrangement = Arrangement.SpaceBetween,//文本两头对齐
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            if (bean.isSecondValue) {

                                // firstValue is weighted to fill the free width and aligned to the
                                // end, which keeps it flush against the fixed 48dp second column.
                                Text(
                                    text = bean.firstValue,
                                    style = TextStyle(
                                        color = bean.firstColor,
                                        fontSize = 11.sp,
                                        fontWeight = FontWeight(400),
                                        textAlign = TextAlign.End
                                    ),
                                    maxLines = 1,
                                    textAlign = TextAlign.End,
                                    overflow = TextOverflow.Ellipsis,
                                    modifier = Modifier
                                        .weight(1f, fill = true)
                                        .alpha(alphas)
                                )
                                // The fixed 48dp width gives every row's secondValue the same
                                // right edge.
                                Text(
                                    text = "${bean.secondValue}",
                                    style = TextStyle(
                                        color = Variables.N600,
                                        fontSize = 11.sp,
                                        fontWeight = FontWeight(400),
                                        textAlign = TextAlign.Right
                                    ),
                                    maxLines = 1,
                                    textAlign = TextAlign.End,
                                    overflow = TextOverflow.Ellipsis,
                                    modifier = Modifier
                                        .width(48.dp)
                                        .alpha(alphas)
                                )

                            } else {
                                // The 23dp indent leaves the single value short of the label
                                // column, and the value is aligned to the end.
                                SpacerWidth(23.dp)
                                Text(
                                    text = bean.firstValue,
                                    style = TextStyle(
                                        color = bean.firstColor,
                                        fontSize = 11.sp,
                                        fontWeight = FontWeight(400),
                                        textAlign = TextAlign.End
                                    ),
                                    maxLines = 1,
                                    textAlign = TextAlign.End,
                                    overflow = TextOverflow.Ellipsis,
                                    modifier = Modifier
                                        .alpha(alphas)
                                        .weight(1f)
                                )
                                SpacerHeight(10.dp)
                            }
                        }

                    }


                    // The per-row 10dp gap keeps this column level with the label column's rows.
                    SpacerHeight(10.dp)
                }
            }
        }
    }
}
