/*
 * Builds a bottom-sheet style dialog frame: a surface with rounded top corners that stacks a 48dp
 * header, the caller's content slot and an optional footer. DialogScaffold composes DialogHead
 * first, then the content inside a weighted Box, then DialogFooter. The footer only appears when
 * at least one button label is non-empty. Callbacks pass through unchanged: close goes to the
 * header's close icon, while resetClick, confirmClick and enable go to DialogFooter.
 */
package com.galvevo.erp.v2.ui.widget.sysui

import android.text.TextUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.R
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.compose.theme.shapeTop
import com.galvevo.erp.v2.ui.widget.compose.mod
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils

/**
 * The default modifier bounds the dialog height between 100dp and three quarters of the screen
 * height, converted from px to dp. For example, a 2000px screen gives 1500px, which is 750dp at
 * density 2.0. The same modifier is applied to both the Surface and the inner Column, so any
 * bounds passed in constrain both.
 */
@Composable
fun DialogScaffold(
    modifier: Modifier = mod.heightIn(
        min = 100.dp, max = SizeUtils.px2dp(ScreenUtils.getScreenHeight() * 0.75f).dp
    ),
    title: String,
    left: String = "重置",
    right: String = "确定",
    enable: Boolean = true,
    close: () -> Unit = { },
    resetClick: () -> Unit = { },
    confirmClick: () -> Unit = { },
    content: @Composable BoxScope.() -> Unit,
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp),
        color = Variables.N200
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            DialogHead(title, close)
            // The weight with fill = false lets the body shrink to its content when it is short.
            // When it is tall, the body only takes the space left over, so the header and footer
            // stay inside the height limit.
            Box(
                modifier = Modifier
                    .weight(1f, false)
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                content()
            }
            // TextUtils.isEmpty is true for null or zero length. Passing "" for both labels
            // therefore drops the divider and the footer entirely.
            if (!TextUtils.isEmpty(left) || !TextUtils.isEmpty(right)) {
                HorizontalDivider(thickness = 1.dp, color = Variables.N150)
                Surface(modifier = Modifier.fillMaxWidth(), color = Color.White) {
                    DialogFooter(left, resetClick, right, enable, confirmClick)
                }
            }
        }
    }

}

@Composable
private fun DialogHead(title: String, onClick: () -> Unit = { }) {
    // Clipping to 16dp top corners matches the outer Surface shape.
    Box(
        modifier = mod
            .height(48.dp)
            .fillMaxWidth()
            .clip(shapeTop(16)),
        contentAlignment = Alignment.TopStart,
    ) {
        // The close target is a 24dp square, inset 16dp from the end edge and vertically centred
        // in the 48dp bar.
        Box(
            modifier = mod
                .padding(end = 16.dp)
                .size(24.dp)
                .align(Alignment.CenterEnd)
                .clickableExt(onClick = { onClick() }),
            contentAlignment = Alignment.TopStart
        ) {
            // A null contentDescription leaves this icon unlabelled for accessibility services.
            Icon(
                modifier = mod
                    .size(24.dp)
                    .align(Alignment.Center),
                painter = painterResource(id = R.drawable.icon_close),
                contentDescription = null,
                tint = Variables.N600
            )
        }
        // The title is centred across the full header width, independent of the close button's
        // position.
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = title,
            style = TextStyle(
                fontSize = 16.sp,
                lineHeight = 24.sp,
                fontWeight = FontWeight(500),
                color = Variables.N111,
                textAlign = TextAlign.Center,
            )
        )
    }
}
