/*
 * Compose building blocks for the home page's ranking cards: single seller rows that show either
 * an image or an index-only fallback beside two texts, and tables with a tinted header strip above
 * one row per body entry. TodayRank puts a CardHeader above RankTable. RankTable, RankTableClick
 * and SimpleRankTable each turn sortState into a sort icon resource and pass it, together with
 * sortIndex, to their header. Body rows report taps by zero-based position. When isNotNullList is
 * false for the body, EmptyView is drawn instead of rows.
 */
package com.galvevo.erp.v2.ui.fragment.home

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.galvevo.erp.R
import com.galvevo.erp.v2.app.ext.isNotNullList
import com.galvevo.erp.v2.data.model.bean.table.RankTableBody
import com.galvevo.erp.v2.data.model.bean.table.TabBodyConfig
import com.galvevo.erp.v2.data.model.bean.table.TabHeaderConfig
import com.galvevo.erp.v2.ui.compose.components.mail.EmptyView
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.compose.theme.shape
import com.galvevo.erp.v2.ui.fragment.home.widget.CardHeader
import com.galvevo.erp.v2.ui.widget.compose.FontTextWidget
import com.galvevo.erp.v2.ui.widget.compose.RowArrangement
import com.galvevo.erp.v2.ui.widget.compose.mod

import unnamed.SpacerHeight
import unnamed.SpacerWidth

import kotlin.collections.emptyList

/**
 * 父页面
 * */
@Composable
fun ShowUI() {
    // Shows two identical rows that differ only in isShowImage, so both the image slot and the
    // fallback slot can be seen side by side.
    Column(
        verticalArrangement = listOf(Arrangement.Top)[0],
        horizontalAlignment = listOf(Alignment.Start)[0]
    ) {
        SellerRankItems(
            0,
            R.drawable.ic_mail_user,
            "AK88888435", "442542424", true
        )
        SellerRankItems(
            0,
            R.drawable.ic_mail_user,
            "AK88888435", "442542424", false
        )
    }
}

/**
 * 带编号的排行榜
 * */
