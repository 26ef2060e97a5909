/*
 * Compose widgets for an advertising screen. They cover line and combined bar/line chart cards, a
 * row of metric cards, and small pieces: a dashed rule, bordered images, a keyword label and a
 * pill-shaped tab bar. The chart widgets wrap Android chart Views through AndroidView: the View is
 * built once in factory, and update pushes data into it again whenever the inputs it reads change.
 * The group widgets stack a chart above AdView inside a white Surface. The tab bar holds no
 * selection state, so the caller keeps the selected position and changes it from onClick.
 */
package com.galvevo.erp.v2.ui.fragment.advertsing.widget

import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.blankj.utilcode.util.SizeUtils
import com.galvevo.erp.common.widget.chart.line.LineChartManager
import com.galvevo.erp.v2.data.model.bean.chart.CombinedBeanItem
import com.galvevo.erp.v2.ui.compose.components.mail.EmptyView
import com.galvevo.erp.v2.ui.compose.theme.rowCenter
import com.galvevo.erp.v2.ui.compose.theme.shape
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.fragment.advertsing.panel.AdViewBean
import com.galvevo.erp.v2.ui.widget.chart.CombinedChartManager
import com.galvevo.erp.v2.ui.widget.chart.MyCombinedChart
import com.galvevo.erp.v2.ui.widget.chart.bar.CombinedChartView
import com.galvevo.erp.v2.ui.widget.chart.bar.CombinedChartViewWidget
import com.galvevo.erp.v2.ui.widget.chart.bar.ComposeChartManager
import com.galvevo.erp.v2.ui.widget.compose.AsyncImageWidget
import com.galvevo.erp.v2.ui.widget.compose.CardItem
import com.galvevo.erp.v2.ui.widget.compose.mod
import com.galvevo.erp.v2.viewmodel.request.CombinedDataBean
import com.galvevo.erp.v2.viewmodel.request.CombinedDataSet
import com.galvevo.erp.v2.viewmodel.request.LineDataBean
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.jalsania.common.ext.util.isEmpty
import unnamed.SpacerHeight
import unnamed.SpacerWidth
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.components.DotView

@Composable
fun LineChartWidget(lineData: LineDataBean? = null) {
    // Remembered nullable LineChartManager state, starting as null. It is handed to the chart
    // closure together with the data, so anything the closure stores there survives recomposition.
    val builder = remember { mutableStateOf<LineChartManager?>(null) }

    // 暂无数据的情况
    AnimatedVisibility(
        visible = lineData.isEmpty(),
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        // Shown only while lineData.isEmpty() is true. The second block tests the negation, so at
        // rest exactly one of the two is visible, and they cross-fade when the data switches
        // between empty and non-empty.
        EmptyView()
    }

    // 有数据的情况
    AnimatedVisibility(
        visible = !lineData.isEmpty(),
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        Surface(
            color = Color.White
        ) {
            // Receives both the data and the remembered manager holder, so the chart code can
            // reach the same state on every recomposition.
            AdvWidgetLineChartWidgetClosure1x1(lineData, builder)
        }
    }
}

