package com.galvevo.erp.v2.ui.compose.components.mail

// Written from its callers (MailChat, MailChatMailChatClosure1x1x3): the bubble's body, its long-press copy, its attachments and tags.
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.Spanned
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.blankj.utilcode.util.ToastUtils
import com.galvevo.core.Cxt
import com.galvevo.erp.v2.app.utils.file.FileHelper
import com.galvevo.erp.v2.data.model.bean.mail.MailDetail
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.viewmodel.request.NetMailDetailViewModel

/** The bubble's body; long mails fold after [maxLines] lines until 展开 is tapped. */
@Composable
fun MailChatContent(
    isRight: Boolean,
    content: Spanned,
    lineChange: ((Int) -> Unit)?,
    item: MailDetail,
    maxLines: Int = Int.MAX_VALUE,
    model: NetMailDetailViewModel? = null,
) {
    val viewModel = model ?: viewModel()
    val maxLinesState = remember { mutableIntStateOf(maxLines) }
    val isShowExpanded = remember { mutableStateOf(false) }
    val expanded = remember { mutableStateOf(false) }
    val boxSize = remember { mutableStateOf(Size.Zero) }
    remember(item, isRight, content) {
        MailChatMailChatClosure1x1x3(isRight, content, lineChange, item, maxLinesState, isShowExpanded, expanded, boxSize, viewModel)
    }()
}

/** Long press copies the mail's text. */
internal fun MailChatMailChatClosure1x1x3x1x1x1(content: Spanned): suspend PointerInputScope.() -> Unit = {
    detectTapGestures(onLongPress = {
        val clip = Cxt.get().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clip.setPrimaryClip(ClipData.newPlainText("mail", content.toString()))
        ToastUtils.showShort("已复制")
    })
}

/** The mail's attachments (marked once saved) and tags, under its text. */
@Suppress("UNUSED_PARAMETER")
internal fun MailChatMailChatClosure1x1x3x1x2x1x3(
    item: MailDetail,
    viewModel: NetMailDetailViewModel,
    isRight: Boolean,
    expandedState: MutableState<Boolean>,
    isShowExpandedState: MutableState<Boolean>,
): @Composable BoxWithConstraintsScope.() -> Unit = {
    Column(Modifier.padding(start = 20.dp, end = 20.dp, bottom = 12.dp)) {
        item.attach.orEmpty().forEach { att ->
            Row(Modifier.padding(top = 6.dp), verticalAlignment = Alignment.CenterVertically) {
                Image(painterResource(FileHelper.getFileIconByUri(null, att)), null, Modifier.size(24.dp))
                Text(att.name.orEmpty(), Modifier.padding(start = 6.dp).weight(1f, false), Variables.N800, 13.sp, maxLines = 1)
                if (viewModel.isDownload(att.fileId.orEmpty(), att.name.orEmpty())) Text("已下载", Modifier.padding(start = 6.dp), Variables.N400, 12.sp)
            }
        }
        Row(Modifier.padding(top = 6.dp)) {
            item.tags.orEmpty().forEach { tag ->
                val color = runCatching { Color(android.graphics.Color.parseColor(tag.color)) }.getOrDefault(Variables.N400)
                Text(tag.tagName.orEmpty(), Modifier.padding(end = 6.dp).background(color.copy(alpha = 0.15f), RoundedCornerShape(4.dp))
                    .padding(horizontal = 6.dp, vertical = 2.dp), color, 12.sp)
            }
        }
    }
}
