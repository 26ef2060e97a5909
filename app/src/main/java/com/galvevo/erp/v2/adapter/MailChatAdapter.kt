package com.galvevo.erp.v2.adapter

import android.text.Html
import android.widget.TextView
import androidx.compose.material3.Text
import androidx.compose.ui.platform.ComposeView
import com.galvevo.erp.R
import com.galvevo.erp.v2.data.model.bean.mail.MailDetail
import com.galvevo.erp.v2.viewmodel.request.NetMailDetailViewModel
import com.lx.common.adapter.basequickadapter.BaseMultiItemQuickAdapter
import com.lx.common.adapter.basequickadapter.viewholder.BaseViewHolder

/** The mails of a thread as chat bubbles (buyer left, seller right); long mails fold after [maxLines] lines until 展开 is tapped. */
class MailChatAdapter(private val viewModel: NetMailDetailViewModel, private val maxLines: Int) :
    BaseMultiItemQuickAdapter<MailDetail, BaseViewHolder>() {
    init {
        addItemType(0, R.layout.item_mail_chat_left_layout)
        addItemType(1, R.layout.item_mail_chat_right_layout)
    }

    override fun convert(holder: BaseViewHolder, item: MailDetail) {
        holder.setText(R.id.tv_time, item.date)
        val content = holder.getView<TextView>(R.id.tv_content)
        val rendered = Html.fromHtml(item.text.orEmpty(), Html.FROM_HTML_MODE_COMPACT)
        content.text = rendered
        content.maxLines = if (item.expanded) Int.MAX_VALUE else maxLines
        val folded = !item.expanded && rendered.toString().trimEnd().lines().size > maxLines
        holder.setGone(R.id.tv_exp, !folded)
        holder.setGone(R.id.v_exp_bg, !folded)
        holder.setGone(R.id.tv_replay_status, item.isFlagged != 1)
        holder.setGone(R.id.tv_no_replay_status, item.isSolve != "2")
        val files = item.attach.orEmpty()
        holder.getView<ComposeView>(R.id.composeView).setContent {
            files.forEach { Text("📎 ${it.name} (${it.size} B)") }
        }
    }
}
