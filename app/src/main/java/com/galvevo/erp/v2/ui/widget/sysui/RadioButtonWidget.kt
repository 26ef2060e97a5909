/*
 * Draws a custom radio button on a Canvas as an outline ring plus a filled center dot, both in one
 * color from radioColor. The dot radius animates over 100 ms between zero and half of dotSize as
 * selected changes. With a null onClick, no click handling, ripple, RadioButton role or minimum
 * touch size is added, so the widget only displays state.
 */
package com.galvevo.erp.v2.ui.widget.sysui

import android.annotation.SuppressLint
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.ripple
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.galvevo.erp.v2.ui.compose.theme.Variables

/**
 * Stacks an unselected and a selected button so both states show in one preview.
 */
@Preview("RadioButtonWidget", heightDp = 250)
@Composable
fun PreviewRadioButtonWidget() {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        RadioButtonWidget(selected = false, onClick = { })
        RadioButtonWidget(selected = true, onClick = { })
    }
}

/**
 * 自定义单选按钮组件
 */
@SuppressLint("UnusedTransitionTargetStateParameter")
@Composable
fun RadioButtonWidget(
    /** 是否选中 */
    selected: Boolean,
    /** 点击回调 */
    onClick: (() -> Unit)?,
    /** 外部修饰符 */
    modifier: Modifier = Modifier,
    /** 是否可用 */
    enabled: Boolean = true,
    /** 组件尺寸（外圈直径） */
    radius: Dp = 14.dp,
    /** 描边宽度 */
    strokeWidth: Dp = 1.5.dp,
    /** 点大小 */
    dotSize: Dp = 8.dp,
    /** 颜色配置 */
    colors: RadioButtonColors = RadioButtonDefaults.colors().copy(
        selectedColor = Variables.B600,
        unselectedColor = Variables.N600
    ),
    /** 交互源 */
    interactionSource: MutableInteractionSource = remember {
        MutableInteractionSource()
    }
) {
    // Target is zero when unselected, so the dot shrinks away; with the default 8.dp dotSize it
    // grows to 4.dp.
    val dotRadius = animateDpAsState(
        targetValue = if (selected) dotSize / 2 else 0.dp,
        animationSpec = tween(durationMillis = 100)
    )
    // The State is read inside the draw block, so color changes only redraw the Canvas.
    val radioColor = colors.radioColor(enabled, selected)
    val selectableModifier = if (onClick != null) {
        // The unbounded ripple has a 10.dp radius and can spread past the small drawn circle.
        Modifier.selectable(
            selected = selected,
            interactionSource = interactionSource,
            indication = ripple(
                bounded = false,
                radius = 20.dp / 2,
                color = Variables.N150
            ),
            enabled = enabled,
            role = Role.RadioButton,
            onClick = onClick // 直接传递原始 onClick
        )
    } else {
        Modifier
    }
    // The minimum interactive size comes before selectable, so the enlarged area is also the touch
    // target.
    val wrapped = modifier
        .then(if (onClick != null) Modifier.minimumInteractiveComponentSize() else Modifier)
        .then(selectableModifier)
    // wrapContentSize centers the circle in the possibly larger touch area, and requiredSize
    // forces the diameter to exactly radius.
    Canvas(
        wrapped // 应用包含高亮的修饰符
            .wrapContentSize(Alignment.Center, unbounded = false)
            .padding(2.dp)
            .requiredSize(radius)
    ) {
        val strokePx = strokeWidth.toPx()
        // Half the stroke is subtracted so the ring stays inside the bounds: 14.dp and 1.5.dp give
        // 7 − 0.75 = 6.25.dp.
        val outerRadius = radius.toPx() / 2 - strokePx / 2
        drawCircle(
            color = radioColor.value,
            radius = outerRadius,
            style = Stroke(width = strokePx)
        )
        // Drawing is skipped once the shrink animation reaches zero.
        if (dotRadius.value > 0.dp) {
            drawCircle(
                color = radioColor.value,
                radius = dotRadius.value.toPx() - strokePx / 2,
                style = Fill
            )
        }
    }
}

/**
 * Picks one of four colors from the enabled and selected flags. Changes animate over 100 ms only
 * while enabled. When disabled, rememberUpdatedState switches the color at once but still returns
 * a State.
 */
@Composable
internal fun RadioButtonColors.radioColor(
    enabled: Boolean,
    selected: Boolean,
): State<Color> {
    val targetColor = when {
        enabled && selected -> selectedColor
        enabled && !selected -> unselectedColor
        !enabled && selected -> disabledSelectedColor
        else -> disabledUnselectedColor
    }
    return if (enabled) {
        animateColorAsState(targetColor, tween(durationMillis = 100))
    } else {
        rememberUpdatedState(targetColor)
    }
}
