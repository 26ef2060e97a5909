/*
 * Draws one row of a lazily built table for a given index. The row's cell texts come from `items`.
 * The first cell sits in a fixed-width, clickable leading column next to a rank icon. The
 * remaining cells sit in a horizontally scrolling row driven by the shared `scrollState`, so
 * anything else given the same `ScrollState` scrolls in step. Cell widths are read from
 * `widthList` by cell index, falling back to `defaultWidth`. Cells whose header title contains "额"
 * or "费" get bold numeric styling with a reduced-size "万". All other cells get plain text.
 */
package com.galvevo.erp.v2.ui.fragment.advertsing.compont

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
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
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.fragment.advertsing.panel.TwoText
import com.galvevo.erp.v2.ui.fragment.home.widget.AdvRankIcon
import com.galvevo.erp.v2.ui.widget.compose.CommonUIFontTextWidgetClosure1x1
import com.galvevo.erp.v2.ui.widget.compose.isFirstWanAsNumericUnit
import com.galvevo.erp.v2.ui.widget.compose.mod

/**
 * Holds everything one row needs, so `invoke` only takes an index. Cell `i` of a row is paired
 * with `headerItems[i]`. That header's title picks the styling, and the first header's Int is the
 * leading column width in dp.
 */
class PanelWidgetScrollableTablesInvokeLambdaLambdaInlinedItemsIndexedDefaultClosure4x8x7x3<T>(
    private val items: List<Pair<T, List<String>>>,
    private val bodyList: List<Any?>,
    private val onItemClick: (Pair<T, List<String>>) -> Unit,
    private val headerItems: List<Pair<String, Int>>,
    private val colorStops: Array<Pair<Float, Color>>,
    private val scrollState: ScrollState,
    private val widthList: SnapshotStateMap<Int, Dp>,
    private val defaultWidth: Dp
) {
    /**
     * `index` must be a valid position in `items`, or `items[index]` throws
     * `IndexOutOfBoundsException`. The same index is also passed to `bodyList.isNotLast` to decide
     * the divider.
     */
    @Composable
    operator fun LazyItemScope.invoke(index: Int)
    {
        val item: Pair<T, List<String>> = items[index]
        val rowItem = item.second
        Row(
            modifier = Modifier.defaultMinSize(minHeight = 40.dp),
            ) {
            // An empty cell list still yields a `Row` at least 40dp tall, but with nothing in it.
            // The divider below it still follows the `bodyList` check.
            if (rowItem.isNotEmpty()) {
                Spacer(Modifier.width(8.dp))
                AdvRankIcon(Modifier.padding(top = 10.dp), index)
                Spacer(Modifier.width(8.dp))

                // The leading cell's width is `headerItems.first().second` in dp, so `headerItems`
                // must be non-empty, or `first()` throws `NoSuchElementException`. For example, a
                // first header of ("名称", 120) gives 120.dp. The click handler is remembered with
                // `onItemClick` and `item` as keys, so it is rebuilt only when either changes.
                mod
                    .padding(
                        top = 8.dp,
                        bottom = 4.dp
                    )
                    .clickableExt(
                        onClick = remember(onItemClick, item){ PanelWidgetScrollableTablesClosure4x1x1x2x1x1x1(onItemClick, item) }
                    )
                    .width(headerItems.first().second.dp)
                    .run {
                        // `rowItem.first()` cannot throw here because the enclosing branch only
                        // runs for a non-empty list.
                        TwoText(this, rowItem.first())
                    }

                Spacer(Modifier.width(16.dp))

                // Children of a `Box` are drawn in order, so the 16dp gradient strip at the start
                // edge is drawn first and the scrolling row after it sits on top.
                Box(
                    mod
                        .height(60.dp)
                        .defaultMinSize(minHeight = 36.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // 横向渐变层
                    Box(
                        Modifier
                            .fillMaxHeight()
                            .width(16.dp)
                            .background(
                                brush = Brush.horizontalGradient(*colorStops)
                            )
                    )
                    // Every row built with this class reads and writes the same `ScrollState`,
                    // which keeps their horizontal offsets identical.
                    Row(
                        modifier = Modifier
                            .padding(vertical = 8.dp)
                            .horizontalScroll(scrollState)
                    ) {
                        // Starts at 1 because cell 0 is already shown in the leading column. For
                        // ["A", "1.2万", "30"] only "1.2万" and "30" are drawn here, and a one-cell
                        // row draws nothing.
                        for (rowItemIndex in 1 until rowItem.size) {

                            val rowItemStr = rowItem.getOrNull(rowItemIndex) ?: ""

                            // A header list shorter than the row gives an empty title, which
                            // matches neither character, so that cell falls through to plain text.
                            val headItem = headerItems.getOrNull(rowItemIndex)
                            val realHeaderTitle = headItem?.first ?: ""

                            if ("额" in realHeaderTitle || "费" in realHeaderTitle) {
                                // `widthList` is a snapshot map read during composition, so
                                // changing an entry recomposes this cell with the new width.
                                val modifier = Modifier.height(60.dp).width(widthList[rowItemIndex]?:defaultWidth)
                                val fontWeight = FontWeight.Bold
                                val textAlign = TextAlign.End
                                var fontSize = 16.sp
                                val lineHeight = 18.sp
                                val color = Variables.N111
                                val fontFamily = FontFamily(Font(R.font.d_din_bold))
                                val letterSpacing = TextUnit.Unspecified
                                // Remembered without keys, so the same callback instance is kept
                                // across recompositions at this position.
                                val onTextLayout = remember { CommonUIFontTextWidgetClosure1x1 }
                                // Taken as the base style for `Text`. The explicit arguments
                                // passed alongside it override its matching fields.
                                val style = LocalTextStyle.current
                                // 字号为 14.sp 时沿用当前文本样式的字号
                                if (fontSize == 14.sp && style.fontSize != TextUnit.Unspecified) {
                                    fontSize = style.fontSize
                                }
                                // Shared by the number part and any trailing part, so both render
                                // identically.
                                val spanStyle = SpanStyle(
                                    color = color,
                                    fontSize = fontSize,
                                    fontWeight = fontWeight,
                                    fontFamily = fontFamily,
                                    letterSpacing = letterSpacing
                                )

                                // 核心渲染：显示富文本处理后的 AnnotatedString
                                val annotatedText = if (rowItemStr.isFirstWanAsNumericUnit()) {
                                    // `indexOf` finds the first "万". For "12.5万元" this gives
                                    // `numberPart` "12.5" and `restPart` "元", and "万" is drawn at
                                    // 16 × 0.6 = 9.6sp between them.
                                    val wanIndex = rowItemStr.indexOf('万')
                                    val numberPart = rowItemStr.substring(0, wanIndex)
                                    val restPart = rowItemStr.substring(wanIndex + 1)
                                    rowItemStr.indexOf(".")
                                    // Each part gets its own span, so only the "万" character takes
                                    // the smaller size. Its color falls back to the ambient
                                    // style's color only if `color` is unspecified.
                                    buildAnnotatedString {
                                        withStyle(spanStyle) { append(numberPart) }
                                        // “万”字按 0.6 倍字号显示
                                        withStyle(
                                            SpanStyle(
                                                color = if (color != Color.Unspecified) color else style.color,
                                                fontSize = fontSize * 0.6,
                                                fontWeight = fontWeight,
                                                fontFamily = fontFamily
                                            )
                                        ) { append("万") }
                                        // For "3万" the rest is empty, so no third span is added
                                        // and the text ends at "万".
                                        if (restPart.isNotEmpty()) {
                                            withStyle(spanStyle) { append(restPart) }
                                        }
                                    }
                                } else {
                                    rowItemStr.indexOf(".")
                                    // Strings not flagged by `isFirstWanAsNumericUnit` keep a
                                    // single span, so the whole value uses the bold numeric style.
                                    buildAnnotatedString {
                                        withStyle(spanStyle) { append(rowItemStr) }
                                    }
                                }

                                // Span styles inside `annotatedText` take precedence over the
                                // `Text` parameters for the characters they cover. `maxLines = 1`
                                // keeps the value on one line even with `softWrap` on, and
                                // overflow is cut with an ellipsis.
                                Text(
                                    text = annotatedText,
                                    modifier = modifier,
                                    color = color,
                                    fontSize = fontSize,
                                    fontWeight = fontWeight,
                                    fontFamily = fontFamily,
                                    letterSpacing = letterSpacing,
                                    textAlign = textAlign,
                                    lineHeight = lineHeight,
                                    overflow = TextOverflow.Ellipsis, // 超出范围直接省略
                                    softWrap = true,
                                    maxLines = 1, // 限制行数
                                    minLines = 1,
                                    onTextLayout = onTextLayout,
                                    style = style,
                                )

                            } else {
                                // Uses the Material (not Material3) `Text` with its default color
                                // and style, normal weight, right-aligned, truncated to one line.
                                // It is sized by the same width lookup as the styled cells.
                                androidx.compose.material.Text(
                                    text = rowItemStr,
                                    modifier = Modifier.height(60.dp).width(widthList[rowItemIndex]?:defaultWidth),
                                    fontWeight = FontWeight.Normal,
                                    textAlign = TextAlign.End,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                )
                            }
                            // Added after every cell, the last included, so the scrollable content
                            // ends with 16dp of trailing space.
                            Spacer(Modifier.width(16.dp))
                        }
                    }
                }
            }
        }

        // The divider is decided from `bodyList`, not `items`, and is drawn after the row content
        // for every index `isNotLast` accepts.
        if (bodyList.isNotLast(index))
            HorizontalDivider(thickness = 1.dp, color = Variables.N100)
    }
}
