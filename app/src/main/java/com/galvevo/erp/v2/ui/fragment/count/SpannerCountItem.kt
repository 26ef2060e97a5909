package com.galvevo.erp.v2.ui.fragment.count

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.blankj.utilcode.util.ToastUtils
import com.galvevo.erp.R
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.theme.Variables

/** A drop-down title of the statistics toolbar: blue with its arrow up while its popup is open, [subText] in small below. */
@Composable
fun SpannerCountItem(text: String, selected: Boolean, modifier: Modifier = Modifier, subText: String = "") {
    Column(modifier, verticalArrangement = Arrangement.Center) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text, color = if (selected) Variables.B600 else Variables.N800, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            Icon(painterResource(R.drawable.ic_arrow_down), null, Modifier.size(16.dp).rotate(if (selected) 180f else 0f),
                tint = if (selected) Variables.B600 else Variables.N800)
        }
        if (subText.isNotEmpty()) Text(subText, color = Variables.N600, fontSize = 10.sp)
    }
}

/**
 * One item of a filter bar (the order filter page, the ad panel): its [text] and an arrow, up while its drop-down is open;
 * highlighted when the text is not the item's default [count]; a disabled item tells [disableReasonToast].
 * The ad panel's bar: [showLine] a divider before the item, [bottomText] in small below.
 */
@Composable
fun SpannerCountItem(modifier: Modifier, text: String, isUp: Boolean, enabled: Boolean = true, disableReasonToast: String? = null, count: String = "",
                     showLine: Boolean = false, bottomText: String = "") {
    // only a disabled item takes the tap itself (a disabled clickable would still swallow the taps of the caller's)
    Row(if (!enabled && disableReasonToast != null) modifier.clickableExt { ToastUtils.showShort(disableReasonToast) } else modifier,
        horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
        if (showLine) Box(Modifier.padding(end = 12.dp).size(1.dp, 12.dp).background(Variables.N200))
        val color = if (!enabled) Variables.N600 else if (isUp || text != count) Variables.B700 else Variables.N111
        Text(text, color = color, fontSize = 13.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
        Icon(painterResource(R.drawable.icon_arrow_down_areal_grey), null, Modifier.size(12.dp).rotate(if (isUp) 180f else 0f), tint = color)
        if (bottomText.isNotEmpty()) Text(bottomText, color = Variables.N600, fontSize = 10.sp)
    }
}
