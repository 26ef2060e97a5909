/*
 * Renders ad-metric cards as a selectable grid inside rounded white panels. The two panel
 * composables wrap GridViewPickerWidget and an optional caller slot. They pass the caller's
 * selected indices and click callback through unchanged. The three grid variants draw each
 * RowGroupData as a card with a two-layer tinted background, whose colors depend on whether the
 * cell's index matches the selection. AdvCardGridWidgetItem fills the card with a label, a value
 * and a signed change figure. The grids keep no selection state: callers own index1, index2 or
 * indexMpt, and must recompose with new values after onClick for the highlight to move.
 */
package com.galvevo.erp.v2.ui.fragment.home.sub.adv

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.R
import com.galvevo.erp.v2.app.ext.getCheckColor
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.compose.theme.shape
import com.galvevo.erp.v2.ui.fragment.count.widget.VerticalGrid
import com.galvevo.erp.v2.ui.fragment.home.widget.RowGroupData
import com.galvevo.erp.v2.ui.widget.compose.CombinationFontText
import com.galvevo.erp.v2.ui.widget.compose.RowArrangement
import unnamed.SpacerHeight
import unnamed.SpacerWidth

/**
 *
 * description 指标分析寄主
 */
@Composable
fun AdvSubIndexAnalysis(
    gridList: List<RowGroupData>,
    index1: Int,
    index2: Int,
    indexCall: (data: RowGroupData, index: Int) -> Unit,
    content: @Composable (ColumnScope.() -> Unit)? = null
) {
    // The outer padding leaves 12dp on both sides and below but none above, so stacked panels are
    // separated only by each panel's bottom gap.
    Surface(
        Modifier
            .padding(start = 12.dp, end = 12.dp, bottom = 12.dp)
            .fillMaxWidth(), shape = shape(16), color = Color.White
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The grid comes first and the optional slot sits below it; HomeAdvAnalysis uses the
            // reverse order. index1 and index2 are passed through as given, so the highlight
            // changes only when the caller recomposes with the values it received from indexCall.
            GridViewPickerWidget(
                modifier = Modifier.padding(horizontal = 16.dp),
                list = gridList,
                index1 = index1,
                index2 = index2,
                onClick = indexCall
            )
            // With no content the panel ends right after the grid, with no 16dp gap. When content
            // is present, the slot runs in this Column's scope, so it can use ColumnScope
            // modifiers.
            content?.let {
                SpacerHeight(height = 16.dp)
                it.invoke(this)
            }
        }
    }
}

/**
 *
 * description 分析寄主
 */
@Composable
fun HomeAdvAnalysis(
    gridList: List<RowGroupData>,
    index1: Int,
    index2: Int,
    indexCall: (data: RowGroupData, index: Int) -> Unit,
    content: @Composable (ColumnScope.() -> Unit)? = null
) {
    Surface(
        Modifier
            .padding(start = 12.dp, end = 12.dp, bottom = 12.dp)
            .fillMaxWidth(), shape = shape(16), color = Color.White
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Here the slot sits above the grid. The 16dp spacer comes before the slot, so it
            // works as top padding for the slot rather than as a gap between slot and grid.
            content?.let {
                SpacerHeight(height = 16.dp)
                it.invoke(this)
            }
            // End padding is 4dp here, against 16dp in AdvSubIndexAnalysis.
            GridViewPickerWidget(
                modifier = Modifier.padding(start = 16.dp, end = 4.dp),
                list = gridList,
                index1 = index1,
                index2 = index2,
                onClick = indexCall
            )


        }
    }
}

/**
 * description GridView 构建
 *
 */
