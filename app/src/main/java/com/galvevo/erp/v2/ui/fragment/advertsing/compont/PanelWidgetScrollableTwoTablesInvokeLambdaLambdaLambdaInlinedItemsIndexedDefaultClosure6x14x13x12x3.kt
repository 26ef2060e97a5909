/*
 * Renders one row of a lazy two-part table: a few fixed columns on the left, then a horizontally
 * scrolling strip for the remaining columns, with a divider underneath when bodyList.isNotLast
 * holds for the row. The row index picks a pair from items, and that pair's string list supplies
 * the column values. Column widths come from the shared widthList, except the first column, which
 * takes its width from headerItems. headerItems also says which scrolling columns are drawn in
 * bold. The ScrollState passed in drives every scrolling strip built by one instance, so those
 * rows scroll together; values with a '万' can show that character at a smaller size.
 */
package com.galvevo.erp.v2.ui.fragment.advertsing.compont

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.galvevo.erp.common.ext.util.setDefVal
import com.galvevo.erp.v2.app.ext.isNotLast
import com.galvevo.erp.v2.ui.compose.components.AutoExpandEllipsisText
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.widget.compose.isFirstWanAsNumericUnit
import com.galvevo.erp.v2.ui.widget.compose.mod
import com.galvevo.erp.R

/**
 * Meant to be passed where a lazy list expects item content taking (LazyItemScope, index). All
 * inputs are fixed at construction, so one instance serves every row of the list.
 */
