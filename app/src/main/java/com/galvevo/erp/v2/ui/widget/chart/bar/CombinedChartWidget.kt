/*
 * Draws combined bar-and-line charts in Compose. Each of the three composables shows EmptyView
 * when there is no data or no x values; otherwise it lays out a Column with a header Box above an
 * embedded CombinedChartView. The header holds an optional legend and an optional square button
 * that calls clickExp. The first two composables copy the incoming CombinedBeanItem into
 * remembered state through a LaunchedEffect. The chart's update block reads that state, sets the
 * axis minimums from the sign of the values, then calls showCombinedChart. The third composable
 * reads a CombinedDataSet directly and passes it to the view with setNewData.
 */
package com.galvevo.erp.v2.ui.widget.chart.bar

import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.galvevo.erp.R
import com.galvevo.erp.common.ext.util.toFloatEtx
import com.galvevo.erp.v2.app.ext.isNotNullList
import com.galvevo.erp.v2.data.model.bean.chart.ChartColorType
import com.galvevo.erp.v2.data.model.bean.chart.CombinedBeanItem
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.components.mail.EmptyView
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.widget.compose.RowArrangement
import com.galvevo.erp.v2.ui.widget.compose.mod
import com.galvevo.erp.v2.viewmodel.request.CombinedDataSet
import com.jalsania.common.ext.util.isEmpty
import kotlinx.coroutines.launch
import unnamed.SpacerHeight
import unnamed.SpacerWidth

/**
 * Combined chart with a centred legend and a zoom-style button on the right, stacked above a chart
 * that has a minimum height and takes the Column's remaining height through weight(1f). In stack
 * mode the bar swatches use a fixed multi-colour gradient instead of each entry's own colour.
 */