@Composable
fun CombinedChartWidget(bean: CombinedDataBean?) {
    // For empty input only EmptyView is emitted, and the chart, spacer and legend are all skipped.
    // Returning EmptyView() compiles because both functions return Unit.
    if(bean.isEmpty())
        return EmptyView()
    AndroidView(
        factory = { context ->
            MyCombinedChart(context).apply {
                // Stops the chart's child views from taking focus, so the chart itself stays the
                // focus target inside the Compose hierarchy.
                setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS)
                // this@apply is the new MyCombinedChart, so the manager is bound to the same chart
                // instance it will drive.
                setManager(CombinedChartManager(context, this@apply))
            }
        },
        modifier = mod
            .fillMaxWidth()
            .defaultMinSize(minHeight = 200.dp),
        update = { chart ->
          chart.showCombinedChart(bean)
        }
    )
    // Reached only with non-empty data, so the legend below always follows a drawn chart.
    SpacerHeight(16.dp)
    Row(
        modifier = mod
            .padding(top = 8.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each label is a pair: first is the text and second is the dot color. If labels is null,
        // the centered row is still laid out but holds no entries.
        bean?.labels?.forEach {
            // legend entry: colored dot followed by its label
            Row(
                modifier = mod.padding(6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                DotView(mod.size(6.dp), it.second)
                SpacerWidth(2.dp)
                Text(
                    text = it.first,
                    style = TextStyle(
                        color = Color(0xFF808182),
                        fontSize = 12.sp,
                        fontWeight = FontWeight(400),
                        textAlign = TextAlign.Center
                    )
                )
            }
        }
    }
}

@Composable
fun DashLine(color: Color = Color.Black) {
    // The line is drawn along the top edge (y = 0) and spans the full canvas width. The dash
    // pattern is 3dp on and 3dp off, converted to pixels by SizeUtils.dp2px, because Canvas draws
    // in pixels.
    Canvas(modifier = Modifier.fillMaxSize()) {
        drawLine(
            color = color,
            start = Offset(0f, 0f),
            end = Offset(size.width, 0f),
            pathEffect = PathEffect.dashPathEffect(
                floatArrayOf(
                    SizeUtils.dp2px(3f).toFloat(),
                    SizeUtils.dp2px(3f).toFloat()
                )
            )
        )
    }
}

@Composable
fun BorderImage(
    modifier: Modifier = Modifier,
    url: Any,
    shape: RoundedCornerShape = shape(6)
) {
    // The border is fixed at 1dp in N200. The image is padded by the same 1dp so it sits inside
    // the stroke and does not cover it.
    Box(
        modifier = modifier.border(width = 1.dp, color = Variables.N200, shape = shape),
        contentAlignment = Alignment.Center
    ) {
        AsyncImageWidget(
            url,
            modifier = Modifier
                .padding(1.dp)
                .fillMaxWidth()
        )
    }
}

@Composable
fun BorderImageWidget(
    modifier: Modifier = Modifier,
    width: Dp = 1.dp,
    url: Any,
    color: Color = Variables.N300,
    shape: RoundedCornerShape = shape(6)
) {
    // The image padding equals the border width, so the stroke stays visible at any width. For
    // example, width = 2.dp insets the image by 2dp on every side.
    Box(
        modifier = modifier.border(width = width, color = color, shape = shape),
        contentAlignment = Alignment.Center
    ) {
        AsyncImageWidget(
            url,
            modifier = Modifier
                .padding(width)
                .fillMaxWidth()
        )
    }
}

@Composable
fun AttachViewWidget(attachView: (View) -> Unit) {
    // attachView runs only when factory creates the View, not on later recompositions. The caller
    // therefore gets one plain View per time this node enters composition. That View is 0.5dp tall
    // with a transparent background.
    AndroidView(
        factory = {
            View(it).also(attachView)
        },
        modifier = Modifier
            .height(0.5.dp)
            .background(Color.Transparent)
    )
}


@Composable
fun BarGroupWidget(
    combinedChartData: CombinedDataBean?,
    items: List<AdViewBean>? = null,
    modifier: Modifier = Modifier,
) {
    Surface(
        modifier = modifier,
        color = Color.White,
    ) {
        Column {
                // The chart View is built once here. Later data arrives only through update below.
                AndroidView(
                    factory = { context ->
                        CombinedChartView(context).apply {
                            setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS)
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            // The manager is attached before the placeholder data is set, so it is
                            // present when the first data is assigned.
                            setManager(ComposeChartManager(context, this))

                            // 设置空的初始 CombinedData
                            val combinedData = CombinedData()

                            // 添加空的折线数据
                            val lineEntries = (0 until 7).map { Entry(it.toFloat(), 0f) }
                            // Seven placeholder points at x = 0..6, all with y = 0 and labelled
                            // "-". They give the chart something to draw before real data arrives.
                            val lineData = LineData(LineDataSet(lineEntries, "-"))

                            // 添加空的柱状图数据
                            val barEntries = (0 until 7).map { BarEntry(it.toFloat(), 0f) }
                            val barData = BarData(BarDataSet(barEntries, "-"))

                            // CombinedData keeps line data and bar data in separate slots, so the
                            // second setData call adds the bars without replacing the line.
                            combinedData.setData(lineData)
                            combinedData.setData(barData)

                            axisLeft.isEnabled = true

                            // Assigning data before invalidate() means the first draw already
                            // shows the zero-valued placeholder.
                            data = combinedData

                            // Tapping does not highlight values in this chart.
                            isHighlightPerTapEnabled = false

                            invalidate()
                        }
                    },
                    modifier = mod
                        .padding(bottom = 20.dp)
                        .height(300.dp)
                        .fillMaxWidth()
                        .defaultMinSize(minHeight = 220.dp),
                    update = { chart ->
                        if (combinedChartData != null) {
                            // A null input skips the call, so the placeholder stays until data
                            // arrives. After that, a later null leaves the last shown data in
                            // place.
                            chart.showCombinedChart(combinedChartData)
                        }
                    },
                )
            // Metric cards are placed below the chart. With null items the card row is empty but
            // keeps its minimum height.
            AdView(
                Modifier.padding(16.dp),
                items
            )
            SpacerHeight(2.dp)
        }
    }
}

