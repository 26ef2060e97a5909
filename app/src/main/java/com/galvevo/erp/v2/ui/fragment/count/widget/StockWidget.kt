/*
 * Renders the inventory details card. A header with two tabs comes first, then two image-backed
 * tiles showing the in-stock and in-transit totals from `title`. Below them sit a shaded header
 * row of four column names and one row per `StockDetailBean` in `list`. The only state is the
 * caller's: `type` selects the header tab and changes the tile labels, and tab or header taps are
 * passed back through `onTabSelected` and `onClick`. The last entry of `list` is drawn as a totals
 * row: heavier weight, accent colour, and no divider after it.
 */
package com.galvevo.erp.v2.ui.fragment.count.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.galvevo.erp.R
import com.galvevo.erp.v2.data.model.bean.StockDetailBean
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.fragment.home.widget.CardHeader
import com.galvevo.erp.v2.ui.widget.compose.ClickOverflowFontText
import com.galvevo.erp.v2.ui.widget.compose.ImageWidget
import com.galvevo.erp.v2.ui.widget.compose.RowArrangement
import com.galvevo.erp.v2.ui.widget.compose.RowOpt

import unnamed.SpacerHeight
import unnamed.SpacerWidth

/**
 * `type` is the selected tab index (0 for quantity, 1 for goods value). `title.first` and
 * `title.second` are the preformatted in-stock and in-transit figures. `header` supplies up to
 * four column names, and each missing one falls back to a fixed default. A null or empty `list`
 * draws no data rows.
 */
