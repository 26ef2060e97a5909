/*
 * Lays out pairs of figure cards in a two-column grid on a white surface. RowGroupView fills two
 * state lists through loadRowGroupData and shows each through RowGroup. DoubleRowGroup splits one
 * list into its first two items and the rest. RowGroup passes items to VerticalGrid, which gives
 * every child an equal column width and stacks children column by column. Each cell wraps
 * RowGroupItem in a bordered Surface whose rounded corners depend on the cell's index, and
 * RowGroupItem colors the ratio text by the sign found in its string.
 */
package com.galvevo.erp.v2.ui.fragment.home.widget

import android.text.TextUtils
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.widget.compose.CombinationFontText
import com.galvevo.erp.v2.ui.widget.compose.RowArrangement
import com.galvevo.erp.R
import kotlinx.coroutines.launch
import unnamed.SpacerHeight
import unnamed.SpacerWidth

@Composable
fun RowGroupView() {
    // Both lists start empty and survive recomposition; as snapshot state lists, items that
    // loadRowGroupData adds make the RowGroups reading them recompose.
    val data1 = remember { mutableStateListOf<RowGroupData>() }
    val data = remember { mutableStateListOf<RowGroupData>() }
    val coroutineScope = rememberCoroutineScope()
    // The Unit key runs this effect once on entering composition; the launched job lives in a
    // scope that is cancelled when RowGroupView leaves composition.
    LaunchedEffect(Unit) {
        coroutineScope.launch {
            loadRowGroupData(data1, data)
        }
    }
    Surface(modifier = Modifier.fillMaxSize(), color = Color.White) {
        Column(
            modifier = Modifier, verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "首页广告模块类布局",
                modifier = Modifier,
                color = Color.Unspecified,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The first grid has no bottom padding and the second has an 8dp top, so the two read
            // as one block split by a small gap.
            RowGroup(
                modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 0.dp),
                data = data1
            )
            RowGroup(
                modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
                data = data
            )
        }
    }
}

@Composable
fun ColumnScope.DoubleRowGroup(
    modifier: Modifier,
    data: List<RowGroupData>
) {
    // Nothing is drawn for two items or fewer; with five items, the first grid gets indexes 0–1
    // and the second gets 2–4, both as subList views of data.
    if (data.size > 2) {
        RowGroup(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 0.dp),
            data = data.subList(0, 2)
        )
        RowGroup(
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
            data = data.subList(2, data.size)
        )
    }
}

@Composable
fun RowGroup(modifier: Modifier, data: List<RowGroupData>) {
    VerticalGrid(
        data = data,
        columns = 2,
        modifier = modifier.background(Color.White)
    ) { bean: RowGroupData, index: Int ->
        val topCorner = if (index < 2) 8.dp else 0.dp
        // Corners follow the index inside this RowGroup's list: indexes 0 and 1 round the top, and
        // the last two round the bottom. With three items, index 1 is in both sets and is rounded
        // on all four corners.
        val bottomCorner = if (index >= data.size - 2) 8.dp else 0.dp
        // The item's width field is the border stroke thickness, not a layout width.
        val width = bean.width

        // Every cell after the first row gets a 4dp gap above it.
        if (index > 1) {
            SpacerHeight(4.dp)
        }
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // The weight lets the card take the row width left after the spacer.
            Surface(
                modifier = Modifier.weight(1f),
                shape = RoundedCornerShape(topCorner, topCorner, bottomCorner, bottomCorner),
                color = bean.backgroundColor,
                border = BorderStroke(width, bean.borderColor)
            ) {
                RowGroupItem(modifier = Modifier, bean = bean)
            }
            // Even indexes fall in the left column, which adds a 14dp spacer on its right; since
            // the grid gives both columns the same width, left cards end up 14dp narrower than
            // right ones.
            if (index % 2 == 0) {
                Spacer(
                    modifier = Modifier
                        .width(14.dp)
                        .background(Color.White)
                )
            }
        }
    }
}

/**
 * 网格视图
 */
