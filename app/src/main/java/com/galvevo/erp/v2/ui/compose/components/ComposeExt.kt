/*
 * Small Compose helpers: a ripple-free clickable modifier, and a Text wrapper with the app's
 * default colour and a 14 sp size.
 */
package com.galvevo.erp.v2.ui.compose.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.galvevo.erp.v2.ui.compose.theme.Variables

/** A click without the ripple. */
fun Modifier.clickableExt(enabled: Boolean = true, onClick: () -> Unit): Modifier = composed {
    // composed with remember keeps one MutableInteractionSource per place the modifier is used,
    // across recompositions. Passing indication as null is what removes the ripple.
    clickable(remember { MutableInteractionSource() }, indication = null, enabled = enabled, onClick = onClick)
}

/**
 * The color and fontSize arguments take precedence over the same fields of style.
 */
@Composable
fun CustomText(
    text: String,
    modifier: Modifier = Modifier,
    textColor: Color = Variables.N111,
    size: TextUnit = 14.sp,
    style: TextStyle = LocalTextStyle.current,
) = Text(text, modifier, color = textColor, fontSize = size, style = style)
