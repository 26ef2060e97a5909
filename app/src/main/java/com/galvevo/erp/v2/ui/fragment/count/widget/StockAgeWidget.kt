/*
 * Draws a stock-age table with Jetpack Compose: a title row, a rounded header strip of four column
 * names, then one row per StockDetailBean showing a label and three values. StockTimeWidget keeps
 * no state of its own and redraws only from the header names, title and detail list the caller
 * passes in. The header strip and the data rows share one column layout: a 54dp label column after
 * 12dp start padding, then three equal-weight value columns separated by 4dp spacers. That shared
 * layout keeps each value under its heading. The last detail row is styled apart from the others
 * and is the only row with no divider beneath it.
 */
package com.galvevo.erp.v2.ui.fragment.count.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.galvevo.erp.v2.data.model.bean.StockDetailBean
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.widget.compose.ClickOverflowFontText
import com.galvevo.erp.v2.ui.widget.compose.RowArrangement

import unnamed.SpacerWidth

/**
 * Preview-only entry that renders StockTimeWidget with four header names and six rows. The sixth
 * row, "合计", sits at the last index, so it shows the heavier weights and the B700 colour that
 * StockTimeWidget gives only to the final row.
 */
@Preview
@Composable
fun StockWidgetPreview() {
    StockTimeWidget(
        header = mutableListOf("项目", "FBA仓", "本地仓", "海外仓"),
        title = "库龄",
        details = mutableListOf(
            StockDetailBean("0-90", "00", "-", "-"),
            StockDetailBean("91-180", "00", "-", "-"),
            StockDetailBean("181-270", "00", "-", "-"),
            StockDetailBean("271-365", "00", "-", "-"),
            StockDetailBean("365+", "00", "-", "-"),
            StockDetailBean("合计", "00", "-", "-")
        )
    )
}

/**
 * header is read by position, from index 0 to 3, and extra entries are ignored. details may be
 * null or empty, and in either case only the title row and the header strip are drawn.
 */
