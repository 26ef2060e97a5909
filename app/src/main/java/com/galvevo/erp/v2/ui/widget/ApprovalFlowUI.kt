/*
 * Draws an approval timeline as Compose UI: ApprovalFlowUI walks the steps of a FlowInfo and hands
 * each to ApprovalStepUI, which draws a connector line, a status icon and a title, then one
 * ApprovalRecordUI row per item in that step. Each step's look depends on its index compared with
 * flow.current_step and the last index, which the parent works out once and passes down. The
 * connector is drawn by SolidDivider or DashedDivider, both of which stroke a centred vertical
 * line on a Canvas.
 */
package com.galvevo.erp.v2.ui.widget

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.galvevo.erp.R
import com.galvevo.erp.v2.data.model.bean.FlowInfo
import com.galvevo.erp.v2.data.model.bean.ItemInfo
import com.galvevo.erp.v2.data.model.bean.ProcessInfo

/**
 * Lays out every step of the flow inside one white, rounded card, in list order.
 */
@Composable
fun ApprovalFlowUI(flow: FlowInfo) {
    Column(
        Modifier
            .padding(start = 14.dp, bottom = 12.dp, end = 14.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(colorResource(R.color.white))
            .padding(horizontal = 16.dp, vertical = 20.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // With 3 steps this is 2; with an empty process list it is -1 and nothing is drawn.
        val lastIndex = flow.process.size - 1
        // If current_step points at the last step (for example 2 of 0..2), every non-unusual step
        // later shows the finish icon.
        val isCurrentLastIndex = lastIndex == flow.current_step
        flow.process.forEachIndexed { index, processInfo ->
            ApprovalStepUI(
                info = processInfo,
                index = index,
                currentStep = flow.current_step,
                isCurrentLastIndex = isCurrentLastIndex,
                lastIndex = lastIndex,
            )
        }
    }
}


/**
 * Draws one step; the connector sits in a background layer sized to the step's content, so the
 * line stretches as the step's record list grows.
 */
@Composable
fun ApprovalStepUI(
    info: ProcessInfo,
    index: Int,
    currentStep: Int,
    isCurrentLastIndex: Boolean,
    lastIndex: Int,
) {
    // A step is past, current or future only by comparing its index with currentStep.
    val isCurrentStep = index == currentStep
    val isPastStep = index < currentStep
    val isUnusual = info.is_unusual == 1
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        //竖线
        Box(
            Modifier.matchParentSize()
        ) {
            // The 20dp width matches the 20dp icon, so the line's centre at 10dp runs under the
            // icon's centre.
            val modifier = Modifier
                .width(20.dp)
                .fillMaxHeight()
            // The last step gets no connector; past steps get a solid line, and the current and
            // later steps get a dashed one.
            if (index < lastIndex) {
                if (isPastStep) SolidDivider(modifier) else DashedDivider(modifier)
            }
        }
        //Icon+内容
        Column {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Checked in order, so an unusual step shows the reject icon even if it is past or
                // current.
                val bgRes = if (isUnusual) {
                    R.mipmap.icon_timeline_reject
                } else if (isPastStep || isCurrentLastIndex) {
                    R.mipmap.icon_timeline_finish
                } else if (isCurrentStep) {
                    R.mipmap.icon_radio_checked
                } else {
                    R.mipmap.icon_timeline_regular
                }
                Column {
                    // The white background hides the connector where it passes behind the icon.
                    AsyncImage(
                        model = bgRes,
                        modifier = Modifier
                            .size(20.dp)
                            .background(colorResource(R.color.white)),
                        contentDescription = null
                    )
                }
                Column(
                    Modifier.padding(start = 8.dp),
                ) {
                    // Only status 122 changes the title colour, using the same colour the record
                    // rows use for 122.
                    val isDismissed = info.status == 122
                    Row(
                        Modifier.height(20.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Text(
                            info.title,
                            modifier = Modifier.align(Alignment.CenterVertically),
                            color = colorResource(if (isDismissed) R.color.c_e8414c else R.color.c_c111111),
                            fontSize = 14.sp,
                            textAlign = TextAlign.Center,
                        )
                    }
                    info.items.forEach {
                        ApprovalRecordUI(info = it)
                    }
                }
            }
        }
    }
}

/**
 * Shows one record: name and status label on the left, time on the right, then an optional content
 * block.
 */
@Composable
fun ApprovalRecordUI(info: ItemInfo) {
    Column(
        Modifier.padding(top = 8.dp, bottom = 20.dp),
    ) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Unlisted status codes give null, so only the name is shown.
            val status = when (info.status) {
                -2 -> "  已同意" to colorResource(R.color.c_878a9c)
                121 -> "  待审批" to colorResource(R.color.c_1e70fc)
                122 -> "  已驳回" to colorResource(R.color.c_e8414c)
                124 -> "  已作废" to colorResource(R.color.c_878a9c)
                else -> null
            }
            // The name and the status label go in one string so that each part can have its own
            // colour.
            val string = buildAnnotatedString {
                append(info.name + (status?.first.orEmpty()))
                // The status span starts where the name ends; for a 4-character name with a
                // 5-character label (two leading spaces included) the name spans 0..4 and the
                // status spans 4..9.
                val nameEnd = info.name.length
                val statusStart = nameEnd
                val statusEnd = length
                addStyle(
                    SpanStyle(
                        color = colorResource(R.color.c_c111111)
                    ),
                    start = 0,
                    end = nameEnd
                )
                // With no status the text is only the name, so no second span is added.
                if (status != null) {
                    addStyle(
                        SpanStyle(
                            color = status.second,
                        ),
                        start = statusStart,
                        end = statusEnd
                    )
                }
            }
            Text(
                string, modifier = Modifier.padding(end = 8.dp), fontSize = 12.sp
            )
            // SpaceBetween pushes the time to the right edge; an empty time leaves the name row
            // alone.
            if (info.time.isNotEmpty()) {
                Text(
                    info.time, fontSize = 12.sp
                )
            }
        }
        // The grey background goes on before the inner padding, so the padding is filled with
        // grey.
        if (info.content.isNotEmpty()) {
            Text(
                info.content,
                Modifier
                    .padding(top = 6.dp)
                    .background(colorResource(R.color.c_f7f8fa))
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 12.dp),
                fontSize = 12.sp
            )
        }
    }
}

/**
 * Strokes a vertical line through the horizontal centre of whatever area the modifier gives it.
 */
@Composable
private fun SolidDivider(
    modifier: Modifier = Modifier,
    color: Color = colorResource(R.color.c_1e70fc),
    thickness: Dp = 1.dp,
) {
    // Both x coordinates are half the canvas width, so the line is vertical, running from top to
    // bottom.
    Canvas(modifier = modifier) {
        val lineWidth = size.width
        drawLine(
            color = color,
            start = Offset(lineWidth / 2, 0f),
            end = Offset(size.width / 2, size.height),
            strokeWidth = thickness.toPx()
        )
    }
}

/**
 * Same centred vertical line as SolidDivider, but dashed and in a grey default colour.
 */
@Composable
private fun DashedDivider(
    modifier: Modifier = Modifier,
    color: Color = colorResource(R.color.c_a5a8b8),
    thickness: Dp = 1.dp,
) {
    // The dash effect draws 8px on, then 8px off, along the whole height.
    Canvas(modifier = modifier) {
        val lineWidth = size.width
        drawLine(
            color = color,
            start = Offset(lineWidth / 2, 0f),
            end = Offset(size.width / 2, size.height),
            strokeWidth = thickness.toPx(),
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(8f, 8f))
        )
    }
}
