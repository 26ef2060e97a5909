/*
 * Lays out four summary figures (a max, a min, an average and a median) side by side in one
 * full-width row. An optional date caption can appear under the max and the min. CountOrderWidget
 * draws each figure on its own rounded Surface and pads the bottom of the average and median cards
 * so they match the height of the captioned ones. CountOrderWidgetByOrder shows the same six
 * inputs as bare columns, with larger value text and the captions in small rounded boxes. Both
 * take already-formatted strings and keep no state, so each recomposition just redraws from the
 * parameters. CountOrderWidgetUI previews both layouts with and without captions.
 */
package com.galvevo.erp.v2.ui.fragment.count.detail.widget

import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.R
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.compose.theme.shape
import unnamed.SpacerHeight
import unnamed.SpacerWidth

/**
 * Renders the card variant. Values are shown exactly as passed, with no parsing or formatting. A
 * null or empty date hides its caption, because TextUtils.isEmpty treats both the same way.
 */
@Composable
fun CountOrderWidget(
    max: String,
    date1: String?,
    min: String,
    date2: String?,
    avg: String,
    center: String,
) {
    // Every card uses weight 1 with fill on, so the four cards share equally the width left after
    // the three 8dp spacers. That leaves SpaceAround no spare space to hand out. Alignment.Top
    // keeps cards of different heights lined up at the top instead of stretching them.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, bottom = 18.dp),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) here is the same as weight(1f, true) on the other cards, because fill
        // defaults to true.
        Surface(
            shape = shape(8),
            color = Color(0x1A6F4CFC),
            modifier = Modifier.weight(1f)
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                SpacerHeight(height = 8.dp)
                Text(
                    text = "Max",
                    color = Variables.N800,
                    fontSize = 13.sp,
                    fontWeight = FontWeight(400),//500w,400r
                    lineHeight = 18.2.sp
                )
                SpacerHeight(height = 6.dp)
                // One line with an ellipsis stops a long value from wrapping and making this card
                // taller than its neighbours. A value too wide for a quarter of the row is cut
                // short with an ellipsis.
                Text(
                    modifier = Modifier,
                    text = max,
                    color = Variables.N111,
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(R.font.d_din_bold)),
                    fontWeight = FontWeight.W700,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    lineHeight = 20.sp,
                )
                SpacerHeight(height = 6.dp)
                // TextUtils.isEmpty is a Java call with no contract, so Kotlin does not smart-cast
                // date1 inside the branch. It stays String? and is turned into text with
                // toString(). The check still guarantees the value is non-null and non-empty here.
                if (!TextUtils.isEmpty(date1)) {
                    Text(
                        modifier = Modifier,
                        text = date1.toString(),
                        color = Variables.N900,
                        fontSize = 13.sp,
                        fontWeight = FontWeight(400),//500w,400r
                        lineHeight = 18.sp,
                    )
                    // The 18sp caption line plus this 8dp spacer add up to the 26dp that the
                    // average and median cards reserve in their else branch.
                    SpacerHeight(height = 8.dp)
                } else {
                    // With no caption the card ends with only 2dp. That is the same bottom gap the
                    // average and median cards use when both dates are empty.
                    SpacerHeight(height = 2.dp)
                }
            }
        }
        SpacerWidth(8.dp)
        Surface(
            shape = shape(8),
            color = Color(0x1A1E70FC),
            modifier = Modifier.weight(1f, true)
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                SpacerHeight(height = 8.dp)
                Text(
                    text = "Min",
                    color = Variables.N800,
                    fontSize = 13.sp,
                    fontWeight = FontWeight(400),//500w,400r
                    lineHeight = 18.2.sp
                )
                SpacerHeight(height = 6.dp)
                Text(
                    modifier = Modifier,
                    text = min,
                    color = Variables.N111,
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(R.font.d_din_bold)),
                    fontWeight = FontWeight.W700,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    lineHeight = 20.sp,
                )
                SpacerHeight(height = 6.dp)
                // Same caption rule as the max card, but keyed on date2, so each caption appears
                // on its own. For example, date1 set and date2 empty gives a captioned max card
                // next to an uncaptioned min card.
                if (!TextUtils.isEmpty(date2)) {
                    Text(
                        modifier = Modifier,
                        text = date2.toString(),
                        color = Variables.N900,
                        fontSize = 13.sp,
                        fontWeight = FontWeight(400),//500w,400r
                        lineHeight = 18.sp,
                    )
                    SpacerHeight(height = 8.dp)
                } else {
                    SpacerHeight(height = 2.dp)
                }

            }
        }
        SpacerWidth(8.dp)
        Surface(
            shape = shape(8),
            color = Variables.N100,
            modifier = Modifier.weight(1f, true)
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                SpacerHeight(height = 8.dp)
                Text(
                    text = "均值",
                    color = Variables.N800,
                    fontSize = 13.sp,
                    fontWeight = FontWeight(400),//500w,400r
                    lineHeight = 18.2.sp
                )
                SpacerHeight(height = 6.dp)
                Text(
                    modifier = Modifier,
                    text = avg,
                    color = Variables.N111,
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(R.font.d_din_bold)),
                    fontWeight = FontWeight.W700,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    lineHeight = 20.sp,
                )
                SpacerHeight(height = 6.dp)
                // Reserves 26dp, the captioned bottom gap of the max and min cards, whenever at
                // least one date is present. Trace with date1 = "x" and date2 = null: the
                // condition is false, so this card adds 26dp and matches the max card's height.
                // The min card then ends with 2dp and stays shorter, because the Row does not
                // equalise heights.
                if (TextUtils.isEmpty(date1) && TextUtils.isEmpty(date2)) {
                    SpacerHeight(height = 2.dp)
                } else {
                    SpacerHeight(height = 26.dp)
                }
            }
        }
        SpacerWidth(8.dp)
        Surface(
            shape = shape(8),
            color = Variables.N100,
            modifier = Modifier.weight(1f, true)
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                SpacerHeight(height = 8.dp)
                Text(
                    text = "中位数",
                    color = Variables.N800,
                    fontSize = 13.sp,
                    fontWeight = FontWeight(400),//500w,400r
                    lineHeight = 18.2.sp
                )
                SpacerHeight(height = 6.dp)
                Text(
                    modifier = Modifier,
                    text = center,
                    color = Variables.N111,
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(R.font.d_din_bold)),
                    fontWeight = FontWeight.W700,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    lineHeight = 20.sp,
                )
                SpacerHeight(height = 6.dp)
                // Uses the same condition as the average card, so the two right-hand cards always
                // end at the same height as each other.
                if (TextUtils.isEmpty(date1) && TextUtils.isEmpty(date2)) {
                    SpacerHeight(height = 2.dp)
                } else {
                    SpacerHeight(height = 26.dp)
                }
            }
        }
    }
}