@Composable
fun CombinedChartViewWidget(
    modifier: Modifier,
    combinedBeanItem: CombinedBeanItem? = null,
    clickExp: (() -> Unit)? = null
) {
    // The scope is remembered, so it survives recomposition and is cancelled when this composable
    // leaves the composition.
    val scope = rememberCoroutineScope()
    // Holds the item that is actually drawn. It starts as null and is written only by the effect
    // below, so the layout and the AndroidView update block read this state, not the
    // combinedBeanItem parameter.
    val chartData: MutableState<CombinedBeanItem?> = remember { mutableStateOf(null) }

    // 传入的数据变化时更新图表数据
    LaunchedEffect(Unit, combinedBeanItem) {
        // The effect restarts whenever combinedBeanItem changes by equals(). A new instance equal
        // to the previous one therefore does not restart it, and the chart keeps the earlier
        // value.
        scope.launch {
            // Writing a snapshot state value triggers recomposition of every reader, including the
            // AndroidView update lambda, which then redraws the chart with the new item.
            chartData.value = combinedBeanItem
        }
    }

    // Falls back to EmptyView when isEmpty() reports the state empty, or when xData fails
    // isNotNullList(). The chart view is therefore only created when there are x-axis values to
    // plot.
    if (chartData.value.isEmpty() || !chartData.value?.xData.isNotNullList()) {
        EmptyView()
    } else {
        // The defaultMinSize keeps the whole widget at least 210dp tall even when the legend is
        // absent and the chart reports a small height.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 210.dp)
        ) {// 保证最小高度为210dp
            // The legend and the button share this Box. The button is declared later, so it is
            // drawn above the legend where the two overlap at the right end.
            BoxWithConstraints(Modifier.fillMaxWidth()) {
                // isLegend() is checked through a safe call, so a null item compares as not true
                // and no legend row is composed.
                if (chartData.value?.isLegend() == true) {
                    Row(
                        modifier = mod
                            .align(Alignment.Center)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Each entry is a Pair whose first value is the label text and whose
                        // second value is a Pair of ChartColorType and Color. Stack mode takes its
                        // entries from labelColors2 instead of labelColors.
                        val labelColors =
                            if (chartData.value?.isStack() == true) chartData.value?.labelColors2 else chartData.value?.labelColors
                        // A null or empty list leaves the Row empty but still composed, so it
                        // keeps its place in the Box.
                        if (!labelColors.isNullOrEmpty()) {
                            labelColors.forEach { item2 ->
                                // 使用 Row 布局展示文本，并确保文本垂直居中
                                RowArrangement.VerticalCenter.RowComponent(
                                    mod.padding(start = 6.dp, end = 6.dp),
                                    horizontalArrangement = Arrangement.Start,
                                ) {
                                    // Line-type entries get a thin 8×2dp bar. Every other type
                                    // falls through to a bar swatch below.
                                    if (item2.second.first == ChartColorType.Line) {
                                        // 线条类型的图标
                                        Box(
                                            Modifier
                                                .width(8.dp)
                                                .height(2.dp)
                                                .background(
                                                    item2.second.second,
                                                    shape = RoundedCornerShape(1.dp)
                                                )
                                        )
                                    } else {
                                        // In stack mode the swatch ignores item2.second.second and
                                        // always paints the same five-stop gradient, because one
                                        // legend entry stands for several stacked colours.
                                        if (chartData.value?.isStack() == true) {
                                            // Compose resolves the infinite start x to the swatch
                                            // width. Stop 0f therefore sits at the right edge and
                                            // stop 1f at the left edge, and TileMode.Clamp holds
                                            // the end colours beyond those points.
                                            val gradient = Brush.linearGradient(
                                                0f to Color(0xFF5286FF),
                                                0.2981f to Color(0xFFA85EFF).copy(alpha = 0.997624f),
                                                0.5096f to Color(0xFFDF47E9).copy(alpha = 0.995938f),
                                                0.7404f to Color(0xFFF4A320).copy(alpha = 0.992503f),
                                                1f to Color(0xFF52D940).copy(alpha = 0.99f),
                                                start = Offset(Float.POSITIVE_INFINITY, 0f),
                                                end = Offset(0f, 0f),
                                                tileMode = TileMode.Clamp
                                            )
                                            // This swatch is 16dp wide against 6dp for plain bars,
                                            // which leaves room for the gradient's stops to show.
                                            Box(
                                                Modifier
                                                    .width(16.dp)
                                                    .height(6.dp)
                                                    .background(
                                                        gradient,
                                                        shape = RoundedCornerShape(1.dp)
                                                    )
                                            )
                                        } else {
                                            // Two identical stops produce a flat fill. This gives
                                            // a Brush of the entry's single colour, the same kind
                                            // of value the stacked branch passes to background().
                                            val gradient = Brush.linearGradient(
                                                listOf(
                                                    item2.second.second,
                                                    item2.second.second
                                                )
                                            )
                                            // A square 6dp swatch for a non-stacked bar series.
                                            Box(
                                                Modifier
                                                    .width(6.dp)
                                                    .height(6.dp)
                                                    .background(
                                                        gradient,
                                                        shape = RoundedCornerShape(1.dp)
                                                    )
                                            )
                                        }

                                    }
                                    // Keeps a fixed 4dp gap between the swatch and its label,
                                    // whichever swatch shape was drawn.
                                    4.dp.SpacerWidth()
                                    // The label comes from the first value of the pair, so the
                                    // text and the swatch always belong to the same entry.
                                    Text(
                                        text = item2.first,
                                        style = TextStyle(
                                            fontSize = 12.sp,
                                            fontWeight = FontWeight(400),
                                            color = Variables.N700,
                                            textAlign = TextAlign.Center,
                                        )
                                    )
                                }
                            }

                        }
                    }
                }
                // The button is composed only when a callback is given. CenterEnd keeps it
                // vertically centred on the legend row, at the right edge of the Box.
                if (clickExp != null) {
                    Box(
                        mod
                            .align(Alignment.CenterEnd)
                            .padding(end = 2.dp)
                            .width(28.dp)
                            .height(28.dp)
                            .background(Variables.N200, RoundedCornerShape(12.dp))
                            .clickableExt { clickExp?.invoke() },
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // The 28dp image fills the 28dp Box. With a null contentDescription,
                        // accessibility services treat it as decorative.
                        Image(
                            painter = painterResource(R.drawable.icon_zoom),
                            contentDescription = null,
                            modifier = Modifier
                                .size(28.dp)
                                .align(Alignment.Center)
                        )
                    }
                }
            }
            // Spacing between the header Box and the chart view.
            8.dp.SpacerHeight()
            // The factory runs once for each view instance. The update block runs after the
            // factory and runs again whenever a state it reads changes, here chartData.value.
            AndroidView(
                factory = {
                    CombinedChartView(it).apply {
                        // Stops the chart's child views from ever taking focus, so focus stays
                        // with the ViewGroup itself or moves past it.
                        descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
                        // MATCH_PARENT lets the view take the size the Compose modifier gives it.
                        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        // The manager receives both the Context and the view it controls. It is
                        // attached here once and reused on every update.
                        manager = CombinedChartViewManager(it, this) // 设置默认方式管理器
                    }
                },
                modifier = mod
                    .padding(bottom = 20.dp)
                    .weight(1f)
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = 220.dp),
                update = { chart ->
                    // 判断是否有负值，如果没有则设置左轴和右轴最小值为0，否则重置最小值
                    val barNegative = chartData.value?.barYData?.any { list -> list.any { it.toFloatEtx() < 0f } }
                    val lineNegative = chartData.value?.lineYData?.any { list -> list.any { it.toFloatEtx() < 0f } }
                    if (barNegative == true || lineNegative == true) {
                        // 如果存在负值，重置轴的最小值
                        chart.axisLeft.resetAxisMinimum()
                        // Any value below zero, for example a bar series [3, -2], releases the
                        // fixed minimum on both axes so the chart can scale below zero. Both axes
                        // are set because bars and lines may plot against either one.
                        chart.axisRight.resetAxisMinimum()
                    } else {
                        // 否则设置左轴和右轴最小值为0
                        chart.axisLeft.axisMinimum = 0f
                        // With only non-negative values, for example [3, 5], both axes start at 0.
                        // When the item or both series are null, both checks give null, and this
                        // branch also pins the axes at 0. The minimums are set before
                        // showCombinedChart is called.
                        chart.axisRight.axisMinimum = 0f
                    }
                    chart.showCombinedChart(chartData.value)
                }
            )
        }
    }
}