@Composable
fun SellerRankItems(
    index: Int = 0,
    url: Any,
    text: String,
    text2: String,
    isShowImage: Boolean = false
) {
    Surface(color = Color.White) {
        val config: RowArrangement = RowArrangement.VerticalCenter
        if (config == RowArrangement.VerticalCenter) {
            // Lays out 12dp of padding on every side, then the image slot, a 12dp gap and the text
            // pair. The children are vertically centered so texts of different sizes line up with
            // the image.
            Row(
                modifier = mod
                    .padding(12.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The two AnimatedVisibility blocks use opposite conditions, so exactly one of
                // SellerRankImage and SellerRankAltImage is visible at a time. Flipping
                // isShowImage animates the swap instead of jumping.
                AnimatedVisibility(visible = isShowImage) {
                    SellerRankImage(index, url)
                }
                AnimatedVisibility(visible = !isShowImage) {
                    SellerRankAltImage(index)
                }
                SpacerWidth(12.dp)

                // weight(1f) gives the texts all the width left over after the image slot and the
                // spacer. This keeps the single-line, ellipsized label from pushing the row wider
                // than its parent.
                SellerRankTexts(
                    text,
                    text2,
                    modifier = mod.weight(1f)
                )

            }
        } else if (config == RowArrangement.HorizontalCenter) {
            // Holds the same children as the branch above, but the row content is centered
            // horizontally and top-aligned instead of start-aligned and vertically centered.
            Row(
                modifier = mod
                    .padding(12.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                AnimatedVisibility(visible = isShowImage) {
                    SellerRankImage(index, url)
                }
                AnimatedVisibility(visible = !isShowImage) {
                    SellerRankAltImage(index)
                }
                SpacerWidth(12.dp)

                SellerRankTexts(
                    text,
                    text2,
                    modifier = mod.weight(1f)
                )
            }
        }
    }
}

/**
 * No layout wraps the two texts, so they go straight into the caller's Row. The label takes the
 * weighted modifier and absorbs the spare width, which pushes the bold D-DIN number to the right
 * edge. The label is 14sp Inter cut to one line. The number is 16sp bold and right-aligned, and
 * compound 0.6 is passed to FontTextWidget as given.
 */
@Composable
private fun SellerRankTexts(text: String, text2: String, modifier: Modifier) {
    Text(
        text = text, modifier = modifier,
        style = TextStyle(
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(R.font.inter)),
            fontWeight = FontWeight(400),
            color = Variables.N111,
        ), overflow = TextOverflow.Ellipsis, maxLines = 1
    )
    FontTextWidget(
        text = text2,
        overflow = TextOverflow.Ellipsis,
        style = TextStyle(
            fontSize = 16.sp,
            fontFamily = FontFamily(Font(R.font.d_din)),
            fontWeight = FontWeight(700),
            color = Variables.N111,
            textAlign = TextAlign.Right,
        ),
        compound = 0.6
    )

}

/**
 * 图片头像
 * */
@Composable
private fun SellerRankImage(index: Int, url: Any) {
}

@Composable
private fun SellerRankAltImage(index: Int) {
}




/**
 * 复杂排行榜列表
 */
@Composable
fun TodayRank(
    index: Int,
    title: String?, // 标题
    sortIndex: Int = -1,
    sortState: Int,
    header: List<Pair<String, Pair<Float, Boolean>>>,
    bodyList: List<List<RankTableBody>>,
    onHeaderClick: () -> Unit = {},  //切换父子
    onSwitchClick: (Int) -> Unit = {}, //切换Card
    onItemClick: (Int, index: String) -> Unit // 表头排序
) {
    Surface(color = Color.White) {
        Column(
            verticalArrangement = listOf(Arrangement.Top)[0],
            horizontalAlignment = listOf(Alignment.Start)[0]
        ) {
            // title.toString() turns a null title into the literal text "null". The two-item list
            // supplies the labels of the switch, and onSwitchClick is forwarded with it.
            // onHeaderClick and the false flag are handed to CardHeader unchanged.
            CardHeader(
                Modifier.padding(top = 20.dp),
                index,
                title.toString(),
                onHeaderClick,
                listOf("子体", "父体"),
                false,
                onSwitchClick
            )
            SpacerHeight(16.dp)
            // The row click is not exposed here, so this call resolves to the five-argument
            // RankTable. That overload ignores row taps and reports only header sorting.
            RankTable(sortIndex, sortState, header, bodyList, onItemClick)
        }
    }
}

/**
 * 复杂的排行榜列表
 * */
@Composable
fun RankTable(
    sortIndex: Int = -1,
    sortState: Int,
    header: List<Pair<String, Pair<Float, Boolean>>>,
    bodyList: List<List<RankTableBody>>,
    onHeaderItemClick: (Int, index: String) -> Unit
) {
    // Passing an empty lambda as onItemClick selects the six-parameter overload below. Rows stay
    // tappable but nothing happens when they are tapped.
    RankTable(sortIndex, sortState, header, bodyList, { }, onHeaderItemClick)
}

/**
 * Draws the sort-aware header strip, then one tappable row per entry of bodyList. The header
 * callback and the row callback are kept separate, so header sorting and row selection can be
 * handled independently.
 */
@Composable
fun RankTable(
    sortIndex: Int = -1,
    sortState: Int,
    header: List<Pair<String, Pair<Float, Boolean>>>,
    bodyList: List<List<RankTableBody>>,
    onItemClick: (Int) -> Unit,
    onHeaderItemClick: (Int, index: String) -> Unit
) {

    // Maps the sort state to an icon: 0 gives the default icon and 1 gives the up arrow. Every
    // other value, for example 2 or -1, gives the down arrow.
    val otherSortState = when (sortState) {
        0 -> R.drawable.ic_sort_def
        1 -> R.drawable.ic_sort_up
        else -> R.drawable.ic_sort_down
    }
    Surface(color = Color.White) {
        Column(
            verticalArrangement = listOf(Arrangement.Top)[0],
            horizontalAlignment = listOf(Alignment.Start)[0]
        ) {
            // The header strip is a fixed 36dp tall, with rounded corners of 6 and an N100
            // background. The header row itself decides which column shows the icon, based on
            // sortIndex.
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(36.dp),
                shape = shape(6),
                color = Variables.N100
            ) {

                RankTableHeader(header, onHeaderItemClick, sortIndex, otherSortState)

            }
            if (bodyList.isNotNullList()) {
                // remember is called once per loop pass, so each row keeps its own
                // MutableInteractionSource across recompositions. The source is tied to the row's
                // position in the list, not to its data.
                bodyList.forEachIndexed { index, mutableList ->
                    val source = remember {
                        MutableInteractionSource()
                    }
                    val value by source.collectIsPressedAsState()
                    Surface(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 0.dp)
                            .clickable(
                                interactionSource = source,
                                indication = null
                            ) {
                                onItemClick(index)
                            },
                        shape = shape(8), color = Color.White
                    ) {
                        RankTableRow(mutableList, index)
                    }
                }
            } else {
                EmptyView()
            }
        }
    }
}

@Composable
private fun RankTableRow(
    mutableList: List<RankTableBody>,
    childIndex: Int,
) {

}

/**
 * 复杂的排行榜列表
 * */
