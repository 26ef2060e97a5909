/*
 * Draws one row of a ranked table: a rank badge, a fixed first column, then a horizontally
 * scrolling strip of the remaining cells, with a divider underneath. The caller supplies
 * everything as constructor values and calls the instance like a composable. invoke() reads the
 * row's strings, looks up each column's title and width, and picks a text style per column.
 * Columns whose title contains 额 or 费 get bold 16.sp digits with a shrunken 万 unit, and all other
 * columns get plain single-line text. The ScrollState, width map and interaction source come from
 * outside, so anything else holding the same objects sees the same scroll offset and widths.
 */
package com.galvevo.erp.v2.ui.fragment.advertsing.compont

import android.view.MotionEvent
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.R
import com.galvevo.erp.v2.app.ext.isNotLast
import com.galvevo.erp.v2.ui.compose.components.AutoExpandEllipsisText
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.fragment.advertsing.panel.TwoText
import com.galvevo.erp.v2.ui.fragment.home.widget.AdvRankIcon
import com.galvevo.erp.v2.ui.widget.compose.isFirstWanAsNumericUnit
import com.galvevo.erp.v2.ui.widget.compose.mod
import kotlin.Pair
import kotlin.collections.first
import kotlin.collections.getOrNull
import kotlin.jvm.internal.Ref
import kotlin.text.contains
import androidx.compose.ui.text.style.TextAlign as ComposeTextAlign

/**
 * Holds the inputs for one table row. index is the row position: it feeds AdvRankIcon and the
 * divider check against bodyList. rowItems and headerItems are matched by position, with element 0
 * being the fixed column. headerItems.first().second is that column's width in dp, and widthList
 * maps later column positions to widths, falling back to defaultWidth dp.
 */