@Composable
fun GridViewPickerWidget(
    modifier: Modifier = Modifier,
    list: List<RowGroupData>,
    index1: Int = 1,
    index2: Int = 3,
    fixed: Int = 3,
    onClick: (data: RowGroupData, index: Int) -> Unit = { _, _ -> },
) {
    // VerticalGrid gets fixed as its column count and calls itemContent with each item and its
    // index; the selection tests below compare that index with index1 or index2.
    VerticalGrid(
        modifier = modifier,
        list = list,
        columns = fixed,
        itemContent = { item: RowGroupData, index ->
            val colorLeft = if (index < 3) {
                // Indices 0 to 2 are tested against index1 with the B600 color, and later indices
                // against index2 with orange_8e3a, so one cell in each group can be highlighted at
                // once. With the defaults index1 = 1 and index2 = 3, the second and fourth cells
                // match. The split is at index 3 whatever fixed is.
                getCheckColor(
                    index == index1,
                    Variables.B600,
                    Color(0xFFF7F8FA)
                )
            } else {
                getCheckColor(
                    index == index2,
                    Variables.orange_8e3a,
                    Color(0xFFF7F8FA)
                )
            }
            val colorRight = if (index < 3) {
                // colorRight uses the same two-group test but with lighter companion colors; it
                // paints the card body, while colorLeft paints only the strip.
                getCheckColor(
                    index == index1,
                    Color(0xFFEBF1FF),
                    Color(0xFFF7F8FA)
                )
            } else {
                getCheckColor(
                    index == index2,
                    Color(0xFFFEF5EB),
                    Color(0xFFF7F8FA)
                )
            }
            Box(
                Modifier
                    .padding(top = 14.dp, bottom = 2.dp)
                    .weight(1f)
                    .height(IntrinsicSize.Min)
                    .clickableExt {
                        // Reports the tapped item and its grid index; nothing is updated locally.
                        onClick(item, index)
                    }
            ) {
                // A 20dp strip fills the cell's height. The card Box drawn after it covers all of
                // the strip except its first 2dp, leaving a thin colored edge at the start.
                Box(
                    Modifier
                        .width(20.dp)
                        .fillMaxHeight()
                        .align(Alignment.TopStart)
                        .background(colorLeft, shape = shape(8))
                )
                // background comes after padding, so the card's fill starts 2dp in and exposes
                // that edge of the strip. requiredHeight fixes every card at 120dp, and the outer
                // Box's IntrinsicSize.Min height lets the strip's fillMaxHeight match it.
                Box(
                    modifier = Modifier
                        .padding(start = 2.dp)
                        .align(Alignment.TopEnd)

                        .background(colorRight, shape = shape(8))
                        .requiredHeight(120.dp)
                        .fillMaxWidth()
                ) {
                    // No rateText is passed, so the card uses AdvCardGridWidgetItem's default.
                    AdvCardGridWidgetItem(
                        modifier = Modifier.padding(
                            start = 8.dp,
                            top = 12.dp,
                            end = 4.dp,
                            bottom = 12.dp
                        ),
                        bean = item
                    )
                }
            }
            if (0 != (index + 1) % fixed) {
                // Adds an 8dp gap after each cell whose 1-based position is not a multiple of
                // fixed. With fixed = 3, indices 0, 1, 3 and 4 get a spacer, while indices 2 and
                // 5, which close each group of three, get none.
                SpacerWidth(width = 8.dp)
            }
        }
    )
}


/**
 * Preview with six sample items. These form two groups of three under the defaults fixed = 3,
 * index1 = 1 and index2 = 3, so one cell in each group is highlighted.
 */
@Preview
@Composable
fun GridViewPickerWidgetPreview() {
    // remember keeps the list across recompositions, and because it is a snapshot state list, each
    // add triggers a recomposition of the grid.
    val list = remember { mutableStateListOf<RowGroupData>() }
    // LaunchedEffect(Unit) runs once, so the items are added after the first composition and are
    // not added again on recomposition.
    LaunchedEffect(Unit) {
        // The ratioValue "+6.2%" gives state 1 and the NRed color in AdvCardGridWidgetItem.
        list.add(
            RowGroupData(
                label = "广告花费($)",
                text = "$66666",
                ratioValue = "+6.2%",
            )
        )
        // "-6.2%" gives state 2, shown in NGreen.
        list.add(
            RowGroupData(
                label = "广告销售额($)",
                text = "12.5%",
                ratioValue = "-6.2%",
            )
        )
        // "0.0%" contains neither sign, so it falls to state 0 and N700.
        list.add(
            RowGroupData(
                label = "广告订单量",
                text = "$222,4545",
                ratioValue = "0.0%",
            )
        )
        // "--" matches the placeholder check first and stays N700.
        list.add(
            RowGroupData(
                label = "CVR",
                text = "8%",
                ratioValue = "--",
            )
        )
        list.add(
            RowGroupData(
                label = "CVR",
                text = "8%",
                ratioValue = "--",
            )
        )
        list.add(
            RowGroupData(
                label = "CVR",
                text = "8%",
                ratioValue = "--",
            )
        )
    }

    // Only list and modifier are given, so the selection uses the default indices and taps do
    // nothing.
    GridViewPickerWidget(
        list = list,
        modifier = Modifier.padding(horizontal = 16.dp)
    )
}

/**
 * description GridView 构建(Home)
 *
 */
