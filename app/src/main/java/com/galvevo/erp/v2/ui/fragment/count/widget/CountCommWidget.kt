/*
 * Composable building blocks for the count screens: summary grids, number tiles, search and date
 * bars, stat cards, product cards with movement and count tables, and date-string helpers.
 * VerticalGrid is the shared layout: overview widgets and the selectable grid hand it a list and a
 * column count and draw each cell through a lambda, while GroupedGrid splits a list into two
 * columns. CardBox turns one ProductItem into a header, an expandable date list, MovementsTable,
 * CountsTable and process cards. Only CardBox and CountsTable keep local state, a remembered
 * expanded flag each; the rest follows parameters and reports taps through callbacks.
 */
package com.galvevo.erp.v2.ui.fragment.count.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.galvevo.erp.v2.data.model.bean.count.NewVolumeAnalysisRsp
import com.galvevo.erp.v2.ui.compose.theme.shape
import com.galvevo.erp.v2.ui.widget.OverviewBean
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.widget.compose.RowArrangement
import android.content.Context
import android.text.TextUtils
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.galvevo.erp.R
import com.galvevo.erp.common.ext.util.setDefVal
import com.galvevo.erp.v2.ui.widget.compose.CombinationText
import com.galvevo.erp.v2.ui.widget.compose.FontTextWidget
import unnamed.SpacerHeight
import unnamed.SpacerWidth
import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.rememberAsyncImagePainter
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlin.math.abs
import androidx.compose.foundation.layout.defaultMinSize
import com.galvevo.erp.v2.ui.widget.compose.CombinationFontText
import com.galvevo.erp.v2.ui.widget.compose.RowVerticalCenter
import androidx.compose.foundation.interaction.MutableInteractionSource

/**
 * Draws a white rounded card with 12dp side padding and lays rsp.list out three per row through
 * VerticalGrid. When data is null, the card is still drawn but holds nothing.
 */
@Composable
fun NewOverviewWidget(
    data: NewVolumeAnalysisRsp?,
) {
    Surface(
        shape = shape(16),
        color = Color.White,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 12.dp, end = 12.dp)
    ) {
        data?.let { rsp ->
            VerticalGrid(
                Modifier,
                rsp.list,
                3
            ) { _, _ ->
                Row {

                }
            }
        }


    }
}

/**
 * Preview input of five items. With three columns, VerticalGrid needs (5 + 3 - 1) / 3 = 2 rows, so
 * the second row holds items 3 and 4 followed by one weighted Spacer.
 */
@Composable
fun NewOverviewWidgetPreview() {
    NewOverviewWidget(
        NewVolumeAnalysisRsp(
            list = listOf(
                NewVolumeAnalysisRsp.DataItem(value = "999", name = "订单毛利润"),
                NewVolumeAnalysisRsp.DataItem(value = "999", name = "订单毛利润"),
                NewVolumeAnalysisRsp.DataItem(value = "999", name = "订单毛利润"),
                NewVolumeAnalysisRsp.DataItem(value = "999", name = "订单毛利润"),
                NewVolumeAnalysisRsp.DataItem(value = "999", name = "订单毛利润"),
            )
        )
    )
}

/**
 * The same three-column card as NewOverviewWidget, but over OverviewBean items. Each cell's Row is
 * clickable and reports the item together with its position in the list.
 */
@Composable
fun OverviewWidget(
    list: List<OverviewBean>,
    onClick: (item: OverviewBean, index: Int) -> Unit
) {
    Surface(
        shape = shape(16),
        color = Color.White,
        modifier = Modifier
            .padding(start = 12.dp, end = 12.dp)
    ) {
        // Unlike NewOverviewWidget, this card does not fill the width, so its width follows the
        // grid content.
        VerticalGrid(
            Modifier,
            list,
            3
        ) { item, index ->
            Row(modifier = Modifier.clickable { onClick(item, index) }) {

            }
        }
    }
}

@Composable
fun AdvAnylisyWidget() {
}

/**
 * Lays the list out row by row in a fixed number of columns and calls itemContent with each item
 * and its flat index. Cells past the end of the list in the last row become weighted Spacers, so
 * that row still has one slot per column. columns is used as a divisor, so it has to be positive.
 */
@Composable
fun <T> VerticalGrid(
    modifier: Modifier,
    list: List<T>,
    columns: Int,
    itemContent : @Composable RowScope.(T,Int) -> Unit
) {
    // Number of rows needed to hold every item
    val rows = (list.size + columns - 1) / columns

    Column(
        modifier = modifier,

        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Ceiling division: 7 items in 3 columns give (7 + 2) / 3 = 3 rows. An empty list gives 0
        // rows, so only the empty Column is emitted.
        repeat(rows) { row ->
            Row(modifier = Modifier,horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                // Every row walks all columns, including the last partial row, so that row also
                // receives its filler Spacers.
                for (column in 0 until columns) {
                    // 当前索引
                    val index = row * columns + column
                    // index = row * columns + column. With 3 columns, row 2 column 1 is index 7,
                    // which exists only if the list has at least 8 items.
                    if (index < list.size) {
                        itemContent(list[index], index)
                    } else {
                        // The weight applies inside the Row, so the filler takes a share of the
                        // width. Cells drawn by itemContent get a share only if they use weight
                        // themselves.
                        Spacer(Modifier.weight(1f))
                    }
                }
            }
        }
    }
}
/**
 * Grey rounded panel that puts the bottom overview items in a three-column VerticalGrid. Each cell
 * is delegated to overviewBottomWidgetItem with the same onClick.
 */
@Composable
fun OverviewBottomWidget(list: List<OverviewBean>, onClick: (OverviewBean, Int) -> Unit) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        color = Variables.N100,
    ) {
        // Shared padding for whichever Row branch below is chosen.
        val modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 16.dp)
        // arrangement is fixed to VerticalCenter here, so the grid sits in a Row whose children
        // are centred vertically.
        val arrangement: RowArrangement = RowArrangement.VerticalCenter
        when (arrangement) {
            RowArrangement.VerticalCenter -> Row(
                modifier = modifier,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                VerticalGrid(Modifier, list, 3) { item, index ->
                    overviewBottomWidgetItem(item, index, onClick)
                }
            }
            RowArrangement.HorizontalCenter -> Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.Center,
            ) {
                VerticalGrid(Modifier, list, 3) { item, index ->
                    overviewBottomWidgetItem(item, index, onClick)
                }
            }
            else -> {}
        }
    }
}

