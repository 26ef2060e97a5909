/*
 * Stateless Compose widgets for the count screen: text rows, an overview cell with a signed trend
 * value, list footer buttons, a date picker trigger, a keyword search bar and a sales tile. Every
 * value shown is passed in by the caller. User actions leave through callbacks, a CountViewModel
 * call or a FragmentViewModelStores call. The RowScope and LazyListScope extensions compile only
 * inside a Row or a lazy list builder, because they use weight, align or item from that scope.
 * Fonts and colors come from the shared font families and Variables.
 */
package com.galvevo.erp.v2.ui.fragment.count.widget

import android.content.Context
import android.text.TextUtils
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.R
import com.galvevo.erp.common.ext.util.setDefVal
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.widget.compose.CombinationText
import com.galvevo.erp.v2.ui.widget.compose.FontTextWidget
import com.galvevo.erp.v2.ui.widget.compose.RowArrangement
import unnamed.SpacerHeight
import unnamed.SpacerWidth

/**
 * Shows one line of centered text. fillMaxSize takes all the space the parent offers, and
 * wrapContentHeight then centers the text vertically inside it. Text that is too long ends in an
 * ellipsis.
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
    // SpaceBetween only spreads the children when the caller's modifier makes the row wider than
    // its content. The main text then sits at the start and the icon and right text sit at the
    // end.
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
            // When isEmpty is true, a blank 24dp box takes the icon's place. The right text then
            // keeps the same offset as rows that show the icon.
            if (!isEmpty) {
                // The icon's content description is the right text, so accessibility services read
                // that value for the icon.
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
                // The 20dp horizontal padding adds 40dp to the width of the right text on top of
                // the glyphs.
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
            // With an empty rightText the row is the main text plus 4dp and 12dp of spacing, for
            // example text width + 16dp.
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
    // The trend picks the color of the change text. 0 is neutral, 1 is red, and any other value,
    // not only -1, is green.
    val color = when (trend) {
        0 -> Variables.N111
        1 -> Variables.NRed
        else -> Variables.NGreen
    }
    // The sign follows the same cases as the color. For example, trend = -1 with subText "3.2%"
    // renders "-3.2%" in green, and trend = 0 renders "3.2%" with no sign.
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
                    // TextUtils.isEmpty is true for null and for "". In that case the 2dp gap and
                    // the change text are both left out, and the label stands alone.
                    if (!TextUtils.isEmpty(subText)) {
                        SpacerWidth(2.dp)
                        // The sign is placed in front of the text the caller gives, for example
                        // trend 1 with "12" gives "+12".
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

        // Fixed 8dp gap between the label row and the main value.
        SpacerHeight(8.dp)
        // The main value is drawn at 22sp in the bold D-DIN font, under the label row and aligned
        // by the column's horizontal setting.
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
 * Adds one item to the enclosing lazy list, holding two stacked, centered buttons. "重试" calls
 * onRetry and "申请权限" calls onRequest. The callbacks are wrapped in new lambdas, so the buttons
 * call whatever was passed at composition time.
 */
