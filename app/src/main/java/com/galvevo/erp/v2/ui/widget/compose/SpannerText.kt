/*
 * Composable labels that pair one line of ellipsized text with an arrow icon showing an open or
 * closed state. The two SpannerText overloads and SpannerBorderText only draw that state from the
 * isOpen argument. The three Pop variants manage the popup themselves. Each composes an invisible
 * 1dp AndroidView, and its factory stores that View in remembered state. A click then runs a
 * remembered lambda that reads the View, builds a CommView from the list, and shows it as an
 * XPopup anchored there. XPopup's onShow and onDismiss callbacks set a remembered flag, and that
 * flag drives the arrow and, in the home variant, the text colour. Choosing an item reaches the
 * caller only through the onSelect passed into CommView.
 */
package com.galvevo.erp.v2.ui.widget.compose

import android.text.TextUtils
import android.view.View
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import com.galvevo.core.Cxt
import com.galvevo.erp.R
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.compose.theme.rowCenter
import com.galvevo.erp.v2.ui.fragment.home.widget.CommView
import com.blankj.utilcode.util.ActivityUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.interfaces.SimpleCallback
import unnamed.SpacerWidth

/**
 * The caller owns the open state and any click handling, which it must add through modifier.
 * isOpen false shows the down arrow and true shows the up arrow.
 */
@Composable
fun SpannerText(
    modifier: Modifier = Modifier,
    text: String,
    isOpen: Boolean,
    color: Color = Color.White
) {

    Row(modifier = modifier, verticalAlignment = rowCenter) {
        Text(
            text = text,
            fontSize = 16.sp,
            overflow = TextOverflow.Ellipsis,
            color = color,
            maxLines = 1
        )
        SpacerWidth(2.dp)
        val icon =
            if (!isOpen) R.mipmap.icon_arrow_solid_black_down else R.mipmap.icon_arrow_solid_black_up
        ImageWidget(icon, mod.width(16.dp).height(16.dp).padding(4.dp, 7.dp, 4.dp, 5.dp))
    }
}

/**
 * Does the same as SpannerText inside a 0.5dp rounded N300 border, using 14sp text and a 14dp
 * arrow with inner padding.
 */
@Composable
fun SpannerBorderText(
    modifier: Modifier = Modifier,
    color: Color = Color.Black,
    text: String,
    isOpen: Boolean,
) {
    Box(
        modifier = modifier.border(
            width = 0.5.dp,
            shape = RoundedCornerShape(6.dp),
            color = Variables.N300
        ), contentAlignment = Alignment.TopStart
    ) {
        Row(
            Modifier.padding(start = 12.dp, top = 4.dp, end = 8.dp, bottom = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = text,
                fontSize = 14.sp,
                overflow = TextOverflow.Ellipsis,
                color = color,
                maxLines = 1
            )
            SpacerWidth(4.dp)
            val icon =
                if (!isOpen) R.mipmap.icon_arrow_solid_black_down else R.mipmap.icon_arrow_solid_black_up
            ImageWidget(icon, mod.width(14.dp).height(14.dp).padding(2.dp))
        }
    }
}

/**
 * Unlike the overload above, this one takes its own click handler and tints the text and arrow by
 * comparing text with defaultText.
 */
@Composable
fun SpannerText(
    modifier: Modifier = mod,
    text: String,
    defaultText: String = "",
    isOpen: Boolean = false,
    onClick: () -> Unit = {},
) {
    // Highlighted when a value other than the default one is chosen
    val tColor = if (!TextUtils.isEmpty(text) && text != defaultText) Variables.B600 else Variables.N111
    // Uses the same test as tColor but is applied only to the arrow. For example, text "East" with
    // defaultText "All" gives B600 for both colours. Text "All", or an empty text, gives N111 and
    // N600 even when defaultText is also empty.
    val aColor = if (!TextUtils.isEmpty(text) && text != defaultText) Variables.B600 else Variables.N600
    Row(
        modifier = modifier.clickableExt { onClick() }, verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
    ) {
        // weight(1f, fill = false) lets a long text shrink and ellipsize while the 14dp arrow
        // keeps its room. While closed, the text is always N111, so the highlight shows only when
        // isOpen is true.
        androidx.compose.material.Text(
            modifier = mod.weight(1f, fill = false),
            text = text,
            overflow = TextOverflow.Ellipsis,
            color = if (!isOpen) Variables.N111 else tColor,
            maxLines = 1,
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
                textAlign = TextAlign.Right,
                lineHeight = 14.sp
            )
        )
        if (!isOpen) {
            Icon(
                painter = painterResource(id = R.drawable.arrow_down),
                contentDescription = "image description",
                modifier = Modifier.size(14.dp),
                tint = Variables.N600
            )
        } else {
            // The open arrow reuses the down drawable turned 180 degrees rather than a separate up
            // asset. Its tint comes from aColor instead of the fixed N600.
            Icon(
                painter = painterResource(id = R.drawable.arrow_down),
                contentDescription = "image description",
                modifier = Modifier.rotate(180f).size(14.dp),
                tint = aColor
            )
        }

    }
}