internal class PanelWidgetTableColumnContent(
    private val bodyList: List<Any?>,
    private val index: Int,
    private val rowItems: List<String>,
    private val interactionSource: Ref.ObjectRef<InteractionSource>,
    private val headerItems: List<Pair<String, Int>>,
    private val colorStops: Array<Pair<Float, Color>>,
    private val scrollState: ScrollState,
    private val widthList: SnapshotStateMap<Int, Dp>,
    private val defaultWidth: Float,
){

    /**
     * Lays the row out as a Column: the content Row first, then an optional divider. When rowItems
     * is empty the Row draws nothing but still keeps its 56dp minimum height. When rowItems has
     * entries, headerItems must not be empty, since first() throws on an empty list.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.defaultMinSize(minHeight = 56.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                if (rowItems.isNotEmpty()) {
                    Spacer(Modifier.width(8.dp))
                    AdvRankIcon(
                        index = index, modifier = Modifier.padding(top = 10.dp)
                    )
                    Spacer(Modifier.width(8.dp))
                    // The fixed first column shows rowItems[0] at the first header's width. It
                    // reads interactionSource.element while composing; ObjectRef is a plain
                    // holder, so replacing the element does not by itself recompose this row.
                    TwoText(
                        modifier = mod
                            .padding(top = 8.dp, bottom = 8.dp)
                            .indication(interactionSource.element, LocalIndication.current)
                            .width(headerItems.first().second.dp),
                        s = rowItems.first()
                    )
                    Spacer(Modifier.width(6.dp))
                    // 表格部分 - 可滚动区域
                    Box(
                        modifier = mod.height(56.dp).defaultMinSize(minHeight = 36.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // 左侧渐变遮罩
                        Box(
                            modifier = Modifier
                                .fillMaxHeight()
                                .width(16.dp)
                                .background(
                                    brush = Brush.horizontalGradient(*colorStops)
                                )
                        )
                        // Scrolling strip of the remaining cells. Its offset lives in the
                        // passed-in scrollState, so every composable bound to that same state
                        // scrolls in step with this row.
                        Row(
                            modifier = Modifier
                                .padding(vertical = 8.dp)
                                .height(40.dp)
                                .pointerInteropFilter { event: MotionEvent ->
                                    if (event.action == MotionEvent.ACTION_SCROLL) {
                                        // Returning true claims generic-motion scroll events
                                        // (ACTION_SCROLL) at this modifier.
                                        true
                                    } else {
                                        // Every other event, touch drags included, is left
                                        // unclaimed so horizontalScroll below can handle it.
                                        false
                                    }
                                }
                                .horizontalScroll(scrollState),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // 遍历其他单元格
                            for (index in 1 until rowItems.size) {
                                // Inside this loop, index is the column position and shadows the
                                // row index field. Cells start at 1 because column 0 is the fixed
                                // column drawn above.
                                val cell: String = rowItems.getOrNull(index) ?: ""
                                // The header title is looked up by the same position; a header
                                // list shorter than the row gives an empty title, which selects
                                // the plain-text branch.
                                val t = headerItems.getOrNull(index)?.first ?: ""
                                if (t.contains("额") || t.contains("费")) {
                                    // Width comes from widthList for this column, else
                                    // defaultWidth; e.g. with no entry for column 3 and
                                    // defaultWidth 90f, the cell is 90.dp wide.
                                    val width =
                                        widthList[index] ?: defaultWidth.dp
                                    val normalTextColor = Variables.N111
                                    val boldFont = FontFamily(Font(R.font.d_din_bold))
                                    val defaultStyle = LocalTextStyle.current
                                    // The comparison 16.sp == 14.sp is false, so the else branch
                                    // is taken and the size is 16.sp; line height is 18.sp and
                                    // weight 700.
                                    val defaultFontSize =
                                        if (16.sp == 14.sp && defaultStyle.fontSize != TextUnit.Unspecified) {
                                            defaultStyle.fontSize
                                        } else {
                                            16.sp
                                        }
                                    val defaultLineHeight =
                                        18.sp
                                    val defaultFontWeight = FontWeight(700)
                                    // When the cell passes isFirstWanAsNumericUnit, it is split at
                                    // its first 万 and the unit drawn smaller; otherwise the whole
                                    // cell is one bold span. The substring calls below need
                                    // indexOf to find a 万, because an index of -1 makes substring
                                    // throw, so this branch depends on that check.
                                    if (cell.isFirstWanAsNumericUnit()) {
                                        // 找到“万”的索引
                                        val wanIndex = cell.indexOf('万')
                                        // 万左侧整体作为一个数字
                                        val wanLeft = cell.substring(0, wanIndex)
                                        // 万
                                        val wanChar = "万"
                                        // 万右侧
                                        val wanRight = cell.substring(wanIndex + 1)

                                        // integerPart is the entire text left of 万, decimals
                                        // included; e.g. "12.5万" gives "12.5".
                                        val integerPart: String

                                        val dotIndex = cell.indexOf(".")

                                        integerPart = wanLeft
                                        // Builds up to three spans: the left part at 16.sp, 万 at
                                        // 0.6 of that (9.6.sp), and any trailing text at 16.sp
                                        // again. For "3万元" the spans are "3", "万", "元"; for
                                        // "12.5万" the third span is skipped because wanRight is
                                        // empty.
                                        val builder = AnnotatedString.Builder().apply {
                                            withStyle(
                                                SpanStyle(
                                                    color = normalTextColor,
                                                    fontSize = defaultFontSize,
                                                    fontWeight = defaultFontWeight,
                                                    fontFamily = boldFont
                                                )
                                            ) {
                                                append(integerPart)
                                            }
                                            withStyle(
                                                SpanStyle(
                                                    // 指定了颜色就用该颜色，否则使用当前上下文颜色
                                                    color = if (normalTextColor != Color.Unspecified) normalTextColor else defaultStyle.color,
                                                    fontSize = defaultFontSize * 0.6,
                                                    fontWeight = defaultFontWeight,
                                                    fontFamily = boldFont
                                                )
                                            ) { append(wanChar) }
                                            if (wanRight.isNotEmpty()) {
                                                withStyle(
                                                    SpanStyle(
                                                        color = normalTextColor,
                                                        fontSize = defaultFontSize,
                                                        fontWeight = defaultFontWeight,
                                                        fontFamily = boldFont
                                                    )
                                                ) { append(wanRight) }
                                            }
                                        }

                                        // The width is fixed per column and the text is aligned to
                                        // the end, so values in a column line up at their end
                                        // edge; the spans carry their own sizes over this base
                                        // style.
                                        AutoExpandEllipsisText(
                                            text = builder.toAnnotatedString(),
                                            modifier = Modifier.width(width),
                                            textStyle = TextStyle(
                                                color = normalTextColor,
                                                fontSize = defaultFontSize,
                                                fontWeight = defaultFontWeight,
                                                fontFamily = boldFont,
                                                textAlign = TextAlign.End,
                                                lineHeight = defaultLineHeight
                                            ),
                                        )

                                    } else {
                                        // Cells without a leading 万 unit are shown whole in one
                                        // bold span, with the same width and end-aligned style as
                                        // the split case.
                                        val integerPart: String
                                        val dotIndex = cell.indexOf(".")
                                        integerPart = cell
                                        val builder = AnnotatedString.Builder().apply {
                                            withStyle(
                                                SpanStyle(
                                                    color = normalTextColor,
                                                    fontSize = defaultFontSize,
                                                    fontWeight = defaultFontWeight,
                                                    fontFamily = boldFont
                                                )
                                            ) {
                                                append(integerPart)
                                            }
                                        }
                                        AutoExpandEllipsisText(
                                            text = builder.toAnnotatedString(),
                                            modifier = Modifier.width(width),
                                            textStyle = TextStyle(
                                                color = normalTextColor,
                                                fontSize = defaultFontSize,
                                                fontWeight = defaultFontWeight,
                                                fontFamily = boldFont,
                                                textAlign = TextAlign.End,
                                                lineHeight = defaultLineHeight
                                            ),
                                        )
                                    }
                                } else {
                                    // Other columns use regular-weight text limited to one line
                                    // with an ellipsis, in the same per-column width lookup as the
                                    // bold cells.
                                    Text(
                                        modifier = Modifier.width(widthList[index] ?: defaultWidth.dp),
                                        text = cell,
                                        fontWeight = FontWeight(400),
                                        textAlign = ComposeTextAlign.End,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1
                                    )
                                }

                                // A 16dp gap follows every cell, the last one included, and counts
                                // toward the strip's scrollable width.
                                Spacer(Modifier.width(16.dp))

                            }
                        }
                    }
                }
            }
            // The divider is drawn under this row only when bodyList.isNotLast(index) holds; index
            // here is the row field again, not the loop column.
            if (bodyList.isNotLast(index)) {
                HorizontalDivider(
                    thickness = 1.dp, color = Variables.N100
                )
            }
        }
    }
}
