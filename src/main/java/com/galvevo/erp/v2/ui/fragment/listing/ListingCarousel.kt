/*
 * Builds the left side of a listing screen in Compose: a collapsible carousel panel, a collapsible
 * product-detail strip, and small rows and tags for names, keywords and metrics. CarouselArea owns
 * the image list and pager state and passes them to CarouselTopInfo, while its expanded or
 * collapsed choice comes from the caller through isExpanded and onToggle. Details instead keeps
 * its own expanded flag, seeded once from its parameter. CarouselTopInfo fits the product name
 * into the width left beside a delete button by measuring text and remembering the chosen font
 * size. Colors for metric rows come from the trendTypeColor lookup keyed by ClsType.
 */
package com.galvevo.erp.v2.ui.fragment.listing

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.galvevo.erp.R
import com.galvevo.erp.v2.ui.compose.theme.Variables

/**
 * 左侧轮播区域（可折叠）
 * 显示产品信息和画廊轮播
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun CarouselArea(
    isExpanded: Boolean,
    onToggle: () -> Unit,
    entry: ListingUiSpuEntryVO,
    width: Dp,
    modifier: Modifier = Modifier
) {
    // The context is used only to build the Coil ImageRequest for each pager page.
    val ctx = LocalContext.current

    // 当前展示的图片列表：首项为占位
    val images = remember { mutableStateListOf<String?>(null).apply { addAll(entry.images) } }
    // The list above is remembered without keys, so it is built from entry.images once for this
    // call site and is not rebuilt if another entry arrives later. The pager's page count is last
    // + 1, which equals images.size: with three image URLs the list holds the null placeholder
    // plus three URLs, so last is 3 and the pager has four pages, with page 0 empty.
    val last = images.lastIndex // 当前可用最大索引
    // page starts at 0 and is passed to CarouselTopInfo; nothing in this function changes it, so
    // the pager also opens on the placeholder page.
    var page by remember { mutableIntStateOf(0) } // 当前页([0..last])
    // The pager state is remembered, so the swipe position survives recomposition; initialPage
    // only matters when the state is first created.
    val listState = androidx.compose.foundation.pager.rememberPagerState(initialPage = page) { last + 1 }
    val density = LocalDensity.current

    // Both branches give the box the caller's width, full height and a white background; only the
    // content below differs between expanded and collapsed.
    BoxWithConstraints(
        modifier = if (isExpanded) {
            Modifier
                .width(width)
                .fillMaxHeight()
                .background(Color.White)
        } else {
            Modifier
                .width(width)
                .fillMaxHeight()
                .background(Color.White)
        }
    ) {

        // isExpanded belongs to the caller. The up arrow and the right arrow here only call
        // onToggle, and the caller must flip the flag for the panel to change.
        if (isExpanded) {
            // 展开状态：轮播信息区
            Column(modifier = Modifier.fillMaxSize()) {

                // 名称 + 收起图标
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 12.dp, end = 12.dp, top = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // 顶部信息
                    CarouselTopInfo(
                        entry = entry,
                        page = page,
                        listState = listState,
                        images = images
                    ) {

                    }
                    Spacer(Modifier.weight(1f))
                    // The weighted spacer before this icon takes the free width, so the collapse
                    // arrow sits at the row's right end; tapping it asks the caller to collapse
                    // through onToggle.
                    Icon(
                        Icons.Filled.KeyboardArrowUp,
                        contentDescription = "",
                        modifier = Modifier.size(16.dp).clickable{
                            onToggle()
                        }
                    )
                }
                Spacer(Modifier.height(12.dp))

                // 轮播主体
                Box(modifier = Modifier.weight(1f)) {
                    // Each pager page shows one entry of images, with 12dp between pages. The gray
                    // background is applied after the 6dp padding, so it fills the inset area
                    // wherever ContentScale.Fit leaves space around the image or no image is
                    // drawn.
                    HorizontalPager(
                        state = listState,
                        modifier = Modifier.fillMaxSize(),
                        pageSpacing = 12.dp
                    ) { pageIdx ->
                        val url = images.getOrNull(pageIdx) // URL 可能为 null（占位/未就绪）

                        // getOrNull above returns null for the placeholder page and for any index
                        // past the list, so the request may carry null data; crossfade animates an
                        // image in once it loads.
                        AsyncImage(
                            model = ImageRequest.Builder(ctx)
                                .data(url)
                                .crossfade(true)
                                .build(),
                            contentDescription = null,
                            contentScale = ContentScale.Fit,
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(6.dp)
                                .background(Color.Gray)
                        )

                    }

                }
                // Bottom strip under the pager: a switch icon, the product label in the medium
                // font, and a variant-count text.
                Row(modifier = Modifier.background(Color.White)) {
                    Image(
                        painter = painterResource(R.drawable.mr_qiehuan),
                        contentDescription = "Carousel",
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(10.dp)
                            .size(16.dp)

                    )
                    Text(
                        text = "产品pk：",
                        style = TextStyle(
                            fontSize = 10.sp,
                            lineHeight = 16.sp,
                            fontFamily = FontFamily(Font(R.font.pingfang_mediuem)),
                            fontWeight = FontWeight(510),
                            color = N900,
                        ),
                        modifier = Modifier.padding(vertical = 10.dp)
                    )

                    Text("共0个变体")
                }
            }
        } else {
            // 收起状态：展开按钮
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(horizontal = 8.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The collapsed state shows only a right arrow; tapping it calls onToggle so the
                // caller can expand the panel again.
                Icon(
                    imageVector = Icons.Default.KeyboardArrowRight,
                    contentDescription = "展开轮播",
                    modifier = Modifier.size(16.dp).clickable { onToggle() }
                )

            }
        }
    }
}

/**
 * 单个等级标签
 */