@Composable
fun <T> VerticalGrid(
    data: List<T>,
    columns: Int,
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(0.dp),
    itemContent: @Composable (T, Int) -> Unit
) {
    // The policy captures columns, so it is rebuilt only when columns changes.
    val verticalGridMeasurePolicy = remember(columns) {
        object : MeasurePolicy {

            override fun MeasureScope.measure(
                measurables: List<Measurable>,
                constraints: Constraints
            ): MeasureResult {
                // Integer division, so leftover pixels stay empty at the right edge: a maxWidth of
                // 1001 with 2 columns gives 500, placing columns at x 0 and 500. columns must be
                // above zero as the divisor.
                val width = constraints.maxWidth / columns
                val itemConstraints =
                    constraints.copy(minWidth = 0, maxWidth = width)
                // Each child is measured once, with width capped at one column and the parent's
                // height limits kept.
                val placeables = measurables.map { it.measure(itemConstraints) }
                val columnHeights =
                    IntArray(columns) { index ->
                        var height = 0
                        // Children go to columns round-robin, the same rule placement uses below:
                        // with five children and two columns, column 0 sums children 0, 2 and 4
                        // and column 1 sums 1 and 3.
                        for (i in index until placeables.count() step columns) {
                            height += placeables[i].height
                        }
                        height
                    }

                // The grid is as tall as its tallest column, clamped to the parent's height range;
                // with no children every column is 0, so it takes minHeight.
                val calculateHeight =
                    (columnHeights.maxOrNull() ?: constraints.minHeight).coerceIn(
                        minimumValue = constraints.minHeight,
                        maximumValue = constraints.maxHeight
                    )


                return layout(
                    width = constraints.maxWidth,
                    height = calculateHeight
                ) {
                    // Each column keeps its own running y, so a short cell lets the next cell in
                    // that column move up instead of lining up with the other column's rows:
                    // heights 40 and 60 in row one put the next cells at y 40 and y 60.
                    val xPositions = IntArray(columns) { index -> index * width }
                    val yPositions = IntArray(columns)
                    placeables.forEachIndexed { index, placeable ->
                        val column = index % columns
                        placeable.placeRelative(
                            x = xPositions[column],
                            y = yPositions[column]
                        )
                        yPositions[column] += placeable.height
                    }
                }
            }
        }
    }
    // One Box per data item, in list order, so each measurable's index matches the data index used
    // in the policy.
    Layout(
        content = {
            data.forEachIndexed { index, t ->
                Box(modifier = Modifier.padding(values), contentAlignment = Alignment.TopStart) {
                    itemContent(
                        t, index
                    )
                }
            }
        },
        modifier = modifier,
        measurePolicy = verticalGridMeasurePolicy
    )
}


@Composable
fun RowGroupItem(modifier: Modifier, bean: RowGroupData) {
    // Placeholder values are caught first so they are not read as negative; "+" is checked before
    // "-". "+3.2%" gives 1, "-1.5%" gives -1, and "--" or "0%" give 0.
    val isUp = if (bean.ratioValue == "--" ||
        bean.ratioValue == "-" ||
        bean.ratioValue == "-%"
    ) {
        0
    } else if (bean.ratioValue.contains("+")) {
        1
    } else if (bean.ratioValue.contains("-")) {
        -1
    } else {
        0
    }
    // Rising values show in NRed, falling ones in NGreen, and neutral ones in N700.
    val ratioColor = when (isUp) {
        1 -> {
            Variables.NRed
        }

        0 -> {
            Variables.N700
        }

        else -> {
            Variables.NGreen
        }
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        androidx.compose.material.Text(text = bean.label, color = Variables.N800, fontSize = 14.sp, lineHeight = 20.sp)
        SpacerHeight(8.dp)
        // The minimum height keeps the value line at least 26dp tall, whatever text it holds.
        Surface(modifier = Modifier.defaultMinSize(minHeight = 26.dp), color = Color.Transparent) {
            CombinationFontText(
                str = bean.text,
                mainColor = bean.color,
                mainTextSize = 22.sp,
                fontFamily = FontFamily(Font(R.font.d_din)),
                fontWeight = FontWeight(700),
            )
        }
        // The ratio line shows only when isShowRate is set and ratioValue is neither null nor
        // empty.
        if (bean.isShowRate && !TextUtils.isEmpty(bean.ratioValue)) {
            SpacerHeight(8.dp)
            when (RowArrangement.VerticalCenter) {
                RowArrangement.VerticalCenter -> {
                    // The fixed label and the colored ratio value sit side by side, centered
                    // vertically, 2dp apart.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        androidx.compose.material.Text(
                            text = "环比",
                            style = TextStyle(
                                fontSize = 13.sp,
                                color = Variables.N600,
                                lineHeight = 16.sp,
                                fontFamily = FontFamily(Font(R.font.inter)),
                                fontWeight = FontWeight(400)
                            )
                        )
                        SpacerWidth(2.dp)
                        androidx.compose.material.Text(
                            text = bean.ratioValue,
                            style = TextStyle(
                                fontSize = 13.sp,
                                color = ratioColor,
                                lineHeight = 16.sp,
                                fontFamily = FontFamily(Font(R.font.inter)),
                                fontWeight = FontWeight(500)
                            )
                        )
                    }
                }

                RowArrangement.HorizontalCenter -> {
                    Row(
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top
                    ) {
                        androidx.compose.material.Text(
                            text = "环比",
                            style = TextStyle(
                                fontSize = 13.sp,
                                color = Variables.N600,
                                lineHeight = 16.sp,
                                fontFamily = FontFamily(Font(R.font.inter)),
                                fontWeight = FontWeight(400)
                            )
                        )
                        SpacerWidth(2.dp)
                        androidx.compose.material.Text(
                            text = bean.ratioValue,
                            style = TextStyle(
                                fontSize = 13.sp,
                                color = ratioColor,
                                lineHeight = 16.sp,
                                fontFamily = FontFamily(Font(R.font.inter)),
                                fontWeight = FontWeight(500)
                            )
                        )
                    }
                }

                else -> {}
            }
        }
    }
}
