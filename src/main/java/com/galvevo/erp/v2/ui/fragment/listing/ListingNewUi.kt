/*
 * Builds the Compose UI for listing management: a top overlay of search fields, status filters and
 * tabs above a pull-to-refresh three-column grid of listing cards, plus rate-setting and
 * SKU-binding dialogs. Most user input does not change data here; taps, filters and fields are
 * turned into ListingAction values and sent to handleAction on a ListingViewModel (or the
 * dealAction passed in), and the screen re-renders from the viewModel state and effect streams it
 * reads. ListingNewUi ties ListingHeader, ListingTopTab and the per-card pieces (ListingTopInfo,
 * ListingOpt, ListingItemBottom) together, while FontText formats money-like strings line by line.
 * UI-only state such as the selected tab, expand toggles and dialog visibility lives in remembered
 * state inside each composable.
 */
package com.galvevo.erp.v2.ui.fragment.listing

import android.text.TextUtils
import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.UiComposable
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.util.fastForEachIndexed
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.ViewModelProvider

import coil3.compose.AsyncImage
import coil3.compose.SubcomposeAsyncImage

import com.galvevo.erp.R
import com.galvevo.erp.common.ext.util.toAmountUnit
import com.galvevo.erp.v2.data.model.bean.listing.ListingItem
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.widget.compose.FontTextWidget
import kotlinx.coroutines.flow.mapNotNull

import unnamed.SpacerHeight
import unnamed.SpacerWidth

/**
 * Draws the filter area: a title row with a sync link, two search fields and four dropdown
 * filters, separated by hairline dividers. It keeps no state of its own and only reports through
 * its callbacks. The search fields are always given value "" from here, the multi-select is given
 * listOf("") and the single-selects are given selectedId null.
 */
@Composable
private fun ListingHeader(
    modifier: Modifier,
    onSyncListing: () -> Unit,
    onKeywordChanged: (String) -> Unit,
    onParentAsinChanged: (String) -> Unit,
    onRegionSelect: (List<DropItemBean>) -> Unit,
    onAsinStatusClick: (DropItemBean) -> Unit,
    onStatusClick: (DropItemBean) -> Unit,
    onPriceStatusClick: (DropItemBean) -> Unit
) {
    // Replacing LocalDensity with fontScale 1 keeps every sp size in this header at its designed
    // size whatever the system font-size setting is, so the fixed 48dp and 32dp rows below are not
    // pushed open by enlarged text. Pixel density is copied over unchanged.
    CompositionLocalProvider(
        //设置字体的缩放比例为1
        LocalDensity provides LocalDensity.current.run { Density(density = density, fontScale = 1f) }
    ) { Column(modifier = modifier.background(Variables.white)) {
            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 19.dp, bottom = 9.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    "listing管理",
                    color = Variables.N800,
                    fontSize = 24.sp,
                    fontWeight = FontWeight(600),
                

                )
                // The weighted spacer takes all free width, which pushes the sync link to the end
                // of the title row.
                Spacer(modifier = Modifier.weight(1f))
                // The label only forwards to onSyncListing; ListingNewUi turns that into
                // ListingAction.SyncListing.
                Text("同步listing", modifier = Modifier.customClick { onSyncListing.invoke() })
            }
            // A 0.5dp full-width divider; the same divider is repeated after the search row and
            // after the filter row.
            Spacer(modifier = Modifier.height(0.5.dp).fillMaxWidth().background(Color(0xffECEDEE)))
            Row(
                modifier = Modifier.padding(16.dp, 0.dp, 16.dp, 16.dp).height(48.dp)
            ) {

                // Both search fields share the row width equally through weight(1f), with an 8dp
                // gap between them. Keyword text goes to onKeywordChanged and parent-ASIN text
                // goes to onParentAsinChanged.
                SearchWidget(
                    modifier = Modifier.weight(1f),
                    value = "",
                    placeholder = "请输入商品名称/SKU",
                    onValueChanged = onKeywordChanged
                )
                SpacerWidth(8.dp)
                SearchWidget(
                    modifier = Modifier.weight(1f),
                    value = "",
                    placeholder = "请输入母ASIN",
                    onValueChanged = onParentAsinChanged
                )

            }
            Spacer(modifier = Modifier.height(0.5.dp).fillMaxWidth().background(Color(0xffECEDEE)))
            Row(
                modifier = Modifier.padding(16.dp, 11.dp, 16.dp, 11.dp).height(32.dp)
            ) {
                // The listing-status filter is multi-select and reports the whole chosen list at
                // once. The three filters after it are single-select with a reset option and
                // report one DropItemBean per choice. Options come from each enum's entries in
                // declaration order, so adding an enum constant adds a dropdown option.
                DropdownMultiSelect(
                    items = ListingEnum.entries.map { it.toDropItemBean() },
                    selectedIds = listOf(""),
                    onSelected = onRegionSelect, title = "listing状态"
                )
                SpacerWidth(8.dp)
                DropdownSingleSelect(
                    items = AsinStatusEnum.entries.map { it.toDropItemBean() },
                    showReset = true, selectedId = null, onSelect = onAsinStatusClick,
                    title = "ASIN状态"
                )
                SpacerWidth(8.dp)
                DropdownSingleSelect(
                    items = ProductStatusEnum.entries.map { it.toDropItemBean() },
                    showReset = true, selectedId = null, onSelect = onStatusClick, title = "商品状态"
                )
                SpacerWidth(8.dp)
                DropdownSingleSelect(
                    items = PriceStatusEnum.entries.map { it.toDropItemBean() },
                    showReset = true, selectedId = null, onSelect = onPriceStatusClick,
                    title = "改价状态"
                )
            }
            Spacer(modifier = Modifier.height(0.5.dp).fillMaxWidth().background(Color(0xffECEDEE)))

        }

    }
}

/**
 * A label followed by a tappable "sync now" link; the link forwards to onSyncState.
 */
@Composable
private fun ListingItemHeader(
    modifier: Modifier, onAscending: () -> Unit, onDescending: () -> Unit, onSyncState: () -> Unit,
) {
    //同步信息
    Row(
        modifier = modifier, verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            "同步信息:",
            fontSize = 13.sp,
            fontWeight = FontWeight(500),
            color = Variables.N500,
            
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            "立即同步",
            fontSize = 13.sp,
            fontWeight = FontWeight(500),
            color = Variables.N800,
            
            modifier =
            Modifier.customClick { onSyncState.invoke() }
        )
    }
}

/**
 * Shows a site icon with the region name and, below it, one Tag for each comma-separated entry in
 * regionChar. For example, "US,DE,FR" yields three tags, wrapped by FlowRow with 4dp gaps in both
 * directions.
 */
@Composable
private fun ListingItemRegion(modifier: Modifier, region: String, regionChar: String) {
    Column(
        modifier = modifier, verticalArrangement = Arrangement.Center
    ) {
        Row(
            modifier = modifier, verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                modifier = Modifier.size(16.dp),
                painter = painterResource(id = R.drawable.ic_site),
                contentDescription = ""
            )
            SpacerWidth(6.dp)
            Text(
                region,
                fontSize = 11.sp,
                color = Variables.N500,
                maxLines = 1,
                fontWeight = FontWeight(400),
                

                )
        }
        Spacer(modifier = Modifier.height(4.dp))
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(4.dp),    // 横向间距
            verticalArrangement = Arrangement.spacedBy(4.dp)       // 纵向间距
        ) {
            // Each entry is paired with an empty string, so ifEmpty always falls back to
            // Variables.N400 and every tag gets the same colour. An empty regionChar still yields
            // one tag, because split returns a single empty element.
            regionChar.split(",").map { Pair(it, "") }.forEach { r ->
                Tag(
                    text = r.first, color = r.second.ifEmpty { Variables.N400 }
                )
            }
        }
    }
}

/**
 * Shows a label above a value, both at 13sp. A null maxLine becomes Int.MAX_VALUE, which means no
 * line limit; any given limit ellipsizes the value beyond it. Only the value obeys the limit, and
 * the label wraps freely.
 */
