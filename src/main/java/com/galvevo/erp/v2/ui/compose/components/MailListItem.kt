package com.galvevo.erp.v2.ui.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.galvevo.erp.R
import com.galvevo.erp.common.ext.util.setDefVal
import com.galvevo.erp.v2.app.ext.toBufSpan
import com.galvevo.erp.v2.app.utils.getCountryIcon
import com.galvevo.erp.v2.data.model.bean.mail.MailItem
import com.galvevo.erp.v2.ui.compose.components.mail.LabelState
import com.galvevo.erp.v2.ui.compose.components.mail.MailState
import com.galvevo.erp.v2.ui.compose.components.mail.MailStateNoReplay
import com.galvevo.erp.v2.ui.compose.components.pop.MyDropdownMenu
import com.galvevo.erp.v2.ui.compose.theme.rowCenter
import com.galvevo.erp.v2.ui.compose.theme.shape
import com.galvevo.erp.v2.ui.compose.theme.Variables
import unnamed.SpacerHeight
import unnamed.SpacerWidth

/**
 * 邮件列表项组件
 *
 * @param mailItem 邮件项数据
 * @param call 回调，关闭菜单时参数为 -1
 */
@Composable
fun MailListItem(mailItem: MailItem, call: ((Int) -> Unit)? = null) {
    // 记录上下文菜单是否显示
    val isContextMenuVisible = rememberSaveable { mutableStateOf(false) }
    // 记录按压位置
    val pressOffset = remember { mutableStateOf(DpOffset.Zero) }
    // 记录项的高度
    val itemHeight = remember { mutableStateOf(0.dp) }
    // 交互源，用于处理按压状态
    val source = remember { MutableInteractionSource() }
    
    // 设备密度信息
    val density = LocalDensity.current
    
    // 邮件项表面容器
    Surface(
        modifier = Modifier.padding(start = 12.dp, end = 12.dp),
        shape = shape(8)
    ) {
        // 邮件项主容器
        Box(
            modifier = Modifier
                // 测量邮件项大小
                .onSizeChanged { size ->
                    itemHeight.value = density.run { size.height.toDp() }
                }
                // 菜单显示时添加边框
                .border(
                    width = if (isContextMenuVisible.value) 1.dp else 0.dp,
                    color = if (isContextMenuVisible.value) Variables.B600 else Variables.white,
                    shape = shape(8)
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // 邮件项内容
            Surface(
                shape = RoundedCornerShape(8.dp),
                color = Color.White
            ) {
                // 邮件卡片内容
                ItemsUi(
                    mailItem = mailItem,
                    modifier = Modifier.pointerInput(true) {
                        detectTapGestures(
                            onLongPress = { offset ->
                                isContextMenuVisible.value = true
                                pressOffset.value = DpOffset(offset.x.toDp(), offset.y.toDp())
                            },
                            onPress = { offset ->
                                val press = PressInteraction.Press(offset)
                                source.emit(press)
                                tryAwaitRelease()
                                source.emit(PressInteraction.Release(press))
                            }
                        )
                    }
                )
            }
            
            // 下拉菜单
            MyDropdownMenu(
                expanded = isContextMenuVisible.value,
                onDismissRequest = { 
                    isContextMenuVisible.value = false
                    call?.invoke(-1)
                },
                modifier = Modifier
                    .background(Color.White)
                    .wrapContentSize(Alignment.BottomEnd),
                offset = DpOffset(
                    pressOffset.value.x / 2,
                    pressOffset.value.y - itemHeight.value
                ),
                content = {
                }
            )
        }
    }
}

/**
 * 邮件项内容视图
 *
 * @param mailItem 邮件项数据
 * @param modifier 修饰符
 */
@Composable
private fun ItemsUi(mailItem: MailItem, modifier: Modifier) {
    // 文本颜色状态
    val color = remember {
        mutableStateOf(Variables.N111)
    }

    LaunchedEffect(Unit) {
        when {
            mailItem.isDone != "3" -> {

            }

            mailItem.isDone == "4" -> {

            }

            else -> {

            }

        }
        color.value = Variables.N111

    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = rowCenter
        ) {
            // 添加蓝色圆点标记
            if (mailItem.isSeen == "0") {
                BlueDot(modifier = Modifier.size(8.dp))
                SpacerWidth(6.dp)
            }
            
            Text(
                text = mailItem.buyerName.setDefVal(),
                modifier = Modifier.weight(1f),
                color = color.value,
                fontSize = 16.sp,
                lineHeight = 22.4.sp,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                fontWeight = FontWeight.W600
            )
            SpacerWidth(12.dp)

            // 已解决时显示解决时间，否则显示处理状态
            val labelText =
                if (mailItem.isDone == "1") mailItem.solveDateTimestamp.orEmpty() else mailItem.isDone.orEmpty()

            //回复
            if (mailItem.isDone == "1") {
                MailStateNoReplay(text = labelText)
            } else {
                MailState(text = labelText, state = textToState(mailItem.isDone))
            }
        }
        SpacerHeight(12.dp)
        Text(
            text = mailItem.subject.setDefVal(),
            modifier = Modifier,
            color = Variables.N700,
            fontSize = 14.sp,
            lineHeight = 19.6.sp,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        SpacerHeight(4.dp)

        Text(
            text = mailItem.text.setDefVal(),
            modifier = Modifier,
            color = Variables.N700,
            fontSize = 14.sp,
            lineHeight = 19.6.sp,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodyLarge
        )
        SpacerHeight(12.dp)
        Row(
            modifier = Modifier,
            verticalAlignment = rowCenter,
            horizontalArrangement = Arrangement.SpaceAround
        ) {
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = rowCenter
            ) {

                AsyncImage(
                    model = mailItem.country?.let { getCountryIcon(it) },
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .size(15.dp, 10.dp)
                        .clip(shape(2)),
                )
                SpacerWidth(2.dp)
                Text(
                    text = mailItem.storeName.setDefVal(),
                    modifier = Modifier
                        .weight(1f, false)
                        .align(Alignment.CenterVertically)
                        .padding(start = 1.dp),
                    color = Variables.N000,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    lineHeight = 18.sp,
                    style = MaterialTheme.typography.bodyLarge
                )
                // 分隔线
                Spacer(
                    modifier = Modifier
                        .padding(start = 8.dp, end = 8.dp)
                        .size(1.dp, 10.dp)
                        .background(color = Variables.N400, shape = shape(8))
                        .clip(RoundedCornerShape(8.dp))
                )

                AsyncImage(
                    model = R.drawable.user,
                    contentDescription = null,
                    modifier = Modifier
                        .size(16.dp),
                )
                SpacerWidth(2.dp)
                Text(
                    text = mailItem.processorInfos.toBufSpan().setDefVal(),
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(start = 2.dp),
                    color = Variables.N000,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    lineHeight = 18.sp,
                    style = MaterialTheme.typography.bodyLarge

                )
                SpacerWidth(12.dp)
            }
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = mailItem.date.setDefVal(),
                    modifier = Modifier,
                    color = color.value,
                    fontSize = 12.sp,
                    lineHeight = 18.sp,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyLarge
                )

            }
        }
    }
}

/**
 * 将文本转换为标签状态
 */
fun textToState(stateText: String?): LabelState {
    return when (stateText) {
        "1" -> LabelState.Lass
        "2" -> LabelState.Replied
        "3" -> LabelState.NotReplied
        "4" -> LabelState.PtReplied
        "5" -> LabelState.WaitFollowUp
        else -> LabelState.Replied
    }
}

/**
 * MailListItem预览
 */
@Preview
@Composable
fun MailListItemPreview() {
    MailListItem(MailItem())
}