/**
 * Single-line, centred subtitle that fills its parent and centres its one line vertically through
 * wrapContentHeight. Long text is cut with an ellipsis, and the string goes through setDefVal
 * before display.
 */
@Composable
fun CommonSubTitleText(text: String) {
    Text(
        text = setDefVal(text),
        fontSize = 14.sp,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        textAlign = TextAlign.Center,
        modifier = Modifier
            .fillMaxSize()
            .wrapContentHeight(align = Alignment.CenterVertically),
        fontFamily = PricedownFamily,
        letterSpacing = 1.sp,
        color = Variables.N111
    )
}

/**
 * 主内容与右侧文本并排的文本块，宽度分配交由外层容器
 */
@Composable
fun WeightTextWidget(
    modifier: Modifier = Modifier,
    text: String,// 主内容
    rightText: String,// 右侧内容
    isEmpty: Boolean = false,
) {
    // SpaceBetween spreads any spare width between the children, so the main text stays at the
    // start and the last child reaches the end of the Row.
    Row(
        modifier = modifier
            .wrapContentHeight(align = Alignment.CenterVertically),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // 第一列：主内容
        Box(modifier = Modifier.wrapContentWidth(Alignment.End)) {
            Text(
                text = setDefVal(text),
                fontSize = 12.sp,
                color = Variables.N111,
                fontFamily = PricedownFamily,
                textAlign = TextAlign.Center,
            )
        }

        SpacerWidth(4.dp)

        // 右侧内容列：若 rightText 非空才渲染 icon + 文本
        if (isNotEmpty(rightText)) {
            // With isEmpty true, a blank 24dp box replaces the icon. The right-hand text therefore
            // keeps the same horizontal position as in rows that show the icon.
            if (!isEmpty) {
                Icon(
                    painter = painterResource(id = R.mipmap.icon_share_sale_bg),
                    contentDescription = setDefVal(rightText),
                    modifier = Modifier.size(24.dp),
                )
            } else {
                Box(modifier = Modifier.size(24.dp))
            }
            SpacerWidth(10.dp)
            Box(
                modifier = Modifier
            ) {
                Text(
                    text = setDefVal(rightText),
                    fontSize = 12.sp,
                    color = Variables.N111,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    fontFamily = Teko,
                    modifier = Modifier.padding(horizontal = 20.dp).align(Alignment.CenterEnd),
                )
            }
        } else {
            // Without right text, only a 12dp gap follows the main text.
            SpacerWidth(12.dp)
        }
    }
}


/**
 * 概览项：标签与涨跌值，下方为主数值
 */
@Composable
fun OverviewItem(
    modifier: Modifier,
    label: String,
    text: String,
    subText: String?,
    trend: Int = 0,  // 0：正常，1：上涨，-1：下跌
    horizontal: Alignment.Horizontal = Alignment.Start
) {
    // trend picks the colour of the change value: 0 gives neutral N111, 1 gives NRed, and any
    // other value, not just -1, gives NGreen.
    val color = when (trend) {
        0 -> Variables.N111
        1 -> Variables.NRed
        else -> Variables.NGreen
    }
    // The sign follows the same mapping. Trend 1 with subText "5%" shows "+5%" in red, trend -1
    // shows "-5%" in green, and trend 0 shows "5%" unchanged.
    val symbol = when (trend) {
        0 -> ""
        1 -> "+"
        else -> "-"
    }
    Column(
        modifier = modifier,
        horizontalAlignment = horizontal
    ) {
        // 标题行固定按垂直居中排列
        val arrangement: RowArrangement = RowArrangement.VerticalCenter
        when (arrangement) {
            RowArrangement.VerticalCenter -> {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    CombinationText(
                        text = label,
                        color = Variables.N800,
                        fontSize = 14.sp,
                        unitFontSize = 13.sp
                    )
                    // TextUtils.isEmpty treats null and "" alike. A missing subText therefore
                    // hides both the change value and its 2dp gap, leaving only the label.
                    if (!TextUtils.isEmpty(subText)) {
                        SpacerWidth(2.dp)
                        Text(
                            text = "$symbol${subText.setDefVal()}",
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = TextStyle(
                                color = color,
                                fontSize = 13.sp,
                                fontWeight = FontWeight(400),
                                fontFamily = FontFamily(Font(R.font.inter))
                            )
                        )
                    }
                }
            }

            RowArrangement.HorizontalCenter -> {
                Row(horizontalArrangement = Arrangement.Center) {
                    CombinationText(
                        text = label,
                        color = Variables.N800,
                        fontSize = 14.sp,
                        unitFontSize = 13.sp
                    )
                    if (!TextUtils.isEmpty(subText)) {
                        SpacerWidth(2.dp)
                        Text(
                            text = "$symbol${subText.setDefVal()}",
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = TextStyle(
                                color = color,
                                fontSize = 13.sp,
                                fontWeight = FontWeight(400),
                                fontFamily = FontFamily(Font(R.font.inter))
                            )
                        )
                    }
                }
            }

            else -> {

            }
        }

        // The main value sits under the label row, drawn in 22sp bold D-DIN by FontTextWidget with
        // an ellipsis on overflow.
        SpacerHeight(8.dp)
        FontTextWidget(
            text = text,
            overflow = TextOverflow.Ellipsis,
            style = TextStyle(
                color = Variables.N111,
                fontSize = 22.sp,
                fontWeight = FontWeight(700),
                fontFamily = FontFamily(Font(R.font.d_din_bold)),
                textAlign = TextAlign.Center
            )
        )
    }
}

/**
 * Adds a single item to the enclosing lazy list holding two stacked buttons: retry calls onRetry,
 * and the white-on-blue request button calls onRequest. Because it extends LazyListScope, it is
 * called from a lazy list builder, not from plain composable content.
 */
@Composable
fun LazyListScope.PermissionDeniedFooter(onRetry: () -> Unit, onRequest: () -> Unit) {
    // Both buttons live in one item, so they scroll as a unit.
    item {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CommonButtonWidget(
                modifier = Modifier.wrapContentSize(), text = "重试", onClick = { onRetry() })
            SpacerHeight(16.dp)
            CommonButtonWidget(
                modifier = Modifier.wrapContentSize(),
                textColor = R.color.white,
                color = R.color.nBlueFF,
                text = "申请权限",
                onClick = { onRequest() })
        }
    }
}

/**
 * Date bar segment that must sit in a Row because it takes weight(1f). Tapping anywhere on it asks
 * viewModel to open the date picker dialog; the shown text comes from the caller.
 */