@Composable
fun GridViewPickerHomeWidget(
    modifier: Modifier = Modifier,
    list: List<RowGroupData>,
    index1: Int = 1,
    index2: Int = 3,
    fixed: Int = 3,
    onClick: (data: RowGroupData, index: Int) -> Unit = { _, _ -> },
    rateText :String = "环比"
) {
    // Uses the same cell layout as GridViewPickerWidget, with two differences: cards take their
    // height from their content instead of a fixed 120dp, and the first three cells have no top
    // padding. rateText is passed on to each card.
    VerticalGrid(
        modifier = modifier,
        list = list,
        columns = fixed,
        itemContent = { item: RowGroupData, index ->
            val colorLeft = if (index < 3) {
                // Same two-group selection rule: indices below 3 are tested against index1, the
                // rest against index2.
                getCheckColor(
                    index == index1,
                    Variables.B600,
                    Color(0xFFF7F8FA)
                )
            } else {
                getCheckColor(
                    index == index2,
                    Variables.orange_8e3a,
                    Color(0xFFF7F8FA)
                )
            }
            val colorRight = if (index < 3) {
                getCheckColor(
                    index == index1,
                    Color(0xFFEBF1FF),
                    Color(0xFFF7F8FA)
                )
            } else {
                getCheckColor(
                    index == index2,
                    Color(0xFFFEF5EB),
                    Color(0xFFF7F8FA)
                )
            }
            Box(
                Modifier
                    .padding(top = if (index < 3) 0.dp else 14.dp, bottom = 2.dp)
                    .weight(1f)
                    .height(IntrinsicSize.Min)
                    .clickableExt {
                        // Only reports the tap; the caller must pass the new index back in.
                        onClick(item, index)
                    }
            ) {
                // The strip and card overlap as in GridViewPickerWidget, exposing 2dp of colorLeft
                // at the start edge.
                Box(
                    Modifier
                        .width(20.dp)
                        .fillMaxHeight()
                        .align(Alignment.TopStart)
                        .background(colorLeft, shape = shape(8))
                )
                // Without requiredHeight, the height comes from AdvCardGridWidgetItem's content,
                // and IntrinsicSize.Min on the parent lets the strip match it.
                Box(
                    modifier = Modifier
                        .padding(start = 2.dp)
                        .align(Alignment.TopEnd)
                        .background(colorRight, shape = shape(8))
                        .fillMaxWidth()
                ) {
                    AdvCardGridWidgetItem(
                        modifier = Modifier.padding(
                            start = 8.dp,
                            top = 12.dp,
                            end = 4.dp,
                            bottom = 12.dp
                        ),
                        bean = item,
                        rateText = rateText
                    )
                }
            }
            if (0 != (index + 1) % fixed) {
                // Same gap rule: no spacer after indices where index + 1 is a multiple of fixed.
                SpacerWidth(width = 8.dp)
            }
        }
    )
}

/**
 * description GridView 构建(Home)
 *
 */
@Composable
fun GridViewPickerHomeMptWidget(
    modifier: Modifier = Modifier,
    list: List<RowGroupData>,
    isMpt: Boolean,
    indexMpt :Int = 3,
    index1: Int = 1,
    index2: Int = 3,
    fixed: Int = 3,
    onClick: (data: RowGroupData, index: Int) -> Unit = { _, _ -> },
    rateText :String = "环比"
) {
    // Adds an isMpt mode in which a single index, indexMpt, is highlighted with the first color
    // pair anywhere in the list. With isMpt false, the coloring matches GridViewPickerHomeWidget.
    VerticalGrid(
        modifier = modifier,
        list = list,
        columns = fixed,
        itemContent = { item: RowGroupData, index ->
            val colorLeft =
                if (isMpt) {
                    // In isMpt mode the split at index 3 is skipped, and index1 and index2 are
                    // ignored. So with the default indexMpt = 3, the fourth cell gets the B600
                    // strip rather than the orange_8e3a strip the other mode would give it.
                    getCheckColor(
                        index == indexMpt,
                        Variables.B600,
                        Color(0xFFF7F8FA)
                    )
                } else {
                    // Without isMpt, the usual two-group rule applies: indices below 3 are tested
                    // against index1, the rest against index2.
                    if (index < 3) {
                        getCheckColor(
                            index == index1,
                            Variables.B600,
                            Color(0xFFF7F8FA)
                        )
                    } else {
                        getCheckColor(
                            index == index2,
                            Variables.orange_8e3a,
                            Color(0xFFF7F8FA)
                        )
                    }
                }
            val colorRight =
                if (isMpt) {
                    // The card body color follows the same isMpt choice as colorLeft, using the
                    // lighter companion color.
                    getCheckColor(
                        index == indexMpt,
                        Color(0xFFEBF1FF),
                        Color(0xFFF7F8FA)
                    )
                } else {
                    if (index < 3) {
                        getCheckColor(
                            index == index1,
                            Color(0xFFEBF1FF),
                            Color(0xFFF7F8FA)
                        )
                    } else {
                        getCheckColor(
                            index == index2,
                            Color(0xFFFEF5EB),
                            Color(0xFFF7F8FA)
                        )
                    }
                }
            Box(
                Modifier
                    .padding(top = if (index < 3) 0.dp else 14.dp, bottom = 2.dp)
                    .weight(1f)
                    .height(IntrinsicSize.Min)
                    .clickableExt {
                        onClick(item, index)
                    }
            ) {
                Box(
                    Modifier
                        .width(20.dp)
                        .fillMaxHeight()
                        .align(Alignment.TopStart)
                        .background(colorLeft, shape = shape(8))
                )
                Box(
                    modifier = Modifier
                        .padding(start = 2.dp)
                        .align(Alignment.TopEnd)
                        .background(colorRight, shape = shape(8))
                        .fillMaxWidth()
                ) {
                    AdvCardGridWidgetItem(
                        modifier = Modifier.padding(
                            start = 8.dp,
                            top = 12.dp,
                            end = 4.dp,
                            bottom = 12.dp
                        ),
                        bean = item,
                        rateText = rateText
                    )
                }
            }
            if (0 != (index + 1) % fixed) {
                SpacerWidth(width = 8.dp)
            }
        }
    )
}

