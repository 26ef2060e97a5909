/*
 * Draws stateless placeholder and header pieces for the count screen in Compose, using colors from
 * the shared Variables palette. One piece shows gray bars while data loads, one shows a bordered
 * error message, and one shows a name next to a dropdown arrow. Each renders only from its
 * parameters, so the caller decides when loading, error, highlighted or expanded states apply.
 */
package com.galvevo.erp.v2.ui.fragment.count

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.R
import com.galvevo.erp.v2.ui.compose.components.MiddleEllipsisText
import com.galvevo.erp.v2.ui.compose.theme.Variables
import unnamed.SpacerWidth

/** 加载中占位：三条灰色横条。 */
@Composable
internal fun CountLoadingSkeleton(modifier: Modifier = Modifier) {
    // The caller's modifier is applied first, then full width and 24dp of top and bottom padding.
    // Three 12dp bars with two 8dp gaps take 52dp, so the whole skeleton is 100dp tall.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // All three bars share this one palette color, so they look like identical text lines.
        val c = Variables.N300
        repeat(3) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(12.dp)
                    .background(c),
            )
        }
    }
}

/** 单条 server error 文案 + 重试 hint。 */
@Composable
internal fun ErrorBanner(
    message: String,
    modifier: Modifier = Modifier,
    severe: Boolean = false,
    hasData: Boolean = false,
) {
    // The four colors are unpacked by position as border, background, text and icon, so each
    // branch must list them in that order. A severe error uses the red set with a translucent red
    // fill. Otherwise the banner has a white fill with a neutral message color.
    val (borderC, bgC, textC, iconC) = if (severe) {
        arrayOf(Variables.r200, Variables.r100alpha30, Variables.r200, Variables.r200)
    } else {
        arrayOf(Variables.w600, Variables.white, Variables.N500, Variables.w600)
    }
    // Modifier order matters here. The 6dp side padding and 12dp bottom padding come before the
    // border, so they act as outer margin. The later 14dp/12dp padding sits inside the border and
    // background around the content.
    Row(
        // 顶部不带 padding：widget 上沿到 banner / 空态卡片 margin-top=0；下沿保留 12dp 间距。
        modifier = modifier
            .padding(horizontal = 6.dp)
            .padding(bottom = 12.dp)
            .border(BorderStroke(0.5.dp, borderC as Color))
            .background(bgC as Color)
            .padding(horizontal = 14.dp, vertical = 12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // A bold "!" glyph stands in for an icon and takes the icon color from the selected set.
        Text(
            text = "!",
            modifier = Modifier.padding(end = 2.dp),
            style = LocalTextStyle.current.copy(
                color = iconC as Color,
                fontSize = 14.sp,
                fontWeight = FontWeight.W700,
                lineHeight = 19.6.sp,
            ),
        )
        // weight(1f) gives the text column all remaining row width, so a long message wraps beside
        // the glyph instead of pushing it out of place.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text(
                text = message,
                style = LocalTextStyle.current.copy(
                    color = textC as Color,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W400,
                    lineHeight = 19.6.sp,
                ),
            )
            // When data is already on screen, a grey second line says the data is stale and asks
            // for pull-to-refresh.
            if (hasData) {
                Text(
                    text = "数据已过期，下拉刷新重试",
                    style = LocalTextStyle.current.copy(
                        color = Variables.N400,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W400,
                        lineHeight = 19.6.sp,
                    ),
                )
            }
        }
    }
}

// ============================================================================
// SpannerItem — 通用 spanner cell：右对齐名称 + 展开/收起箭头
//
// - highlighted = 白色文字，箭头 n400
// - expanded = b600 文字，箭头旋转 180° 且为 b600
// - bold = W600 字重
// ============================================================================
@Composable
internal fun SpannerItem(
    modifier: Modifier = Modifier.fillMaxHeight(),
    text: String = "店铺",
    expanded: Boolean = false,
    highlighted: Boolean = false,
    bold: Boolean = false,
    subtitle: String = "",
) {
    // The default modifier fills the parent's height, but a caller that passes its own modifier
    // replaces that default entirely. For the name color, highlighted (white) takes precedence
    // over expanded (B600).
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
    ) {
        // 名称
        MiddleEllipsisText(
            text = text,
            modifier = Modifier.weight(1f),
            style = TextStyle(
                color = if (highlighted) Variables.white
                else if (expanded) Variables.B600
                else if(text==subtitle) Variables.N111
                else Variables.N111,
                fontSize = 14.sp,
                lineHeight = 19.6.sp,
                textAlign = TextAlign.Right,
                fontWeight = if (bold) FontWeight.W600 else FontWeight.W400,
            ),
        )
        // This 2dp gap separates the right-aligned, weighted name from the arrow, so the name ends
        // just before the arrow.
        SpacerWidth(2.dp)

        // 展开箭头
        if (!expanded) {
            // When collapsed, the arrow points down. It uses N400 when highlighted and N700
            // otherwise.
            Icon(
                painter = painterResource(R.drawable.arrow_down),
                contentDescription = null,
                modifier = Modifier.size(14.dp),
                tint = if (highlighted) Variables.N400 else Variables.N700,
            )
        } else {
            // When expanded, the same drawable is rotated 180° to point up, with B600 tint unless
            // highlighted.
            Icon(
                painter = painterResource(R.drawable.arrow_down),
                contentDescription = null,
                modifier = Modifier
                    .size(14.dp)
                    .rotate(180f),
                tint = if (highlighted) Variables.N400 else Variables.B600,
            )
        }
    }
}
