/*
 * Draws the home dashboard cards in Jetpack Compose: a two-column station card with brand rows and
 * legends, a total-sale legend card, a total-sale proportion bar, a ranking pager, and a
 * top-product card with its own three-page pager. Every card gets its strings, percentages and
 * colours from parameters or from fixed lists written in this file, and no data is loaded here.
 * CardColumnHeader, CardBrandRow and CardLegendList are the shared building blocks, and the card
 * composables call them in a fixed top-to-bottom order. Selection state is kept in local remember
 * blocks inside each composable, and none of it is passed back up except the station click
 * callback. The two pagers each pair a HorizontalPager with a row of page dots read from the same
 * PagerState.
 */
package com.galvevo.erp.v2.ui.fragment.home.widget

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.R
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.widget.compose.mod

/**
 * 首页看板：今日销量卡片及相关组件
 *
 * - 品牌行：实心菱形 Icon + popular_star + 品牌名
 * - 叠色环：SK=深蓝(#2f5aa3)，SM=浅蓝(#5b8def)
 * - 图例：小圆点 + 名称 + 金额 + 百分比
 */

private val SkColor = Color(0xFF2F5AA3)   // SK 深蓝
private val SmColor = Color(0xFF5B8DEF)   // SM 浅蓝
/**
 * Light grey used as the background behind the bars and rings, and as the 1dp vertical divider
 * colour in legend rows and in ranking pages.
 */
private val RingTrackColor = Color(0xFFE6EAF0)
private val BrandRowBg = Color(0xFFF7F8FA) // 品牌行淡灰背景
/**
 * Read only by HomeRankingPager, for the "SK:" and "SM:" prefixes of each page.
 */
private val LeaderTextColor = Color(0xFF666666)

// ---- 数据模型 ----

@Immutable
data class TodaySaleBrandTag(
    val name: String,
    val isNew: Boolean = false,  // 是否显示 Popular Star 标识
)

@Immutable
data class TodaySaleRingSegment(
    val label: String,
    val sk: Double,
    val sm: Double,
)

/**
 * One row of CardLegendList. amount and percent are shown exactly as given. percent is also
 * searched as text to choose the emphasis badge style. The colour defaults to SkColor, so any list
 * built without a colour, such as the one in HomeTotalDonutCard, gets dots of that one colour.
 */
@Immutable
data class TodaySaleLegendItem(
    val title: String,
    val amount: String,
    val percent: String,
    val color: Color = SkColor, // 点的颜色：环图 SK 深蓝
)

/**
 * Groups the left and right values for a station card in pairs. The title, brand, orders and
 * brand-colour fields match HomeStationCard's parameters one for one. The counts and labels have
 * no matching parameter there.
 */
@Immutable
data class HomeTodaySaleCardData(
    val leftTitle: String,          // 例："站点"
    val rightTitle: String,         // 例："站点"
    val leftBrand: TodaySaleBrandTag,
    val rightBrand: TodaySaleBrandTag,
    val leftOrders: String,         // 例："100 orders"
    val rightOrders: String,
    val leftBrandColor: Color,      // 菱形左侧实心颜色
    val rightBrandColor: Color,
    val leftOrdersCount: Int,       // 叠色环 SK 用
    val rightOrdersCount: Int,      // 叠色环 SM 用
    val leftLabel: String,          // 例："USA : 26%"
    val rightLabel: String,
)

/**
 * Every field is a preformatted string, percent included. HomeTotalSaleBarCard instead takes its
 * fill as a Double, so a percent from here has to be turned into a fraction between 0 and 1 before
 * it is passed on.
 */
@Immutable
data class HomeTotalSaleBarData(
    val label: String,
    val sk: String,
    val sm: String,
    val percent: String,
)

// ---- Composable: 站点卡片（每行 28dp 高）----

