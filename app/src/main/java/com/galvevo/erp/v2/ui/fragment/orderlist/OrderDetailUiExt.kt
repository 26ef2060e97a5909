package com.galvevo.erp.v2.ui.fragment.orderlist

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.core.Cxt
import com.galvevo.erp.R
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.google.gson.Gson
import unnamed.SpacerHeight
import unnamed.SpacerWidth

// Small helpers of the order detail's composables.

val Int.string: String get() = Cxt.getStr(this)

fun Any.toJson(): String = Gson().toJson(this)

/** The font of the detail's headings (Alibaba PuHuiTi in the app; the system font here). */
fun putHeiFontFamily(): FontFamily = FontFamily.Default

/** Clips the content to the box; the flags name the sides (top, end, bottom, start) the design crops. */
fun Modifier.crop(top: Boolean, end: Boolean, bottom: Boolean, start: Boolean): Modifier =
    if (top || end || bottom || start) clipToBounds() else this

/** Space around a list that separates it from its neighbours. */
fun Modifier.divide(space: Dp, isHorizontal: Boolean): Modifier =
    if (isHorizontal) padding(horizontal = space) else padding(vertical = space)

fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    clickable(remember { MutableInteractionSource() }, null, onClick = onClick)
}

@Composable
fun Spacer(height: Dp) = SpacerHeight(height)

@Composable
fun PlatformIcon(image: Int, size: Dp) = Image(painterResource(image), null, Modifier.size(size))

/** The heading row of the order matching card. */
@Composable
fun ItemOrderUI(modifier: Modifier) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        PlatformIcon(image = R.drawable.ic_platform_matching, size = 16.dp)
        SpacerWidth(8.dp)
        Text(R.string.order_matching_module.string, fontSize = 14.sp, color = Variables.N700)
    }
}