@Composable
fun RowScope.CountDatePickerWidget(
    modifier: Modifier = Modifier,
    text: String,
    viewModel: CountViewModel
) {
    val buttonTextColor = Variables.N999
    
    // clip comes before clickable, so the press ripple is confined to the 32dp rounded pill.
    // requiredHeight keeps it at 32dp even if the Row offers a different height.
    Box(
        modifier = modifier
            .requiredHeight(32.dp)
            .clip(RoundedCornerShape(32.dp))
            .weight(1f)
            .clickable {
                viewModel.openDatePickerDialog()
            },
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent)
                .padding(horizontal = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            Text(
                text = text,
                fontSize = 12.sp,
                fontFamily = PricedownFamily,
                color = buttonTextColor
            )
            SpacerWidth(8.dp)
            // The icon is tinted with the same N999 value as the text, so both follow
            // buttonTextColor together.
            Image(
                painter = painterResource(id = R.mipmap.icon_reload_data_ar),
                colorFilter = ColorFilter.tint(buttonTextColor),
                contentDescription = "see all",
                modifier = Modifier
                    .size(14.dp)
                    .align(Alignment.CenterVertically)
            )
        }
    }
}

/**
 * Single-line date text that shares Row width through weight(1f) but is capped at 165dp. On wide
 * rows it stops growing, and longer text ends in an ellipsis. The text goes through setDefVal
 * before display.
 */
@Composable
fun RowScope.DateTextWidget(
    text: String?,
    textOnClick: () -> Unit = {}
) {
    Text(
        text = setDefVal(text),
        maxLines = 1,
        fontSize = 12.sp,
        lineHeight = 12.sp,
        textAlign = TextAlign.Start,
        fontFamily = PricedownFamily,
        color = Variables.N111,
        modifier = Modifier
            .widthIn(max = 165.dp)
            .align(Alignment.CenterVertically)
            .weight(1f),
        overflow = TextOverflow.Ellipsis
    )
}

/**
 * Draws the context-menu arrow anchored to the bottom centre of the given box, lifted by bottom.
 * Tapping it passes the composition's Context to FragmentViewModelStores.clearAllStore.
 */
@Composable
fun ItemContextMenuWidget(
    modifier: Modifier,
    bottom: Dp,
) {
    val context = LocalContext.current
    Box(modifier = modifier) {
        // Modifiers apply in order: the padding lies outside the clickable area, while the 1dp
        // rounded border is drawn inside it around the image.
        Image(
            painter = painterResource(id = R.mipmap.icon_item_context_arr),
            contentDescription = "",
            colorFilter = ColorFilter.tint(Variables.N333),
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = bottom, start = 26.dp)
                .clickable {
                    FragmentViewModelStores.clearAllStore(context)
                }
                .border(BorderStroke(1.dp, Variables.N444), RoundedCornerShape(32.dp))
        )
    }
}

/**
 * Controlled search row: the text field always shows initialKeyword, so typed text appears only
 * once the caller feeds the value from onKeywordChanged back in. Three icons follow. Search calls
 * onSearchClick, copy puts initialKeyword on the clipboard and shows a toast, and reset reports an
 * empty keyword.
 */
@Composable
fun InventorySearchWidget(
    hint: String,
    prefabHint: String,
    initialKeyword: String = "",
    context: Context,
    onKeywordChanged: (String) -> Unit,
    onSearchClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color.Transparent),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The placeholder shows hint, or prefabHint when hint is empty. onValueChange passes
        // trimmed text, so typing "ab " reports "ab". If the caller feeds that back, the trailing
        // space vanishes from the field.
        OutlinedTextField(
            value = initialKeyword,
            placeholder = {
                Text(
                    text = if (hint.isEmpty()) prefabHint else hint,
                    fontSize = 14.sp,
                    color = Variables.N999,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    fontFamily = PricedownFamily
                )
            }, onValueChange = {
                onKeywordChanged.invoke(it.trim())
            }, shape = RoundedCornerShape(8.dp),
            colors = OutlinedTextFieldDefaults.colors(
                unfocusedBorderColor = Variables.nF5F5F5,
                focusedBorderColor = Variables.nF5F5F5
            ),
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically)
                .height(48.dp)
        )
        // marginHorizontal separates the field from the first icon and each icon from the next.
        SpacerWidth(marginHorizontal)
        Column(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .clickable(onClick = {
                    onSearchClick.invoke()
                })
                .background(color = Color.Transparent)
        ) {
            Image(
                painter = painterResource(id = R.mipmap.icon_search_sub),
                contentDescription = null,
                contentScale = ContentScale.Fit,
                modifier = Modifier.size(width = 24.dp, height = 24.dp),
                colorFilter = ColorFilter.tint(Variables.N111)
            )
        }
        SpacerWidth(marginHorizontal)
        // Copies the keyword currently shown in the field through copyToClipboard with the passed
        // context, then confirms with a toast.
        Column(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .clickable(onClick = {
                    initialKeyword.copyToClipboard(context)
                    "已复制到粘贴板".showToast()
                })
                .background(color = Color.Transparent)
        ) {
            Image(
                painter = painterResource(id = R.mipmap.icon_copy),
                contentDescription = null,
                contentScale = ContentScale.Fit,
                modifier = Modifier.size(width = 24.dp, height = 24.dp),
                colorFilter = ColorFilter.tint(Variables.N111)
            )
        }
        SpacerWidth(marginHorizontal)
        // Reset goes through the same onKeywordChanged callback with an empty string, so the
        // caller clears the field the same way it stores typed text.
        Column(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .clickable(onClick = {
                    onKeywordChanged.invoke("")
                })
                .background(color = Color.Transparent)
        ) {
            Image(
                painter = painterResource(id = R.mipmap.icon_reset_sub),
                contentDescription = null,
                contentScale = ContentScale.Fit,
                modifier = Modifier.size(width = 24.dp, height = 24.dp),
                colorFilter = ColorFilter.tint(Variables.N111)
            )
        }
    }
}