/**
 * 横向柱状+折线图
 *
 * @param combinedBeanItem 图表数据项
 */
@Composable
fun CombinedChartHorizontalWidget(
    modifier: Modifier,
    combinedBeanItem: CombinedBeanItem? = null,
    clickExp: (() -> Unit)? = null
) {
    // Same state and effect pattern as CombinedChartViewWidget. Changes to the incoming item reach
    // the chart only after the effect writes chartData.
    val scope = rememberCoroutineScope()
    val chartData: MutableState<CombinedBeanItem?> = remember { mutableStateOf(null) }

    // 传入的数据变化时更新图表数据
    LaunchedEffect(Unit, combinedBeanItem) {
        scope.launch {
            chartData.value = combinedBeanItem
        }
    }

    // Uses the same empty test as the vertical widget, so both widgets fall back to EmptyView for
    // the same inputs.
    if (chartData.value.isEmpty() || !chartData.value?.xData.isNotNullList()) {
        EmptyView()
    } else {
        // This Column has no minimum height, so the chart's size comes only from weight(1f) within
        // whatever height the caller's modifier gives.
        Column(
            modifier = modifier
                .fillMaxWidth()
        ) {
            BoxWithConstraints(Modifier.fillMaxWidth()) {
                if (chartData.value?.isLegend() == true) {
                    // The top padding and 28dp minimum height give the legend row a fixed band
                    // above the chart. Unlike the vertical widget, this row is not explicitly
                    // centred in the Box.
                    Row(
                        modifier = mod
                            .padding(top = 20.dp)
                            .heightIn(min = 28.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Stack mode still selects labelColors2, but the swatches below do not
                        // change with it. Every non-line entry gets the same small square.
                        val labelColors =
                            if (chartData.value?.isStack() == true) chartData.value?.labelColors2 else chartData.value?.labelColors
                        if (!labelColors.isNullOrEmpty()) {
                            labelColors.forEach { item ->
                                // 使用 Row 布局展示文本，并确保文本垂直居中
                                RowArrangement.VerticalCenter.RowComponent(
                                    mod.padding(6.dp),
                                    horizontalArrangement = Arrangement.Start,
                                ) {
                                    if (item.second.first == ChartColorType.Line) {
                                        // 线条类型的图标
                                        Box(
                                            Modifier
                                                .width(8.dp)
                                                .height(2.dp)
                                                .background(
                                                    item.second.second,
                                                    shape = RoundedCornerShape(1.dp)
                                                )
                                        )
                                    } else {
                                        // A flat fill in the entry's own colour, built as a
                                        // two-stop gradient of one colour.
                                        val gradient = Brush.linearGradient(
                                            listOf(
                                                item.second.second,
                                                item.second.second
                                            )
                                        )
                                        // Bar swatches here are 4dp squares, smaller than the 6dp
                                        // squares in the vertical widget.
                                        Box(
                                            Modifier
                                                .width(4.dp)
                                                .height(4.dp)
                                                .background(
                                                    gradient,
                                                    shape = RoundedCornerShape(1.dp)
                                                )
                                        )
                                    }
                                    4.dp.SpacerWidth()
                                    Text(
                                        text = item.first,
                                        style = TextStyle(
                                            fontSize = 12.sp,
                                            fontWeight = FontWeight(400),
                                            color = Variables.N700,
                                            textAlign = TextAlign.Center,
                                        )
                                    )
                                }
                            }

                        }
                    }
                }
                // The button sits at the top right at 32dp, with a 14dp corner radius. It shows
                // icon_narrow where the vertical widget shows icon_zoom.
                if (clickExp != null) {
                    Box(
                        mod
                            .align(Alignment.TopEnd)
                            .padding(end = 2.dp)
                            .width(32.dp)
                            .height(32.dp)
                            .background(Variables.N200, RoundedCornerShape(14.dp))
                            .clickableExt { clickExp?.invoke() },
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // The 32dp image fills the 32dp Box and has no content description.
                        Image(
                            painter = painterResource(R.drawable.icon_narrow),
                            contentDescription = null,
                            modifier = Modifier
                                .size(32.dp)
                                .align(Alignment.Center)
                        )
                    }
                }
            }
            // No layoutParams are set on this view. Its size comes from the padding, weight and
            // fillMaxWidth modifier chain.
            AndroidView(
                factory = {
                    CombinedChartView(it).apply {
                        descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
                        // Inside apply, this@apply and this are the same CombinedChartView, so the
                        // manager is bound exactly as in the vertical widget.
                        manager = CombinedChartViewManager(it, this@apply) // 设置默认方式管理器
                    }
                },
                modifier = mod
                    .padding(top = 5.dp, bottom = 10.dp)
                    .weight(1f)
                    .fillMaxWidth(),
                update = { chart ->
                    // 判断是否有负值，如果没有则设置左轴和右轴最小值为0，否则重置最小值
                    val barNegative = chartData.value?.barYData?.any { list -> list.any { it.toFloatEtx() < 0f } }
                    val lineNegative = chartData.value?.lineYData?.any { list -> list.any { it.toFloatEtx() < 0f } }
                    if (barNegative == true || lineNegative == true) {
                        // 如果存在负值，重置轴的最小值
                        chart.axisLeft.resetAxisMinimum()
                        // Same rule as the vertical widget: any negative bar or line value
                        // releases both axis minimums.
                        chart.axisRight.resetAxisMinimum()
                    } else {
                        // 否则设置左轴和右轴最小值为0
                        chart.axisLeft.axisMinimum = 0f
                        // Otherwise both axes start at 0 before the data is drawn.
                        chart.axisRight.axisMinimum = 0f
                    }
                    chart.showCombinedChart(chartData.value)
                }
            )
        }
    }
}

/**
 * Stateless variant. It reads dataSet on every recomposition with no copy into remembered state.
 * The legend lists bar series first and line series second, each labelled from its own series.
 */
@Composable
fun CombinedChartHorizontal(
    modifier: Modifier = Modifier,
    dataSet: CombinedDataSet?,
    clickExp: (() -> Unit)? = null,
) {
    // Shows EmptyView under the same two conditions as the bean-based widgets, applied to the
    // CombinedDataSet.
    if (dataSet.isEmpty() || dataSet?.xData.isNotNullList().not()) {
        EmptyView()
    } else {
        Column(
            modifier = modifier
                .fillMaxWidth()
        ) {
            BoxWithConstraints(Modifier.fillMaxWidth()) {
                // The null-safe call means a null dataSet never composes a legend.
                if (dataSet?.isLegend() == true) {
                    Row(
                        modifier = mod
                            .padding(top = 20.dp)
                            .heightIn(min = 28.dp)
                            .align(Alignment.Center)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Bar series come first in the legend. Each swatch uses the first entry of
                        // the series' colors, converted with Color(c), and falls back to
                        // Variables.B600 when that list is empty.
                        dataSet.yBarData?.forEach {
                            // 使用 Row 布局展示文本，并确保文本垂直居中
                            RowArrangement.VerticalCenter.RowComponent(
                                mod.padding(start = 6.dp, end = 6.dp),
                                horizontalArrangement = Arrangement.Start,
                            ) {
                                // Both stops use the same colour, so the swatch is a solid fill.
                                val gradient = Brush.linearGradient(
                                    listOf(
                                        it.colors.firstOrNull()?.let { c -> Color(c) } ?: Variables.B600,
                                        it.colors.firstOrNull()?.let { c -> Color(c) } ?: Variables.B600
                                    )
                                )
                                Box(
                                    Modifier
                                        .width(6.dp)
                                        .height(6.dp)
                                        .background(
                                            gradient,
                                            shape = RoundedCornerShape(1.dp)
                                        )
                                )
                                // A 4dp gap separates the swatch from the series label.
                                4.dp.SpacerWidth()
                                Text(
                                    text = it.label,
                                    style = TextStyle(
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight(400),
                                        color = Variables.N700,
                                        textAlign = TextAlign.Center,
                                    )
                                )

                            }
                        }

                        // Line series follow the bars in the same row. Each gets an 8×2dp bar
                        // coloured by the same first-colour-or-B600 rule.
                        dataSet.yLineData?.forEach {
                            // 使用 Row 布局展示文本，并确保文本垂直居中
                            RowArrangement.VerticalCenter.RowComponent(
                                mod.padding(start = 6.dp, end = 6.dp),
                                horizontalArrangement = Arrangement.Start,
                            ) {
                                // 线条类型的图标
                                Box(
                                    Modifier
                                        .width(8.dp)
                                        .height(2.dp)
                                        .background(
                                            it.colors.firstOrNull()?.let { c -> Color(c) } ?: Variables.B600,
                                            shape = RoundedCornerShape(1.dp)
                                        )
                                )
                                // The same 4dp gap is used for line entries.
                                4.dp.SpacerWidth()
                                Text(
                                    text = it.label,
                                    style = TextStyle(
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight(400),
                                        color = Variables.N700,
                                        textAlign = TextAlign.Center,
                                    )
                                )

                            }
                        }
                    }
                }
                // This button matches CombinedChartHorizontalWidget: 32dp at the top right,
                // calling clickExp.
                if (clickExp != null) {
                    Box(
                        mod
                            .align(Alignment.TopEnd)
                            .padding(end = 2.dp)
                            .width(32.dp)
                            .height(32.dp)
                            .background(Variables.N200, RoundedCornerShape(14.dp))
                            .clickableExt { clickExp?.invoke() },
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // The image fills the 32dp button and has no content description.
                        Image(
                            painter = painterResource(R.drawable.icon_narrow),
                            contentDescription = null,
                            modifier = Modifier
                                .size(32.dp)
                                .align(Alignment.Center)
                        )
                    }
                }
            }
            // Spacing between the header and the chart.
            8.dp.SpacerHeight()
            // The chart is an anonymous subclass of CombinedChartView with a ComposeChartManager.
            // This block does not change the axis minimums. Update passes the x labels, the bar
            // and line series, and the isPercentage() flag to setNewData, and only when dataSet is
            // not null.
            AndroidView(
                factory = {
                    object : CombinedChartView(it) {}.apply {
                        // Blocks focus for the chart's children, as in the other two widgets.
                        descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
                        // MATCH_PARENT lets the view take the size of its modifier, which gives a
                        // minimum of 180dp with no weight.
                        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        // initDefaultSet() runs inside apply, so the manager's defaults are in
                        // place before it is assigned to the view and before the first update.
                        manager = ComposeChartManager(it, this).apply { initDefaultSet() } // 设置默认方式管理器
                    }
                },
                modifier = mod
                    .padding(start = 12.dp, end = 12.dp, bottom = 20.dp)
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = 180.dp),
                update = { if (dataSet != null) it.setNewData(dataSet.xData, dataSet.yBarData, dataSet.yLineData, dataSet.isPercentage()) }
            )
        }
    }
}