@Composable
fun ListingItemCell(
    modifier: Modifier, label: String, value: String, maxLine: Int? = null
) {
    Column(
        modifier = modifier
    ) {
        Text(
            label,
            fontSize = 13.sp,
            fontWeight = FontWeight(500),
            color = Variables.N500,
            
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            value,
            fontSize = 13.sp,
            fontWeight = FontWeight(500),
            color = Variables.N800,
            
            maxLines = maxLine ?: Int.MAX_VALUE,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * Shows a 64dp rounded thumbnail with a 66dp pill underneath that holds a one-line, ellipsized
 * caption. Only the image calls onImgClick when tapped; the caption pill has no click handler.
 */
@Composable
private fun ListingImg(modifier: Modifier, onImgClick: () -> Unit, surl: String, text: String) {
    Box(
        modifier = modifier
    ) {
        Column(modifier) {
            ListingAsyncImage(
                modifier = Modifier.size(64.dp).clip(RoundedCornerShape(8.dp)).customClick {
                    onImgClick.invoke()
                }, model = surl
            )
            Spacer(modifier = Modifier.height(2.dp))
            // The pill is centred under the image through align on the Column; its vertical
            // padding sets the pill's height around the 13sp text.
            Box(
                modifier = Modifier.align(Alignment.CenterHorizontally).width(66.dp).background(
                    Variables.N100, shape = RoundedCornerShape(10.dp)
                ).padding(vertical = 8.dp)
            ) {
                Text(
                    modifier = Modifier.align(Alignment.Center),
                    text = text,
                    color = Variables.N800,
                    
                    fontSize = 13.sp,
                    fontWeight = FontWeight(500),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}

/**
 * Shows four text actions from left to right, with 32dp gaps between them and none before the
 * first. The tap handler picks its callback by position in the list.
 */
@Composable
private fun ListingItemBottom(
    modifier: Modifier,
    onDetail: () -> Unit,
    onChangePrice: () -> Unit,
    onChangeLog: () -> Unit,
    onHide: () -> Unit
) {
    val list = listOf("详情", "改价", "调价日志", "隐藏")
    Row(modifier = modifier) {
        // The index-to-callback mapping is 0 detail, 1 change price, 2 change log, and anything
        // else hide. Reordering or inserting labels in the list must be matched in the when below,
        // or taps will reach the wrong action.
        list.forEachIndexed { index, s ->
            if (index != 0) Spacer(modifier = Modifier.width(32.dp))
            Text(text = s, modifier = Modifier.customClick {
                when (index) {
                    0 -> onDetail.invoke()
                    1 -> onChangePrice.invoke()
                    2 -> onChangeLog.invoke()
                    else -> onHide.invoke()
                }
            })
        }
    }
}

/**
 * A type alias for a UI composable lambda that takes a TextLayoutResultLike.
 */
typealias CLC = @Composable @UiComposable (TextLayoutResultLike) -> Unit
/**
 * Renders text line by line after splitting on "\n", and passes money-like lines through
 * numberUnit with the size obtained from UseR2. The Text call receives the adapted style fields
 * plus a final composable lambda chosen by minimumWidth. When minimumWidth is true, the lines sit
 * in a Column that tracks its widest width and offsets narrower lines; otherwise the lines are
 * emitted directly.
 */
@Composable
inline fun FontText(
    text: String,
    modifier: Modifier = Modifier,
    r: r
) {
    // numSpText comes from UseR2 on the incoming font size and feeds numberUnit and nlineHeight.
    // lineHeight is taken straight from r.fontSize times 1.5, so a 16.sp font gives a 24.sp line
    // height.
    val numSpText by r.fontSize.UseR2()
    val lineHeight = r.fontSize * 1.5f
    val nlineHeight = numSpText * 1.5f
    //数字大小
    val orange = r.color ?: Color.Unspecified
    // defaultOrangeSize is the fallback size used wherever the adapted r.fontSize is null.
    val defaultOrangeSize = 14.r2SpUnit
    val defOrangeLHSize = 23.r2SpUnit
    // From here on, r refers to the adapted style, and every later read of r.* uses the adapted
    // fields. orange is the only value taken from the caller's unadapted style.
    val r = r.adapterR()
    Text(
        text, modifier, r.color, r.fontSize, r.fontStyle, r.fontWeight, r.fontFamily,
        r.letterSpacing, r.textDecoration, r.textAlign,
        r.lineHeight, r.overflow, r.softWrap, r.maxLines, r.minLines,
        if (r.minimumWidth ?: false) {
            { layoutResultLike ->
                //检测之前宽度值
                var myWidth by remember { mutableIntStateOf(0) }
                // myWidth holds the widest width measured so far, in pixels, and paddingS keeps
                // half of it as a string. Both only ever grow: widths of 120 then 100 leave
                // myWidth at 120 and paddingS at "60".
                var paddingS by remember { mutableStateOf("0") }
                // onSizeChanged on this wrapping Column writes a new maximum into both states.
                // That change recomposes the lines with the new half-width.
                Column(
                    modifier = Modifier.wrapContentWidth().onSizeChanged {
                        //需要对文字内容分别获取宽度
                        if (it.width > myWidth) {
                            myWidth = it.width
                            paddingS =
                                "${myWidth / 2}"
                        }
                    }
                ) {
                    // The offset is the stored half-width minus half of the value passed into the
                    // padding lambda, and results of 2 or less become IntOffset.Zero. With
                    // paddingS "60", a value of 100 gives 60-50=10, so IntOffset(10, 0); a value
                    // of 118 gives 1, so no offset. An unparsable paddingS counts as 0.
                    val modifier = Modifier.padding {
                        val result = paddingS?.toIntOrNull()?.minus(it / 2) ?: 0
                        when {
                            result > 2 -> IntOffset(result, 0)
                            else -> IntOffset.Zero
                        }
                    }
                    // Each "\n"-separated line is handled on its own. Lines that start with "$"
                    // after minus("万") get a single Text in the adapted colour. All other lines go
                    // through SelectColorAndText with "$" as the target and orange as its colour.
                    text.split("\n").forEach {
                        // b records whether minus("万") changed the line, and b1 records whether a
                        // "$" appears after its first character. b && b1 is the extra flag that
                        // the non-"$" path passes to numberUnit.
                        val ss = it.minus("万")
                        val b = ss != it
                        val startsWith = ss.startsWith("$")
                        val b1 = ss.indexOf("$") > 0
                        if (startsWith) {
                            val wan = b && b1
                            val text: CharSequence =
                                if (wan) {
                                    val ss = ss.split("$")
                                    when {
                                        ss.size > 3 -> "${ss[0]}$${ss[1]}.${ss[2]}万"
                                            .numberUnit(numSpText)

                                        else -> "$ss"
                                            .numberUnit(
                                                numSpText,
                                                true
                                            )
                                    }
                                } else {
                                    // This check is made on the original line, whereas the branch
                                    // above is chosen on the line after minus("万"). Lines that do
                                    // not start with "$" are shown unchanged.
                                    when {
                                        it.startsWith("$") -> "$it"
                                            .numberUnit(
                                                numSpText,
                                                true
                                            )

                                        else -> it
                                    }
                                }
                            // Lines that begin with "$" use the adapted colour directly. They use
                            // defaultOrangeSize when the adapted font size is null, together with
                            // the lineHeight computed at the top.
                            Text(
                                text = text,
                                fontFamily = r.fontFamily,
                                fontWeight = r.fontWeight,
                                fontSize = r.fontSize ?: defaultOrangeSize,
                                lineHeight = lineHeight,
                                color = r.color,
                                modifier = modifier
                            )
                        } else {
                            // For other lines, numberUnit gets b && b1 as its flag, and
                            // SelectColorAndText gets "$" with the orange colour. The inner Text
                            // draws whatever piece it is handed, using the shared offset modifier.
                            SelectColorAndText(
                                text = it.numberUnit(
                                    numSpText,
                                    b && b1
                                ), target = "$", tartgetColor = orange
                            ) {
                                Text(
                                    text = it,
                                    modifier = modifier,
                                    fontFamily = r.fontFamily,
                                    fontSize = r.fontSize ?: defaultOrangeSize,
                                    fontWeight = r.fontWeight,
                                    lineHeight = lineHeight,
                                )
                            }
                        }
                    }
                }
            }

        } else {
            // The plain branch does the same per-line split without width tracking or offsets.
            // Lines that begin with "$" are always formatted with the true flag.
            text.split("\n").forEach {
                if (it.startsWith("$")) {
                    Text(
                        text = "$it".numberUnit(
                            numSpText,
                            true
                        ),
                        fontFamily = r.fontFamily,
                        fontWeight = r.fontWeight,
                        fontSize = r.fontSize ?: defaultOrangeSize,
                        lineHeight = lineHeight,
                        color = r.color,
                        modifier = modifier
                    )
                } else {
                    // This uses the same b and b1 test as the width-tracking branch. b && b1 also
                    // feeds the flag to numberUnit and is passed to on along with nlineHeight and
                    // the adapted r.lineHeight.
                    val ss = it.minus("万")
                    val b = ss != it
                    val b1 = ss.indexOf("$") > 0
                    SelectColorAndText(
                        text = it.numberUnit(numSpText, b && b1), target = "$",
                        tartgetColor = orange
                    ) {
                        Text(
                            text = it,
                            modifier = modifier,
                            fontFamily = r.fontFamily,
                            fontSize = r.fontSize ?: defaultOrangeSize,
                            fontWeight = r.fontWeight,
                            lineHeight = on(b && b1, nlineHeight, r.lineHeight),
                        )
                    }
                }
            }
        },
    )
}


/**
 * Loads model with Coil inside a Box tinted 30% gray. The same drawable is shown while loading and
 * on error. The image fills the Box through matchParentSize, so the caller's modifier decides size
 * and clipping.
 */
@Composable
fun ListingAsyncImage(modifier: Modifier, model: String) {
    Box(modifier = modifier.background(Color.Gray.copy(0.3f))) {
        AsyncImage(
            modifier = Modifier.matchParentSize(), model = model, contentDescription = "",
            error = painterResource(R.drawable.ic_listing_placeh),
            placeholder = painterResource(R.drawable.ic_listing_placeh),
        )
    }
}

/**
 * Shows a centred 128dp empty-state picture above a "no results" caption.
 */
@Composable
private fun ListingNoData(modifier: Modifier) {
    Column(
        modifier = modifier
    ) {
        Image(
            modifier = Modifier.size(128.dp).align(Alignment.CenterHorizontally),
            painter = painterResource(R.drawable.ic_nodata),
            contentDescription = ""
        )
        Spacer(modifier = Modifier.height(2.dp))
        Text(
            modifier = Modifier.padding(top = 4.dp).align(Alignment.CenterHorizontally),
            text = "暂无结果", fontSize = 13.sp, color = Variables.N500
        )
    }
}

/**
 * Draws four status tabs with ids "0" to "3", plus rate-setting, view-switch and sort controls
 * aligned to the bottom end of the same Box. The selected id is held in local state seeded from
 * selectId, so a tap highlights the tab at once; each tap also reports the id through onTabClick.
 */
@Composable
private fun ListingTopTab(
    modifier: Modifier, selectId: String, onAscClick: () -> Unit,
    onTabClick: (String) -> Unit, onChangeRate: () -> Unit, onViewChange: () -> Unit
) {
    //获取屏幕宽度
    val configuration = LocalConfiguration.current
    // widthDp is the width of the whole screen from the configuration, not the width of this Box.
    val widthDp = configuration.screenWidthDp
    val items = listOf(
        Item(id = "0", name = "全部"),
        Item(id = "1", name = "在线"),
        Item(id = "2", name = "离线"),
        Item(id = "3", name = "调价中")
    )
    val ssId = rsm { mutableStateOf(selectId) }
    val selectedId = ssId.value // 当前选中项
    // This is integer division: a 411dp-wide screen gives 411/4 = 102dp per tab, and the remainder
    // is dropped.
    val itemWidth =
        widthDp / items.size // 每个 Box 的宽度为屏幕宽度的四分之一
    Box(modifier = modifier.fillMaxWidth().padding(start = 12.dp, end = 14.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth().paddingVertical(1.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // selected compares id strings, so tab ids must be unique or more than one tab lights
            // up.
            items.forEach { item ->
                val selected = item.id == selectedId
                Box(
                    modifier = Modifier.customClick {
                        onTabClick.invoke(item.id.toString())
                        ssId.value = item.id
                    }.width(itemWidth.dp)
                        .paddingVertical(8.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The selected background image is composed first, so the white label is drawn
                    // on top of it.
                    if (selected) {
                        Img(
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.FillWidth,
                            res = R.drawable.ic_listing_s
                        )
                    }
                    Text(
                        text = item.name,
                        fontSize = 14.sp,
                        color = if (selected) Color.White else Color.Black,
                    )
                }
            }
        }
        // This Row shares the Box with the tab row and is aligned to the bottom end, so it is
        // drawn over the right side of the tabs rather than next to them.
        Row(
            modifier = Modifier.align(Alignment.BottomEnd),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text("倍率设置", modifier = Modifier.customClick { onChangeRate.invoke() })
            SpacerWidth(16.dp)
            Row(
                modifier = Modifier.customClick {
                    onViewChange.invoke()
                }, verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    modifier = Modifier.size(14.dp),
                    painter = painterResource(id = R.drawable.ic_listing_f),
                    contentDescription = ""
                )
                Text("标签视图", modifier = Modifier.padding(horizontal = 2.dp))
                Icon(
                    modifier = Modifier.size(14.dp),
                    painter = painterResource(id = R.drawable.ic_listing_t),
                    contentDescription = ""
                )
            }

            SpacerWidth(12.dp)
            // The sort icon forwards onAscClick, which ListingNewUi maps to OnAsinClick('d').
            Box(
                modifier = Modifier.fillMaxHeight().customClick { onAscClick.invoke() },
                contentAlignment = Alignment.Center
            ) {
                Image(
                    modifier = Modifier.width(16.dp).height(14.dp),
                    painter = painterResource(R.drawable.ic_listing_up),
                    contentDescription = "image description"
                )
            }
        }
    }
}

/**
 * Shows the listing screen: a pull-to-refresh grid with three fixed columns fed by the viewModel,
 * and the header and tab bar composed afterwards in the same Box so they overlay the grid. Grid
 * entries are the initial placeholder entries followed by the loaded page list. A full-width
 * footer shows the load-more, end-of-list or empty state. Interactions are forwarded as
 * ListingAction values through viewModel.handleAction.
 */
@Composable
private fun ListingNewUi(
    modifier: Modifier,
    viewModel: ListingViewModel,
    onSiteRuleSetting: () -> Unit,
    onManageZoomConfig: () -> Unit,
) {
    // These are three views of viewModel state. Header data gives the selected tab, initial data
    // holds placeholder entries, and listingData carries the refresh flag, the paged result and
    // the end flag.
    val listingHeaderData = state { viewModel.listingHeaderData }
    val listingInitialData = state { viewModel.listingInitialData }
    val listingData = state { viewModel.listingData }
    // headerHeight is overwritten by every size change of the overlay Column further down.
    var headerHeight by rsm { mutableFloatStateOf(0f) }
    val gridState = rememberLazyGridState()
    val animatedHeaderHeightDp by animateDpAsState(
        targetValue = headerHeight.dp,
        animationSpec = tween(150),
        label = "listing-header-height"
    )

    Box(
        modifier = modifier
    ) {
        //site 和 站点的数据 是不变的
        // 列表主体（支持下拉刷新）
        PullToRefreshBox(
            isRefreshing = listingData.value.refresh, onRefresh = {
                viewModel.handleAction(ListingAction.OnRefresh)
                viewModel.fetchGroupList()
            }, modifier = Modifier.fillMaxSize().padding(16.dp, 16.dp, 16.dp)
        ) {
            // The grid has three fixed columns with 8dp gaps. gridState is shared with
            // InfiniteListHandler in the footer, so scrolling near the end can send LoadMore.
            LazyVerticalGrid(
                modifier = modifier,
                state = gridState,
                columns = GridCells.Fixed(3),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Initial entries come first and loaded ones after them. isInitial checks
                // membership in the initial list, so an entry equal to one in both lists is
                // treated as initial. Each entry gets animateItem with a 200ms fade-in, a 150ms
                // fade-out and non-bouncy placement.
                itemsSplit(
                    items = (listingInitialData.value + listingData.value.res?.list.orEmpty()),
                    isInitial = { listingInitialData.value.contains(it) },
                    modifier = Modifier.animateItem(
                        fadeInSpec = tween(200),
                        fadeOutSpec = tween(150),
                        placementSpec = spring(
                            dampingRatio = Spring.DampingRatioNoBouncy,
                            stiffness = Spring.StiffnessMediumLow
                        )
                    )
                ) { item ->
                    if (item.bIsInitial) {
                        // Initial entries render a shimmer with a message. The cast needs every
                        // initial entry's item to be an ErrorText, and the "open now" text appears
                        // only when isClick is set. The return@itemsSplit afterwards skips the
                        // card layout for these entries.
                        Column(
                            modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Center
                        ) {
                            ShimmerBox(Modifier.fillMaxSize().weight(1f))
                            Spacer(modifier = Modifier.height(2.dp))
                            val errorText = (item.item as ErrorText)
                            Text(
                                modifier = Modifier.padding(top = 4.dp).align(Alignment.CenterHorizontally),
                                text = errorText.msg, fontSize = 13.sp, color = Variables.N500
                            )
                            if (errorText.isClick) {
                                Text("立即打开", color = Variables.etsy)
                            }
                        }
                        return@itemsSplit
                    }

                    // groupItem is the parent listing; its listingList supplies the site cells of
                    // the nested six-column grid.
                    val groupItem = item.item
                    //TODO 最新的UI设计
                    Card(
                        modifier = Modifier.fillMaxSize(),
                        shape = RoundedCornerShape(8.dp),
                        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
                        colors = CardDefaults.cardColors(Variables.white)
                    ) {
                        Column(
                            modifier = Modifier.fillMaxSize().paddingHorizontal(8.dp, 8.dp)
                        ) {
                            // Copy builds "MSKU:<mSku> ASIN:<mAsin>", copies it, shows a toast and
                            // then sends OnItemClickByItem for the same item. A rate change sends
                            // the item's mSku, or "" when it is null.
                            ListingTopInfo(
                                item = groupItem,
                                onCopy = {
                                    val text = "MSKU:${groupItem.mSku} ASIN:${groupItem.mAsin}"
                                    Tool.copy(text)
                                    ToastUtils.make().show("复制成功")
                                    viewModel.handleAction(
                                        ListingAction.OnItemClickByItem(
                                            groupItem
                                        )
                                    )
                                },
                                onImgClick = {},
                                onBottomClick = {},
                                onChangeRate = {
                                    viewModel.handleAction(
                                        ListingAction.OnChangeRate(
                                            groupItem.mSku.orEmpty()
                                        )
                                    )
                                },
                                onSiteClick = {
                                } // 点击六个站点
                            )
                            //渲染六个站点
                            LazyVerticalGrid(
                                modifier = Modifier.fillMaxWidth(),
                                state = rememberLazyGridState(),
                                columns = GridCells.Fixed(6),
                                verticalArrangement = Arrangement.spacedBy(8.dp),
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                            ) {
                                // The nested grid reuses itemsSplit with the initial list's
                                // contains as its test. Each site tap sends OnItemClickByOpt with
                                // the cell's bean and true.
                                itemsSplit(
                                    items = groupItem.listingList.orEmpty(),
                                    isInitial = listingInitialData.value::contains,
                                    modifier = Modifier.animateItem(
                                        fadeInSpec = tween(200),
                                        fadeOutSpec = tween(150),
                                        placementSpec = spring(
                                            dampingRatio = Spring.DampingRatioNoBouncy,
                                            stiffness = Spring.StiffnessMediumLow
                                        )
                                    )
                                ) { item ->
                                    // 这里实现每个站点 UI
                                    // 增加每个Cell之间的间距
                                    ListingOpt(
                                        modifier = Modifier.fillMaxSize().paddingBottom(8.dp),
                                        bean = item.item, onItemClick = {
                                            viewModel.handleAction(ListingAction.OnItemClickByOpt(item.item, true))
                                        }
                                    )
                                }
                            }
                            Spacer(modifier = Modifier.height(8.dp))
                            HorizontalDivider(color = Color.Gray.copy(0.3f))
                            //底部详情
                            ListingItemBottom(
                                modifier = Modifier.fillMaxWidth().padding(top = 10.dp, bottom = 8.dp),
                                onDetail = {
                                    viewModel.handleAction(
                                        ListingAction.OnItemDetail(
                                            sku = item.item.mSku.orEmpty()
                                        )
                                    )
                                },
                                onChangePrice = {
                                    //未传递site参数和目前的设计不匹配
                                    viewModel.handleAction(
                                        ListingAction.OnItemAdJustClick(
                                            item = item.item
                                        )
                                    )
                                },
                                onChangeLog = {
                                    viewModel.handleAction(
                                        ListingAction.OnItemAdJustLog(
                                            item = item.item
                                        )
                                    )
                                },
                                onHide = {
                                    viewModel.handleAction(
                                        ListingAction.OnItemHigntClick(
                                            status = "1",
                                            item = item.item
                                        )
                                    )
                                },
                            )
                        }
                    }
                }
                //提示预览的
                item(span = { GridItemSpan(3) }) {
                    // showLoadMore is rebuilt whenever listingData changes and is true only when
                    // more than six items are loaded. For example, 7 items gives true, 6 gives
                    // false, and a null list gives false.
                    val showLoadMore = remember(listingData.value) {
                        derivedStateOf {
                            listingData.value.res?.list?.size?.let { it > 6 } ?: false
                        }
                    }
                    // The load-more controls also need totalSize to exceed the loaded count: 20
                    // loaded of 45 shows them, while 45 of 45 does not. InfiniteListHandler
                    // watches gridState, and the retry in PageLoadMore sends the same LoadMore
                    // action.
                    if (showLoadMore.value && listingData.value.res?.totalSize?.let { it > listingData.value.res?.list?.size ?: 0 } ?: false) {
                        InfiniteListHandler(listState = gridState, onLoadMore = {
                            viewModel.handleAction(ListingAction.LoadMore)
                        })
                        PageLoadMore(
                            cellStatus = listingData.state.refresh, onInitialLoadRetry = {
                                viewModel.handleAction(
                                    ListingAction.LoadMore
                                )
                            }, onInitialLoadEmptyRetry = {})
                    }
                    // The end-of-list row needs showLoadMore to be false, a non-empty list and no
                    // initial entries, so it is only reached when one to six items are loaded.
                    if (!showLoadMore.value && listingData.value.res?.list?.isNotEmpty() == true && listingInitialData.value.isEmpty()) {
                        Row(
                            Modifier
                                .fillMaxWidth()
                                .padding(vertical = 8.dp),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            HorizontalDivider(
                                modifier = Modifier
                                    .weight(1f)
                                    .alpha(0.35f)
                                    .padding(end = 8.dp),
                                thickness = 0.5.dp,
                                color = Color.Gray.copy(0.35f)
                            )

                            Text(
                                "暂时没有更多数据了～", fontSize = 12.sp, maxLines = 2, color = Variables.N500,
                                overflow = TextOverflow.Ellipsis, modifier = Modifier.basicMarquee(),
                                fontWeight = FontWeight(400),

                            )

                            HorizontalDivider(
                                modifier = Modifier
                                    .weight(1f)
                                    .alpha(0.35f)
                                    .padding(start = 8.dp),
                                thickness = 0.5.dp,
                                color = Color.Gray.copy(0.35f)
                            )
                        }
                    }

                    // The empty state needs all three conditions: an empty (not null) list, no
                    // initial entries, and isEnd. A null res shows neither this nor the other
                    // footers.
                    if (listingData.value.res?.list?.isEmpty() == true &&
                        listingInitialData.value.isEmpty() &&
                        listingData.value.isEnd
                    ) {
                        ListingNoData(
                            modifier = Modifier.fillMaxWidth().padding(vertical = 102.dp)
                        )
                    }
                }
            }
        }


        // 顶部浮层（header + tab）
        Column(
            modifier = Modifier.fillMaxWidth()
                .onSizeChanged { size ->
                    headerHeight = size.height.toFloat()
                }) {
            // The overlay stacks, in order, ListingH, the filter header and the tab bar; its
            // measured height is written into headerHeight.
            ListingH(
                modifier = Modifier.fillMaxWidth(),
                viewModel = viewModel,
                onSiteRuleSetting = onSiteRuleSetting,
                onManageZoomConfig = onManageZoomConfig,
            )

            // Each filter callback maps to its own ListingAction, carrying the typed text or the
            // picked DropItemBean unchanged.
            ListingHeader(
                modifier = Modifier.fillMaxWidth().apply {
                    padding(16.dp, 8.dp, 16.dp, 8.dp)
                },
                onKeywordChanged = {
                    viewModel.handleAction(ListingAction.KeywordChanged(it))
                },
                onParentAsinChanged = {
                    viewModel.handleAction(ListingAction.ParentAsinChanged(it))
                },
                onRegionSelect = {
                },
                onAsinStatusClick = {
                    viewModel.handleAction(ListingAction.AsinStatusClick(it))
                },
                onStatusClick = {
                    viewModel.handleAction(ListingAction.StatusClick(it))
                },
                onPriceStatusClick = {
                    viewModel.handleAction(ListingAction.PriceStatusClick(it))
                },
                onSyncListing = {
                    viewModel.handleAction(ListingAction.SyncListing)
                }
            )
            // The tab bar's selection is seeded from listingHeaderData.onLineStatus. Sort sends
            // OnAsinClick('d'), rate setting sends OnInitRate, and the view switch sends
            // OnInitViewChange.
            ListingTopTab(
                modifier = Modifier.fillMaxWidth().height(40.dp),
                selectId = listingHeaderData.value.onLineStatus, onAscClick = {
                viewModel.handleAction(
                    ListingAction.OnAsinClick('d')
                )
            }, onTabClick = {
                viewModel.handleAction(
                    ListingAction.OnTopTabClick(
                        it
                    )
                )
            }, onChangeRate = {
                viewModel.handleAction(ListingAction.OnInitRate)
            }, onViewChange = {
                viewModel.handleAction(ListingAction.OnInitViewChange)
            })

        }
    }

}


/**
 * A thin wrapper over itemsSplit that marks an item as initial by membership in a set and gives
 * every item the same modifier through a lambda. The set lookup depends on ListingItem's equals
 * and hashCode.
 */
private fun LazyGridScope.modifierItems(
    items: List<ListingItem>,
    modifier: Modifier = Modifier,
    initialSet: Set<ListingItem>,
    itemContent: @Composable LazyGridItemScope.(ListingItem) -> Unit,
) {
    itemsSplit(
        items = items,
        isInitial = { it in initialSet },
        modifier = { modifier },
        itemContent = itemContent
    )
}

/**
 * Draws one listing card for the site-strip layout: top info, the sync header, a one-row
 * horizontal strip of site cells, then the four bottom actions. Actions go to
 * dealAction.handleAction. The card counts as initial when any entry of initialListingItem has the
 * same mAsin, and those matching entries are passed on as initialSite.
 */
@Composable
private fun ListingSiteCard(
    modifier: Modifier,
    siteList: List<ListingItem>,
    itemData: ListingItem,
    initialListingItem: Set<ListingItem>,
    dealAction: ListingAction,
) {
    Box(modifier = modifier) {
        Column(modifier = Modifier.fillMaxSize()) {
            // Unlike the grid card, copy here only copies and shows a toast. Image taps send
            // OnImgClick with mImg, and bottom taps send OnItemClickByItem. A site tap splits the
            // site string on commas, which gives null when site is null.
            ListingTopInfo(
                item = itemData,
                onCopy = {
                    val text = "MSKU:${itemData.mSku} ASIN:${itemData.mAsin}"
                    Tool.copy(text)
                    ToastUtils.make().show("复制成功")
                },
                onImgClick = {
                    dealAction.handleAction(
                        ListingAction.OnImgClick(
                            itemData.mImg
                        )
                    )
                },
                onBottomClick = {
                    dealAction.handleAction(ListingAction.OnItemClickByItem(itemData))
                },
                siteList = siteList,
                onSiteClick = { site, it ->
                    //TODO 点击站点和对应的改价
                    dealAction.handleAction(
                        ListingAction.OnItemSiteClick(
                            mSku = itemData.mSku,
                            site = site
                                ?.split(",")
                        )
                    )
                },
                onChangeRate = {
                    dealAction.handleAction(
                        ListingAction.OnChangeRate(
                            itemData.mSku.orEmpty()
                        )
                    )
                },
                initialSite = initialListingItem.filter { it.mAsin == itemData.mAsin },
                initialCard = initialListingItem.any { it.mAsin == itemData.mAsin },
            )
            Spacer(modifier = Modifier.height(4.dp))
            HorizontalDivider(color = Color.Gray.copy(0.3f))
            Spacer(modifier = Modifier.height(8.dp))
            // Ascending sends 'd' and descending sends 'a' to OnAsinClick; the sync link sends
            // SyncState.
            ListingItemHeader(modifier = Modifier.fillMaxWidth(), onAscending = {
                dealAction.handleAction(ListingAction.OnAsinClick('d'))
            }, onDescending = {
                dealAction.handleAction(ListingAction.OnAsinClick('a'))
            }, onSyncState = {
                dealAction.handleAction(ListingAction.SyncState)
            })
            //同步信息
            Spacer(modifier = Modifier.height(8.dp))
            // The strip is 53dp wide per site: six sites give 318dp, and an empty siteList gives
            // zero width.
            val size = siteList.size
            val widthInDp = (size * 53).dp
            LazyHorizontalGrid(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(widthInDp),
                rows = GridCells.Fixed(1),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // An expireHours value above 24 marks a site as expired, so 25 gives true and
                // exactly 24 gives false. The flag travels with OnItemClickByOpt for that cell.
                itemsSplit(
                    items = siteList,
                    isInitial = { it in initialListingItem },
                    itemContent = { item ->
                        val status = item.item
                        //是否大于一天
                        val isExpire = status.expireHours > 24
                        ListingOpt(
                            modifier = Modifier
                                .fillMaxSize()
                                .paddingEnd(8.dp),
                            bean = status,
                            onItemClick = {
                                dealAction.handleAction(
                                    ListingAction.OnItemClickByOpt(
                                        status,
                                        isExpire
                                    )
                                )
                            }
                        )
                    })
            }
            Spacer(modifier = Modifier.height(6.dp))
            // This uses the same action mapping as the grid card's bottom bar: detail by mSku (or
            // ""), price change and change log by the item, and hide with status "1".
            ListingItemBottom(
                modifier = Modifier.fillMaxWidth().padding(), onDetail = {
                dealAction.handleAction(
                    ListingAction.OnItemDetail(
                        sku = itemData.mSku.orEmpty()
                    )
                )
            }, onChangePrice = {
                //未传递site参数和目前的设计不匹配
                dealAction.handleAction(
                    ListingAction.OnItemAdJustClick(
                        item = itemData
                    )
                )
            }, onChangeLog = {
                dealAction.handleAction(
                    ListingAction.OnItemAdJustLog(
                        item = itemData
                    )
                )
            }, onHide = {
                dealAction.handleAction(
                    ListingAction.OnItemHigntClick(
                        status = "1",
                        item = itemData
                    )
                )
            })
        }
    }
}


/**
 * Draws one row per price entry: a 40dp gray square, a flexible gap, a freight label that fades in
 * and out with isSer, and the amount drawn by FontText on one end-aligned line.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
private fun ListingPreisData(modifier: Modifier, list: ArrayList<DeliveryPricePo>) {
    Column(
        modifier = modifier
    ) {
        Spacer(modifier = Modifier.height(4.dp))
        list.forEach {
            Row(modifier = Modifier.background(Color.White).fillMaxWidth().padding(end = 12.dp)) {
                Box(
                    modifier = Modifier.size(40.dp).background(Color.LightGray)
                )
                Spacer(modifier = Modifier.weight(1f))
                Column(modifier = Modifier.align(Alignment.CenterVertically)) {
                    // LocalContentColor makes the freight Text use N500 without giving a colour
                    // directly. AnimatedVisibility fades the label when isSer flips instead of
                    // making it pop in or out.
                    CompositionLocalProvider(
                        LocalContentColor provides Variables.N500
                    ) {
                        AnimatedVisibility(
                            visible = it.isSer, enter = fadeIn(), exit = fadeOut()
                        ) {
                            Text("运费", fontSize = 12.sp)
                        }
                    }
                }
                FontText(
                    text = it.money, r = r(
                        maxLines = 1,
                        fontSize = 16.sp,
                        textAlign = TextAlign.End,
                        overflow = TextOverflow.Ellipsis,
                        fontWeight = FontWeight(400),
                        fontFamily = HarmonyOS,
                        color = Variables.black
                    )
                )
            }
        }
    }

}

/**
 * 商品标签UI组件，使用预处理的HTML
 * @param html 已通过HtmlUtils预处理的HTML字符串
 */
@Composable
private fun CommodityTagsUi(html: String) {
    Html(html, modifier = Modifier.fillMaxWidth())
}

@Composable
private fun ListingTopInfo_FIRST(
    modifier: Modifier, item: ListingItem, onCopy: () -> Unit, onImgClick: () -> Unit,
) {
    val showTag = rsm { mutableStateOf(false) }
    //底管调价中的链接
    val topHeight = 126
    // Shows the detailed header for one listing: thumbnail and title with a status badge, tag HTML
    // and four info lines, then size, weight and catalog chips with a toggle, a three-row strip of
    // facts that open a detail sheet, and a dotted container of site entries. topHeight of 126dp
    // sets the height of both the top row and the bottom column. An isAdjustPricing of exactly "1"
    // adds a vertical gradient to the top row; any other value, including null, leaves it plain.
    Column(modifier = modifier) {
        //在底部渲染一个名为调价中的链接
        Row(
            modifier =
            //根据当前的状态来决定
            if (item.isAdjustPricing == "1") Modifier
                .fillMaxWidth()
                .height(topHeight.dp)
                .createHeadBrush(onBrush = {
                    VerticalGradient(Color(0xBFF8D841) to 0f, Color.White to 1f)
                })
            else Modifier
                .fillMaxWidth()
                .height(topHeight.dp)
        ) {
            // The thumbnail caption reads "copy"; tapping the image calls onImgClick, and a
            // missing mImg becomes "".
            ListingImg(
                modifier = Modifier.padding(start = 8.dp, top = 8.dp),
                onImgClick = onImgClick,
                surl = item.mImg.orEmpty(),
                text = "复制"
            )
            Spacer(Modifier.width(4.dp))
            Column(modifier = Modifier.weight(1f)) {
                Spacer(modifier = Modifier.height(10.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start.unNecessaryMargin,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        modifier = Modifier.size(16.dp),
                        painter = painterResource(id = R.drawable.ic_listing_title),
                        contentDescription = "图片"
                    )
                    SpacerWidth(4.dp)
                    Text(
                        item.mTitle.orEmpty(),
                        color = Variables.N800,
                        fontSize = 13.sp,
                        maxLines = 1,
                        fontWeight = FontWeight(500),
                        
                        modifier = Modifier.weight(1f),
                        overflow = TextOverflow.Ellipsis
                    )
                    // The status badge shows "1" as online, "2" as offline, and any other value as
                    // "ready". Background, icon, label and text colour each use their own when on
                    // item.status, so a new status has to be added to all four.
                    Row(
                        modifier = Modifier
                            .background(
                                when {
                                    item.status == "1" -> Color(0xFF3366FF).copy(0.1f)
                                    item.status == "2" -> Color(0xFFF53131).copy(0.1f)
                                    else -> Color(0xFFBE471A).copy(0.1f)
                                }, shape = RoundedCornerShape(4.dp)
                            )
                            .padding(horizontal = 4.dp, vertical = 1.dp)
                    ) {
                        Icon(
                            modifier = Modifier.size(10.dp).align(Alignment.CenterVertically),
                            painter = painterResource(
                                when {
                                    item.status == "1" -> R.drawable.ic_on_line
                                    item.status == "2" -> R.drawable.ic_off_line
                                    else -> R.drawable.ic_readay
                                }
                            ), contentDescription = "标签"
                        )
                        Spacer(Modifier.width(2.dp))
                        Text(
                            text = when {
                                item.status == "1" -> "在线"
                                item.status == "2" -> "离线"
                                else -> "准备"
                            },
                            overflow = TextOverflow.Ellipsis,
                            color = when {
                                item.status == "1" -> R.color.primary
                                item.status == "2" -> R.color.magenta
                                else -> R.color.etsy
                            }.run {
                                Color(this).copy(0.6f)
                            },
                            fontSize = 10.sp,
                            maxLines = 1,
                            fontWeight = FontWeight(400),
                            
                        )
                    }
                }
                Spacer(modifier = Modifier.height(8.dp))
                //商品标签列表标签
                CommodityTagsUi(
                    html = item.deviceTypeName.orEmpty()
                )
                //五行渲染
                val copyShow = observerBinding(
                    Bundle(
                        siteC = "美国站", item = ImageT(
                            styleName = "无样式", combination = "单个"
                        ), items = arrayListOf(ImageT(null, null))
                    )
                ) {
                    Text(
                        "复制",
                        color = Variables.etsy,
                        fontSize = 13.sp,
                        fontWeight = FontWeight(500),
                    ) {
                        onCopy()
                    }
                }
                // Null ids become empty strings. The brand comes from the first detail entry's
                // product config, or "" when any link in that chain is missing.
                val mVid = item.vid ?: ""
                val mSku = item.mSku ?: ""
                val mAsin = item.mAsin ?: ""
                val mBrand =
                    item.mAsinInfoDetails?.getOrNull(0)?.productConfig?.mBd ?: ""
                // The identifier line depends on which ids exist: both empty gives "", only ASIN
                // gives "ASIN:B0X", only MSKU gives "MSKU:A1", and both give "MSKU:A1 ASIN:B0X".
                // TextUtils.isEmpty also treats null as empty.
                val text = when {
                    TextUtils.isEmpty(mSku) && TextUtils.isEmpty(mAsin) -> ""
                    TextUtils.isEmpty(mSku) -> "ASIN:$mAsin"
                    TextUtils.isEmpty(mAsin) -> "MSKU:${mSku}"
                    else -> "MSKU:${mSku} ASIN:${mAsin}"
                }
                // The four lines are passed as labels with empty values. Each ListingItemCell
                // therefore shows its text as the label, with a blank one-line value under it.
                val tthli = arrayListOf(text, "品牌:$mBrand", "分身:2", "VID:${mVid}")
                tthli.fastForEachIndexed { index, item ->
                    println("item:$item")
                    ListingItemCell(
                        modifier = Modifier.fillMaxWidth(),
                        label = item,
                        value = "",
                        maxLine = 1
                    )
                }
            }
            // 复制按钮
        }
        //尺寸   重量  目录
        val length = "尺寸:${item.length}*${item.width}*${item.height}inch"
        val weight = "重量:${item.weight}kg"
        // The catalog entry falls back from createTime to updateTime, and then to "".
        val directory = "目录:${item.createTime ?: item.updateTime ?: ""}"

        val ttl = arrayListOf(length, weight, directory)
        // The chips flow onto new lines as needed. The trailing 40x18dp box toggles showTag:
        // collapsed it shows a short etsy-coloured line, expanded it shows "›", and each variant
        // flips the flag when tapped.
        FlowRow(modifier = Modifier.padding(start = 4.dp, bottom = 4.dp, end = 4.dp)) {
            ttl.fastForEachIndexed { index, item ->
                FlowItem(text = item)
            }
            if (!showTag.value) {
                Box(
                    modifier = Modifier.padding(2.dp).width(40.dp).height(18.dp).background(
                        Color(
                            0.3f,
                            blue = 0.3f,
                            green = 0.3f,
                            red = 0.3f,
                            alpha = 0.3f,
                            space = ColorSpaces.Srgb
                        ), shape = RoundedCornerShape(4.dp)
                    ).customClick {
                        showTag.value = !showTag.value
                    }, contentAlignment = Alignment.Center
                ) {
                    Spacer(modifier = Modifier.height(1.dp).fillMaxWidth(0.5f).background(Variables.etsy))
                }
            } else {
                Box(
                    modifier = Modifier.padding(2.dp).width(40.dp).height(18.dp).background(
                        Color(
                            0.99f,
                            blue = 0.3f,
                            green = 0.3f,
                            red = 0.3f,
                            alpha = 0.3f,
                            space = ColorSpaces.Srgb
                        ), shape = RoundedCornerShape(4.dp)
                    ).customClick {

                        showTag.value = !showTag.value
                    }, contentAlignment = Alignment.Center
                ) {
                    Text(
                        "›",
                        color = Variables.etsy,
                        fontSize = 10.sp,
                        fontWeight = FontWeight(400),
                    )
                }
            }
        }

        //三行渲染
        val lastSell = "昨日售出:${item.yesterdaySale}"
        // Product age takes the first non-null createTime among the detail entries, then the
        // item's own createTime, and then "".
        val productAge =
            "品龄:${item.mAsinInfoDetails?.mapNotNull { it.createTime }?.getOrNull(0) ?: item.createTime ?: ""}"
        val attributes = "属性:${item.categoryName ?: ""}"
        val sendTo = "配送发往:${item.deliveryAddress}"
        // The manager name is read from the first detail entry's user info.
        val productMan = "商品负责人：${item.mAsinInfoDetails?.getOrNull(0)?.userInfo?.real_name}"

        val ttlMany =
            arrayListOf(
                lastSell,
                productAge,
                attributes,
                sendTo,
                productMan
            )
        val showMore = rsm { mutableStateOf(false) }
        // There are three fixed rows in 48dp, and each text is 16dp tall. The five facts fill the
        // first column top to bottom with three entries and the second column with two.
        LazyHorizontalGrid(
            modifier = Modifier.grayBackground()
                .padding(start = 4.dp).height(48.dp),
            rows = GridCells.Fixed(3)
        ) {
            itemsSplit(
                ttlMany,
                modifier = {
                    this.wrapContentWidth().height(16.dp)
                }
            ) { str ->
                Text(
                    str,
                    modifier = Modifier.padding(1.dp).customClick {
                        //TODO 点击进入弹窗 点击进去弹
                        println("点击:$str")

                        // The sheet content is a fixed list of six NameValue entries that does not
                        // depend on the item. Tapping any of the five facts opens the same
                        // half-height bottom dialog with dragLife false.
                        val list = arrayListOf(
                            NameValue("商品品牌:亚马逊", "user"),
                            NameValue("品牌备案:是"),
                            NameValue(
                                "品牌方授权:Jordan",
                                icon = "images.example/upload/picture/1758078889/..."
                            ),
                            NameValue("本地区授权商户:SAMPLECO"),
                            NameValue("生产厂家:Jordan"),
                            NameValue("发出:天津仓"),
                        )
                        Tool.openComposeDialog_Dialog_HalfBottom(
                            dragLife = false,
                        ) {
                            ImDetailTab(list)
                        }

                    },
                    fontWeight = FontWeight(400),
                    
                    color = Variables.N500,
                    //竖线分割
                    style = TextStyle(
                        baselineShift = androidx.compose.ui.text.style.BaselineShift(0.5f), // 垂直居中
                        letterSpacing = 4.sp // 与分隔线的间距
                    )
                )
            }
        }
        // 统一粘贴：两个按钮都向下移动到底部
        Column(
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 4.dp)
                .height(topHeight.dp),
            verticalArrangement = Arrangement.Bottom
        ) {
            // This is a dotted container of entries from renderSite, with a "|" in the border
            // colour before every entry except the first.
            val borderColor = Variables.N400
            QuadRoundedCornerDottedContainer(
                borderColor, Modifier.fillMaxWidth().padding(horizontal = 8.dp)
            ) {
                val none = ""
                none.renderSite().forEachIndexed { index, s ->
                    if (index > 0) {
                        Text("|", color = borderColor)
                    }
                    Box(
                        modifier = Modifier.padding(horizontal = 4.dp, vertical = 1.dp).customClick {
                            //TODO 跳转到对应的界面下
                        }, contentAlignment = Alignment.Center
                    ) {
                        Text(s)
                    }
                }
            }
        }
    }
}


/**
 * Flow 标签项组件
 */
@Composable
private fun FlowItem(text: String) {
    // Shows a 10sp chip with 2dp outer padding, a dark gray rounded background and 2dp inner
    // horizontal padding. Padding comes before background in the chain, so the outer gap stays
    // outside the fill.
    Text(
        text = text,
        fontSize = 10.sp,
        color = Variables.N500,
        fontWeight = FontWeight(400),
        
        modifier = Modifier
            .padding(2.dp)
            .background(Color(0.3f, 0.3f, 0.3f), RoundedCornerShape(4.dp))
            .customClick { }
            .paddingHorizontal(2.dp)
    )
}


/**
 * 商品图片
 */
@Composable
private fun _remMckImg(modifier: Modifier, mImg: String?, key: Any?, keys: Any? = key) {
    // Shows a 64dp image with 10dp corners loaded through CoilImage. key identifies the image, and
    // keys, which defaults to key, is passed as the shimmer highlight key.
    CoilImage(
        imageUrl = mImg.orEmpty(),
        imageKey = key,
        shimmerHighlightKey = keys,
        modifier = modifier.size(64.dp).clip(RoundedCornerShape(10.dp))
    )
}

/**
 * Finds the selected listing in the activity-scoped HomeViewModel and shows its thumbnail.
 * LocalContext must be a ComponentActivity, otherwise the cast throws.
 */
@Composable
fun TwoR(modifier: Modifier, selectAsin: String, action: (ListingAction) -> Unit) {

    val homeViewModel =
        ViewModelProvider(LocalContext.current as ComponentActivity)[HomeViewModel::class.java]
    // Because of collectAsState, the lookup runs again each time listingData emits.
    val t = findItem(selectAsin, homeViewModel.listingData.collectAsState().value)

    // The shimmer key is "mSku+mAsin"; when nothing matches, it becomes "null+null" and the image
    // url is "".
    _remMckImg(
        modifier.padding(12.dp),
        t?.mImg,
        selectAsin,
        "${t?.mSku}+${t?.mAsin}"
    )

}

/**
 * 根据条件查找 ListingItem
 * @param selectAsin 选中的ASIN
 * @param listingData 列表数据
 * @return 找到的 ListingItem，如果不存在则返回 null
 */
private fun findItem(selectAsin: String, listingData: ListingData): ListingItem? {
    // For each parent, the lookup checks in order: the parent's mAsin, then a child whose mSku
    // equals selectAsin, then a listingList entry with a matching mAsin. The first parent that
    // yields any match wins, so a later parent's exact mAsin does not beat an earlier parent's
    // child. For example, [P1 with child mSku "X", P2 with mAsin "X"] and "X" return P1's child.
    return (listingData.res?.list.orEmpty()).firstNotNullOfOrNull { item ->
        // 检查 mAsin 匹配
        if (item.mAsin == selectAsin) return@firstNotNullOfOrNull item

        // 检查子元素并查找匹配
        val childByMSku = item.childList.orEmpty().find { it.mSku == selectAsin }
        if (childByMSku != null) return@firstNotNullOfOrNull childByMSku

        // 检查 listingList 中的匹配
        item.listingList.orEmpty().find { it.mAsin == selectAsin }
    }
}

@Composable
private fun ListingBottomItem(formType: ListingFroType, bottomInitialData: ListingBean) {
    // The when covers every ListingFroType: category codes, the price list, status and the export
    // template each get their own panel.
    when (formType) {
        ListingFroType.SetCategory -> {
            CategorySetUi(initialData = bottomInitialData.codes)
        }
        ListingFroType.SetCost -> {
            ListingPreisData(Modifier.fillMaxWidth(), list = bottomInitialData.price)
        }
        ListingFroType.SetStatus -> {
           Status(listingBean = bottomInitialData)
        }
        ListingFroType.ExportTemp -> {
            ExportTempWidget()
        }

    }
}

@Composable
private fun ListingRateDialog(
    it: ListingItem?,
    viewModel: ListingViewModel,
    rateString: Bundle,
    state: MutableState<Boolean>,
) {
    // With an item, its mSku is passed; otherwise state.value is passed as mSku as well. The
    // return keeps the second dialog from also opening, and both dialogs close through
    // Tool.closeDialog in onClick.
    if (it != null) {
        Tool.openComposeDialog_Dialog {
            ListingRateUi(
                selectAsin = state.value,
                mSku = it.mSku,
                payload = rateString,
                viewModel = viewModel,
                initialData = rateString,
                onClick = {
                    Tool.closeDialog()
                })
        }
        return
    }
    Tool.openComposeDialog_Dialog {
        ListingRateUi(
            selectAsin = state.value,
            mSku = state.value,
            payload = rateString,
            viewModel = viewModel,
            initialData = rateString,
            onClick = {
                Tool.closeDialog()
            })
    }
}


@Composable
private fun FixedHeader(modifier: Modifier, onAction: (String) -> Unit) {
    // The width in dp of the small indicator bar under the row.
    val listBottomWidth = 48
    Box(modifier = modifier) {
        // The whole row is the tap target and sends "open"; the rounded indicator is aligned to
        // the bottom centre of the Box.
        Row(
            modifier = Modifier.fillMaxWidth().customClick { onAction.invoke("open") },
            horizontalArrangement = Arrangement.Center.unNecessaryMargin, // 如需居中则换成 Center
            verticalAlignment = Alignment.CenterVertically
        ) {
            Img(res = R.drawable.ic_listing_top)
            Text("拓展UI", color = Color(0xFF0378AA))
        }
        Spacer(
            modifier = Modifier.width(listBottomWidth.dp).height(4.dp).clip(CircleShape)
                .align(Alignment.BottomCenter).background(Variables.etsy)
        )
    }
}


@Composable
private fun ListingRateUi(
    selectAsin: String,
    mSku: String?,
    payload: Bundle,
    viewModel: ListingViewModel,
    onClick: () -> Unit,
    initialData: Bundle? = null,
) {

    /**
     * 数据的处理
     * 无论是从哪里裁剪 initialData 启动的 onPageStarted
     * 都应该注入页面的初始化数据
     */

    // 正确的 StateFlow 观察方式
    val originalRateListState by viewModel.effect.mapNotNull { it as? ListingEffect.ListingRateList }.collectAsState(null)
    // Shows a rate dialog with one block for the main site and one for follow-sell sites, each
    // with a rate field and a default-price switch. Each effect stream is filtered to one effect
    // type and starts at null. Until the first matching effect arrives, the list is empty and the
    // rate string uses its fallbacks.
    val rateStringState by viewModel.effect.mapNotNull { it as? ListingEffect.ListingRateString }.collectAsState(null)
    //提交报错时候的处理状态
    val rateInitialError by viewModel.effect.mapNotNull { it as? ListingEffect.RateInitialError }.collectAsState(null)

    val originalRateList = originalRateListState?.list.orEmpty()
    // The rate string falls back from the effect string, to the payload's "string" entry, to "".
    val rateString = rateStringState?.string ?: payload.getString("string") ?: ""
    // 初始化原始数据
    LaunchedEffect(payload) {
        // This runs once for each payload value. The injection request uses initialData when given
        // and payload otherwise, so passing a new Bundle instance sends it again.
        viewModel.handleAction(
            ListingAction.OnInitRateWebViewInject(
                selectAsin = selectAsin, payload = initialData ?: payload
            )
        )
    }
    // Block 0 reads the first entry whose siteType is "0" (a null siteType counts as "0"), and
    // block 1 reads the first entry with "1". Missing entries give switch "0" and site "0", and
    // both blocks start with the same rateString in their field.
    val allList =
        arrayListOf(
            AllBlock(
                id = 0, children = arrayListOf(
                    AllList(
                        "0",
                        "主站点",
                        sites = rateString,
                        type = "1",
                        switch = originalRateList.firstOrNull { (it.siteType ?: "0") == "0" }?.switch ?: "0",
                        site = originalRateList.firstOrNull { (it.siteType ?: "0") == "0" }?.site ?: "0"
                    )
                )
            ), AllBlock(
                id = 0, children = arrayListOf(
                    AllList(
                        "0",
                        "跟卖站点",
                        sites = rateString,
                        type = "1",
                        switch = originalRateList.firstOrNull { (it.siteType ?: "0") == "1" }?.switch ?: "0",
                        site = originalRateList.firstOrNull { (it.siteType ?: "0") == "1" }?.site ?: "0"
                    ),

                    )
            )
        )
    // 输入
    var mainRate by rsm { mutableStateOf("") }
    var subRate by rsm { mutableStateOf("") }
    // currentWeight is rebuilt from allList whenever rateString or originalRateList changes, which
    // drops local edits. Otherwise edits survive recomposition.
    val currentWeight = remember(rateString, originalRateList) {
        mutableStateOf(allList)
    }
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .rest(FillAxis.Max)
                .background(Color.Black.copy(0.45f))
                .clickableExt(false) { }
                .noRippleClick {    // 再提供一个 null 的 interactionSource，关闭 ripple
                }.padding(16.dp), contentAlignment = Alignment.Center
    ) {
        // The white card takes 80% of the width and 90% of the height inside the padded scrim,
        // with 19dp corners and an inner shadow.
        Column(
            modifier = Modifier.fillMaxWidth(0.8f).fillMaxHeight(0.9f)
                .clip(RoundedCornerShape(19.dp)).background(Color.White)
                .innerShadow(
                    color = Variables.black_alpha40, blur = 8.dp, shape = RoundedCornerShape(19.dp)
                ),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().height(48.dp).padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    "设置欧盟地区的默认售价倍率", modifier = Modifier
                        .padding(8.dp), fontWeight = FontWeight(600)
                )
                Spacer(modifier = Modifier.weight(1f))
                Icon(
                    painter = painterResource(R.drawable.ic_listing_close), contentDescription = "",
                    modifier = Modifier.rippleClick {
                        onClick.invoke()
                    }.padding(4.dp)
                )
            }
            HorizontalDivider(color = Color(0xffECEDEE), thickness = 1.dp)
            Column(
                modifier = Modifier.grayBackground().padding(top = 8.dp)
            ) {
                //TODO 这里交给对应的数据处理
                currentWeight.value.forEachIndexed { index, blockBeanEntry ->
                    Text(
                        blockBeanEntry.children.getOrNull(0)?.title.orEmpty(),
                        fontWeight = FontWeight(400),
                        

                        modifier = Modifier.padding(vertical = 8.dp, horizontal = 16.dp),
                        color = Variables.N400
                    )
                    // Each block is drawn under its first child's title; index is the block's
                    // position and decides where edits are routed.
                    Column(
                        modifier = Modifier.background(Color.White).padding(vertical = 4.dp)
                    ) {
                        blockBeanEntry.children.forEach { data ->
                            Row(
                                modifier = Modifier.height(44.dp).padding(
                                    horizontal = 16.dp, vertical = 6.dp
                                ).clip(RoundedCornerShape(10.dp)).border(
                                    1.dp, Variables.N200, RoundedCornerShape(10.dp)
                                ).padding(vertical = 10.dp), verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    "倍率",
                                    modifier = Modifier.padding(horizontal = 12.dp),
                                    fontWeight = FontWeight(400),
                                    
                                    color = Variables.m500
                                )
                                Spacer(modifier = Modifier.weight(1f))
                                // Typing stores the text in mainRate for block 0, or in subRate
                                // for any other block. It also replaces that block's children with
                                // a single AllList that carries the new text and the current
                                // switch, and keeps the other blocks as they are.
                                LegacyTextField(
                                    value = data.sites,
                                    placeholder = "0",
                                    textStyle = TextStyle(
                                        fontWeight = FontWeight(400),
                                        color = Variables.N800,
                                        fontSize = 14.sp
                                    ),
                                    onValueChange = { sites ->
                                        if (index == 0) mainRate = sites else subRate = sites
                                        currentWeight.value = currentWeight.value.mapIndexed { index1, item ->
                                            if (index == index1) {
                                                //TODO 如果多个值会出问题
                                                item.copy(
                                                    children = arrayListOf(
                                                        AllList(
                                                            data.id, data.title, sites, data.type, data.switch
                                                        )
                                                    )
                                                )
                                            } else {
                                                item
                                            }
                                        } as java.util.ArrayList<AllBlock>
                                    },
                                    modifier = Modifier.align(Alignment.CenterVertically)
                                        .width(126.dp)
                                        .clip(RoundedCornerShape(10.dp)),
                                )
                                Text(
                                    "%",
                                    modifier = Modifier.padding(horizontal = 12.dp),
                                    fontWeight = FontWeight(400),
                                    
                                    color = Variables.m500
                                )
                            }
                            Row(
                                modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    "默认适应售价(单位%)",
                                    modifier = Modifier.padding(horizontal = 16.dp),
                                    fontWeight = FontWeight(400),
                                    
                                    color = Variables.m500
                                )
                                // The switch is on only for "1". Tapping rebuilds the block with
                                // the flipped value ("1" becomes "0", anything else becomes "1")
                                // and keeps the current text.
                                val switch = data.switch == "1"
                                Image(
                                    painter = painterResource(
                                        if (switch) R.drawable.ic_listing_open
                                        else R.drawable.ic_listing_close
                                    ), contentDescription = "", modifier = Modifier.padding(end = 12.dp)
                                        .customClick {
                                            //TODO 更新状态
                                            currentWeight.value = currentWeight.value.mapIndexed { index1, item ->
                                                if (index == index1) {
                                                    //TODO 如果多个值会出问题
                                                    item.copy(
                                                        children = arrayListOf(
                                                            AllList(
                                                                data.id, data.title, data.sites, data.type, if (switch) "0"
                                                                else "1"
                                                            )
                                                        )
                                                    )
                                                } else item
                                            } as java.util.ArrayList<AllBlock>
                                        })
                            }
                        }
                    }
                }
            }
            Spacer(modifier = Modifier.weight(1f))
            Row(
                modifier = Modifier.fillMaxWidth().padding(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Cancel calls onClick, which is the same close path as the header icon.
                Text(
                    "取消",
                    modifier = Modifier.weight(1f).padding(vertical = 10.dp)
                        .padding(horizontal = 8.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(color = Variables.N200)
                        .customClick(onClick),
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight(400),
                    color = Variables.m500
                )
                // Submit encodes both rates as "0,main~0,sub", so main "120" and sub "110" give
                // "0,120~0,110". The values come from mainRate and subRate, which change only by
                // typing, so an untouched field contributes "" and gives "0,~0,". sku is always
                // sent as "".
                Text(
                    "提交更改",
                    modifier = Modifier.weight(1f).padding(vertical = 10.dp)
                        .padding(horizontal = 8.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(color = Variables.N200).customClick {
                            //TODO 触发当前的表单
                            viewModel.handleAction(
                                ListingAction.OnSubAdJust(
                                    position = "0,$mainRate~0,$subRate",
                                    mSku = mSku,
                                    sku = ""
                                )
                            )
                        },
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight(400),
                    color = Variables.etsy
                )
            }
        }
    }
}

@Composable
private fun observerListState(blocks: ArrayList<ContentBlock>?) {
    // A null list draws nothing. Each block is logged, and only SubTextBlock entries produce UI,
    // through ContentText.
    when (blocks) {
        null -> {

        }
        else -> {
            blocks.forEach {
                        when (it) {
                            is ContentBlock.IconBlock -> {
                                println("icon:${it.icon}")
                            }
                            is ContentBlock.SubTextBlock -> {
                                println("abc:${it.text}")
                                ContentText(it)
                            }
                            is ContentBlock.TextBlock -> {
                                println("abc:${it.text}")
                            }
                        }
                    }
        }

    }
}

@Composable
fun ContentText(it: ContentBlock.SubTextBlock) {
    // There is one show flag per ContentText call, shared by all its rows. Tapping any row's text
    // sets it to true, and nothing here sets it back. Rows whose text ends in "×" use the lighter
    // gray.
    val show = observerShow()
    it.text.fastForEachIndexed { index, id ->
        //基于before来判断，文本的颜色
        Row {
            Text(
                text = id.text,
                color = when {
                    id.text.endsWith("×") -> Color(0xFF9BA1AA)
                    else -> Color(0xFF394254)
                },
                fontSize = 9.sp, modifier = Modifier.customClick {
                    show.value = true
                }
            )
            // Only entries whose icon is "icon1" get the 10dp image box, and only once show is
            // true.
            when (id.icon) {
                "icon1" -> {
                    if (show.value) {
                        Box(
                            contentAlignment = Alignment.Center,
                            modifier = Modifier
                                .size(10.dp)
                                .background(
                                    Color.Red,
                                    shape = RoundedCornerShape(1.dp)
                                )
                        ) {

                            SubcomposeAsyncImage(
                                model = "111",
                                contentDescription = "测试1",
                                modifier = Modifier
                                    .size(10.dp),
                            )
                        }
                    }
                }
            }
        }
    }
}


@Composable
fun observerShow(): MutableState<Boolean> {
    // Returns the flag produced by state, starting at false.
    return state { false }
}

/**
 * @param selectAsin 隐藏创建的库存的数据了
 */
@Composable
fun observerBinding(selectAsin: Bundle, onAction: (String) -> Unit): MutableState<Boolean> {
    // Holds the bind dialog's state and returns showDialog; the caller opens the dialog by setting
    // it to true. The dialog's edits write into bindSelectMsku, createInventoryCheck and
    // createInventorySku.
    val bindList = rsmList { mutableStateListOf<Bundle>() }
    val bindSelectMsku = rsm { mutableStateOf("") }
    val createInventoryCheck = rsm { mutableStateOf("") }
    val createInventorySku = rsm { mutableStateOf("") }
    val showDialog = rsm { mutableStateOf(false) }
    // SystemBackHandler is only composed while the dialog is showing, so back presses at other
    // times are not captured. Like dismissal, it calls onAction("") before hiding.
    if (showDialog.value) SystemBackHandler {
        onAction("") // TODO 现在都关闭
        showDialog.value = false
    }

    // usePlatformDefaultWidth false lets the fixed 276x390dp size apply instead of the platform
    // dialog width. Back press and outside taps both go through onDismissRequest.
    if (showDialog.value) Dialog(
        onDismissRequest = {
            onAction("") // TODO 现在都关闭
            showDialog.value = false
        }, properties = DialogProperties(
            dismissOnBackPress = true,     // 🔑 返回键关闭
            dismissOnClickOutside = true,  // 🔑 点击外部关闭（对半屏有效）
            usePlatformDefaultWidth = false,
        ), content = {
            observerBindingUi(
                modifier = Modifier.width(276.dp)
                    .height(390.dp).clip(RoundedCornerShape(16.dp))
                    .customClick { }, bList = bindList.value, _selectMsku = bindSelectMsku.value,
                selectAsin = selectAsin,
                _createInventoryCheck = createInventoryCheck.value,
                _createInventorySku = createInventorySku.value,
                onCheckedChange = {
                    bindSelectMsku.value = it
                },
                onCreateInventoryChecked = {
                    createInventoryCheck.value = it
                },
                onCreateInventoryCallBack = {
                    createInventorySku.value = it
                },
                onBindCallBack = onAction
            )
        }
    )
    return showDialog
}

@Composable
private fun observerBindingUi(
    modifier: Modifier,
    bList: SnapshotStateList<Bundle>,
    _selectMsku: String,
    selectAsin: Bundle,
    _createInventoryCheck: String,
    _createInventorySku: String,
    onCheckedChange: (String) -> Unit,
    onCreateInventoryChecked: (String) -> Unit,
    onCreateInventoryCallBack: (String) -> Unit,
    onBindCallBack: (String) -> Unit,
) {
    Box(
        modifier = modifier
    ) {
        // Confirm stays disabled unless an MSKU is selected or the create-inventory check is "1".
        // For example, "" with "0" is disabled, "" with "1" is enabled, and "A1" with "0" is
        // enabled.
        val disableInput = _selectMsku.isEmpty() && !(_createInventoryCheck == "1")
        val skuHint =
            rsm { creatable { ImeOptions.Default.imeAction == ImeAction.Done } }
        Column(modifier = Modifier.fillMaxSize()) {
            Text(
                text = "绑定sku", modifier = Modifier
                    .padding(8.dp)
            )
            HorizontalDivider(color = Color(0x0F000000), thickness = 1.dp)
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 4.dp, top = 8.dp)
                    .verticalScroll(rstate { ScrollState(0) })
            ) {
                // Three observerBindContent sections fill the scrolling area; each keeps its own
                // expand state.
                for (i in 0..2) {
                    observerBindContent(_selectMsku, _createInventoryCheck)
                }

            }
            HorizontalDivider()
            Spacer(modifier = Modifier.height(8.dp))
            val selectStatus = _selectMsku
            val rememberCreateInventoryCheck = rsm {
                creatable { selectStatus }
            }
            with(rememberCreateInventoryCheck) {
                updateValueIfNeeded(value, selectStatus)
            }
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // The box is checked when selectStatus is "1", and toggling it always reports "1".
                // The extra click handler reports the remembered value, but only when that value
                // is non-empty.
                Checkbox(
                    modifier = Modifier
                        .scale(0.5f)
                        .customClick {
                            val sku = rememberCreateInventoryCheck.value
                            if (sku.isNotEmpty()) {
                                onCheckedChange.invoke(sku)
                            }
                        }, checked = selectStatus == "1", onCheckedChange = {
                        onCheckedChange.invoke("1")
                    }, colors = CheckboxDefaults.colors().copy(
                        checkedBorderColor = Variables.etsy,
                        uncheckedBorderColor = Variables.etsy
                    )
                )
                Text("新建库存", modifier = Modifier.padding(horizontal = 1.dp))

                LegacyTextField(
                    value = "",
                    onValueChange = {

                    },
                    modifier = Modifier
                        .weight(1f)        // 让 TextField 占满剩余空间
                        .height(36.dp)
                        .clip(RoundedCornerShape(8.dp)).border(
                            Dp.Hairline, color = Variables.N200, shape = RoundedCornerShape(18.dp)
                        ),
                    enabled = selectStatus == "1"
                )
            }
            Spacer(modifier = Modifier.height(4.dp))
            Column {

                // Each PortChecked field is flagged as an error when the create-inventory box is
                // checked but no inventory SKU has been entered.
                PortChecked(onCheckedChange = {

                }, error = selectStatus == "1" && _createInventorySku.isEmpty())

                PortChecked(onCheckedChange = {

                }, error = selectStatus == "1" && _createInventorySku.isEmpty())
            }
            Spacer(modifier = Modifier.height(4.dp))
            val selectCombine = rsm { mutableStateOf(false) }
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Checkbox(
                    modifier = Modifier
                        .scale(0.5f)
                        .customClick {

                        }, checked = selectCombine.value, onCheckedChange = {
                        selectCombine.value = it
                    }, colors = CheckboxDefaults.colors().copy(
                        checkedBorderColor = Variables.etsy,
                        uncheckedBorderColor = Variables.etsy
                    )
                )
                Text("设置sku组合", modifier = Modifier.padding(horizontal = 1.dp))
            }
            Spacer(modifier = Modifier.height(8.dp))
            Row(
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .background(color = Variables.N200, shape = RoundedCornerShape(10.dp))
                    .padding(vertical = 6.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "查看SKU", modifier = Modifier
                        .weight(1f)
                        .customClick { }, textAlign = TextAlign.Center, fontWeight = FontWeight(500),
                    

                    color = Variables.N600
                )
                VerticalDivider(color = Variables.N300, thickness = 1.dp)
                Text(
                    text = "取消", modifier = Modifier
                        .weight(1f)
                        .customClick { onBindCallBack.invoke("") }, textAlign = TextAlign.Center,
                    fontWeight = FontWeight(500),
                    
                    color = Variables.N600
                )
                VerticalDivider(color = Variables.N300, thickness = 1.dp)
                // When enabled, the confirm label uses the etsy colour, otherwise N600. Both
                // cancel and confirm send "" through onBindCallBack.
                Text(
                    text = "确认绑定", modifier = Modifier
                        .weight(1f)
                        .customClick(disableInput) { onBindCallBack.invoke("") },
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight(500),
                    
                    color = if (!disableInput) Variables.etsy else Variables.N600,
                )
            }
        }
    }
}

@Composable
fun PortChecked(modifier: Modifier = Modifier, error: Boolean, onCheckedChange: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Checkbox(
            modifier = Modifier
                .scale(0.5f)
                .customClick {

                }, checked = false, onCheckedChange = {

            }, colors = CheckboxDefaults.colors().copy(
                checkedBorderColor = Variables.etsy,
                uncheckedBorderColor = Variables.etsy
            )
        )
        Text("设置", modifier = Modifier.padding(horizontal = 4.dp))
        LegacyTextField(
            value = "1",
            onValueChange = {

            },
            modifier = Modifier
                .weight(1f)        // 让 TextField 占满剩余空间
                .height(36.dp).clip(RoundedCornerShape(8.dp)).border(
                    Dp.Hairline, color = Variables.N200, shape = RoundedCornerShape(18.dp)
                ),
            enabled = true,
            type = KeyboardType.Number,
            isError = error
        )
    }
}