@Composable
private fun HomeStationCard(
    modifier: Modifier,
    leftTitle: String,
    rightTitle: String,
    leftBrand: TodaySaleBrandTag,
    rightBrand: TodaySaleBrandTag,
    leftOrders: String,
    rightOrders: String,
    leftBrandColor: Color,
    rightBrandColor: Color,
    onStationClick: (String?) -> Unit = {},
) {
    // Holds the brand name whose header was tapped. The only assignment sets it to that name, so
    // once a header has been tapped its arrow stays visible for as long as this composable stays
    // in the composition.
    var selectedLeft: String? by remember { mutableStateOf(null) }
    var selectedRight: String? by remember { mutableStateOf(null) }

    // Keyed on the brand name, so the list is rebuilt only when that name changes. The one matched
    // key gives three rows, and any other name falls to the two-row list.
    val leftLegend = remember(leftBrand.name) {
        when (leftBrand.name) {
            "SHEIN" -> listOf(
                TodaySaleLegendItem("USA", "$ 650,645", "66.7%", SkColor),
                TodaySaleLegendItem("Canada", "$ 324,356", "30.7%", SmColor),
                TodaySaleLegendItem("Mexico", "$ 43,454", "4.1%", Color(0xFFFFA940)),
            )
            else -> listOf(
                TodaySaleLegendItem("USA", "$ 242,316", "65.7%", SkColor),
                TodaySaleLegendItem("Canada", "$ 126,382", "29.3%", SmColor),
            )
        }
    }
    // Five names each have their own list of one to three rows. Any other name, an empty string
    // included, gets the single-row else list. Keyed the same way as leftLegend.
    val rightLegend = remember(rightBrand.name) {
        when (rightBrand.name) {
            "Amazon" -> listOf(
                TodaySaleLegendItem("BRAND-A", "$ 326,839", "33.4%", SkColor),
                TodaySaleLegendItem("BRAND-B", "$ 223,659", "22.9%", SmColor),
                TodaySaleLegendItem("BRAND-C", "$ 136,912", "13.9%", Color(0xFFFFA940)),
            )
            "Shopify" -> listOf(
                TodaySaleLegendItem("BRAND-D", "$ 278,342", "53.6%", SkColor),
            )
            "TikTok" -> listOf(
                TodaySaleLegendItem("BRAND-D", "$ 139,421", "40.3%", SkColor),
            )
            "Walmart" -> listOf(
                TodaySaleLegendItem("WALMART-A", "$ 177,287", "51.7%", SkColor),
                TodaySaleLegendItem("WALMART-B", "$ 88,222", "32.3%", SmColor),
            )
            "eBay" -> listOf(
                TodaySaleLegendItem("EBAY-A", "$ 103,653", "50.0%", SkColor),
            )
            else -> listOf(
                TodaySaleLegendItem("AMAZON", "$ 220,394", "36.5%", SkColor),
            )
        }
    }

    // The vertical order is the two-column header row, a 12dp gap, the left legend, a dashed rule,
    // another 12dp gap, and then the right legend.
    Column(modifier = modifier) {
        Row(modifier = Modifier.fillMaxWidth()) {
        // Both halves take weight 1f, so they split whatever width remains after the fixed 1dp
        // divider into two equal parts.
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A tap records the left brand name, which shows the arrow, and forwards the same
            // non-null name to onStationClick. The callback's type allows null, but this call site
            // never passes it.
            CardColumnHeader(
                modifier = Modifier.height(28.dp),
                title = leftTitle,
                arrow = selectedLeft != null,
                onClick = { selectedLeft = leftBrand.name; onStationClick(leftBrand.name) },
            )
            Spacer(Modifier.width(20.dp))
            // CardBrandRow keeps its own toggle state for the diamond, and that toggle does not
            // reach onStationClick or selectedLeft.
            CardBrandRow(
                brand = leftBrand,
                ordersText = leftOrders,
                brandColor = leftBrandColor,
                modifier = Modifier.height(28.dp),
            )
        }
        // 中间分隔线（28dp 高，与站点行对齐）
        Box(
            modifier = Modifier
                .height(28.dp)
                .width(1.dp)
                .background(Variables.N330),
        )
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Mirrors the left header, but writes selectedRight and reports rightBrand.name.
            CardColumnHeader(
                modifier = Modifier.height(28.dp),
                title = rightTitle,
                arrow = selectedRight != null,
                onClick = { selectedRight = rightBrand.name; onStationClick(rightBrand.name) },
            )
            Spacer(Modifier.width(20.dp))
            CardBrandRow(
                brand = rightBrand,
                ordersText = rightOrders,
                brandColor = rightBrandColor,
                modifier = Modifier.height(28.dp),
            )
        }
        }

        Spacer(Modifier.height(12.dp))

        // 左侧卡片图例
        CardLegendList(
            list = leftLegend,
            modifier = Modifier.padding(horizontal = 20.dp),
            circleSize = 9.dp,
            textStyle = Variables.t15_normal,
        )

        // 虚线分隔（与左右卡 padding 20dp 对齐）
        Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
            val dashColor = Variables.N330
            androidx.compose.foundation.Canvas(
                modifier = Modifier.fillMaxWidth().height(1.dp),
            ) {
                // The line is 1 pixel tall with dashes and gaps of 6 pixels each. Because these
                // are pixel values, not dp, the pattern gets physically smaller on denser screens.
                // The line runs from x=0 to the canvas width at y=0.
                drawLine(
                    color = dashColor,
                    start = androidx.compose.ui.geometry.Offset(0f, 0f),
                    end = androidx.compose.ui.geometry.Offset(size.width, 0f),
                    pathEffect = androidx.compose.ui.graphics.PathEffect.dashPathEffect(
                        floatArrayOf(6f, 6f), 0f),
                    strokeWidth = 1f,
                )
            }
        }
        Spacer(Modifier.height(12.dp))

        // 右侧卡片图例
        CardLegendList(
            list = rightLegend,
            modifier = Modifier.padding(horizontal = 20.dp),
            circleSize = 9.dp,
            textStyle = Variables.t15_normal,
        )
    }
}