@Composable
fun StockWidget(
    modifier: Modifier = Modifier,
    type: Int = 0,
    title: Pair<String, String>,
    header: List<String>,
    list: List<StockDetailBean>? = emptyList(),
    showTotal: Boolean = true,
    showState: Boolean = true,
    currency: String,
    onClick: () -> Unit = {},
    onTabSelected: (Int) -> Unit = {}
) {
    // The outer column spans the full width and stacks the header card, the tiles, the column
    // header and the rows from top to bottom.
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        // Adds a small gap above the header so it does not touch whatever sits above this widget.
        SpacerHeight(4.dp)
        // Both tabs are fixed here, so `type` is only meaningful as 0 or 1. The tab switch is
        // forwarded unchanged to `onTabSelected`, which must update `type` for the labels below to
        // follow. `showTotal` controls only the header arrow.
        CardHeader(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp),
            index = type,
            title = "库存详情",
            onHeaderClick = onClick,
            tabs = listOf("数量", "货值"),
            showArrow = showTotal,
            onSwitchClick = onTabSelected
        )
        // The caller's `modifier` is applied again here, on top of the 16dp side inset, so
        // anything passed in affects both this column and the outer one.
        Column(
            modifier = modifier
                .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 8.dp)
                .fillMaxWidth(),
        ) {
            // Separates the tiles from the header card.
            SpacerHeight(8.dp)
            // Two tiles of equal weight share the row. Each gets half of the width left after the
            // 8dp spacer between them.
            RowOpt(
                rowArrangement = RowArrangement.VerticalCenter,
                modifier = Modifier.fillMaxWidth()
            ) {
                // These two labels are assigned inside the tile columns below, before their `Text`
                // reads them. Each recomposition recomputes them from `type`, `showState` and
                // `currency`.
                lateinit var buribleRes: String
                lateinit var intransitRes: String
                // The first tile layers three things in one 80dp box: a background image, a small
                // icon in the top-end corner, and the label-plus-value column.
                Box(
                    modifier = Modifier
                        .height(80.dp)
                        .weight(1f)
                ) {
                    // `matchParentSize` sizes the background to the box without affecting the
                    // box's own measured size, which comes from the height and weight.
                    Image(
                        painter = painterResource(id = R.mipmap.ic_stock1),
                        contentDescription = null,
                        modifier = Modifier.matchParentSize()
                    )
                    // The icon is pinned to the top-end corner with 12dp top and 16dp end insets,
                    // so it sits on top of the background.
                    ImageWidget(
                        R.drawable.ic_warehouse, Modifier
                            .padding(
                                start = 0.dp,
                                top = 12.dp,
                                end = 16.dp,
                                bottom = 0.dp
                            )
                            .size(18.dp)
                            .align(Alignment.TopEnd)
                    )
                    // The text column starts 16dp in and 13dp down, clear of the corner icon,
                    // which is on the opposite side.
                    Column(
                        modifier = Modifier
                            .padding(
                                start = 16.dp,
                                top = 13.dp,
                                end = 0.dp,
                                bottom = 0.dp
                            )
                    ) {
                        // The goods-value tab (`type == 1`) always shows the bare label. Otherwise
                        // the currency is appended in parentheses.
                        buribleRes = if (type == 1) {
                            "在库"
                        } else {
                            // The currency is shown only when `showState` is true and `currency`
                            // is not the literal text "null". For example, currency "USD" on tab 0
                            // gives "在库(USD)", while "null" gives "在库".
                            if (showState && currency != "null") {
                                "在库($currency)"
                            } else {
                                "在库"
                            }
                        }
                        // The label is small white text with a faint tinted glow, drawn as a
                        // zero-offset shadow with a 1px blur.
                        Text(
                            text = buribleRes,
                            fontSize = 14.sp,
                            style = TextStyle(
                                color = Color(0xFFFFFFFF),
                                fontWeight = FontWeight(400),
                                shadow = Shadow(
                                    color = Color(0x7F00339B),
                                    offset = Offset(
                                        0f,
                                        0f
                                    ),
                                    blurRadius = 1f
                                ),
                                lineHeight = 20.sp,
                            )
                        )
                        // Keeps a fixed gap between the label and the large figure.
                        SpacerHeight(9.dp)
                        // `title.first` is limited to one line and ellipsised when too long. The
                        // 8dp end padding keeps it off the tile's right edge. A 6px zero-offset
                        // shadow gives the number a stronger glow than the label.
                        ClickOverflowFontText(
                            text = title.first,
                            modifier = Modifier.padding(end = 8.dp),
                            fontSize = 24.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = TextStyle(
                                color = Color(0xFFFFFFFF),
                                textAlign = TextAlign.Center,
                                fontWeight = FontWeight(700),
                                fontFamily = FontFamily(Font(R.font.d_din)),
                                shadow = Shadow(
                                    color = Color(0x7F00339B),
                                    offset = Offset(
                                        0f,
                                        0f
                                    ),
                                    blurRadius = 6f
                                ),
                                lineHeight = 30.sp,
                            )
                        )
                    }
                }
                // An 8dp gap between the two tiles. Both use `weight(1f)`, so they stay equal in
                // width.
                SpacerWidth(8.dp)
                // The second tile mirrors the first but shows in-transit data, with its own
                // background, icon and shadow tint.
                Box(
                    modifier = Modifier
                        .height(80.dp)
                        .weight(1f)
                ) {
                    Image(
                        painter = painterResource(id = R.mipmap.ic_stock2),
                        contentDescription = null,
                        modifier = Modifier.matchParentSize()
                    )
                    ImageWidget(
                        R.drawable.ic_transportation, Modifier
                            .padding(
                                start = 0.dp,
                                top = 12.dp,
                                end = 16.dp,
                                bottom = 0.dp
                            )
                            .size(18.dp)
                            .align(Alignment.TopEnd)
                    )
                    Column(
                        modifier = Modifier
                            .padding(
                                start = 16.dp,
                                top = 13.dp,
                                end = 0.dp,
                                bottom = 0.dp
                            )
                    ) {
                        // Same rule as the in-stock label: no currency on the goods-value tab.
                        intransitRes = if (type == 1) {
                            "在途"
                        } else {
                            // For example, tab 0 with `showState` false gives plain "在途" whatever
                            // `currency` holds.
                            if (showState && currency != "null") {
                                "在途($currency)"
                            } else {
                                "在途"
                            }
                        }
                        Text(
                            text = intransitRes,
                            fontSize = 14.sp,
                            style = TextStyle(
                                color = Color(0xFFFFFFFF),
                                fontWeight = FontWeight(400),
                                shadow = Shadow(
                                    color = Color(0x7F0067B1),
                                    offset = Offset(
                                        0f,
                                        0f
                                    ),
                                    blurRadius = 1f
                                ),
                                lineHeight = 20.sp,
                            )
                        )
                        SpacerHeight(9.dp)
                        // Shows `title.second` with the same one-line ellipsis rule as the
                        // in-stock figure.
                        ClickOverflowFontText(
                            text = title.second,
                            modifier = Modifier.padding(end = 8.dp),
                            fontSize = 24.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = TextStyle(
                                color = Color(0xFFFFFFFF),
                                textAlign = TextAlign.Center,
                                fontWeight = FontWeight(700),
                                fontFamily = FontFamily(Font(R.font.d_din)),
                                shadow = Shadow(
                                    color = Color(0x7F0067B1),
                                    offset = Offset(
                                        0f,
                                        0f
                                    ),
                                    blurRadius = 6f
                                ),
                                lineHeight = 30.sp,
                            )
                        )
                    }
                }
            }
            // A larger gap before the table marks the tiles and the table as separate sections.
            SpacerHeight(20.dp)
            // The column header sits on a rounded, shaded strip. It is inset 32dp from the start,
            // so its four cells cover less width than the data rows below.
            Surface(
                modifier = Modifier
                    .padding(
                        start = 32.dp,
                        top = 0.dp,
                        end = 0.dp,
                        bottom = 0.dp
                    )
                    .fillMaxWidth(),
                shape = RoundedCornerShape(6.dp),
                color = Variables.N100
            ) {
                // Four equal-weight cells with 4dp gaps, all end-aligned, so each name lines up
                // with the right edge of the value column under it. The 12dp end padding matches
                // the data rows.
                RowOpt(
                    rowArrangement = RowArrangement.VerticalCenter,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 12.dp)
                        .height(36.dp)
                ) {
                    // Every header cell reads `header` by position and falls back to a fixed name
                    // when the list is too short. A two-entry `header` shows its own first two
                    // names, then "本地仓" and "AWD".
                    Text(
                        text = if (header.size > 0) header[0] else "FBA",
                        modifier = Modifier.weight(1f),
                        fontSize = 14.sp,
                        style = TextStyle(
                            color = Variables.N800,
                            fontWeight = FontWeight(400),
                            textAlign = TextAlign.End,
                            lineHeight = 16.sp
                        )
                    )
                    SpacerWidth(4.dp)
                    // The guard `1 < header.size` keeps index 1 from being read out of bounds.
                    Text(
                        text = if (1 < header.size) header[1] else "海外仓",
                        modifier = Modifier.weight(1f),
                        fontSize = 14.sp,
                        style = TextStyle(
                            color = Variables.N800,
                            fontWeight = FontWeight(400),
                            textAlign = TextAlign.End,
                            lineHeight = 16.sp
                        )
                    )
                    SpacerWidth(4.dp)
                    Text(
                        text = if (2 < header.size) header[2] else "本地仓",
                        modifier = Modifier.weight(1f),
                        fontSize = 14.sp,
                        style = TextStyle(
                            color = Variables.N800,
                            fontWeight = FontWeight(400),
                            textAlign = TextAlign.End,
                            lineHeight = 16.sp
                        )
                    )
                    SpacerWidth(4.dp)
                    // The fourth cell falls back to "AWD" unless `header` has at least four
                    // entries. Any entries beyond the fourth are never shown.
                    Text(
                        text = if (3 < header.size) header[3] else "AWD",
                        modifier = Modifier.weight(1f),
                        fontSize = 14.sp,
                        style = TextStyle(
                            color = Variables.N800,
                            fontWeight = FontWeight(400),
                            textAlign = TextAlign.End,
                            lineHeight = 16.sp
                        )
                    )
                }
            }
            // Each bean becomes one 48dp row. The row's position decides its style: every row
            // before the last is a normal data row, and the last is treated as the total.
            list?.forEachIndexed { index, stockDetailBean ->
                val fontWeight = if (index < (list.size - 1)) {
                    // Value weight for ordinary rows.
                    500
                } else {
                    // Bold weight for the last row. With a single-entry list, index 0 is also the
                    // last, so that row is bold too.
                    700
                }
                // All labels use the same neutral colour. Only the numbers change colour for the
                // totals row.
                val titleTextColor = Variables.N800
                // For example, with three beans, rows 0 and 1 get `N111` and row 2 gets the `B700`
                // accent.
                val sumTextColor = if (index < (list.size - 1)) {
                    Variables.N111
                } else {
                    Variables.B700
                }
                // The row keeps the same 12dp end padding as the column header. Unlike the header,
                // it starts with an unweighted label, so the four value cells split the width the
                // label leaves over.
                RowOpt(
                    rowArrangement = RowArrangement.VerticalCenter,
                    modifier = Modifier
                        .padding(end = 12.dp)
                        .height(48.dp)
                        .fillMaxWidth()
                ) {
                    // The label takes only the width its text needs. A long label narrows the four
                    // value columns rather than being cut.
                    Text(
                        text = stockDetailBean.label,
                        modifier = Modifier,
                        style = TextStyle(
                            color = titleTextColor,
                            fontSize = 14.sp,
                            fontWeight = if (index < (list.size - 1)) {
                                // Normal rows use a lighter label weight.
                                FontWeight(400)
                            } else {
                                // The totals label is one step heavier, while the totals values
                                // jump to 700.
                                FontWeight(500)
                            },
                            textAlign = TextAlign.Start,
                            lineHeight = 12.sp
                        )
                    )
                    SpacerWidth(4.dp)
                    // The first value column gets a quarter of the remaining width and is
                    // right-aligned to match the header above it. `minFontSize` is passed
                    // alongside the 15sp size, and overflow is ellipsised on one line.
                    ClickOverflowFontText(
                        text = stockDetailBean.value1,
                        modifier = Modifier.weight(1f),
                        fontSize = 15.sp,
                        lineHeight = 14.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        alignment = Alignment.CenterEnd,
                        minFontSize = 14.sp,
                        style = TextStyle(
                            color = sumTextColor,
                            fontWeight = FontWeight(fontWeight),
                            fontFamily = FontFamily(Font(R.font.inter_medium)),
                            textAlign = TextAlign.End
                        )
                    )
                    SpacerWidth(4.dp)
                    // The second through fourth value cells use the same settings as the first,
                    // each with `weight(1f)`, so all four columns stay the same width on every
                    // row.
                    ClickOverflowFontText(
                        text = stockDetailBean.value2,
                        modifier = Modifier.weight(1f),
                        fontSize = 15.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        alignment = Alignment.CenterEnd,
                        minFontSize = 14.sp,
                        style = TextStyle(
                            color = sumTextColor,
                            fontWeight = FontWeight(fontWeight),
                            fontFamily = FontFamily(Font(R.font.inter_medium)),
                            textAlign = TextAlign.End,
                            lineHeight = 14.sp
                        )
                    )
                    SpacerWidth(4.dp)
                    ClickOverflowFontText(
                        text = stockDetailBean.value3,
                        modifier = Modifier.weight(1f),
                        fontSize = 15.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        alignment = Alignment.CenterEnd,
                        minFontSize = 14.sp,
                        style = TextStyle(
                            color = sumTextColor,
                            fontWeight = FontWeight(fontWeight),
                            fontFamily = FontFamily(Font(R.font.inter_medium)),
                            textAlign = TextAlign.End,
                            lineHeight = 14.sp
                        )
                    )
                    SpacerWidth(4.dp)
                    ClickOverflowFontText(
                        text = stockDetailBean.value4,
                        modifier = Modifier.weight(1f),
                        fontSize = 15.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        alignment = Alignment.CenterEnd,
                        minFontSize = 14.sp,
                        style = TextStyle(
                            color = sumTextColor,
                            fontWeight = FontWeight(fontWeight),
                            fontFamily = FontFamily(Font(R.font.inter_medium)),
                            textAlign = TextAlign.End,
                            lineHeight = 14.sp
                        )
                    )
                }
                // The same index test used for styling decides the separator. Dividers appear only
                // between rows, never after the totals row. A three-item list gets two dividers.
                if (index < (list.size - 1)) {
                    // A 1dp light line spanning the row width.
                    Divider(
                        color = Variables.N200,
                        thickness = 1.dp,
                    )
                }
            }
        }
    }
}