@Composable
private fun observerBindContent(
    _selectMsku: String, _createInventoryCheck: String
) {
    // Shows a collapsible SKU section. The arrow toggles showChildren, which swaps the arrow
    // drawable, animates its rotation (0° when open, 180° when closed, over 200ms), and expands or
    // shrinks the cost field.
    val showChildren = rsm { mutableStateOf(false) }
    // The section's height is capped at 390dp, and it scrolls with its own remembered scroll
    // state.
    Column(modifier = Modifier.heightIn(max = 390.dp).verticalScroll(rstate { ScrollState(0) }).padding(4.dp)) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Checkbox(
                modifier = Modifier
                    .scale(0.5f)
                    .customClick {

                    }, checked = false, onCheckedChange = {

                }, colors = CheckboxDefaults.colors().copy(
                    checkedBorderColor = Variables.etsy,
                    uncheckedBorderColor = Variables.etsy
                )
            )
            Column(
                modifier = Modifier.weight(1f)
            ) {
                Text(
                    text = "sfs8oj-64-2",
                    fontWeight = FontWeight(500),
                    
                    color = Variables.m800
                )
                Text(
                    text = "三防批发400格普通款", modifier = Modifier.padding(end = 8.dp),
                    fontSize = 11.sp, fontWeight = FontWeight(400),
                    
                    color = Variables.m800,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
            Icon(
                painter = if (showChildren.value) painterResource(R.drawable.ic_jeantul_arrow_down)
                else painterResource(R.drawable.ic_jeantul_arrow_up), contentDescription = "",
                modifier = Modifier
                    .size(20.dp)
                    .rotate(
                        animateFloatAsState(
                            targetValue = if (showChildren.value) 0f else 180f,
                            animationSpec = tween(durationMillis = 200),
                            label = "arrowRotation"
                        ).value
                    )
                    .customClick {
                        showChildren.value = !showChildren.value
                    })
        }
        Spacer(modifier = Modifier.height(2.dp))

        // This uses the same enable rule as the dialog; here it marks the cost field as an error.
        val disableInput = _selectMsku.isEmpty() && !(_createInventoryCheck == "1")
        // The Done IME action is built once and reused across recompositions.
        val rememberImeOptions = r { ImeOptions.Default.copy(imeAction = ImeAction.Done) }

        AnimatedVisibility(
            visible = showChildren.value, enter = expandVertically(), exit = shrinkVertically()
        ) {
            Column {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        modifier = Modifier.size(16.dp),
                        painter = painterResource(R.drawable.ic_jeantul_sub_grab), contentDescription = "",
                    )
                }
                LegacyTextField(
                    value = "",
                    placeholder = "请输入cost额度",
                    onValueChange = { },
                    modifier = Modifier
                        .weight(1f)        // 让 TextField 占满剩余空间
                        .height(36.dp)
                        .clip(RoundedCornerShape(8.dp)).border(
                            Dp.Hairline, color = Variables.N200, shape = RoundedCornerShape(18.dp)
                        ),
                    isError = disableInput,
                    type = KeyboardType.Number,
                    imeOptions = rememberImeOptions
                )
            }
        }


    }
}