// ---- Composable: Total Sale 卡片（标题 + 图例）----

@Composable
private fun HomeTotalDonutCard(
    modifier: Modifier,
    brandsText: String,
) {
    // Goes to CardLegendList as selectedTitle. A row shows the trailing icon only when its title
    // equals this string exactly. The header tap sets the string to "Total".
    var selectedBrand: String? by remember { mutableStateOf(null) }

    // Built on every recomposition, with no remember. Each item uses the default dot colour. The
    // third row's "19.7%" matches the literal check in CardLegendList, so that row gets the orange
    // emphasis badge.
    val legend = listOf(
        TodaySaleLegendItem("SHEIN", "$ 1,018,446", "59.3%"),
        TodaySaleLegendItem("TikTok", "$ 346,987", "31.1%"),
        TodaySaleLegendItem("Amazon", "$ 219,981", "19.7%"),
        TodaySaleLegendItem("Walmart", "$ 165,659", "14.9%"),
        TodaySaleLegendItem("eBay", "$ 106,712", "31.0%"),
    )

    // The 20dp padding is chained after the caller's modifier, so it insets the content inside
    // whatever size or background the caller set.
    Column(modifier = modifier.padding(horizontal = 20.dp)) {
        CardColumnHeader(
            modifier = Modifier.height(32.dp),
            title = "Total Sale",
            arrow = selectedBrand != null,
            onClick = { selectedBrand = "Total" },
        )



        // The bottom padding of 20dp ends the card. The legend's rows are spaced 12dp apart inside
        // CardLegendList.
        CardLegendList(
            list = legend,
            selectedTitle = selectedBrand,
            modifier = Modifier.padding(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 20.dp),
        )
    }
}

// ---- CardColumnHeader: 标题(18sp 600w) + 可选 16dp 箭头图标 ----

@Composable
fun CardColumnHeader(
    modifier: Modifier,
    title: String,
    arrow: Boolean = true,
    onClick: () -> Unit = {},
) {
    // The outer row fills the given width, while the inner row only wraps its content, so the
    // arrow sits right after the title rather than at the far edge.
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The title and the arrow each attach onClick through clickableExt. The surrounding
            // rows have no click handler, so the blank space to the right of the title does not
            // respond.
            Text(
                modifier = mod.clickableExt { onClick() },
                text = title,
                style = TextStyle(
                    color = Variables.N111,
                    fontSize = 18.sp,
                    fontWeight = FontWeight(600),
                ),
            )
            if (arrow) {
                Icon(
                    modifier = mod.size(16.dp)
                        .clickableExt { if (arrow) onClick() },
                    painter = painterResource(R.drawable.icon_right),
                    contentDescription = null,
                    tint = Variables.N600,
                )
            }
        }
    }
}

// ---- CardBrandRow: 品牌标签行（实心菱形 Icon + popular_star + 品牌名）----

@Composable
private fun CardBrandRow(
    brand: TodaySaleBrandTag,
    ordersText: String,
    brandColor: Color,
    modifier: Modifier = Modifier,
) {
    // This is local to each CardBrandRow instance and is toggled by tapping the diamond. It lasts
    // across recompositions but resets when the row leaves the composition. The parent cannot read
    // it.
    var hasSelected: Boolean by remember { mutableStateOf(false) }
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
    ) {
        // 品牌行：菱形 Icon + popular_star + 品牌名
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            androidx.compose.foundation.layout.Box(
                modifier = Modifier
                    .size(12.dp)
                    .clickableExt {
                    hasSelected = !hasSelected
                }
                    .drawBehind {
                        // Both axes use half the width, so the shape is a true diamond only in a
                        // square box, which the 12dp size gives. For example, 12dp at density 3 is
                        // 36px, so half is 18 and the vertices are (18,0), (36,18), (18,36) and
                        // (0,18).
                        val half = size.width / 2f
                        val path = Path().apply {
                            moveTo(half, 0f)
                            lineTo(size.width, half)
                            lineTo(half, size.height)
                            lineTo(0f, half)
                            close()
                        }
                        // hasSelected is read inside drawBehind, so toggling it triggers a redraw.
                        // While it is set, the fixed grey replaces the caller's brandColor.
                        drawPath(path, if (hasSelected) Color(0xFF5D5D5D) else brandColor)
                    },
            )
            Spacer(Modifier.width(5.dp))
            // The star and its 3dp gap are added only when isNew is true. Otherwise the name sits
            // 5dp after the diamond.
            if (brand.isNew) {
                Image(
                    modifier = Modifier.size(12.dp),
                    painter = painterResource(R.drawable.ic_popular_star),
                    contentDescription = null,
                )
                Spacer(Modifier.width(3.dp))
            }
            Text(
                text = brand.name,
                style = Variables.t15_normal,
                color = Variables.N111,
            )
            Spacer(Modifier.width(10.dp))
            // This arrow has no click handler of its own. Only the diamond toggles anything in
            // this row.
            Icon(
                modifier = mod.size(12.dp),
                painter = painterResource(R.drawable.ic_arrow_right_dark),
                contentDescription = null,
                tint = Variables.N111,
            )
        }
    }
}