/**
 * 抽象列表宫格尺寸
 */
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@Composable
fun NumWidget(
    title: String,
    recentSales: String,
    yesterdaySales: String,
    allSales: String,
    modifier: Modifier = Modifier,
    textSize: TextUnit = 13.sp,
    hasFully: Boolean = false,
    style: TextStyle = TextStyle.Default,
    doubleClick: Boolean = false,
    leadSubLongClick: Boolean = false,
    leadSubLongTranslateClick: Boolean = false,
    onClick: (OpName?) -> Unit = {},
    onLongClick: (OpName?) -> Unit = {},
    onLongTranslateClick: (OpName?) -> Unit = {},
    onDoubleClick: (OpName?) -> Unit = {},
    leadSubOnLongClick: (OpName?) -> Unit = {},
    leadSubOnLongTranslateClick: (OpName?) -> Unit = {},
    affixSlot: @Composable (BoxScope.() -> Unit)? = null,
    obj: Any? = null,
) {
    // Fills the given area. The text column is centred inside it, and affixSlot and the touch
    // overlay are layered on top in that order.
    Box(modifier = modifier.fillMaxSize()) {

        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            // The inner column shows the title in small grey text, yesterdaySales as the 20sp
            // headline, and recentSales below it.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 14.dp, vertical = 8.dp),
            ) {
                Column(modifier = Modifier.wrapContentSize(Alignment.CenterStart)) {
                    Text(
                        text = title,
                        fontSize = 12.sp,
                        color = Variables.N999,
                        maxLines = 1,
                        lineHeight = 12.sp,
                        fontFamily = Teko
                    )

                    SpacerHeight(height = 12.dp)

                    // style is passed alongside the fixed size, line height and DIN font. Explicit
                    // Text parameters take precedence over the same fields in style, so style only
                    // contributes what these leave unset.
                    Text(
                        text = yesterdaySales, fontSize = 20.sp,
                        lineHeight = 20.sp,
                        color = Variables.N111,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        textAlign = TextAlign.Start,
                        style = style,
                        fontFamily = DINBoldFamily
                    )

                    SpacerHeight(height = 12.dp)

                    // recentSales is shown with the "近七天:" prefix. Unlike the lines above, it has
                    // no maxLines limit.
                    Text(
                        text = "近七天:$recentSales",
                        fontSize = 12.sp,
                        color = Variables.N999,
                        lineHeight = 12.sp,
                        textAlign = TextAlign.Start,
                        fontFamily = Teko
                    )
                }
            }
        }

        // affixSlot runs in the Box scope, so it can align itself anywhere on the tile and is
        // drawn above the texts.
        affixSlot?.invoke(this)

        // The overlay is added last, so when hasFully is false it covers the tile, sits above
        // affixSlot and receives the taps. It chains a clickable that reports null to onClick and
        // a combinedClickable that reports OpName.Done on tap and OpName.LongPress on long press
        // to onLongClick. With hasFully true, the tile has no click handling of its own.
        if (hasFully.not()) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .then(if (onClick == {}) Modifier else Modifier.clickable(onClick = {
                        onClick.invoke(
                            null
                        )
                    }))
                    .then(if (onLongClick == {}) Modifier else Modifier.combinedClickable(
                        onClick = {
                            onLongClick.invoke(
                                OpName.Done
                            )
                        },
                        onLongClick = {
                            onLongClick.invoke(
                                OpName.LongPress
                            )
                        }
                    ))
            )
        }
    }
}

/**
 * 自定义 相机固定尺寸持久化
 */
@Composable
fun CameraSavePermissionPersistenceSWidget(
    caretaker: ConfigCaretaker,
    onRetry: () -> Unit = {}
) {


}

/**
 * 自定义 相机固定尺寸持久化
 */
@Composable
fun CameraAlbumPermissionPersistenceSWidget(
    caretaker: ConfigCaretaker,
    onRetry: () -> Unit = {}
) {

}

/**
 * 自定义 相机固定尺寸持久化
 */
@Composable
fun CameraPermissionPersistenceSWidget(
    caretaker: ConfigCaretaker,
    onRetry: () -> Unit = {}
) {

}

/**
 * 背景自定义 相机固定尺寸持久化
 */
@Composable
fun CameraPermissionBackgroundSWidget(
    caretaker: ConfigCaretaker,
    onRetry: () -> Unit = {}
) {


}

// 将 data 分成左右两列展示：左列为前一半，右列为其余项
@Composable
fun <T> GroupedGrid(
    modifier: Modifier = Modifier,
    data: List<T>,
    spacing: Dp = 16.dp,
    itemContent: @Composable (Int, T) -> Unit
) {
    // Both halves get weight(1f), so the two columns are equally wide whatever their item counts,
    // separated by spacing.
    Row(
        modifier = modifier
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
    ) {
        Box(
            modifier = Modifier
                .weight(1f)
                .background(
                    Color(0xffF7F8FB),
                    RoundedCornerShape(6.dp)
                )
        ) {
            Column(
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, bottom = 16.dp)
                    .fillMaxWidth(),
            ) {
                // The left column takes data.size / 2 items. Five items give 2 on the left and 3
                // on the right, so an odd count puts the extra item on the right. A single item
                // leaves the left box empty.
                data.take(data.size / 2).forEachIndexed { index, item ->
                    itemContent(index, item)
                    // A 14dp gap follows every left item except the last one of that half.
                    if (index < data.size / 2- 1) {
                        SpacerHeight(14.dp)
                    }
                }
            }
        }

        SpacerWidth(spacing)

        Box(
            modifier = Modifier
                .weight(1f)
                .background(
                    Color(0xffF7F8FB),
                    RoundedCornerShape(6.dp)
                )
        ) {
            Column(
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, bottom = 16.dp)
                    .fillMaxWidth(),
            ) {
                // Right-hand items are passed their position in the full list: with 5 items, the
                // right column hands indices 2, 3 and 4 to itemContent.
                data.drop(data.size / 2).forEachIndexed { index, item ->
                    itemContent(index + data.size / 2, item)
                    // A gap follows each right-hand item except the overall last one.
                    if (index + data.size / 2 < data.size - 1) {
                        SpacerHeight(14.dp)
                    }
                }
            }
        }
    }
}

/**
 * 基础卡片，支持标题与内容（内容使用 Composable lambda 注入，便于复用）。
 */