@Composable
fun CombinedChartWidget(
    dataSet: CombinedDataSet,
    items: List<AdViewBean>? = null,
    clickExp: (() -> Unit)? = null,
    modifier: Modifier = Modifier
) {
    Surface(
        modifier = modifier,
        color = Color.White
    ) {
        Column {
            // The same modifier given to the Surface is passed on to the chart, together with
            // clickExp.
            CombinedChart(modifier, dataSet, clickExp)
            AdView(
                Modifier.padding(16.dp),
                items
            )
            SpacerHeight(2.dp)
        }
    }
}

@Composable
fun CombinedChart(modifier: Modifier = Modifier, dataSet: CombinedDataSet?, clickExp: (() -> Unit)? = null) {
    Surface(
        modifier = modifier,
        color = Color.White
    ) {
        Column {
            SpacerHeight(8.dp)
            BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
                // The closure gets dataSet and clickExp and returns a function that is called with
                // this BoxWithConstraintsScope. That lets the header content read the available
                // width.
                AdvWidgetCombinedChartClosure1x1x1(dataSet, clickExp)(this)
            }
            SpacerHeight(8.dp)
            AndroidView(
                factory = { context ->
                    AdvWidgetCombinedChartClosure1x1x2x1x1(context, dataSet).apply {
                        setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS)
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        // initDefaultSet() runs on the manager before it is attached, so the chart
                        // gets its default setup before any data is set.
                        setManager(ComposeChartManager(context, this).apply { initDefaultSet() })
                    }
                },
                modifier = mod
                    .padding(start = 12.dp, end = 12.dp, bottom = 20.dp)
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = 180.dp),
                update = { chart ->
                    if (dataSet != null) {
                        // Replaces the chart contents with x labels, bar values, line values and
                        // the percentage flag. A null dataSet leaves whatever was shown before.
                        chart.setNewData(
                            dataSet.xData,
                            dataSet.yBarData,
                            dataSet.yLineData,
                            dataSet.isPercentage
                        )
                    }
                }
            )
        }
    }
}

@Composable
fun BarGroupWidget(
    combinedChartData: CombinedBeanItem?,
    items: List<AdViewBean>? = null,
    modifier: Modifier = Modifier,
    clickExp: () -> Unit = {},
) {
    Surface(
        modifier = modifier,
        color = Color.White
    ) {
        Column {
            // Gets the same modifier as the surrounding Surface, along with clickExp, which
            // defaults to a no-op.
            CombinedChartViewWidget(
                modifier,
                combinedChartData,
                clickExp
            )
            AdView(
                Modifier.padding(16.dp),
                items
            )
        }
    }
}

@Composable
fun LineGroupWidget(
    lineData: LineDataBean?,
    items: List<AdViewBean>? = null,
) {
    Surface(
        color = Color.White
    ) {
        Column(modifier = mod) {
            LineChartWidget(lineData)
            // Fully qualified so that the DashLine taking a modifier and a thickness is used. The
            // local DashLine takes only a color.
            com.galvevo.erp.v2.ui.fragment.orderlist.DashLine(
                Modifier.padding(horizontal = 43.dp),
                thickness = 0.5f
            )
            AdView(
                Modifier.padding(16.dp),
                items
            )
        }
    }
}

