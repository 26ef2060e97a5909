/*
 * Renders one row of a bordered rank table in Jetpack Compose by laying out the row's cell list
 * from left to right. Content builds a full-width row and hands it to RowCells, which turns each
 * cell into a widget chosen by its row type. Rank cells show a medal image for the first three
 * rows and a 1-based number after that. Image cells show a 44dp header picture. Other cells show
 * single-line text in which a '万' unit can be drawn smaller than the digits around it. cIndex is
 * the zero-based row position and is read by both the rank and the header cells.
 */
package com.galvevo.erp.v2.ui.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.galvevo.erp.R
import com.galvevo.erp.common.ext.util.setDefVal
import com.galvevo.erp.v2.data.model.bean.table.RankTableBody
import com.galvevo.erp.v2.data.model.bean.table.RankTableStyle
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.compose.theme.shape
import com.galvevo.erp.v2.ui.fragment.home.widget.RankHeader
import com.galvevo.erp.v2.ui.widget.compose.ImageWidget
import com.galvevo.erp.v2.ui.widget.compose.RowArrangement
import com.galvevo.erp.v2.ui.widget.compose.isFirstWanAsNumericUnit

/**
 * 边框排行榜每行的具体内容
 */
private class BorderRankTableRowContent(
    private val list: List<RankTableBody>,
    // 当前行数 一级
    private val cIndex: Int
) {
    @Composable
    fun Content() {
        // Both Row branches share this modifier, which gives 12dp of side padding and lets the row
        // span the full width.
        val modifier =
            Modifier.padding(horizontal = 12.dp, vertical = 0.dp).fillMaxWidth()

        when (RowArrangement.VerticalCenter) {
            // The when subject is the VerticalCenter constant, so this branch builds the row:
            // cells start at the left edge and are centred vertically.
            RowArrangement.VerticalCenter -> Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) { RowCells() }

            RowArrangement.HorizontalCenter -> Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) { RowCells() }

            else -> {}
        }

    }

    @Composable
    private fun RowScope.RowCells() {
        // Cells are emitted in list order, and each cell's rowType decides which widget it
        // becomes.
        list.forEachIndexed { index, bastFiled ->
            when (bastFiled.rowType) {
                RankTableStyle.Rank -> {
                    // A rank cell takes its share of the free width by its weight, is fixed at
                    // 48dp tall and keeps a 12dp gap on its right.
                    Box(
                        modifier = Modifier.padding(0.dp, 0.dp, 12.dp, 0.dp)
                            .height(48.dp)
                            .weight(bastFiled.weight),
                        contentAlignment = Alignment.Center
                    ) {
                        // Only rows 0 to 2 get a medal image; for example, cIndex 1 picks the
                        // second icon.
                        if (cIndex < 3) {
                            ImageWidget(
                                resId = when (cIndex) {
                                    0 -> R.mipmap.icon_ranking_one_3x
                                    1 -> R.mipmap.icon_ranking_two3x
                                    else -> R.mipmap.icon_ranking_three3x
                                },
                                modifier = Modifier.width(15.dp)
                            )
                        } else {
                            // From the fourth row on, the rank number is shown 1-based, so cIndex
                            // 3 displays "4".
                            Text(
                                text = (cIndex + 1).toString(),
                                color = Variables.N600,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.W700,
                                fontFamily = FontFamily(Font(R.font.d_din)),
                            )
                        }
                    }
                }

                RankTableStyle.Image -> {
                    // An image cell has no weight, so the Row measures it at its own size (a 44dp
                    // picture plus 12dp of right padding) before the weighted cells split the
                    // remaining width.
                    Box(
                        modifier = Modifier.padding(0.dp, 0.dp, 12.dp, 0.dp)
                            .height(64.dp),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        RankHeader(
                            modifier = Modifier.size(44.dp),
                            index = cIndex,
                            url = bastFiled.url,
                            shape = shape(6),
                        )
                    }
                }

                else -> {
                    // A text cell takes its share of the row width by the cell's weight.
                    val modifier = Modifier
                        .weight(bastFiled.weight)
                    val str = bastFiled.text.setDefVal()
                    val f = bastFiled.fontSize
                    val fw = bastFiled.fontWeight
                    val fQ = bastFiled.fontFamily
                    val align = bastFiled.textAlign
                    // This style carries the cell's own colour, size, weight, font and alignment,
                    // and it is passed to Text below.
                    val style = TextStyle(
                        color = bastFiled.color, fontSize = f, fontWeight = fw,
                        fontFamily = fQ, textAlign = align
                    )
                    // 未指定字号时按 14sp 显示
                    val base = (f.takeIf { it != TextUnit.Unspecified } ?: 14.sp)
                    val txt = str.toString()
                    val annText = buildAnnotatedString {
                        // When the check passes, the text is split at the first '万'. For example,
                        // with base 14sp, "20万.33" draws "20" and ".33" at 14sp and "万" at 8.4sp
                        // (14 × 0.6) in the cell colour.
                        if (txt.isFirstWanAsNumericUnit()) {
                            val idx = txt.indexOf('万')
                            val pre = txt.substring(0, idx) // "20"
                            val suf = txt.substring(idx + 1) // ".33"
                            withStyle(SpanStyle(fontSize = base)) { append(pre) }
                            withStyle(SpanStyle(color = style.color, fontSize = base * 0.6)) { append("万") }
                            // The suffix is added only when something follows the unit, so "20万"
                            // gives just the digits and the smaller unit.
                            if (suf.isNotEmpty()) withStyle(SpanStyle(fontSize = base)) {
                                append(suf)
                            }
                        } else {
                            // Any other text is drawn whole at the base size.
                            withStyle(SpanStyle(fontSize = base)) { append(txt) }
                        }
                    }
                    // The fully qualified name selects the material3 Text, because the imported
                    // Text is the material one. This call keeps the cell to one line and ends
                    // overflowing text with an ellipsis.
                    androidx.compose.material3.Text(
                        text = annText,
                        modifier = modifier,
                        fontSize = base,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = true,
                        maxLines = 1,
                        minLines = 1,
                        onTextLayout = {},
                        style = style
                    )
                }
            }
        }
    }
}