/**
 * The isOpen parameter is not read here. The arrow follows isOpenState, which only the popup
 * callbacks change.
 */
@Composable
fun PopSpannerBorderText(
    modifier: Modifier = Modifier,
    text: String,
    isOpen: Boolean = false,
    color: Color = Color.White,
    list: List<String> = listOf("销量", "销售额"),
    index: Int,
    onSelect: (String, Int) -> Unit = { _, _ -> }
) {
    // Holds the anchor View written by the AndroidView factory below. It stays null until that
    // View exists, and a click before then shows nothing because open checks for null.
    val containerView = remember { mutableStateOf<View?>(null) }
    val isOpenState = remember {
        mutableStateOf(false)
    }
    // Keyed on list, index and onSelect so each popup uses the current values. containerView and
    // isOpenState are remembered objects, so they need no key. A caller passing a new onSelect
    // lambda on every recomposition rebuilds this function each time.
    val open = remember(list, index, onSelect) {
        fun() {
            // Uses the top activity from ActivityUtils, not the composition's context, and builds
            // a fresh CommView on every click.
            val mAct = ActivityUtils.getTopActivity()
            val customView = CommView(mAct, list, index, onSelect)
            val anchor = containerView.value
            if (anchor != null) {
                // Opens below the anchor with no blur or shadow background, shifted by -20
                // horizontally and 10 vertically.
                XPopup.Builder(ActivityUtils.getTopActivity())
                    .hasBlurBg(false)
                    .hasShadowBg(false)
                    .popupPosition(PopupPosition.Bottom)
                    .atView(anchor)
                    .offsetX(-20)
                    .setPopupCallback(object : SimpleCallback() {
                        // onShow and onDismiss keep isOpenState matched to the popup, so the arrow
                        // flips back however the popup closes.
                        override fun onShow(popupView: BasePopupView?) {
                            isOpenState.value = true
                        }

                        override fun onDismiss(popupView: BasePopupView?) {
                            isOpenState.value = false
                        }
                    })
                    .offsetY(10)
                    .asCustom(customView)
                    .show()
            }
        }
    }

    // The click target and the border cover the whole box, including the 1dp anchor at its bottom
    // centre.
    Box(
        modifier = modifier
            .clickableExt(onClick = open)
            .border(
                width = 0.5.dp,
                shape = RoundedCornerShape(6.dp),
                color = Variables.N300
            ), contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = modifier.padding(10.dp, 2.dp, 6.dp, 2.dp),
            verticalAlignment = rowCenter
        ) {
            androidx.compose.material.Text(
                text = text,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(
                    color = color,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    textAlign = TextAlign.Right,
                    lineHeight = 14.sp
                )
            )
            SpacerWidth(2.dp)
            // Reads isOpenState, so this recomposes when the popup shows or hides.
            val icon =
                if (!isOpenState.value) R.mipmap.icon_arrow_solid_black_down else R.mipmap.icon_arrow_solid_black_up
            Icon(
                painterResource(id = icon),
                null,
                mod
                    .size(14.dp)
                    .padding(4.dp),
                Variables.N700
            )
        }
        // Invisible 1dp view used as the popup anchor
        AndroidView(
            { ctx -> View(ctx).also { containerView.value = it } },
            Modifier
                .size(1.dp)
                .align(Alignment.BottomCenter)
        )
    }
}

/**
 * Works like PopSpannerBorderText, but the selected index is found from text rather than taken
 * from the index argument. The popup is centred on the anchor.
 */