@Composable
fun BaseStaticsCard(
    modifier: Modifier = Modifier,
    title: String? = null,
    titleColor: Color = Color(0xFF333333),
    verticalPadding: Dp = 12.dp,
    reserveIndicatorRoom: Boolean = false,
    content: @Composable () -> Unit
) {
    // 如果需要为右侧小圆点预留空间，把最小高度放在卡片本身上再策略性地留出右侧空间，
    // 让卡片整体高度固定但内部文本可以因为预留的 end padding 不被覆盖。
    val contentPadding = if (reserveIndicatorRoom) {
        // With reserveIndicatorRoom, 36dp is kept free on the right for the indicator and
        // verticalPadding is used top and bottom. Otherwise a flat 16dp on every side ignores
        // verticalPadding.
        PaddingValues(start = 16.dp, top = verticalPadding, end = 36.dp, bottom = verticalPadding)
    } else {
        PaddingValues(16.dp)
    }

    // The minimum height is added to the caller's modifier, so it constrains the card itself
    // rather than the inner content.
    val cardMinHeightModifier = if (reserveIndicatorRoom) modifier.heightIn(min = 60.dp) else modifier
    // 在卡片根容器上播放 Lottie 动画。
    val lottieComposition by rememberLottieComposition(LottieCompositionSpec.Asset("indicator_ani.json"))
    // The composition is loaded from the app assets by name. IterateForever restarts the progress
    // each time it ends, so the animation loops for as long as the card stays composed.
    val lottieProgress by animateLottieCompositionAsState(
        lottieComposition, iterations = LottieConstants.IterateForever
    )
    // 如果启用了 reserveIndicatorRoom，则让 Lottie 覆盖整个卡片，否则保持较小的尺寸。
    val lottieModifier = if (reserveIndicatorRoom) {
        Modifier.fillMaxSize()
    } else {
        Modifier
            .size(30.dp)
    }

    // White card with 6dp corners, always as wide as its parent.
    Card(
        modifier = cardMinHeightModifier
            .fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = Color.White,
        ),
        shape = RoundedCornerShape(6.dp),
    ) {
        // 使用 Box 包裹 Column，在卡片根容器上绘制 Lottie 动画（位于内容下层）
        Box(modifier = Modifier.fillMaxWidth()) {
            // 显示动画
            LottieAnimation(
                composition = lottieComposition,
                progress = { lottieProgress },
                modifier = lottieModifier.align(Alignment.TopEnd)
            )
            // The Lottie view is the Box's first child, so this Column is drawn over it.
            // fillMaxSize with Arrangement.Center centres the content vertically when the 60dp
            // minimum leaves spare height.
            Column(modifier = Modifier.padding(contentPadding).fillMaxSize(), verticalArrangement = Arrangement.Center) {
                // The title and its 8dp gap appear only for a non-null, non-empty title.
                if (!title.isNullOrEmpty()) {
                    Text(
                        text = title,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold,
                        color = titleColor
                    )
                    YSpacer(8.dp)
                }
                content()
            }
        }
    }
}


/**
 * Two filter choices, passed to FilterBar as currentMode and returned through onModeChange.
 */
enum class FilterMode { ALL, ACTIVE }

@RequiresApi(Build.VERSION_CODES.O)
@Composable
fun FilterBar(
    modifier: Modifier = Modifier,
    currentMode: FilterMode,
    onModeChange: (FilterMode) -> Unit
) {
    ConstraintLayout(modifier = modifier) {

    }
}

// 辅助函数：取字符串前 10 位解析为 LocalDate，失败返回 null
fun parseLocalDate(str: String?): java.time.LocalDate? {
    // Any failure to parse, including strings whose first ten characters are not an ISO yyyy-MM-dd
    // date, yields null instead of throwing.
    return try {
        // take(10) drops everything after the date part, so a date-time string with a time suffix
        // still parses by its date. A string shorter than ten characters is tried as it is.
        if (str.isNullOrEmpty()) null else java.time.LocalDate.parse(str.take(10))
    } catch (e: Exception) {
        null
    }
}

/**
 * Turns a date string into a relative label: today gives the date plus the current time, future
 * dates give "N天后", and past dates give "N天前". Input that cannot be read as a date is returned as
 * text, and null yields null.
 */
fun formatDateDiff(dateStr: String?): String? {
    // 优先按 ISO 格式（yyyy-MM-dd）解析前 10 位，否则尝试解析整个字符串并格式化为 "dd MMM yyyy"
    val date = parseLocalDate(dateStr) ?: run {
        // Fallback for when the first ten characters do not parse. If the whole string parses as
        // an ISO date, date becomes that date reformatted as "dd MMM yyyy" text; otherwise it is
        // dateStr itself. date is thus a LocalDate, a String or null.
        try {
            val fmt = DateTimeFormatter.ofPattern("dd MMM yyyy")
            java.time.LocalDate.parse(dateStr).format(fmt)
        } catch (e: Exception) {
            dateStr
        }
    }

    // 再次尝试把 date(Any) 转为 java.time.LocalDate
    val localDate: java.time.LocalDate? = when (date) {
        is java.time.LocalDate -> date
        is String -> parseLocalDate(date)
        else -> parseLocalDate(date.toString())
    }

    // 如果无法解析为 LocalDate，直接返回原始显示
    if (localDate == null) {
        // Reached for unreadable input. A String comes back unchanged, including the "dd MMM yyyy"
        // text from the fallback, because parseLocalDate cannot read that form; null gives null.
        return when (date) {
            is String -> date
            else -> date?.toString()
        }
    }

    val today = java.time.LocalDate.now()
    // between(today, localDate) is positive for future dates. A date three days ahead gives 3 and
    // "3天后"; one two days back gives -2 and, through abs, "2天前".
    val daysDiff = ChronoUnit.DAYS.between(today, localDate)

    return when {
        // For today, the label is the date in yyyy-MM-dd followed by the current clock time in
        // HH:mm, not any time carried by the input. The returned string starts with a space.
        daysDiff == 0L -> {
            val time = java.time.LocalTime.now()
            val fmt = DateTimeFormatter.ofPattern("yyyy-MM-dd")
            " ${localDate.format(fmt)} ${time.format(DateTimeFormatter.ofPattern("HH:mm"))}"
        }

        daysDiff > 0 -> "${daysDiff}天后"

        else -> "${abs(daysDiff)}天前"
    }
}

/**
 * Product card for one ProductItem. The header holds the image, SKU, copy button, title and an
 * optional action button; a code and count-type row carries an expand toggle. Below follow the
 * animated date list, movement table, count table and one card per process item, each only when
 * its data is present. It needs API level 26 or higher.
 */