class PanelWidgetScrollableTwoTablesInvokeLambdaLambdaLambdaInlinedItemsIndexedDefaultClosure6x14x13x12x3(
    private val items: List<Pair<Any, List<String>>>,
    private val bodyList: List<Any>,
    private val fixedSize: Int,
    private val onItemClick: (Pair<Any, List<String>>) -> Unit,
    private val headerItems: List<Pair<Any, Pair<Int, Boolean>>>,
    private val widthList: SnapshotStateMap<Int, Dp>,
    private val defaultWidth: Float,
    private val colorStops: Array<Pair<Float, Color>>,
    private val scrollState: ScrollState
) : @Composable (LazyItemScope, Int) -> Unit {

    /**
     * The scope parameter is unused. The index selects the row, and columns are then indexed by
     * position within that row's string list.
     */
    @Composable
    override fun invoke(scope: LazyItemScope, i: Int) {
        // Indexing directly means items must hold an entry for every index the lazy list asks for;
        // an index past the end throws.
        val item = items[i]
        // Column values for this row. Positions below fixedSize are the frozen columns, and the
        // rest go into the scrolling strip.
        val data = item.second
        // The Row keeps at least 40dp of height. When data has fixedSize or fewer entries the
        // branch below is skipped, so the Row stays empty at that minimum height.
        Row(modifier = Modifier
            .defaultMinSize(minHeight = 40.dp), verticalAlignment = Alignment.CenterVertically) {
            // 判断列表项内容大小是否大于 fixedSize
            if (data.size > fixedSize) {

                // Left inset before the first frozen column. Each later frozen column adds its own
                // 16dp gap in front of itself.
                Spacer(modifier = Modifier.width(8.dp))
                // 绘制前 fixedSize 项
                for (j in 0 until fixedSize) {
                    // Column 0 is always a plain clickable Text. Its width is
                    // headerItems[0].second.first in dp, so headerItems must have an entry at
                    // index 0.
                    if (j == 0) {
                        // The raw data[j] is used here without getOrNull. That is fine because
                        // data.size > fixedSize guarantees the index exists.
                        Text(
                            data[j],
                            modifier = mod
                                .clickableExt(onClick = remember(onItemClick, item) {
                                    // remember keyed on onItemClick and item keeps the same click
                                    // object across recompositions. A new one is built only when
                                    // either key changes.
                                    PanelWidgetScrollableTwoTablesClosure6x1x2x1x1x1x1x1(onItemClick, item)
                                })
                                .width(headerItems[j].second.first.dp),
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = TextStyle(
                                color = Variables.N111,
                                fontSize = 15.sp,
                                fontWeight = FontWeight(400),
                                lineHeight = 19.sp
                            )
                        )
                    } else {
                        // Gap that separates each frozen column after the first from the one
                        // before it.
                        Spacer(modifier = Modifier.width(16.dp))
                        // getOrNull plus setDefVal yields the non-null String the declaration
                        // requires.
                        val currentData: String = data.getOrNull(j).setDefVal()
                        // A value containing a line break goes to ImageTextRow in a 48dp-high
                        // clickable cell instead of a single-line Text.
                        if (currentData.contains("\n")) {
                            // Width is looked up by column index in widthList and falls back to
                            // defaultWidth. For example, defaultWidth 80f with no map entry gives
                            // 80.dp.
                            ImageTextRow(
                                Modifier
                                    .height(48.dp)
                                    .width(
                                        widthList[j] ?: defaultWidth.dp
                                    )
                                    .clickableExt(onClick = remember(
                                        onItemClick, item
                                    ) { PanelWidgetScrollableTwoTablesClosure6x1x2x1x1x1x3x1(onItemClick, item) }),
                                currentData.setDefVal()
                            )
                        } else {
                            // A single-line Text that ellipsizes when it overflows. Unlike the
                            // other cells in this group, it has no click handler.
                            Text(
                                currentData,
                                color = Variables.N111,
                                fontWeight = FontWeight(400),
                                textAlign = TextAlign.Start,
                                modifier = Modifier.width(
                                    widthList[j] ?: defaultWidth.dp
                                ),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }
                    }
                }

                // 绘制余下部分, 使用 Row 横向滚动
                Box(
                    mod
                        .height(60.dp)
                        .defaultMinSize(minHeight = 36.dp), // 设置最小尺寸
                    contentAlignment = Alignment.CenterStart // 内容靠左垂直居中
                ) {
                    // colorStops pairs are (fraction, color) stops, spread as varargs into a
                    // left-to-right gradient.
                    val gradient = Brush.horizontalGradient(*colorStops)
                    // A 16dp gradient strip pinned at the left edge of the scrolling area. It is
                    // declared before the Row, so the Row's content draws on top of it.
                    Box(
                        Modifier
                            .fillMaxHeight()
                            .width(16.dp)
                            .background(gradient)
                    )
                    // The scrollState passed in is not remembered here. Every row built by this
                    // instance therefore shares the same horizontal offset.
                    Row(
                        modifier = Modifier
                            .padding(vertical = 8.dp)
                            .horizontalScroll(scrollState),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // Leading 16dp inside the scrolled content, matching the width of the
                        // gradient strip.
                        Spacer(modifier = Modifier.width(16.dp))

                        // Inside this loop, i is the column index and shadows the row-index
                        // parameter. widthList and headerItems lookups below are by column, while
                        // the divider check after the Row still sees the row index.
                        for (i in fixedSize until data.size) {
                            val currData: String = data.getOrNull(i).setDefVal()
                            // getOrNull lets headerItems be shorter than data. A missing header
                            // yields null, and the cell is treated as not bold.
                            val get: Pair<Any, Pair<Int, Boolean>>? = headerItems.getOrNull(i)
                            val headerBold = get?.second?.second
                            // The bold check runs before the line-break check. A bold column
                            // containing '\n' is therefore drawn as text, not as ImageTextRow.
                            if (headerBold == true) {
                                // Bold cells use the bundled D-DIN bold font at a fixed 16sp and
                                // are aligned to the end of their width.
                                val boldFontFamily = FontFamily(
                                    Font(R.font.d_din_bold)
                                )
                                // The local text style is read only as a color fallback for the
                                // smaller '万' span.
                                val localTextStyle = LocalTextStyle.current
                                val boldFontSize = 16.sp
                                val boldSpanStyle = SpanStyle(
                                    color = Variables.N111,
                                    fontSize = boldFontSize,
                                    fontWeight = FontWeight(700), // 加粗处理
                                    fontFamily = boldFontFamily
                                )
                                // The split needs a '万' in currData: with none, indexOf gives -1
                                // and substring(0, -1) would throw.
                                if (currData.isFirstWanAsNumericUnit()) {
                                    // Everything before the first '万' is the numeric part. For
                                    // "12.5万元" this gives "12.5".
                                    val numericPart = currData.substring(0, currData.indexOf('万'))
                                    // Everything after the first '万' is the trailing unit. For
                                    // "12.5万元" this gives "元", and for "3万" it gives an empty
                                    // string.
                                    val unitPart = currData.substring(currData.indexOf('万') + 1)
                                    // Builds three spans: the number at 16sp, '万' at 16 × 0.6 =
                                    // 9.6sp, then the trailing unit at 16sp when present.
                                    AutoExpandEllipsisText(
                                        buildAnnotatedString {
                                            withStyle(
                                                style = boldSpanStyle
                                            ) {
                                                append(numericPart)
                                            }
                                            // Only this span shrinks, so '万' sits smaller between
                                            // full-size digits. Its color falls back to the local
                                            // style when Variables.N111 is unspecified.
                                            withStyle(
                                                style = SpanStyle(
                                                    fontSize = boldFontSize * 0.6,
                                                    fontWeight = FontWeight(700),
                                                    color = if (Variables.N111 != Color.Unspecified) Variables.N111 else localTextStyle.color, // Keep same color as number
                                                    fontFamily = boldFontFamily
                                                )
                                            ) {
                                                append("万")
                                            }
                                            // An empty unit part appends nothing, so "3万" ends
                                            // with the small '万'.
                                            if (unitPart.isNotEmpty()) {
                                                withStyle(
                                                    style = boldSpanStyle
                                                ) {
                                                    append(unitPart)
                                                }
                                            }
                                        },
                                        Modifier.width(
                                            widthList[i] ?: defaultWidth.dp
                                        ),
                                        TextStyle(
                                            color = Variables.N111,
                                            fontSize = boldFontSize,
                                            fontWeight = FontWeight(700),
                                            fontFamily = boldFontFamily,
                                            textAlign = TextAlign.End,
                                            lineHeight = 18.sp
                                        )
                                    )
                                } else {
                                    // A bold value without the '万' split is drawn as one span in
                                    // the same bold style.
                                    AutoExpandEllipsisText(
                                        buildAnnotatedString {
                                            withStyle(
                                                style = boldSpanStyle
                                            ) {
                                                append(currData)
                                            }
                                        },
                                        Modifier.width(
                                            widthList[i] ?: defaultWidth.dp
                                        ),
                                        TextStyle(
                                            color = Variables.N111,
                                            fontSize = boldFontSize,
                                            fontWeight = FontWeight(700),
                                            fontFamily = boldFontFamily,
                                            textAlign = TextAlign.End,
                                            lineHeight = 18.sp
                                        )
                                    )
                                }
                            } else if (currData.contains("\n")) {
                                // A non-bold multi-line value gets the same clickable 48dp
                                // ImageTextRow cell used for the frozen columns.
                                ImageTextRow(
                                    Modifier
                                        .height(48.dp)
                                        .width(
                                            widthList[i] ?: defaultWidth.dp
                                        )
                                        .clickableExt(onClick = remember(
                                            onItemClick, item
                                        ) { PanelWidgetScrollableTwoTablesClosure6x1x2x1x1x1x5x1x3x1(onItemClick, item) }),
                                    currData.setDefVal()
                                )
                            } else {
                                // The local style is read both for its font size and as the color
                                // fallback for '万'.
                                val localTextStyle = LocalTextStyle.current
                                // 当前文字样式指定了字号时沿用该字号, 否则使用 14sp
                                val baseFontSize = if (localTextStyle.fontSize != TextUnit.Unspecified) localTextStyle.fontSize else 14.sp
                                // Regular-weight span shared by the number and unit parts. Its
                                // size follows the local style, or 14sp when none is given.
                                val baseSpanStyle = SpanStyle(
                                    color = Variables.N111,
                                    fontSize = baseFontSize,
                                    fontWeight = FontWeight(400)
                                )
                                // The same '万' split as in the bold branch, with the same
                                // requirement that the character be present.
                                if (currData.isFirstWanAsNumericUnit()) {
                                    val numericPart = currData.substring(0, currData.indexOf('万'))
                                    val unitPart = currData.substring(currData.indexOf('万') + 1)
                                    // With the default 14sp, the number and unit render at 14sp
                                    // and '万' at 14 × 0.6 = 8.4sp. These cells are start-aligned,
                                    // unlike bold cells.
                                    AutoExpandEllipsisText(
                                        buildAnnotatedString {
                                            withStyle(
                                                style = baseSpanStyle // Apply base style including font weight
                                            ) {
                                                append(numericPart)
                                            }
                                            // No font family is set on this span, so it inherits
                                            // the family from the surrounding text style.
                                            withStyle(
                                                style = SpanStyle(
                                                    fontSize = baseFontSize * 0.6, // Smaller font size
                                                    fontWeight = FontWeight(400),
                                                    color = if (Variables.N111 != Color.Unspecified) Variables.N111 else localTextStyle.color // Keep same color
                                                )
                                            ) {
                                                append("万")
                                            }
                                            if (unitPart.isNotEmpty()) {
                                                withStyle(
                                                    style = baseSpanStyle // Apply base style for the rest
                                                ) {
                                                    append(unitPart)
                                                }
                                            }
                                        },
                                        Modifier.width(
                                            widthList[i] ?: defaultWidth.dp
                                        ),
                                        TextStyle(
                                            color = Variables.N111,
                                            fontSize = baseFontSize,
                                            fontWeight = FontWeight(400),
                                            textAlign = TextAlign.Start
                                        )
                                    )
                                } else {

                                    // A plain value is drawn as a single regular-weight span,
                                    // using the column width from widthList or defaultWidth.
                                    AutoExpandEllipsisText(
                                        buildAnnotatedString {
                                            withStyle(
                                                style = baseSpanStyle // Apply base style including font weight
                                            ) {
                                                append(currData)
                                            }
                                        },
                                        Modifier.width(
                                            widthList[i] ?: defaultWidth.dp
                                        ),
                                        TextStyle(
                                            color = Variables.N111,
                                            fontSize = baseFontSize,
                                            fontWeight = FontWeight(400),
                                            textAlign = TextAlign.Start
                                        )
                                    )
                                }
                            }

                            // Trailing 16dp after every scrolling column, including the last, so
                            // the strip ends with padding.
                            Spacer(modifier = Modifier.width(16.dp))
                        }
                    }
                }
            }
        }

        // 处理分割线
        if (bodyList.isNotLast(i)) {
            // A 1dp divider in Variables.N100, emitted after the row whenever bodyList.isNotLast
            // is true for the row index.
            HorizontalDivider(
                color = Variables.N100, thickness = 1.dp
            )
        }
    }

}