// ---- CardRightBadge: 环图右侧统计标签（sk + sm值 + "站点: XX%"）----

@Composable
private fun CardRightBadge(
    sk: String,
    sm: String,
    label: String,
    labelColor: Color,
) {
    // Puts both values on one line, each with its grey prefix, and centres the coloured label
    // beneath them. The label's line height is fixed at 16sp.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = "SK:", style = Variables.t12_500, color = Variables.N600)
            Spacer(Modifier.width(2.dp))
            Text(text = sk, style = Variables.t14_600, color = Variables.N111)
            Spacer(Modifier.width(10.dp))
            Text(text = "SM:", style = Variables.t12_500, color = Variables.N600)
            Spacer(Modifier.width(2.dp))
            Text(text = sm, style = Variables.t14_600, color = Variables.N111)
        }
        Spacer(Modifier.height(2.dp))
        Text(
            text = label,
            style = Variables.t12_400,
            color = labelColor,
            lineHeight = 16.sp,
        )
    }
}

// ---- CardLegendList: 图例列表（小圆点 + 标题 + 金额 + 百分比）----

@Composable
private fun CardLegendList(
    list: List<TodaySaleLegendItem>,
    modifier: Modifier = Modifier,
    selectedTitle: String? = null,
    circleSize: Dp = 8.dp,
    textStyle: androidx.compose.ui.text.TextStyle? = null,
) {
    // spacedBy adds 12dp between rows only, not before the first row or after the last. An empty
    // list draws nothing.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // A row counts as selected only when selectedTitle is non-null and equal to the item
        // title. Passing null, the default, selects no row.
        list.forEach { item ->
            val selected = selectedTitle != null && selectedTitle == item.title
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                androidx.compose.foundation.layout.Box(
                    modifier = Modifier
                        .size(circleSize)
                        .background(item.color, shape = CircleShape),
                )
                Spacer(Modifier.width(14.dp))
                // When textStyle is null, the title and amount fall back to t15_600.
                // HomeStationCard passes t15_normal, while HomeTotalDonutCard relies on the
                // fallback.
                Text(
                    text = item.title,
                    style = textStyle ?: Variables.t15_600,
                    color = Variables.N600,
                )
                Spacer(Modifier.width(6.dp))
                Icon(
                    modifier = mod.size(12.dp),
                    painter = painterResource(R.drawable.ic_arrow_right_dark),
                    contentDescription = null,
                    tint = Variables.N111,
                )
                // This weighted spacer takes all the leftover width, pushing the divider, the
                // amount and the percent badge to the right end of the row.
                Spacer(Modifier.weight(1f))
                val dividerColor = if (textStyle == null) RingTrackColor else RingTrackColor
                androidx.compose.foundation.layout.Spacer(Modifier.width(1.dp).height(14.dp).background(dividerColor))
                Spacer(Modifier.width(6.dp))
                Text(text = item.amount, style = textStyle ?: Variables.t15_600, color = Variables.N600)
                Spacer(Modifier.width(6.dp))

                // The percent text is checked for a minus sign anywhere, or for the exact
                // substring "19.7%". For example, "-3.2%" and "19.7%" give true, while "59.3%"
                // gives false. A true result switches to the orange fill, adds the triangle, and
                // colours the text orange.
                val isEmphasis = item.percent.contains("-") || item.percent.contains("19.7%")
                // The first padding puts 2dp of space outside the badge vertically. The background
                // fills what remains, and the second padding insets the text 4dp horizontally and
                // 1dp vertically inside the fill. The 0dp corner radius gives square corners.
                Row(
                    modifier = Modifier
                        .padding(vertical = 2.dp)
                        .background(
                            color = if (isEmphasis) Color(0xFFFFE8D0) else Color(0xFFEEF2FF),
                            shape = RoundedCornerShape(0.dp),
                        )
                        .padding(horizontal = 4.dp, vertical = 1.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    if (isEmphasis) {
                        androidx.compose.foundation.layout.Box(
                            modifier = Modifier
                                .size(10.dp)
                                .drawBehind {
                                    // This draws an upward triangle: the apex is at the top centre
                                    // and the base runs along the bottom edge from corner to
                                    // corner.
                                    val half = size.width / 2f
                                    val path = Path().apply {
                                        moveTo(half, 0f)
                                        lineTo(size.width, size.height)
                                        lineTo(0f, size.height)
                                        close()
                                    }
                                    drawPath(path, Color(0xFFFF8C00))
                                },
                        )
                        Spacer(Modifier.width(2.dp))
                    }
                    Text(
                        text = item.percent,
                        style = Variables.t12_500,
                        color = if (isEmphasis) Color(0xFFFF8C00) else Variables.N600,
                    )
                }
                // The trailing icon and its 6dp gap appear only on the selected row, so unselected
                // rows end at the percent badge.
                if (selected) {
                    Spacer(Modifier.width(6.dp))
                    Icon(
                        modifier = mod.size(12.dp),
                        painter = painterResource(R.drawable.icon_right),
                        contentDescription = null,
                        tint = Color(0xFF1667B0),
                    )
                }
            }
        }
    }
}