@Composable
fun LazyListScope.PermissionDeniedFooter(onRetry: () -> Unit, onRequest: () -> Unit) {
    item {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CommonButtonWidget(
                modifier = Modifier.wrapContentSize(), text = "重试", onClick = { onRetry() })
            SpacerHeight(16.dp)
            // The colors are passed as resource ids from R.color, not as Compose Color values.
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
 * Must be called from a Row because of weight(1f). The pill takes its share of the row's width
 * left after unweighted siblings are measured.
 */
@Composable
fun RowScope.CountDatePickerWidget(
    modifier: Modifier = Modifier,
    text: String,
    viewModel: CountViewModel
) {
    val buttonTextColor = Variables.N999
    
    // requiredHeight forces 32dp even if the parent allows less. clip comes before clickable, so
    // the touch ripple stays inside the rounded pill.
    Box(
        modifier = modifier
            .requiredHeight(32.dp)
            .clip(RoundedCornerShape(32.dp))
            .weight(1f)
            .clickable {
                // Tapping only asks the view model to open its date dialog. The label comes from
                // the caller's text, so a picked date shows only after the caller passes new text.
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
            // The reload icon is tinted with the same N999 color as the label, so both change
            // together if buttonTextColor changes.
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
 * Must be called from a Row. weight(1f) gives the text a share of the leftover width and widthIn
 * caps it. For example, a 200dp share is measured at 165dp.
 */
@Composable
fun RowScope.DateTextWidget(
    text: String?,
    textOnClick: () -> Unit = {}
) {
    // lineHeight equals fontSize to keep the single line tight. Longer dates end in an ellipsis
    // inside the capped width.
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
 * Draws a bordered arrow image at the bottom center of the given box. It is shifted up by bottom
 * and right by 26dp.
 */
@Composable
fun ItemContextMenuWidget(
    modifier: Modifier,
    bottom: Dp,
) {
    // The context is read during composition and captured by the click lambda below.
    val context = LocalContext.current
    Box(modifier = modifier) {
        // Modifier order matters here. The padding comes before clickable and border, so the
        // padded margin is neither tappable nor bordered. The 1dp rounded border is drawn around
        // the image itself.
        Image(
            painter = painterResource(id = R.mipmap.icon_item_context_arr),
            contentDescription = "",
            colorFilter = ColorFilter.tint(Variables.N333),
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = bottom, start = 26.dp)
                .clickable {
                    // A tap passes the composition's context to
                    // FragmentViewModelStores.clearAllStore.
                    FragmentViewModelStores.clearAllStore(context)
                }
                .border(BorderStroke(1.dp, Variables.N444), RoundedCornerShape(32.dp))
        )
    }
}

/**
 * A controlled search bar: the field shows exactly initialKeyword. The caller must store what
 * onKeywordChanged reports and pass it back, or typing will not change the field.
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
    // The text field has weight 1f, so it gets the width left after the three 24dp icons and their
    // marginHorizontal spacers.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color.Transparent),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each edit is trimmed before it reaches the caller. For example, "  abc " is reported as
        // "abc", and since the field shows the reported value, leading and trailing spaces never
        // stay. The placeholder uses prefabHint when hint is empty. Both border colors are the
        // same, so focus does not change the outline.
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
        SpacerWidth(marginHorizontal)
        // The search icon only calls onSearchClick. Any search uses the keyword the caller already
        // holds.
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
        // Copies initialKeyword, the value last passed in, and then shows the "已复制到粘贴板" toast.
        // This happens even when the keyword is empty.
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
        // Reset sends "" through onKeywordChanged. It does not call onSearchClick, so the caller
        // decides whether clearing also refreshes results.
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
    // The Box layers its children in order: the text column, then the optional affix slot, then
    // the touch overlay. Later children are drawn above earlier ones.
    Box(modifier = modifier.fillMaxSize()) {

        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 14.dp, vertical = 8.dp),
            ) {
                // Three lines are stacked with 12dp gaps: title, yesterdaySales in large bold
                // digits, and recentSales with the "近七天:" prefix. For example, "1,204" becomes
                // "近七天:1,204".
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

                    // The explicit fontSize, lineHeight, color, alignment and fontFamily override
                    // the same fields of the passed style. Only the style's other fields still
                    // take effect.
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

        // The slot is invoked with the Box as its receiver, so it can use align to place itself
        // anywhere over the tile.
        affixSlot?.invoke(this)

        // When hasFully is false, a transparent full-size overlay is added last. It sits above
        // both the content and the affix slot, so it receives the taps first.
        if (hasFully.not()) {
            // The plain clickable reports null to onClick. The combinedClickable reports
            // OpName.Done on tap and OpName.LongPress on long press, both to onLongClick.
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