@Composable
private fun LevelTag(level: String) {
    // Draws one level as small gray text on a light gray block, padded 4dp horizontally and 2dp
    // vertically so the tag hugs its text.
    Text(
        text = level,
        style = TextStyle(
            fontSize = 8.sp,
            lineHeight = 14.sp,
            fontFamily = FontFamily(Font(R.font.pingfang_regular)),
            fontWeight = FontWeight(400),
            color = Color(0xFF606061)
        ),
        modifier = Modifier
            .background(Color(0xFFEBEBEB))
            .padding(horizontal = 4.dp, vertical = 2.dp)
    )
}

/**
 * 关键词行
 */
@Composable
private fun KeywordsRow(
    title: String,
    value: String
) {
    // Title and value sit side by side; each is cut to one ellipsized line, and the title's 8dp
    // end padding keeps them apart.
    Row {
        Text(
            text = title,
            style = TextStyle(
                fontSize = 6.sp,
                lineHeight = 10.sp,
                fontFamily = FontFamily(Font(R.font.pingfang_regular)),
                fontWeight = FontWeight(400),
                color = Color(0xDE2B2B34)
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier.padding(end = 8.dp)
        )
        // The value uses the number font at weight 650, so figures stand out from the
        // regular-weight title at the same 6sp size.
        Text(
            text = value,
            style = TextStyle(
                fontSize = 6.sp,
                lineHeight = 10.sp,
                fontFamily = FontFamily(Font(R.font.number_alibaba_puhuiti_semibold)),
                fontWeight = FontWeight(650),
                color = Color(0xDE2B2B34)
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * 左侧：产品信息（可折叠）
 */
@Composable
private fun Details(
    singleStatesEntry: ListingUiSpuEntryVO,
    expandedDetails: Boolean,
    modifier: Modifier = Modifier
) {
    // The flag is remembered with no key, so expandedDetails only sets its first value; later
    // changes to that parameter do not reset it, and only the two toggles below change it.
    var isExpandedImages by remember { mutableStateOf(expandedDetails) }
    BoxWithConstraints(
        modifier = if (isExpandedImages) {
            modifier
                .fillMaxHeight()
                .background(Color.White)
        } else {
            modifier
                .fillMaxHeight()
                .background(Color.Red)
        }
    ) {

        if (isExpandedImages) {
            // ProductItem receives the toggle as onExpand, so collapsing from inside it flips this
            // same local flag and switches to the narrow column.
            ProductItem(
                categoryPath = singleStatesEntry.categoryPath,
                onExpand = { isExpandedImages = !isExpandedImages },
                expandedImages = isExpandedImages
            )
        } else {
            // Collapsed, the strip shrinks to a 24dp white column: a toggle arrow at the top, a
            // 150dp tall image centered by the two weighted spacers, and a small icon held 8dp
            // above the bottom.
            Column(
                modifier = Modifier
                    .background(Color.White).width(24.dp),
            ) {

                // 展开按钮（图标占位）
                Icon(
                    imageVector = Icons.Default.KeyboardArrowRight,
                    contentDescription = "展开按钮",
                    modifier = Modifier.size(16.dp).clickable {
                        isExpandedImages = !isExpandedImages
                    }
                )
                Spacer(Modifier.weight(1f))
                Image(
                    painter = painterResource(R.mipmap.mr_en_eng_text_blank_row),
                    contentDescription = "",
                    modifier = Modifier
                        .width(14.dp)
                        .height(150.dp)

                )
                Spacer(Modifier.weight(1f))
                Image(
                    painter = painterResource(id = R.mipmap.mr_runningmath),
                    contentDescription = "mr_runningmath",
                    modifier = Modifier.padding(bottom = 8.dp).size(14.dp)
                )
            }
        }
    }
}

/**
 * 指标行（标题 + 值 + 百分比）
 */
@Composable
private fun MetricRow(
    title: String,
    value: String,
    percent: String,
    modifier: Modifier = Modifier,
    type: ClsType = ClsType.CLS_1
) {
    // Lays out title, value, a trend arrow and the percent; the weighted spacer pushes the arrow,
    // percent and switch icon to the right end.
    Row(verticalAlignment = Alignment.CenterVertically, modifier = modifier) {
        // The label's color argument comes from trendTypeColor for the given type, falling back to
        // an empty string when the map has no entry for it.
        LabelLeft(Modifier, title, trendTypeColor[type]?.value ?: "")

        BodyBasePingfangNormalText(value)
        Spacer(Modifier.weight(1f))
        // The arrow is chosen by sign: a percent starting with "-" shows a left arrow, anything
        // else a right arrow. The tint falls back to white when type has no color in the map.
        Icon(
            if (percent.startsWith("-")) Icons.Filled.KeyboardArrowLeft else Icons.Filled.KeyboardArrowRight,
            contentDescription = "",
            modifier = Modifier.size(9.dp),
            tint = trendTypeColor[type] ?: Color.White
        )
        // Every minus sign is removed before display, so "-3.2%" shows as "3.2%" beside a left
        // arrow, and "4%" stays "4%" beside a right arrow.
        BodyBasePingfangNormalText(
            text = percent.replace("-", ""),
            color = trendTypeColor[type] ?: Color.White
        )

        Image(
            painter = painterResource(R.mipmap.mr_qiehuan),
            contentDescription = "切换",
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .size(10.dp)
        )
    }
}

/**
 * 细长横向图标
 */
@Composable
private fun ThinHorizontalIcon(
    icon: Int,
    modifier: Modifier = Modifier,
    contentDescription: String? = null
) {
    // Appends a 12dp wide by 16dp tall size to the caller's modifier, and ContentScale.Fit scales
    // the drawable inside that box without cropping.
    Image(
        painter = painterResource(icon),
        modifier = modifier.size(12.dp,16.dp),
        contentDescription = contentDescription,
        contentScale = ContentScale.Fit
    )
}

/**
 * 顶部信息（名称与删除按钮）
 */
@Composable
private fun CarouselTopInfo(
    entry: ListingUiSpuEntryVO,
    page: Int,
    listState: PagerState,
    images: List<String?>,
    pageSpacing: Dp = 12.dp,
    expandedImages: Boolean = true,
    onDeleteCurrent: () -> Unit
) {
    // Two layouts share this column: the expanded one shows the name, the auto-sized name and a
    // delete button, while the compact one shows name and UPC centered.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 8.dp)
            .padding(top = 4.dp)
    ) {

        // In the expanded layout the name is drawn here first, centered at weight 600, before the
        // auto-sized block further down.
        if (expandedImages) {
            BodyBasePingfangNormalText(
                text = entry.spuName,
                color = colorResource(R.color.N900),
                textAlignment = TextAlign.Center,
                weight = FontWeight(600),
                modifier = Modifier.weight(1.0f)
            )
        } else {
            // Compact layout: name at 9sp and UPC at 7sp, each cut to one ellipsized line and
            // centered horizontally.
            Column(
                modifier = Modifier
                    .wrapContentSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = entry.spuName,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.padding(start = 4.dp, end = 4.dp),
                    style = TextStyle(
                        fontSize = 9.sp,
                        lineHeight = 10.sp,
                        fontFamily = FontFamily(Font(R.font.pingfang_regular)),
                        fontWeight = FontWeight(400),
                        color = Color(0xDE2B2B34),
                        textAlign = TextAlign.Center
                    )
                )

                // The UPC appears only in this compact layout.
                Text(
                    text = entry.upc,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = TextStyle(
                        fontSize = 7.sp,
                        lineHeight = 10.sp,
                        fontFamily = FontFamily(Font(R.font.pingfang_regular)),
                        fontWeight = FontWeight(400),
                        color = Color(0xDE2B2B34),
                        textAlign = TextAlign.Center
                    )
                )
            }
        }
        // Returning here ends the compact layout early, so the text measuring and the delete
        // button are composed only when expandedImages is true.
        if (!expandedImages) {
            return
        }

        // 合并一行：左侧文本用 Auto-size，右侧按钮固定宽度占位
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // The sizes below are turned into pixels with the current density, because the text
            // measurer and the width budget work in pixels.
            val gap = 8.dp                      // 文本到按钮的间距
            // Font search bounds: at density 2.0 and font scale 1.0, 12sp is 24px and 17sp is
            // 34px.
            val minTextPx = with(LocalDensity.current) { 12.sp.toPx() }   // 文本最小 12sp
            val maxTextPx = with(LocalDensity.current) { 17.sp.toPx() }   // 文本最大 17sp
            val stepPx = with(LocalDensity.current) { 0.5.sp.toPx() }
            // 可用总宽度（px）
            val totalPx = with(LocalDensity.current) { maxWidth.toPx() }
            // 右侧固定占位宽度（按钮）
            val buttonWidth: Dp = 60.dp        // ✅ 按你资源尺寸微调
            val breathing = 8.dp                 // 预留一点空隙，避免文本贴按钮
            val buttonPx = with(LocalDensity.current) { buttonWidth.toPx() }
            val gapPx = with(LocalDensity.current) { gap.toPx() }
            // The right reserve adds button, gap and breathing room: 60 + 8 + 8 = 76dp, which is
            // 152px at density 2.0. With a 300dp wide box at that density, totalPx is 600 and the
            // text budget becomes 600 - 152 = 448px. A box narrower than 76dp would give a
            // negative budget, so the budget is clamped to 0.
            val rightReservePx = buttonPx + gapPx + with(LocalDensity.current) {
                breathing.toPx()
            }

            // 左侧文本可用宽度（像素）
            val maxWidthPx = (totalPx - rightReservePx).coerceAtLeast(0f)

            // 文本测量器(复用)
            val measurer = rememberTextMeasurer()

            // 左侧文本：两行 + 自适应缩放 + 居中
            val leftText = entry.spuName
            // This style has no fontSize; the fitted size is added with copy when the Text is
            // drawn.
            val leftStyle = TextStyle(
                color = colorResource(R.color.N900),
                fontFamily = FontFamily(Font(R.font.pingfang_regular)),
                fontWeight = FontWeight(400),
                textAlign = TextAlign.Center
            )
            // The fitted size is remembered against the text, width budget, style and both bounds,
            // so binarySearchFontSize runs again only when one of these changes; iter = 8 is
            // passed through to it.
            val fitFontSp: TextUnit = remember(leftText, maxWidthPx, leftStyle, minTextPx, maxTextPx) {
                binarySearchFontSize(
                    measurer = measurer,
                    text = leftText,
                    style = leftStyle,
                    maxWidthPx = maxWidthPx,
                    minPx = minTextPx,
                    maxPx = maxTextPx,
                    iter = 8
                )
            }

            // 文本
            Text(
                text = leftText,
                style = leftStyle.copy(fontSize = fitFontSp),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier
                    .padding(end = with(LocalDensity.current) { rightReservePx.toDp() })
            )

            // 右侧按钮（固定宽度）
            Row(
                modifier = Modifier.align(Alignment.CenterEnd),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The reserve above comes from the fixed 60dp, not from this button's measured
                // size. The text's end padding equals the reserve, which keeps the name clear of a
                // button placed at CenterEnd as long as the button is no wider than 60dp.
                // clickable comes before the vertical padding, so the 4dp padding is part of the
                // tap area, and the rounded N100 background covers it too.
                Box(
                    modifier = Modifier
                        .background(
                            colorResource(R.color.N100),
                            shape = RoundedCornerShape(6.dp)
                        )
                        .clickable { onDeleteCurrent() }
                        .padding(vertical = 4.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Row(
                        modifier = Modifier.padding(horizontal = 2.dp)
                    ) {
                        Image(
                            painter = painterResource(R.drawable.mr_zhuziti),
                            contentDescription = "删除图片",
                            modifier = Modifier
                                .size(12.dp)
                                .padding(1.dp)
                        )
                        Text(
                            text = "删除",
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            textAlign = TextAlign.Center,
                            modifier = Modifier.padding(1.dp),
                            style = TextStyle(
                                color = colorResource(id = R.color.N900),
                                fontFamily = FontFamily(Font(R.font.pingfang_regular)),
                                fontWeight = FontWeight(400),
                            )
                        )
                    }
                }
            }
        }
    }
}