@Composable
fun StockTimeWidget(
    modifier: Modifier = Modifier,
    header: MutableList<String>,
    title: String,
    details: List<StockDetailBean>? = emptyList(),
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // viewStyle is a local val set to VerticalCenter. The title row, the header strip and each
        // data row below all branch on it to choose how their row is arranged.
        val viewStyle: RowArrangement = RowArrangement.VerticalCenter
        if (viewStyle == RowArrangement.VerticalCenter) {

            // The title row is 56dp tall with its text centred vertically. Its 16dp start spacer
            // lines the title up with the 16dp start padding of the table below.
            Row(
                modifier = Modifier.height(56.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                SpacerWidth(16.dp)
                Text(
                    text = title,
                    style = TextStyle(
                        fontWeight = FontWeight(600),
                        fontSize = 18.sp,
                        color = Variables.N111
                    )
                )
            }
        } else if (viewStyle == RowArrangement.HorizontalCenter) {
            Row(
                modifier = Modifier.height(56.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                SpacerWidth(16.dp)
                Text(
                    text = title,
                    style = TextStyle(
                        fontWeight = FontWeight(600),
                        fontSize = 18.sp,
                        color = Variables.N111
                    )
                )
            }
        }

        // Holds the header strip and the detail rows inside 16dp start and end padding and 8dp
        // bottom padding. Both kinds of row use fillMaxWidth inside it, so they get the same width
        // and their weighted columns split that width identically.
        Column(
            modifier = modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 8.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 顶部行
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(6.dp),
                color = Variables.N100,
            ) {
                if (viewStyle == RowArrangement.VerticalCenter) {

                    // The header strip is 36dp tall. Its 12dp end padding matches the 12dp end
                    // padding of every data row, so right-aligned headings end exactly above
                    // right-aligned values.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(end = 12.dp)
                            .height(36.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment =Alignment.CenterVertically
                    ) {
                        // getOrElse keeps a short header list from throwing. For example, with
                        // header = ["项目", "FBA仓"], indices 2 and 3 fall back to "本地仓" and "海外仓".
                        // The 12dp start padding and 54dp width mirror the label column of the
                        // data rows.
                        androidx.compose.material.Text(
                            text = header.getOrElse(0) { "项目" },
                            modifier = Modifier
                                .padding(start = 12.dp)
                                .width(54.dp)
                            ,
                            fontSize = 14.sp,
                            style = TextStyle(
                                fontWeight = FontWeight(400),
                                color = Variables.N800,
                                textAlign = TextAlign.Start,
                                lineHeight = 16.sp
                            )
                        )
                        // Each value heading has weight 1f, so the three headings share equally
                        // whatever width remains after the 66dp label column and the two 4dp
                        // spacers. End alignment puts each heading over the right edge of its
                        // column, where the values also end.
                        androidx.compose.material.Text(
                            text = header.getOrElse(1) { "FBA" },
                            modifier = Modifier
                                .weight(1f),
                            fontSize = 14.sp,
                            style = TextStyle(
                                fontWeight = FontWeight(400),
                                color = Variables.N800,
                                textAlign = TextAlign.End,
                                lineHeight = 16.sp
                            )
                        )
                        // The 4dp spacers here must match the spacers between the values in the
                        // data rows. Adding or removing one on only one side shifts the columns
                        // out of line.
                        SpacerWidth(4.dp)
                        androidx.compose.material.Text(
                            text = header.getOrElse(2) { "本地仓" },
                            modifier = Modifier
                                .weight(1f),
                            fontSize = 14.sp,
                            style = TextStyle(
                                fontWeight = FontWeight(400),
                                color = Variables.N800,
                                textAlign = TextAlign.End,
                                lineHeight = 16.sp
                            )
                        )
                        SpacerWidth(4.dp)
                        androidx.compose.material.Text(
                            text = header.getOrElse(3) { "海外仓" },
                            modifier = Modifier
                                .weight(1f),
                            fontSize = 14.sp,
                            style = TextStyle(
                                fontWeight = FontWeight(400),
                                color = Variables.N800,
                                textAlign = TextAlign.End,
                                lineHeight = 16.sp
                            )
                        )
                    }
                } else if (viewStyle == RowArrangement.HorizontalCenter){
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(end = 12.dp)
                            .height(36.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top
                    ) {

                    androidx.compose.material.Text(
                        text = header.getOrElse(0) { "项目" },
                        modifier = Modifier
                            .padding(start = 12.dp)
                            .width(54.dp),
                        fontSize = 14.sp,
                        style = TextStyle(
                            fontWeight = FontWeight(400),
                            color = Variables.N800,
                            textAlign = TextAlign.Start,
                            lineHeight = 16.sp
                        )
                    )
                    androidx.compose.material.Text(
                        text = header.getOrElse(1) { "FBA" },
                        modifier = Modifier
                            .weight(1f),
                        fontSize = 14.sp,
                        style = TextStyle(
                            fontWeight = FontWeight(400),
                            color = Variables.N800,
                            textAlign = TextAlign.End,
                            lineHeight = 16.sp
                        )
                    )
                    SpacerWidth(4.dp)
                    androidx.compose.material.Text(
                        text = header.getOrElse(2) { "本地仓" },
                        modifier = Modifier
                            .weight(1f),
                        fontSize = 14.sp,
                        style = TextStyle(
                            fontWeight = FontWeight(400),
                            color = Variables.N800,
                            textAlign = TextAlign.End,
                            lineHeight = 16.sp
                        )
                    )
                    SpacerWidth(4.dp)
                    androidx.compose.material.Text(
                        text = header.getOrElse(3) { "海外仓" },
                        modifier = Modifier
                            .weight(1f),
                        fontSize = 14.sp,
                        style = TextStyle(
                            fontWeight = FontWeight(400),
                            color = Variables.N800,
                            textAlign = TextAlign.End,
                            lineHeight = 16.sp
                        )
                    )
                }
                }
            }
            // A null details list skips the loop through the safe call, and an empty list adds no
            // rows. The index of each row alone decides its styling, as set out below.
            details?.forEachIndexed { index, data ->
                val isBold = index != details.lastIndex
                // isBold is true for every row except the last. With six rows, lastIndex is 5:
                // rows 0 to 4 get label weight 400, value weight 500 and colour N111, while row 5
                // gets 500, 700 and B700. A single-row list is styled entirely as the last row.
                // weight is the FontWeight given to the label, while fontWeight is an Int wrapped
                // in FontWeight in each value's style.
                val weight = if (isBold) FontWeight(400) else FontWeight(500)
                val fontWeight = if (isBold) 500 else 700
                val color = if (isBold) {
                    Variables.N111
                } else {
                    Variables.B700
                }

                // Each data row is 48dp tall with 12dp end padding. It uses the same column layout
                // as the header strip, so the two must be changed together.
                if (viewStyle == RowArrangement.VerticalCenter) {
                    Row(
                        modifier = Modifier
                            .padding(end = 12.dp)
                            .height(48.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment =Alignment.CenterVertically
                    ) {
                        // The label column has the same 12dp start padding and 54dp width as the
                        // first heading. A label wider than 54dp wraps inside that width instead
                        // of pushing the value columns to the right.
                        androidx.compose.material.Text(
                            text = data.label,
                            modifier = Modifier
                                .padding(start = 12.dp)
                                .width(54.dp)
                            ,
                            style = TextStyle(
                                fontWeight = weight,
                                fontSize = 14.sp,
                                color = Variables.N800,
                                textAlign = TextAlign.Start,
                                lineHeight = 12.sp
                            )
                        )
                        // value1, value2 and value3 fill the columns under header indices 1, 2 and
                        // 3 in that order. Reordering the values or the headings on only one side
                        // puts numbers under the wrong warehouse name. Each value is limited to
                        // one line with an ellipsis and is aligned to the end of its column.
                        ClickOverflowFontText(
                            data.value1,
                            modifier = Modifier
                                .weight(1f),
                            fontSize = 15.sp,
                            lineHeight = 14.sp,
                            alignment = Alignment.CenterEnd,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            defaultTextStyle = TextStyle(
                                fontWeight = FontWeight(fontWeight),
                                textAlign = TextAlign.End,
                                color = color,
                                fontFamily = FontFamily(
                                Font(com.galvevo.erp.R.font.inter_medium)),
                            ),
                            minFontSize = 14.sp,
                        )
                        // This spacer and the next one match the 4dp gaps in the header strip.
                        // Their widths must stay equal to keep the value columns under their
                        // headings.
                        SpacerWidth(4.dp)
                        ClickOverflowFontText(
                            data.value2,
                            modifier = Modifier
                                .weight(1f),
                            fontSize = 15.sp,
                            minFontSize = 14.sp,
                            alignment = Alignment.CenterEnd,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            defaultTextStyle = TextStyle(
                                fontWeight = FontWeight(fontWeight),
                                fontFamily = FontFamily(
                                    Font(com.galvevo.erp.R.font.inter_medium)),
                                textAlign = TextAlign.End,
                                color = color,
                                lineHeight = 14.sp
                            ),
                        )
                        SpacerWidth(4.dp)
                        // weight(1f, fill = true) is the same as the default weight(1f), so the
                        // third value column is sized exactly like the other two.
                        ClickOverflowFontText(
                            data.value3,
                            modifier = Modifier
                                .weight(1f, fill = true),
                            fontSize = 15.sp,
                            minFontSize = 14.sp,
                            alignment = Alignment.CenterEnd,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            defaultTextStyle = TextStyle(
                                fontFamily = FontFamily(
                                    Font(com.galvevo.erp.R.font.inter_medium)
                                ),
                                fontWeight = FontWeight(fontWeight),
                                textAlign = TextAlign.End,
                                color = color,
                                lineHeight = 14.sp
                            ),
                        )
                    }
                } else if (viewStyle == RowArrangement.HorizontalCenter) {
                    Row(
                        modifier = Modifier
                            .padding(end = 12.dp)
                            .height(48.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top
                    ) {
                        androidx.compose.material.Text(
                            text = data.label,
                            modifier = Modifier
                                .padding(start = 12.dp)
                                .width(54.dp)
                            ,
                            style = TextStyle(
                                fontWeight = weight,
                                fontSize = 14.sp,
                                color = Variables.N800,
                                textAlign = TextAlign.Start,
                                lineHeight = 12.sp
                            )
                        )
                        ClickOverflowFontText(
                            data.value1,
                            modifier = Modifier
                                .weight(1f),
                            fontSize = 15.sp,
                            lineHeight = 14.sp,
                            alignment = Alignment.CenterEnd,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            defaultTextStyle = TextStyle(
                                fontWeight = FontWeight(fontWeight),
                                textAlign = TextAlign.End,
                                color = color,
                                fontFamily = FontFamily(
                                Font(com.galvevo.erp.R.font.inter_medium)),
                            ),
                            minFontSize = 14.sp,
                        )
                        SpacerWidth(4.dp)
                        ClickOverflowFontText(
                            data.value2,
                            modifier = Modifier
                                .weight(1f),
                            fontSize = 15.sp,
                            minFontSize = 14.sp,
                            alignment = Alignment.CenterEnd,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            defaultTextStyle = TextStyle(
                                fontWeight = FontWeight(fontWeight),
                                fontFamily = FontFamily(
                                    Font(com.galvevo.erp.R.font.inter_medium)),
                                textAlign = TextAlign.End,
                                color = color,
                                lineHeight = 14.sp
                            ),
                        )
                        SpacerWidth(4.dp)
                        ClickOverflowFontText(
                            data.value3,
                            modifier = Modifier
                                .weight(1f, fill = true),
                            fontSize = 15.sp,
                            minFontSize = 14.sp,
                            alignment = Alignment.CenterEnd,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            defaultTextStyle = TextStyle(
                                fontFamily = FontFamily(
                                    Font(com.galvevo.erp.R.font.inter_medium)
                                ),
                                fontWeight = FontWeight(fontWeight),
                                textAlign = TextAlign.End,
                                color = color,
                                lineHeight = 14.sp
                            ),
                        )
                    }
                }
                // A 1dp N200 divider follows every row except the last. The final row therefore
                // ends the table without a line, and a single-row table shows no divider at all.
                if (isBold) {
                    Divider(thickness = 1.dp, color = Variables.N200)
                }

            }
        }
    }
}