/**
 * Preview in isMpt mode with four items; the default indexMpt = 3 selects the fourth item, labeled
 * CVR.
 */
@Preview
@Composable
fun GridViewPickerHomeWidgetPreview() {
    val list = remember { mutableStateListOf<RowGroupData>() }
    LaunchedEffect(Unit) {
        list.add(
            RowGroupData(
                label = "广告花费($)",
                text = "$66666",
                ratioValue = "+6.2%",
            )
        )
        list.add(
            RowGroupData(
                label = "广告销售额($)",
                text = "12.5%",
                ratioValue = "-6.2%",
            )
        )
        list.add(
            RowGroupData(
                label = "广告订单量",
                text = "$222,4545",
                ratioValue = "0.0%",
            )
        )
        list.add(
            RowGroupData(
                label = "CVR",
                text = "8%",
                ratioValue = "--",
            )
        )

    }

    // index1 and index2 stay at their defaults but have no effect while isMpt is true.
    GridViewPickerHomeMptWidget(
        isMpt = true,
        list = list,
        modifier = Modifier.padding(start = 16.dp, end = 16.dp)
    )
}

/**
 * Lays out one card as three lines: the label, the value in a bold d_din face, and rateText
 * followed by ratioValue colored by its sign. It reads only label, text and ratioValue from bean.
 */
@Composable
fun AdvCardGridWidgetItem(
    modifier: Modifier,
    bean: RowGroupData,
    //环比
    rateText: String = "环比"
) {
    // Sorts ratioValue into state 0 (neutral), 1 (contains "+") or 2 (contains "-"). The
    // placeholder check must stay first, because "--", "-" and "-%" all contain "-" and would
    // otherwise become state 2. Matching uses the raw string: "+6.2%" gives 1, "-6.2%" gives 2,
    // "0.0%" gives 0. A value holding both signs gives 1, because "+" is checked first.
    val state =
        if (bean.ratioValue == "--" || bean.ratioValue == "-" || bean.ratioValue == "-%") {
            0
        } else if (bean.ratioValue.contains("+")) {
            1
        } else if (bean.ratioValue.contains("-")) {
            2
        } else {
            0
        }
    // Maps the state to a text color: 1 to NRed, 2 to NGreen, and 0 or any other value to N700.
    val color = when (state) {
        0 -> Variables.N700
        1 -> Variables.NRed
        2 -> Variables.NGreen
        else -> Variables.N700
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // maxLines = 1 limits the label to a single line at 13sp.
        Text(
            text = bean.label,
            fontSize = 13.sp,
            color = Variables.N800,
            maxLines = 1,
            lineHeight = 18.sp
        )
        SpacerHeight(height = 8.dp)
        //第二行
        CombinationFontText(
            text = bean.text,
            c = Variables.N111,
            size = 20.sp,
            fontFamily = FontFamily(
                Font(R.font.d_din),
            ),
            fontWeight = FontWeight(700)
        )
        SpacerHeight(height = 6.dp)
        // The rate label and the value sit on one vertically centered row. rateText defaults to
        // 环比, and the Home grids pass their own value.
        RowArrangement(
            modifier = Modifier,
            arrangement = RowArrangement.VerticalCenter
        ) {

            //第三行 环比
            Text(
                text = rateText,
                style = TextStyle(
                    fontSize = 13.sp,
                    fontFamily = FontFamily(
                        Font(R.font.inter),
                    ),
                    fontWeight = FontWeight(400),
                    color = Variables.N700,
                    lineHeight = 18.sp,
                )
            )
            SpacerWidth(width = 2.dp)
            // ratioValue is shown exactly as given; only its color depends on the state computed
            // above.
            Text(
                text = bean.ratioValue,
                style = TextStyle(
                    fontSize = 12.sp,
                    fontFamily = FontFamily(
                        Font(R.font.inter),
                    ),
                    fontWeight = FontWeight(500),
                    color = color,
                    lineHeight = 18.sp,
                )
            )
        }
    }
}
