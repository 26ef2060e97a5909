/*
 * Draws one mail message bubble as a composable function object. The bubble sits at the start or
 * the end depending on isRight, and its text is capped at maxLinesState lines. While the text
 * reaches that cap and is not expanded, a gradient cover and an "展开" button are layered over it.
 * Every piece of state is a MutableState passed in by the caller, so it outlives each invoke() and
 * is shared with the nested composables. Text height changes go to lineChange, and the lower
 * BoxWithConstraints records its measured size into boxSizeState.
 */
package com.galvevo.erp.v2.ui.compose.components.mail

import android.text.Spanned
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize
import com.galvevo.erp.v2.app.ext.isNotNullList
import com.galvevo.erp.v2.data.model.bean.mail.MailDetail
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.viewmodel.request.NetMailDetailViewModel

internal class MailChatMailChatClosure1x1x3(
    private val isRight: Boolean,
    private val content: Spanned,
    private val lineChange: ((Int) -> Unit)?,
    private val item: MailDetail,
    private val maxLinesState: MutableIntState,
    private val isShowExpandedState: MutableState<Boolean>,
    private val expandedState: MutableState<Boolean>,
    private val boxSizeState: MutableState<Size>,
    private val viewModel: NetMailDetailViewModel
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // 邮件对话框
        val alignment = if (!isRight) Alignment.CenterStart else Alignment.CenterEnd
        Box(contentAlignment = alignment) {
            // 上一次布局得到的文字高度，用于计算高度变化
            val heightState = remember { mutableIntStateOf(0) }
            Box(
                modifier = Modifier
                    .pointerInput(Unit, remember(content) { MailChatMailChatClosure1x1x3x1x1x1(content) })
                    .widthIn(min = 80.dp),
                contentAlignment = Alignment.CenterStart,
            ) {
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    // 邮件内容
                    Box(contentAlignment = Alignment.TopStart) {
                        // onTextLayout runs after every layout. Example: the first layout measures
                        // 240px while heightState is 0, so it just stores 240. After expanding, a
                        // new layout measures 600px, and lineChange receives 360. The overflow
                        // flag uses >=, so with maxLines 5, text that lays out in exactly 5 lines
                        // still shows the button.
                        Text(
                            text = content.toString(),
                            modifier = Modifier.padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 8.dp),
                            color = Variables.N111,
                            fontSize = 15.sp,
                            lineHeight = 24.sp,
                            maxLines = maxLinesState.intValue,
                            onTextLayout = {
                                val new = it.size.height
                                val diff = new - heightState.intValue
                                isShowExpandedState.value = it.lineCount >= maxLinesState.intValue
                                if (diff != 0 && heightState.intValue != 0) {
                                    // 更新完成以后才会执行这个事件
                                    lineChange?.invoke(diff)
                                }
                                heightState.intValue = new
                            }
                        )
                        // This is declared after the Text, so inside this Box it paints on top of
                        // the clipped last lines.
                        if (!expandedState.value && isShowExpandedState.value) {
                            // 覆盖渐变背景
                            BgGradient(
                                Modifier
                                    .align(Alignment.BottomCenter)
                                    .heightIn(min = 120.dp),
                                isRight
                            )
                        }
                        // The bottom padding is 26dp when neither item.attach nor item.tags passes
                        // isNotNullList, and 20dp otherwise.
                        if (!expandedState.value && isShowExpandedState.value) {
                            // 展开按钮
                            Box(modifier = Modifier
                                .padding(
                                    bottom = if (!item.attach.isNotNullList() && !item.tags.isNotNullList()) 26.dp else 20.dp
                                )
                                .align(Alignment.BottomCenter)
                                .size(width = 113.dp, height = 44.dp)
                                .align(Alignment.BottomCenter)
                                .background(
                                    if (!isRight) Color.White else Color(0xFFF0F7FF),
                                    shape = RoundedCornerShape(24.dp)
                                )
                                .clip(RoundedCornerShape(24.dp))
                                .clickable {
                                    // With an unlimited line count the text lays out again.
                                    // lineCount can then never reach Int.MAX_VALUE, so the next
                                    // onTextLayout sets isShowExpandedState to false. Setting
                                    // expandedState to true keeps the gradient and the button
                                    // hidden for as long as that state lives.
                                    maxLinesState.intValue = Int.MAX_VALUE
                                    expandedState.value = true
                                }
                                .border(1.dp, Variables.N500, RoundedCornerShape(24.dp)), contentAlignment = Alignment.Center) {
                                Text(text = "展开", color = Color(0xFF111111), fontSize = 14.sp, lineHeight = 24.sp)
                            }
                        }
                        // The background is transparent when the text is expanded or does not
                        // overflow. Otherwise the left-side bubble gets a flat 95% white fill (two
                        // equal gradient stops), while the right-side bubble stays fully
                        // transparent. onGloballyPositioned writes the size in pixels on every
                        // placement, so boxSizeState always holds the latest measurement.
                        BoxWithConstraints(
                            Modifier
                                .background(
                                    brush = if (expandedState.value || !isShowExpandedState.value) {
                                        Brush.verticalGradient(listOf(Color.Transparent, Color.Transparent))
                                    } else {
                                        Brush.verticalGradient(
                                            listOf(
                                                if (!isRight) Color.White.copy(alpha = 0.95f) else Color.Black.copy(alpha = 0.0f),
                                                if (!isRight) Color.White.copy(alpha = 0.95f) else Color.Black.copy(alpha = 0.0f)
                                            )
                                        )
                                    },
                                    shape = RoundedCornerShape(0.dp)
                                )
                                .onGloballyPositioned { coordinates -> boxSizeState.value = coordinates.size.toSize() },
                            // 这里的尺寸不包含外部尺寸只包含内容
                            content = MailChatMailChatClosure1x1x3x1x2x1x3(item, viewModel, isRight, expandedState, isShowExpandedState)
                        )
                    }
                }
            }
        }
    }
}
