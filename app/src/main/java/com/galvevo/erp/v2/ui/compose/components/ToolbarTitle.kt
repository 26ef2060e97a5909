/*
 * A 44 dp full-width bar whose children are stacked in a Box, each aligned on its own: icon at the
 * start, title in the centre, text at the end.
 */
package com.galvevo.erp.v2.ui.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.v2.ui.compose.theme.Variables

/** A centred title bar with an optional left icon (tap: [onLeftClick]) and right text. */
@Composable
fun Toolbar(title: String, right: String?, color: Color, left: Int?, onLeftClick: () -> Unit) {
    Box(Modifier.fillMaxWidth().height(44.dp).background(color)) {
        // With a null left, no icon is drawn and onLeftClick can never fire. The title stays
        // centred on the full bar width either way.
        if (left != null) Image(painterResource(left), null,
            Modifier.align(Alignment.CenterStart).padding(start = 12.dp).size(24.dp).clickableExt(onClick = onLeftClick))
        Text(title, Modifier.align(Alignment.Center), Variables.N111, 17.sp)
        // The right text is display only, with no click handler. A long title can run under it
        // because the Box does not separate them.
        if (right != null) Text(right, Modifier.align(Alignment.CenterEnd).padding(end = 12.dp), Variables.N111, 14.sp)
    }
}