// ---- Composable: 首页总销量条（标题 + 圆点 + 占比条 + SK/SM 明细）----

@Composable
private fun HomeTotalSaleBarCard(
    modifier: Modifier,
    leftLabel: String,
    leftSk: String,
    leftSm: String,
    rightLabel: String,
    rightSk: String,
    rightSm: String,
    skPercent: Double,
) {
    // White background first, then 20dp side padding. Because of that order, the white spans the
    // full given width and the content is inset.
    Column(
        modifier = modifier
            .background(Color.White)
            .padding(horizontal = 20.dp),
    ) {
        // 标题行
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = "Total Sale",
                fontSize = 18.sp,
                fontWeight = FontWeight(600),
                color = Variables.N111,
            )
            Spacer(Modifier.weight(1f))
            androidx.compose.material3.Icon(
                modifier = mod.size(20.dp),
                painter = androidx.compose.ui.res.painterResource(R.drawable.icon_right_arrow),
                contentDescription = null,
                tint = Variables.N900,
            )
        }
        Spacer(Modifier.height(12.dp))

        // 圆点行
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Icon(
                modifier = mod.size(16.dp),
                painter = painterResource(R.drawable.ic_platform_circle),
                contentDescription = null,
                tint = Color.Unspecified,
            )
            Icon(
                modifier = mod.size(16.dp),
                painter = painterResource(R.drawable.ic_brand_circle),
                contentDescription = null,
                tint = Color.Unspecified,
            )
            Spacer(Modifier.width(10.dp))
            Text(text = leftLabel, style = Variables.t15_600, color = Variables.N600)
            Spacer(Modifier.weight(1f))
            Text(text = rightLabel, style = Variables.t15_600, color = Variables.N600)
        }
        Spacer(Modifier.height(8.dp))

        // 占比条
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(10.dp)
                .clip(RoundedCornerShape(5.dp))
                .drawBehind {
                    val cornerR = 5f
                    // The fraction is clamped to 0..1 before it scales the width. For example,
                    // 0.61 fills 61% of the width with the light colour, 1.4 fills the whole
                    // width, and -0.2 draws a zero-width rectangle.
                    val f = skPercent.toFloat().coerceIn(0f, 1f)
                    // The full-width dark rectangle is drawn first and the light fraction is drawn
                    // over it from x=0. The 5-pixel radius applies to each rectangle, and the
                    // outer 5dp clip rounds the bar's ends as well.
                    drawRoundRect(
                        color = Color(0xFF1667B0),
                        topLeft = Offset(0f, 0f),
                        size = Size(size.width, size.height),
                        cornerRadius = CornerRadius(cornerR),
                    )
                    drawRoundRect(
                        color = Color(0xFF75A5DE),
                        topLeft = Offset(0f, 0f),
                        size = Size(size.width * f, size.height),
                        cornerRadius = CornerRadius(cornerR),
                    )
                },
        )
        Spacer(Modifier.height(12.dp))

        // 底部卡片（左右两半：圆点 + 标签 + SK/SM）
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFFF1F1F1), RoundedCornerShape(5.dp))
                .padding(horizontal = 8.dp, vertical = 10.dp),
        ) {
            // 左半
            Column(modifier = Modifier.weight(1f)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        modifier = mod.size(8.dp),
                        painter = painterResource(R.drawable.ic_platform_circle),
                        contentDescription = null,
                        tint = Color.Unspecified,
                    )
                    Spacer(Modifier.width(4.dp))
                    Text(text = leftLabel, style = Variables.t13_600, color = Variables.N600)
                }
                Spacer(Modifier.height(4.dp))
                // Grey "SK: " and "  SM: " prefixes alternate with the dark leftSk and leftSm
                // values. The explicit 15sp fontSize overrides any size in the style.
                Text(buildAnnotatedString { withStyle(SpanStyle(color = Color(0xFF818B98))) { append("SK: ") }; withStyle(SpanStyle(color = Color(0xFF212121))) { append(leftSk) }; withStyle(SpanStyle(color = Color(0xFF818B98))) { append("  SM: ") }; withStyle(SpanStyle(color = Color(0xFF212121))) { append(leftSm) } }, fontSize = 15.sp, style = Variables.t15_normal)
            }
            // 分隔线
            Box(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .height(50.dp)
                    .width(1.dp)
                    .background(Color(0xFFC4C4C4)),
            )
            // 右半
            Column(modifier = Modifier.weight(1f)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        modifier = mod.size(8.dp),
                        painter = painterResource(R.drawable.ic_brand_circle),
                        contentDescription = null,
                        tint = Color.Unspecified,
                    )
                    Spacer(Modifier.width(4.dp))
                    Text(text = rightLabel, style = Variables.t13_600, color = Variables.N600)
                }
                Spacer(Modifier.height(4.dp))
                // Same layout as the left half, using rightSk and rightSm.
                Text(buildAnnotatedString { withStyle(SpanStyle(color = Color(0xFF818B98))) { append("SK: ") }; withStyle(SpanStyle(color = Color(0xFF212121))) { append(rightSk) }; withStyle(SpanStyle(color = Color(0xFF818B98))) { append("  SM: ") }; withStyle(SpanStyle(color = Color(0xFF212121))) { append(rightSm) } }, fontSize = 15.sp, style = Variables.t15_normal)
            }
        }
    }
}