@RequiresApi(Build.VERSION_CODES.O)
@Composable
fun CardBox(
    modifier: Modifier = Modifier,
    item: ProductItem,
    clicks: () -> Unit,
) {
    // The expanded flag is remembered per card instance. It survives recomposition but starts
    // collapsed whenever the card leaves and re-enters composition.
    var expanded by remember { mutableStateOf(false) }
    val context = LocalContext.current
    // A card with any actions gets a pale red background, matching the action button shown in its
    // header.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        shape = RoundedCornerShape(6.dp),
        colors = CardDefaults.cardColors(containerColor = if (!item.Actions.isNullOrEmpty()) Color(0xfffff0f0) else Color.White),
    ) {
        Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
            Row() {
                Image(
                    modifier = Modifier
                        .height(54.dp)
                        .width(54.dp)
                        .clip(RoundedCornerShape(6.dp)),
                    painter = rememberAsyncImagePainter(model = item.MainImage),
                    contentDescription = null,
                )
                XSpacer(12.dp)
                Column(modifier = Modifier.weight(1f)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = item.SKU ?: "",
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )

                        // The copy is not done here. Instead it sends a broadcast with action
                        // "copy_to_clipboard", carrying the SKU (or "" when it is null) under the
                        // "msg" extra, for whatever component handles that action.
                        IconButton(
                            onClick = {
                                val ctx = context
                                ctx.sendBroadcast(Intent("copy_to_clipboard").apply {
                                    putExtra("msg", item.SKU ?: "")
                                })
                            },
                            modifier = Modifier
                                .widthIn(32.dp)
                                .heightIn(32.dp)
                        ) {
                            Icon(
                                painterResource(id = R.drawable.ic_copy),
                                contentDescription = null,
                                tint = Color(0xff999999),
                                modifier = Modifier
                                    .widthIn(14.dp)
                                    .heightIn(14.dp)
                            )
                        }
                    }
                    Spacer(Modifier.height(24.dp))
                    Text(
                        text = item.Title ?: "",
                        fontSize = 13.sp,
                        color = Color(0xff9c9c9c),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
                // The action button appears under the same condition as the tinted background. It
                // calls clicks and is labelled with the first action's Button text, or "处理" when
                // that is missing.
                if (!item.Actions.isNullOrEmpty()) {
                    TextButton(
                        onClick = { clicks.invoke() },
                        enabled = true,
                        colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary),
                        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 0.dp),
                        shape = RoundedCornerShape(4.dp),
                        modifier = Modifier.heightIn(24.dp)
                    ) {
                        val label = item.Actions?.firstOrNull()?.Button ?: "处理"
                        Text(
                            label, fontSize = 12.sp,
                            color = Color.White,
                            modifier = Modifier.padding(horizontal = 4.dp)
                        )
                    }
                }
            }
            YSpacer(16.dp)
            Row() {
                Column(modifier = Modifier.weight(1f)) {
                    // 显示产品编码
                    Row {
                        Text(
                            text = "产品编码:", fontSize = 12.sp, color = Color(0xff9c9c9c),
                        )
                        Text(
                            text = item.ProductCode ?: "", fontSize = 12.sp, color = Color(0xff666666),
                        )
                    }
                }
                // The count type label and value appear only when CountType is non-empty.
                if (!item.CountType.isNullOrEmpty()) {
                    Text(
                        text = "盘点方式", fontSize = 12.sp,
                        color = Color(0xff666666),
                    )

                    XSpacer(4.dp)
                    Text(
                        text = item.CountType, fontSize = 12.sp, color = Color(0xff9c9c9c),
                    )
                }

                // 有日期列时显示展开按钮
                if (item.DateColumn.isNotEmpty()) {
                    // The toggle appears only when DateColumn has entries. It flips expanded,
                    // which drives the AnimatedVisibility below.
                    IconButton(
                        onClick = { expanded = !expanded },
                        modifier = Modifier
                            .heightIn(min = 24.dp)
                            .widthIn(min = 24.dp)
                    ) {
                        Icon(
                            painter = painterResource(
                                id = R.drawable.arrow_small_down
                            ), contentDescription = null,
                            modifier = Modifier
                                .width(12.dp)
                                .height(12.dp),
                            tint = Color(0xff9c9c9c)
                        )
                    }
                }
            }
            // 根据 expanded 以动画展开或收起
            AnimatedVisibility(
                visible = expanded, enter = fadeIn(), exit = shrinkVertically() + fadeOut()
            ) {
                // The expanded section holds a 收支 heading, then each DateColumn entry on its own
                // line with 6dp between entries.
                Column(modifier = Modifier.fillMaxWidth()) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = "收支",
                            fontSize = 12.sp,
                            color = Color(0xff666666),
                            modifier = Modifier.padding(start = 4.dp, end = 4.dp)
                        )
                    }


                    // 每个日期项一行显示，竖向排列（不使用 FlowRow，以便每条独立成行）
                    item.DateColumn.forEachIndexed { index, date ->
                        if (index > 0) {
                            YSpacer(6.dp)
                        }
                        Text(
                            date,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                            color = Color(0xff666666),
                            modifier = Modifier.padding(end = 6.dp)
                        )
                    }
                }
            }
            // Movement table with fixed headers 收支, 区域 and 数量, which MovementsTable matches to its
            // three value columns by position.
            if (!item.movements.isNullOrEmpty()) {
                YSpacer(16.dp)
                MovementsTable(
                    headers = listOf("收支", "区域", "数量"), rows = item.movements
                )
            }
            // The count table is drawn only for a non-empty list; CountsTable also returns early
            // on empty input.
            if (!item.CountInfoItems.isNullOrEmpty()) {
                YSpacer(16.dp)
                CountsTable(items = item.CountInfoItems)

            }
            // One light card per process item, each preceded by 16dp, showing the process name and
            // its node.
            if (!item.ProcessItem.isNullOrEmpty()) {
                item.ProcessItem.forEach {
                    YSpacer(16.dp)
                    val processName = it.ProcessName ?: ""
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        shape = RoundedCornerShape(6.dp),
                        colors = CardDefaults.cardColors(containerColor = Color(0xfff2f5f8))

                    ) {
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(16.dp)

                        ) {
                            Text(
                                text = processName,
                                color = Color(0xff1c1e21),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium,
                                lineHeight = 14.sp,
                                modifier = Modifier.padding(bottom = 2.dp)
                            )

                            // 节点为当前节点时显示绿色，否则显示灰色
                            val nodeDotColor =
                                if (it.node.name == it.currentNode.name) Color(0xff21c45d) else Color(
                                    0xffc5cfd6
                                )
                            // Green when the item's node name equals its currentNode name, grey
                            // otherwise. The dot and the name use the same rule, so they always
                            // match.
                            val nodeNameColor =
                                if (it.node.name == it.currentNode.name) Color(0xff21c45d) else Color(
                                    0xffc5cfd6
                                )

                            // ProcessItem receives the node name ("" if null), its time text and
                            // both colours.
                            ProcessItem(
                                it.node.name ?: "",
                                it.node.timeText,
                                nodeDotColor,
                                nodeNameColor
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * MovementsTable: 一个简洁的表格组件，整体可横向滚动。
 * - headers: 表头字符串列表（依次对应右侧各数据列）
 * - rows: 收支明细列表
 */
@Composable
fun MovementsTable(headers: List<String>, rows: List<MovementItem>) {
    // One scroll state serves the whole table, so the left date column and the value columns
    // scroll together horizontally.
    val scrollState = rememberScrollState()
    // 最左侧固定宽度列
    val leftColumnWidth = 80.dp
    Box(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(scrollState)
        ) {
            // 左侧日期列
            Column(modifier = Modifier.width(leftColumnWidth)) {
                // 左侧表头占位，与右侧表头行等高
                Text(
                    "",
                    fontSize = 12.sp,
                    modifier = Modifier.padding(vertical = 4.dp, horizontal = 4.dp)
                )
                // 渲染左侧列数据
                rows.forEachIndexed { ri, row ->
                    if (ri > 0) Divider(color = Color(0xfff0f0f0))
                    // 按空格拆分为日期与时间两部分
                    val dateTimeParts = row.create?.split(" ") ?: listOf(row.create ?: "")
                    // create is split on spaces. A value with one space yields the date before it
                    // and the time after it; with no space, timePart is "". A null create gives
                    // two empty parts.
                    val datePart = dateTimeParts.getOrElse(0) { "" }
                    val timePart = dateTimeParts.getOrElse(1) { "" }
                    Column(modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 4.dp, horizontal = 4.dp)

                    ) {
                        Text(
                            text = datePart,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                            color = Color(0xff333333),
                        )
                        YSpacer(4.dp)
                        Text(
                            text = timePart,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                            color = Color(0xff333333),
                        )

                    }
                }
            }

            // 剩余的列
            Column {
                // header row for remaining columns
                Row(modifier = Modifier.padding(horizontal = 4.dp)) {
                    // Header widths of 64, 80 and 100dp match the widths of the three value cells
                    // below. Any fourth or later header falls back to 100dp.
                    headers.forEachIndexed { hi, hd ->
                        Text(
                            hd,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                            color = Color(0xff666666),
                            modifier = Modifier
                                .width(listOf(64.dp, 80.dp, 100.dp).getOrElse(hi) { 100.dp })
                                .padding(vertical = 4.dp, horizontal = 4.dp)
                        )
                    }
                }

                // From the second row on, rows are separated by the same light divider as the left
                // column, so both sides show one entry per movement.
                rows.forEachIndexed { ri, row ->
                    if (ri > 0) Divider(color = Color(0xfff0f0f0))
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 4.dp, horizontal = 4.dp)
                    ) {
                        // amount is read by position: element 0 goes under the first header and
                        // element 1 under the second. A null list gives "" for both.
                        val movement = row.amount?.get(0) ?: ""
                        val amount = row.amount?.get(1) ?: ""
                        val quantity = row.quantity.toString()

                        Text(
                            text = movement,
                            fontSize = 12.sp,
                            color = Color(0xff333333),
                            modifier = Modifier
                                .width(64.dp)
                                .padding(4.dp)
                        )
                        Text(
                            text = amount,
                            fontSize = 12.sp,
                            color = Color(0xff333333),
                            modifier = Modifier
                                .width(80.dp)
                                .padding(4.dp)
                        )
                        Text(
                            text = quantity,
                            fontSize = 12.sp,
                            color = Color(0xff333333),
                            modifier = Modifier
                                .width(100.dp)
                                .padding(4.dp)
                        )
                    }
                }
            }
        }
    }

}