@Composable
fun RankTableClick(
    sortIndex: Int = -1,
    sortState: Int,
    header: List<Pair<String, Pair<Float, Boolean>>>,
    bodyList: List<List<RankTableBody>>,
    onItemClick: (Int) -> Unit,
    enableClick: Boolean,
    onHeaderItemClick: (Int, index: String) -> Unit
) {

    // Works like RankTable with three differences. The header strip is inset by 8dp horizontally.
    // Rows show a bounded B300 ripple. Row taps can be switched off as a whole through
    // enableClick.
    val otherSortState = when (sortState) {
        0 -> R.drawable.ic_sort_def
        1 -> R.drawable.ic_sort_up
        else -> R.drawable.ic_sort_down
    }
    Surface(color = Color.White) {
        Column(
            verticalArrangement = listOf(Arrangement.Top)[0],
            horizontalAlignment = listOf(Alignment.Start)[0]
        ) {
            Surface(
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .fillMaxWidth()
                    .height(36.dp),
                shape = shape(6),
                color = Variables.N100
            ) {
                RankTableHeader(header, onHeaderItemClick, sortIndex, otherSortState)
            }
            if (bodyList.isNotNullList()) {
                bodyList.forEachIndexed { index, mutableList ->
                    val source = remember {
                        MutableInteractionSource()
                    }
                    Surface(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(shape(8))
                            .clickable(
                                interactionSource = source,
                                indication = ripple(
                                    bounded = true,
                                    color = Variables.B300
                                ),
                                enabled = enableClick,
                                role = Role.Button
                            ) {
                                onItemClick(index)
                            },
                        shape = shape(8), color = Color.White
                    ) {
                        RankTableClickRow(mutableList, index)
                    }
                    // Dividers appear only between rows. With 3 rows, rows 0 and 1 get a divider
                    // and row 2 does not. A single row gets none.
                    if (index!=bodyList.size-1){
                        Divider(Modifier.padding(horizontal = 12.dp), color = Variables.N200)
                    }
                }
            } else {
                // The empty state gets a fixed 300dp box with centered content, so the card keeps
                // its height when there is no data.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(300.dp),
                    contentAlignment = Alignment.Center
                ) {
                    EmptyView()
                }
            }
        }
    }
}



@Composable
private fun RankTableClickRow(
    mutableList: List<RankTableBody>,
    childIndex: Int,
) {
    // Passes the row's cells and index straight to RankTableRowContent. The clickable wrapper
    // therefore shares its cell layout with that function.
    RankTableRowContent(mutableList, childIndex)
}

//自适应宽度Widget
@Composable
fun CustomWidget(text: String, text1: String, text2: String) {
    // The first text fills the width and is centered above the others. The two texts below are
    // spread with SpaceAround, so their gaps adjust to the available width.
    Column(
        Modifier.fillMaxWidth(),
        verticalArrangement = listOf(Arrangement.Top)[0],
        horizontalAlignment = listOf(Alignment.Start)[0]
    ) {
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            color = Variables.N111,
            fontSize = 15.sp,
            textAlign = TextAlign.Center
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = text1)
            Text(text = text2)
        }
    }
}

@Preview
@Composable
fun CustomWidgetPreview() {
    // Fills the widget with fixed sample strings for the design preview only.
    CustomWidget("AK20201212", "Amazon", "LX001店(US)")
}





@Composable
fun SimpleRankTable(
    sortIndex: Int = -1,
    sortState: Int,
    header: List<String>,
    bodyList: List<List<String>>,
    headerConfigs: List<TabHeaderConfig> = emptyList(),
    bodyConfigs: List<TabBodyConfig> = emptyList(),
    onItemClick: (Int, index: String) -> Unit
) {

    // The icon is chosen before the guard checks below, using the same 0, 1 and other mapping as
    // RankTable.
    val otherSortState = when (sortState) {
        0 -> R.drawable.ic_sort_def
        1 -> R.drawable.ic_sort_up
        else -> R.drawable.ic_sort_down
    }

    // If either config list is empty, the function returns before drawing anything, so not even
    // EmptyView appears. Callers must supply both header and body configs to see the table.
    if (headerConfigs.isEmpty()) return
    if (bodyConfigs.isEmpty()) return
    Surface(color = Color.White) {
        Column(
            verticalArrangement = listOf(Arrangement.Top)[0],
            horizontalAlignment = listOf(Alignment.Start)[0]
        ) {
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(36.dp),
                shape = shape(6),
                color = Variables.N100
            ) {
                // The string headers and their configs are passed in parallel, together with the
                // sort callback, sortIndex and the chosen icon.
                SimpleRankHeader(
                    header,
                    headerConfigs,
                    onItemClick,
                    sortIndex,
                    otherSortState
                )
            }
            if (bodyList.isNotNullList()) {
                // These rows have no click handler. In this table, onItemClick is reached only
                // through the header.
                bodyList.forEachIndexed { index, mutableList ->
                    Surface(
                        Modifier.fillMaxWidth()
                    ) {
                        SimpleRankRow(mutableList, bodyConfigs, index)
                    }
                }
            } else {
                EmptyView()
            }
        }
    }
}

/**
 * 接受 配置文件 让参数和布局动态调整
 * */
@Composable
private fun SimpleRankHeader(
    header: List<String>,
    headerConfigs: List<TabHeaderConfig>,
    onItemClick: (Int, index: String) -> Unit,
    sortIndex: Int,
    otherSortState: Int
) {

}



@Composable
private fun SimpleRankRow(
    mutableList: List<String>,
    bodyConfigs: List<TabBodyConfig>,
    childIndex: Int,
) {
    // The cells, body configs and row index go to TodayBestSellerSimpleRankTableClosure3x1x2x1.
    // Its result is invoked at once with (), and that call draws the row.
    TodayBestSellerSimpleRankTableClosure3x1x2x1(mutableList, bodyConfigs, childIndex)()
}