@Composable
fun PopHomeSpannerBorderText(
    modifier: Modifier = Modifier,
    text: String,
    isOpen: Boolean = false,
    color: Color = Color.White,
    list: List<String> = listOf("销量", "销售额"),
    index: Int,
    onSelect: (String, Int) -> Unit = { _, _ -> }
) {
    val containerView = remember { mutableStateOf<View?>(null) }
    val isOpenState = remember {
        mutableStateOf(false)
    }
    val block = remember { mutableStateOf(false) }
    if (block.value) {
        Popup(
            alignment = Alignment.TopStart,
            offset = IntOffset(0, 0),
            properties = PopupProperties(focusable = false)
        ) {}
    }
    // Keyed on text instead of index because the index handed to CommView is derived from text
    // when the click runs.
    val onClick = remember(list, text, onSelect) {
        fun() {
            val mAct = ActivityUtils.getTopActivity()
            // list.indexOf(text) gives -1 when text is not in list. For example, "Total" with the
            // default list passes -1 to CommView.
            val customView = CommView(
                mAct,
                list,
                list.indexOf(text),
                onSelect
            )
            val anchor = containerView.value
            if (anchor != null) {
                // Centres the popup horizontally under the anchor, sets animationDuration to 0 so
                // it shows without animation, and sets isLightStatusBar(true).
                XPopup.Builder(ActivityUtils.getTopActivity())
                    .hasBlurBg(false)
                    .hasShadowBg(false)
                    .popupPosition(PopupPosition.Bottom)
                    .atView(anchor)
                    .isLightStatusBar(true)
                    .isCenterHorizontal(true)
                    .animationDuration(0)
                    .setPopupCallback(object : SimpleCallback() {
                        override fun onShow(popupView: BasePopupView?) {
                            isOpenState.value = true
                        }

                        override fun onDismiss(popupView: BasePopupView?) {
                            isOpenState.value = false
                        }
                    })
                    .asCustom(customView)
                    .show()
            }
        }
    }
    Box(
        modifier = modifier
            .clickableExt(onClick = onClick)
            .border(
                width = 1.dp,
                shape = RoundedCornerShape(6.dp),
                color = Variables.N400
            ), contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.padding(10.dp, 6.dp, 6.dp, 6.dp),
            verticalAlignment = rowCenter
        ) {
            // While the popup is showing, the text turns B600 and the arrow below rotates and
            // takes the same colour.
            val mColor = if (isOpenState.value) Variables.B600 else Variables.N111
            androidx.compose.material.Text(
                text = text,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(
                    color = mColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    textAlign = TextAlign.Right,
                    lineHeight = 14.sp
                )
            )
            SpacerWidth(2.dp)
            if (!isOpenState.value) {
                Icon(
                    painterResource(id = R.drawable.arrow_down),
                    contentDescription = null,
                    modifier = mod.size(14.dp),
                    tint = Variables.N600
                )
            } else {
                Icon(
                    painterResource(id = R.drawable.arrow_down),
                    contentDescription = null,
                    modifier = mod
                        .rotate(180f)
                        .size(14.dp),
                    tint = Variables.B600
                )
            }
        }
        // Invisible 1dp view used as the popup anchor
        AndroidView(
            { ctx -> View(ctx).also { containerView.value = it } },
            Modifier
                .size(1.dp)
                .align(Alignment.BottomCenter)
        )
    }
}

/**
 * A borderless variant. Only the Row is clickable, and index defaults to 0.
 */
@Composable
fun PopSpannerText(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = Color.White,
    list: List<String> = listOf("销量", "销售额"),
    index: Int = 0,
    onSelect: (String, Int) -> Unit = { _, _ -> }
) {
    val containerView = remember { mutableStateOf<View?>(null) }
    val isOpenState = remember {
        mutableStateOf(false)
    }
    val open = remember(list, index, onSelect) {
        fun() {
            val mAct = ActivityUtils.getTopActivity()
            val customView = CommView(mAct, list, index, onSelect)
            val anchor = containerView.value
            if (anchor != null) {
                // No popupPosition is set here, so XPopup places the popup against the anchor
                // itself. It also colours the navigation bar white, drops the status bar shadow
                // and shifts the popup by -50 horizontally.
                XPopup.Builder(ActivityUtils.getTopActivity())
                    .hasShadowBg(false)
                    .navigationBarColor(android.graphics.Color.WHITE)
                    .hasStatusBarShadow(false)
                    .setPopupCallback(object : SimpleCallback() {
                        override fun onShow(popupView: BasePopupView?) {
                            isOpenState.value = true
                        }

                        override fun onDismiss(popupView: BasePopupView?) {
                            isOpenState.value = false
                        }
                    })
                    .atView(anchor)
                    .offsetX(-50)
                    .asCustom(customView)
                    .show()
            }
        }
    }

    Box(
        modifier = Modifier, contentAlignment = Alignment.TopStart
    ) {
        // The caller's modifier and the click go on the Row, while the outer Box wraps both the
        // Row and the anchor. That way the anchor sits at the bottom centre of the content.
        Row(
            modifier = modifier.clickableExt(onClick = open),
            verticalAlignment = rowCenter
        ) {
            androidx.compose.material.Text(
                text = text,
                color = color,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(
                    color = Variables.N700,
                    fontSize = 14.sp,
                    fontWeight = if (isOpenState.value) FontWeight(400) else FontWeight(400),
                    textAlign = TextAlign.Right,
                    lineHeight = 14.sp
                )
            )
            SpacerWidth(2.dp)
            val icon =
                if (!isOpenState.value) R.mipmap.icon_arrow_solid_black_down else R.mipmap.icon_arrow_solid_black_up
            Icon(
                painterResource(id = icon),
                null,
                mod
                    .size(14.dp)
                    .padding(4.dp),
                Variables.N700
            )
        }
        // Invisible 1dp view used as the popup anchor
        AndroidView(
            { ctx -> View(ctx).also { containerView.value = it } },
            Modifier
                .size(1.dp)
                .align(Alignment.BottomCenter)
        )
    }
}