/**
 * Count matrix with one row per item, showing its RowLabel and start date. After these come one
 * column per distinct (date, count type) pair found across all items, each showing the Number
 * recorded for that pair, or 0.
 */
@Composable
fun CountsTable(items: List<CountInfoItem?>) {
    // An empty list returns before any state is remembered, so nothing is drawn, not even the
    // header.
    items.let {
        if (it.isEmpty()) return
    }
    // At most five dynamic columns are shown.
    val columns = 5
    // 收集所有日期-盘点类型，用于表头和列分配
    val dateCountTypeList = mutableListOf<Pair<String, String>>()
    // The list fixes column order and the set detects repeats; the add below keeps the two in
    // step.
    val dateCountTypeSet = mutableSetOf<Pair<String, String>>()
    // Dates are keyed by the first ten characters of CountTime, and a null CountType counts as "".
    // The same day with the same type in different items therefore shares a column.
    items.forEach { item ->
        item!!.CountInfos.forEach { info ->
            val date = info.CountTime!!.take(10)
            val type = info.CountType ?: ""
            val pair = date to type
            // The set rejects pairs already seen, so when two items both have counts on the same
            // date and type, one column is created, placed where that pair first appeared.
            if (dateCountTypeSet.add(pair)) dateCountTypeList.add(pair)
        }
    }
    // 限制最多显示5列
    val showCols = dateCountTypeList.size.coerceAtMost(columns)
    // expanded is remembered for this table and matters only when there are more than five pairs.
    var expanded = remember { mutableStateOf(false) }


    Column(modifier = Modifier.fillMaxWidth()) {
        // 表头
        Row(modifier = Modifier.fillMaxWidth()) {
            Text(
                "单号",
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                color = Color(0xff666666),
                modifier = Modifier
                    .width(140.dp)
                    .padding(vertical = 4.dp, horizontal = 4.dp)
            )
            Text(
                "盘点开始",
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                color = Color(0xff666666),
                modifier = Modifier
                    .width(110.dp)
                    .padding(vertical = 4.dp, horizontal = 4.dp)
            )
            // 动态表头
            for (i in 0 until showCols) {
                Text(
                    dateCountTypeList[i].let { it.first + " " + it.second },
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = Color(0xff666666),
                    modifier = Modifier
                        .width(110.dp)
                        .padding(vertical = 4.dp, horizontal = 4.dp)
                )
            }
            // The toggle appears only when the pairs outnumber the five columns shown.
            if (dateCountTypeList.size > columns) {


                IconButton(
                    onClick = { expanded.value = !expanded.value }, modifier = Modifier
                        .heightIn(10.dp)
                        .widthIn(10.dp)
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.arrow_small_down),
                        contentDescription = null,
                        modifier = Modifier
                            .size(12.dp),
                        tint = Color(0xff9c9c9c)

                    )
                }
            }
        }

        // With five pairs or fewer, the rows are always visible. With more, the rows start hidden
        // and the arrow shows or hides them; even when expanded, only the first five pairs have
        // columns, so seven pairs still show five.
        AnimatedVisibility(
            visible = expanded.value || dateCountTypeList.size <= columns,
            enter = fadeIn(),
            exit = shrinkVertically() + fadeOut()
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                // 每一行数据（每个明细项一行）
                items.forEachIndexed { idx, item ->
                    Row(modifier = Modifier.fillMaxWidth()) {
                        Text(
                            item!!.RowLabel,
                            fontSize = 12.sp,
                            color = Color(0xff333333),
                            modifier = Modifier
                                .width(140.dp)
                                .padding(vertical = 3.dp, horizontal = 4.dp)
                        )
                        Text(
                            item.BeginTime.take(10),
                            fontSize = 12.sp,
                            color = Color(0xff333333),
                            modifier = Modifier
                                .width(110.dp)
                                .padding(vertical = 3.dp, horizontal = 4.dp)
                        )
                        // 动态填充普通列
                        for (i in 0 until showCols) {
                            val (date, countType) = dateCountTypeList[i]
                            // The cell lookup mirrors the header keys: the first CountInfo whose
                            // CountTime prefix and type both match supplies its Number. No match,
                            // or a null Number, shows 0.
                            val v = item.CountInfos.find {
                                it.CountTime!!.take(10) == date && (it.CountType ?: "") == countType
                            }?.Number ?: 0
                            Text(
                                v?.toString() ?: "",
                                fontSize = 12.sp,
                                color = Color(0xff333333),
                                modifier = Modifier
                                    .width(110.dp)
                                    .padding(vertical = 3.dp, horizontal = 4.dp)
                            )
                        }
                    }
                }

            }
        }
    }
}