/**
 * Renders the plain variant from the same parameters: no card surfaces, 20sp values, and captions
 * only under max and min. The average and median get no caption slot and no height padding, so the
 * columns can end at different heights.
 */
@Composable
fun CountOrderWidgetByOrder(
    max: String,
    date1: String?,
    min: String,
    date2: String?,
    avg: String,
    center: String,
) {
    // Unlike the card variant there is no bottom padding, and the children use weight with fill
    // set to false. Each column may therefore be narrower than its quarter share, and SpaceAround
    // spreads the leftover width around the columns.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.Top
    ) {
        // With fill false this column can shrink to its content, so short values and captions
        // leave spare width for the row's arrangement.
        Column(
            modifier = Modifier.weight(1f, false),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "Max",
                color = Variables.N800,
                fontSize = 13.sp,
                fontWeight = FontWeight(400),//500w,400r
            )
            SpacerHeight(height = 8.dp)
            Text(
                modifier = Modifier,
                text = max,
                color = Variables.B700,
                fontSize = 20.sp,
                fontFamily = FontFamily(Font(R.font.d_din_bold)),
                fontWeight = FontWeight.W700,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                lineHeight = 22.sp,
            )
            SpacerHeight(height = 8.dp)
            // A null or empty date1 leaves the box out entirely, so only the 8dp spacer remains
            // under the value.
            if (!TextUtils.isEmpty(date1)) {
                Box(
                    modifier = Modifier
                        .background(
                            color = Variables.N100,
                            shape = shape(4),
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The padding is applied inside the background, so the rounded box extends 8dp
                    // on each side of the text and 3dp above and below it.
                    Text(
                        text = date1.toString(),
                        color = Variables.N900,
                        fontSize = 13.sp,
                        fontWeight = FontWeight(400),//500w,400r
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp)
                    )
                }
            }
        }
        // This end padding and the start padding on the average column both sit inside their
        // weighted slots, leaving a 24dp gap between the two middle columns. Weight is parent
        // data, so where it appears in the modifier chain does not change the column's share.
        Column(
            modifier = Modifier.padding(end = 12.dp).weight(1f, false),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "Min",
                color = Variables.N800,
                fontSize = 13.sp,
                fontWeight = FontWeight(400),//500w,400r
            )
            SpacerHeight(height = 8.dp)
            Text(
                modifier = Modifier,
                text = min,
                color = Variables.B700,
                fontSize = 20.sp,
                fontFamily = FontFamily(Font(R.font.d_din_bold)),
                fontWeight = FontWeight.W700,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                lineHeight = 22.sp,
            )
            SpacerHeight(height = 8.dp)
            if (!TextUtils.isEmpty(date2)) {
                Box(
                    modifier = Modifier
                        .background(
                            color = Variables.N100,
                            shape = shape(4),
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(
                        text = date2.toString(),
                        color = Variables.N900,
                        fontSize = 13.sp,
                        fontWeight = FontWeight(400),//500w,400r
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp)
                    )
                }
            }

        }
        Column(
            modifier = Modifier.padding(start = 12.dp).weight(1f, false),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "均值",
                color = Variables.N800,
                fontSize = 13.sp,
                fontWeight = FontWeight(400),//500w,400r
            )
            SpacerHeight(height = 8.dp)
            Text(
                modifier = Modifier,
                text = avg,
                color = Variables.N111,
                fontSize = 20.sp,
                fontFamily = FontFamily(Font(R.font.d_din_bold)),
                fontWeight = FontWeight.W700,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                lineHeight = 22.sp,
            )
            // The average and median end with 6dp instead of a caption, so the max and min columns
            // are taller when dates are shown. Top alignment keeps the labels in line regardless.
            SpacerHeight(height = 6.dp)
        }
        Column(
            modifier = Modifier.weight(1f, false),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "中位数",
                color = Variables.N800,
                fontSize = 13.sp,
                fontWeight = FontWeight(400),//500w,400r
            )
            SpacerHeight(height = 8.dp)
            Text(
                modifier = Modifier,
                text = center,
                color = Variables.N111,
                fontSize = 20.sp,
                fontFamily = FontFamily(Font(R.font.d_din_bold)),
                fontWeight = FontWeight.W700,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                lineHeight = 22.sp,
            )
            SpacerHeight(height = 6.dp)
        }
    }
}

// Preview
@Preview
@Composable
fun CountOrderWidgetUI() {
    // Stacks the three cases so they can be compared in a single preview.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Both dates are set, so all four cards reach the captioned height.
        CountOrderWidget(
            max = "8892",
            date1 = "周日",
            min = "425",
            date2 = "周五",
            avg = "2568",
            center = "2331",
        )
        SpacerHeight(height = 16.dp)
        // Empty strings take the same path as null, so every card ends with the 2dp bottom gap.
        CountOrderWidget(
            max = "8892",
            date1 = "",
            min = "425",
            date2 = "",
            avg = "2568",
            center = "2331",
        )
        // The plain variant without captions. No spacer comes before it; the gap above comes from
        // the card row's own 18dp bottom padding.
        CountOrderWidgetByOrder(
            max = "8892",
            date1 = "",
            min = "425",
            date2 = "",
            avg = "2568",
            center = "2331",
        )
    }
}