// ---- HomeRankingPager: 排行榜横向分页 ----

data class HomeRankingPage(
    val title: String = "",
    val sk: String,
    val sm: String,
    val percent: String = "",
)

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HomeRankingPager(
    pages: List<HomeRankingPage>,
    modifier: Modifier = Modifier,
) {
    /**
     * The page count lambda reads pages.size, so the pager follows the list length. With an empty
     * list there are no pages and the dot row is empty.
     */
    val pagerState = rememberPagerState(pageCount = { pages.size })
    Column(modifier = modifier) {
        // Each 38dp page indexes pages by its page number, which stays within 0 until pages.size
        // because of the count given above.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .height(38.dp),
        ) { page ->
            val item = pages[page]
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    modifier = mod.size(14.dp),
                    painter = painterResource(R.drawable.ic_hot),
                    contentDescription = null,
                    tint = Color.Unspecified,
                )
                Spacer(Modifier.width(8.dp))
                Text(
                    text = buildAnnotatedString {
                        withStyle(SpanStyle(color = LeaderTextColor)) { append("SK: ") }
                        withStyle(SpanStyle(color = Color(0xFF212121))) { append(item.sk) }
                        withStyle(SpanStyle(color = LeaderTextColor)) { append("  SM: ") }
                        withStyle(SpanStyle(color = Color(0xFF212121))) { append(item.sm) }
                    },
                    fontSize = 15.sp,
                    style = Variables.t15_normal,
                )
                Spacer(Modifier.weight(1f))
                // A 28dp vertical divider separates the SK/SM text from the percent. The weighted
                // spacer before it pushes both to the right.
                androidx.compose.foundation.layout.Box(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .height(28.dp)
                        .width(1.dp)
                        .background(RingTrackColor),
                )
                Spacer(Modifier.width(6.dp))
                Text(
                    text = item.percent,
                    style = Variables.t12_500,
                    color = Color(0xFF666666),
                )
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 2.dp),
            horizontalArrangement = Arrangement.Center,
        ) {
            // One dot per page, filled blue for currentPage. The 6dp spacer goes only between
            // dots, so with three pages there are two gaps and the row stays centred.
            repeat(pagerState.pageCount) { index ->
                val selected = index == pagerState.currentPage
                Box(
                    modifier = Modifier
                        .size(6.dp)
                        .clip(CircleShape)
                        .background(if (selected) Color(0xFF1667B0) else Color(0xFFE6EAF0)),
                )
                if (index != pagerState.pageCount - 1) {
                    Spacer(Modifier.width(6.dp))
                }
            }
        }
    }
}

/**
 * Draws three pill-shaped bars, each starting at x=0 and each with a radius of half the height.
 * Later bars paint over earlier ones, and SM is drawn last, so SK shows only where skPercent is
 * greater than smPercent. For example, sk 0.6 and sm 0.4 show SM over 0–40%, SK over 40–60% and
 * the background from there on. The fractions are not clamped here, unlike in
 * HomeTotalSaleBarCard.
 */
@Composable
private fun TripleBar(
    skPercent: Float,
    smPercent: Float,
    modifier: Modifier = Modifier,
) {
    androidx.compose.foundation.Canvas(modifier = modifier) {
        val barHeight = size.height
        val radius = barHeight / 2f
        // 底色
        drawRoundRect(
            color = RingTrackColor,
            topLeft = Offset(0f, 0f),
            size = Size(size.width, barHeight),
            cornerRadius = CornerRadius(radius, radius),
        )
        // SK（深蓝）
        drawRoundRect(
            color = SkColor,
            topLeft = Offset(0f, 0f),
            size = Size(size.width * skPercent, barHeight),
            cornerRadius = CornerRadius(radius, radius),
        )
        // SM（浅蓝）
        drawRoundRect(
            color = SmColor,
            topLeft = Offset(0f, 0f),
            size = Size(size.width * smPercent, barHeight),
            cornerRadius = CornerRadius(radius, radius),
        )
    }
}

/**
 * name is given to HtmlText as HTML. rank is shown twice in the card, as "rank/20" and again
 * inside the square badge. sk, sm and bar fill the bottom summary line.
 */
