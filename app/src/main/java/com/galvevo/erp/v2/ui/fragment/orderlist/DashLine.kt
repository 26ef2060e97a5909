package com.galvevo.erp.v2.ui.fragment.orderlist

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.unit.dp
import com.galvevo.erp.v2.ui.compose.theme.Variables

/** A horizontal dashed divider, [thickness] dp thick. */
@Composable
fun DashLine(modifier: Modifier = Modifier, thickness: Float = 1f, color: Color = Variables.N300) =
    Canvas(modifier.fillMaxWidth().height(thickness.dp)) {
        val dash = 3.dp.toPx()
        drawLine(color, Offset(0f, size.height / 2), Offset(size.width, size.height / 2), size.height,
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(dash, dash)))
    }