/**数据展示 item
 * @param modifier 最外层
 * @param bean item 数据
 * */
@Composable
fun CardGridWidgetItem(modifier: Modifier, bean: CardGridBean) {
    // Centred data tile: a label, a 22sp value with a 26dp minimum height, and an optional rate
    // line coloured by bean.state.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        SpacerHeight(8.dp)
        // state 0 gives N700, 1 gives NRed, and any other value gives NGreen. Only the rate text
        // uses this colour.
        val color = when (bean.state) {
            0 -> {
                Variables.N700
            }
            1 -> {
                Variables.NRed
            }
            else -> {
                Variables.NGreen
            }
        }
        Text(
            text = bean.label,
            color = Variables.N800,
            fontSize = 14.sp,
            lineHeight = 20.sp
        )
        SpacerHeight(8.dp)
        // The transparent Surface only enforces the 26dp minimum height, so tiles with a short or
        // empty value keep the same height as the others.
        Surface(modifier = Modifier.defaultMinSize(minHeight = 26.dp), color = Color.Transparent) {
            CombinationFontText(
                text = bean.text,
                color = Variables.N111,
                fontSize = 22.sp,
                fontFamily = FontFamily(Font(R.font.d_din)),
                fontWeight = FontWeight(700)
            )
        }
        // The rate line needs isShowRate. Within it, the "环比" label additionally needs
        // isShowRateText, so the rate value can appear alone.
        if (bean.isShowRate) {
            SpacerHeight(6.dp)
            RowVerticalCenter(
                modifier = Modifier,
                rowArrangement = RowArrangement.VerticalCenter
            ) {
                if (bean.isShowRateText) {
                    Text(
                        text = "环比",
                        style = TextStyle(
                            color = Variables.N700,
                            fontSize = 13.sp,
                            fontWeight = FontWeight(400),
                            fontFamily = FontFamily(Font(R.font.inter)),
                            lineHeight = 16.sp
                        )
                    )
                    SpacerWidth(2.dp)
                }
                Text(
                    text = bean.rateText.toString(),
                    style = TextStyle(
                        color = color,
                        fontSize = 13.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = FontFamily(Font(R.font.inter)),
                        lineHeight = 16.sp
                    )
                )
            }
        }
    }
}

// Grid of selectable items; the item at currentIndex is shown as selected.
@Composable
fun GridViewCanSelectWidget(
    modifier: Modifier = Modifier,
    list: List<Pair<String, String>>,
    fixed: Int = 3,
    currentIndex: Int = -1,
    onClick: (Pair<String, String>, Int) -> Unit = { _, _ -> }
) {
    // Grey rounded panel whose cells come from VerticalGrid with fixed columns. pair.second is the
    // visible text, and the whole pair plus its index is returned on tap.
    Surface(
        modifier = modifier.fillMaxWidth(),
        color = Variables.N100,
        shape = RoundedCornerShape(8.dp),
    ) {
        VerticalGrid(
            modifier = Modifier.padding(start = 12.dp, top = 8.dp, end = 8.dp, bottom = 4.dp),
            list = list,
            columns = fixed
        ) { x, index ->
            val selected = index == currentIndex
            // indication = null removes the ripple, leaving the selected styling as the only
            // visual feedback. Each cell remembers its own interaction source.
            Box(
                modifier = Modifier
                    .clickable(
                        indication = null,
                        interactionSource = remember { MutableInteractionSource() }
                    ) { onClick(x, index) }
                    .run {
                        // A selected cell gets a B100 fill with a 1dp B600 rounded border;
                        // otherwise drawTaBoRoundLine is applied with 8dp values in N300. The
                        // padding comes after, so it sits inside either outline.
                        if (selected) {
                            background(Variables.B100)
                                .border(width = 1.dp, color = Variables.B600, shape = RoundedCornerShape(8.dp))
                        } else {
                            drawTaBoRoundLine(8.dp, 8.dp, Variables.N300)
                        }
                    }
                    .padding(horizontal = 8.dp, vertical = 4.dp)
            ) {
                // The selected cell's text gets a fixed prefix and the r600 colour; unselected
                // text uses N900. The default currentIndex of -1 matches no index, so nothing is
                // selected.
                Text(
                    maxLines = 1,
                    text = if (selected) "Ã— ${x.second}" else x.second,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    color = if (selected) Variables.r600 else Variables.N900,
                    modifier = Modifier.align(Alignment.Center)
                )
            }
        }
    }
}

/**
 * Two-line tile with the pair's first as the label and its second as the 20sp value. Both switch
 * to blue tones when selected.
 */
@Composable
fun CardGridSelectItem(
    modifier: Modifier,
    item: Pair<String, String>,
    selected: Boolean = false,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CombinationText(
            text = item.first,
            color = if (selected) Variables.B600 else Variables.N800,
            fontSize = 13.sp,
            fontLineHeight = 10.sp
        )
        SpacerHeight(8.dp)
        CombinationFontText(
            text = item.second,
            color = if (selected) Variables.B700 else Variables.N111,
            fontSize = 20.sp,
            fontFamily = FontFamily(Font(R.font.d_din_bold)),
            fontWeight = FontWeight(700)
        )
    }
}