@Composable
fun AdView(
    modifier: Modifier = Modifier,
    items: List<AdViewBean>? = listOf()
) {
    Surface(
        modifier = modifier
            .defaultMinSize(minHeight = 112.dp)
            .fillMaxWidth(),
        color = Variables.N100,
        shape = RoundedCornerShape(8.dp),
    ) {
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The item count marks the last index, which gets the trailing padding.
            val count = items?.size ?: 0
            // Only the first card gets 16dp start padding and only the last gets 16dp end padding.
            // With three items, index 0 gets start 16dp, index 2 gets end 16dp and index 1 gets
            // none. A single item gets both. weight(1f, false) gives each card an equal share but
            // lets it be narrower, and SpaceBetween spreads whatever width is left.
            items?.forEachIndexed {index, c ->
                CardItem(
                    modifier = Modifier
                        .padding(
                            start = if(index == 0) 16.dp else 0.dp,
                            end = if(index == count-1) 16.dp else 0.dp
                        )
                        .weight(1f, false),
                    label = c.label, value = c.value, ratioValue = c.ratioValue, state = c.state
                )
            }
        }
    }
}

/**
 * 关键词的标签
 * */
@Composable
fun AdvKeywordsStateLabel(text: String, color: Color, modifier: Modifier = Modifier, isSmall: Boolean = false) {
    // The background is the label color at 12% alpha, and the text uses the full color. isSmall
    // switches between an 18dp height with 12sp text and a 22dp height with 14sp text. The width
    // never goes below 30dp.
    Box(
        modifier = modifier
            .height(if (isSmall) 18.dp else 22.dp)
            .widthIn(min = 30.dp)
            .background(
                color = color.copy(alpha = 0.12f),
                shape = shape(4)
            ),
        contentAlignment = Alignment.Center,
    ) {
        // lineHeight equals fontSize, so the text line is no taller than the glyph size inside the
        // fixed-height box.
        Text(
            modifier = Modifier
                .align(alignment = Alignment.Center)
                .padding(horizontal = 6.dp),
            text = text,
            color = color,
            fontSize = if (isSmall) 12.sp else 14.sp,
            lineHeight = if (isSmall) 12.sp else 14.sp,
        )
    }
}

/**
 * Tab Layout
 * */
@Composable
fun AdvTabLayoutWidget(
    modifier: Modifier = Modifier,
    tabs: List<String>,
    position: Int,
    onClick: (Int) -> Unit = {},
) {
    // position is compared with each tab index. A position outside 0..tabs.size-1 leaves every tab
    // unselected. Clicking only reports the index, so the highlight changes only when the caller
    // passes a new position.
    androidx.compose.material3.Surface(
        modifier = modifier.defaultMinSize(minHeight = 36.dp),
        color = Variables.white,
        shape = shape(86)
    ) {
        Row(
            modifier = Modifier
                .padding(
                    horizontal = 2.dp,
                    vertical = 3.dp
                )
                .fillMaxWidth(),
            verticalAlignment = rowCenter,
            horizontalArrangement = Arrangement.Start,
        ) {
            tabs.forEachIndexed { index, tab ->
                val textColor by animateColorAsState(
                    targetValue = if (index == position) Color.White else Variables.N111,
                    label = ""
                )
                val bgColor by animateColorAsState(
                    targetValue = if (index == position) Color.Black else Color.White,
                    label = ""
                )
                // weight(1f) gives every tab an equal share of the row width, whatever its text
                // length.
                Box(
                    modifier = Modifier
                        .shadow(4.dp, ambientColor = Color.Black.copy(alpha = 0.05f), spotColor = Color.Black.copy(alpha = 0.05f))
                        .weight(1f)
                        .height(30.dp)
                        .background(bgColor, RoundedCornerShape(44.dp))
                        .clickableExt(onClick = { onClick(index) }),
                    contentAlignment = Alignment.Center,
                ) {
                    androidx.compose.material3.Text(
                        text = tab,
                        color = textColor,
                        fontSize = 13.sp,
                        lineHeight = 18.2.sp,
                        fontWeight = if (index == position) FontWeight(500) else FontWeight(400),
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}
