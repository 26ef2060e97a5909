/*
 * Shared theme helpers for the Compose screens: colour aliases over ColorEtx tokens, rounded
 * shapes sized in dp, and the Material 3 light scheme that any content wrapped in MaterialAppTheme
 * inherits.
 */
package com.galvevo.erp.v2.ui.compose.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

val rowCenter = Alignment.CenterVertically

val appBlue = ColorEtx.Blue
/**
 * Alpha 0x44 / 255 is 68 / 255, about 0.27, so this is appBlue at roughly a quarter opacity.
 */
val appBlue44 = appBlue.copy(alpha = 0x44 / 255f)
val appColorE6E8EB = ColorEtx.Ce6e8eb
val appGlobalBgColor = ColorEtx.BgGlobal

fun shape(size: Int = 4) = RoundedCornerShape(size.dp)

fun shapeTop(size: Int) = RoundedCornerShape(topStart = size.dp, topEnd = size.dp)

@Composable
fun MaterialAppTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = lightColorScheme(primary = Variables.Primary, background = Variables.bg, surface = Color.White),
        content = content
    )
}