data class HomeTopProductCardData(
    val name: String,
    val sku: String,
    val platform: String,
    val note: String,
    val sk: String,
    val sm: String,
    val bar: String,
    val rank: Int,
)
// ---- Composable: Top Selling Products 卡片（排行卡片 + bar + note + pager + 环形） ----

@Composable
private fun HomeTopProductCard(
    modifier: Modifier,
    item: HomeTopProductCardData,
    leftPlatform: String = "",
    rightPlatform: String = "",
    skPercent: Double = 0.61,
    smPercent: Double = 0.39,
    selected: Boolean = false,
    onClick: () -> Unit = {},
) {
    // A selected card gets the light blue background. Otherwise it is white. The background is
    // applied after the caller's modifier.
    val cardBg = if (selected) Color(0xFFDBE5EF) else Color.White
    val skBlue = SkColor
    Column(
        modifier = modifier
            .background(cardBg)
    ) {
        Row(
            modifier
                .height(80.dp)
                .fillMaxWidth()
        ) {
            // 图片
            Image(
                modifier = mod
                    .padding(start = 16.dp)
                    .size(48.dp)
                    .clip(RoundedCornerShape(5.dp)),
                painter = painterResource(R.drawable.img_goods_default),
                contentScale = ContentScale.Crop,
                contentDescription = null,
            )
            Spacer(Modifier.width(12.dp))

            Column(
                verticalArrangement = Arrangement.Center,
            ) {
                // The name text calls onClick through clickableExt, and link taps inside the HTML
                // also call onClick. In both cases the URL is ignored and true is returned to
                // HtmlText.
                val modHtml = mod
                    .clickableExt(onClick = onClick)
                HtmlText(
                    html = item.name,
                    modifier = modHtml
                        .wrapContentSize(),
                    style = Variables.t15_normal,
                    onLinkClick = { url ->
                        onClick()
                        true
                    },
                )
                Spacer(Modifier.width(5.dp))
                Row(
                    modifier = mod,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    androidx.compose.material3.Text(item.sku, style = Variables.t13_normal)
                    Spacer(Modifier.width(10.dp))
                    androidx.compose.material3.Icon(
                        modifier = mod.size(12.dp),
                        painter = painterResource(R.drawable.ic_arrow_right_dark),
                        contentDescription = null,
                        tint = Variables.N600,
                    )
                }
            }

            Spacer(Modifier.weight(1f))

            // The rank is drawn dark and the fixed "/20" lighter, so rank 3 reads "3/20".
            androidx.compose.material3.Text(
                buildAnnotatedString {
                    withStyle(SpanStyle(Variables.N111)) {
                        append(item.rank.toString())
                    }
                    withStyle(SpanStyle(Variables.N888)) {
                        append("/20")
                    }
                },
                style = Variables.t15_normal,
            )

            // The end padding comes before the background, so the 14dp blue square keeps a 14dp
            // gap to the card's right edge. The rank is centred inside it on a single line.
            Box(
                modifier = Modifier
                    .padding(end = 14.dp)
                    .background(skBlue, RoundedCornerShape(2.dp))
                    .size(14.dp),
                contentAlignment = Alignment.Center,
            ){
                Text(
                    text = item.rank.toString(),
                    style = Variables.t13_white,
                    maxLines = 1
                )
            }
        }

        // 分隔线
        Box(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(Variables.N330)
        )

        // 3-column pager
        val pageCount = 3
        // The page count is fixed at 3. This same state drives the indicator dots in the bottom
        // row, so swiping the pager moves the active dot.
        val pagerState = rememberPagerState(pageCount = { pageCount })
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .padding(horizontal = 22.dp)
                .fillMaxWidth()
                .height(80.dp)
        ) { page ->
            when (page) {
                // Page 0 shows a bar image above a sentence in which only the two platform names
                // come from parameters. The percentages are written into the text.
                0 -> {
                    // Column 1: Bar + note
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 14.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Image(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(20.dp),
                            painter = painterResource(R.drawable.icon_bar_2),
                            contentDescription = null,
                            contentScale = ContentScale.FillHeight,
                        )
                        Spacer(Modifier.height(6.dp))
                        Text(
                            buildAnnotatedString {
                                withStyle(SpanStyle(Variables.N888)) {
                                    append("Attributed ")
                                }
                                withStyle(SpanStyle(Variables.N111)) {
                                    append("89%")
                                }
                                withStyle(SpanStyle(Variables.N888)) {
                                    append(" of ")
                                }
                                withStyle(SpanStyle(Variables.N111)) {
                                    append(leftPlatform)
                                }
                                withStyle(SpanStyle(Variables.N888)) {
                                    append(" and ")
                                }
                                withStyle(SpanStyle(Variables.N111)) {
                                    append("38%")
                                }
                                withStyle(SpanStyle(Variables.N888)) {
                                    append(" of ")
                                }
                                withStyle(SpanStyle(Variables.N111)) {
                                    append(rightPlatform)
                                }
                                withStyle(SpanStyle(Variables.N888)) {
                                    append(" sell.")
                                }
                            },
                            style = Variables.t13_normal,
                        )
                    }
                }

                1 -> {
                    // Column 2: mini bar centered
                    Column(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The image is fixed at 240dp by 55dp, and the 12dp vertical padding
                        // inside that size reduces the drawn bar to 31dp tall. FillBounds
                        // stretches the image to fit.
                        Image(
                            modifier = Modifier
                                .width(240.dp)
                                .height(55.dp)
                                .padding(vertical = 12.dp),
                            painter = painterResource(R.drawable.icon_bar_1),
                            contentDescription = null,
                            contentScale = ContentScale.FillBounds,

                        )
                    }
                }

                2 -> {
                    // Donut chart
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 14.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center
                    ) {
                        androidx.compose.foundation.Canvas(
                            modifier = Modifier.size(75.dp)
                        ) {
                            // The stroke is 24 pixels wide. The diameter is the canvas width minus
                            // one stroke, and the arc box is offset by half a stroke, so the
                            // ring's outer edge touches the canvas edge. For example, 75dp at
                            // density 2 is 150px, giving a diameter of 126 and an offset of 12.
                            val strokeWidth = 24f
                            val diameter = size.width - strokeWidth
                            // For example, skPercent 0.61 gives 219.6°. The SK arc starts at -90°,
                            // the top, and runs clockwise. The SM arc starts at 129.6° and sweeps
                            // the remaining 140.4°, so for a skPercent within 0..1 the two arcs
                            // cover the whole track drawn beneath them.
                            val skAngle = 360f * skPercent.toFloat()

                            drawArc(
                                color = RingTrackColor,
                                startAngle = 0f,
                                sweepAngle = 360f,
                                useCenter = false,
                                size = Size(diameter, diameter),
                                topLeft = Offset(strokeWidth / 2f, strokeWidth / 2f),
                                style = androidx.compose.ui.graphics.drawscope.Stroke(strokeWidth)
                            )
                            drawArc(
                                color = SkColor,
                                startAngle = -90f,
                                sweepAngle = skAngle,
                                useCenter = false,
                                size = Size(diameter, diameter),
                                topLeft = Offset(strokeWidth / 2f, strokeWidth / 2f),
                                style = androidx.compose.ui.graphics.drawscope.Stroke(strokeWidth)
                            )
                            drawArc(
                                color = SmColor,
                                startAngle = -90f + skAngle,
                                sweepAngle = 360f - skAngle,
                                useCenter = false,
                                size = Size(diameter, diameter),
                                topLeft = Offset(strokeWidth / 2f, strokeWidth / 2f),
                                style = androidx.compose.ui.graphics.drawscope.Stroke(strokeWidth)
                            )
                        }
                    }
                }
            }
        }

        // SpaceBetween puts the summary text at the left and the page dots at the right, both
        // inset 22dp to line up with the pager.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 22.dp)
                .padding(bottom = 15.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    "Total Sale",
                    style = Variables.t14_500,
                )

                Spacer(Modifier.width(10.dp))

                Text(
                    buildAnnotatedString {
                        withStyle(SpanStyle(Variables.N666)) {
                            append("SK: ")
                        }
                        withStyle(SpanStyle(Variables.N111)) {
                            append(item.sk)
                        }
                        withStyle(SpanStyle(Variables.N666)) {
                            append("  SM: ")
                        }
                        withStyle(SpanStyle(Variables.N111)) {
                            append(item.sm)
                        }
                    },
                    style = Variables.t14_500,
                )

                Spacer(Modifier.width(14.dp))

                // item.bar is followed by fixed spacing, a grey "vs" and a fixed "Target 76%".
                // Only the bar value changes from item to item.
                Text(
                    buildAnnotatedString {
                        withStyle(SpanStyle(Variables.N222)) {
                            append(item.bar)
                        }
                        withStyle(SpanStyle(Variables.N888)) {
                            append("    ")
                        }
                        withStyle(SpanStyle(Variables.N666)) {
                            append("vs")
                        }
                        withStyle(SpanStyle(Variables.N888)) {
                            append("   Target ")
                        }
                        withStyle(SpanStyle(Variables.N111)) {
                            append("76%")
                        }
                    },
                    style = Variables.t14_500,
                )
            }
            // 指示小点（靠右）
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The active dot is 6dp and darker, and the others are 5dp and lighter. The 3dp
                // spacer follows every dot, the last one included.
                repeat(pageCount) { idx ->
                    val active = pagerState.currentPage == idx
                    val dotSize = if (active) 6 else 5
                    val dotColor = if (active) Color(0xFF1A237E) else Color(0xFFC5CAE9)
                    Box(
                        modifier = Modifier
                            .size(dotSize.dp)
                            .clip(CircleShape)
                            .background(dotColor)
                    )
                    Spacer(Modifier.width(3.dp))
                }
            }
        }
    }
}
