package com.galvevo.erp.v2.ui.fragment.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.galvevo.erp.R
import com.galvevo.erp.v2.data.model.bean.MessageList
import com.galvevo.erp.v2.ui.activity.warning.WarningDetailActivity
import com.galvevo.erp.v2.ui.compose.components.BlueDot
import com.galvevo.erp.v2.ui.compose.components.Toolbar
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.viewmodel.request.MessageViewModel
import com.jalsania.common.ext.nav
import com.jalsania.common.util.startActivity
import unnamed.SpacerWidth

/** The message centre: newest first, unread ones marked; a tap marks it read and opens a stock or finance warning's log. */
class MessageFragment : Fragment() {
    private val mViewModel: MessageViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(inflater.context).apply { setContent { MessageScreen() } }

    override fun onResume() {
        super.onResume()
        mViewModel.loadMessages()
        mViewModel.loadUnread()
    }

    @Composable
    private fun MessageScreen() = Column(Modifier.background(Variables.bg)) {
        val unread = mViewModel.unreadLiveData.observeAsState().value?.total ?: 0
        Toolbar("消息", right = null, Variables.bg, left = R.mipmap.icon_back, onLeftClick = { nav().navigateUp() })
        Row(Modifier.fillMaxWidth().padding(12.dp)) {
            Text("未读 $unread", Modifier.weight(1f), Variables.N700, 14.sp)
            Text("全部已读", Modifier.clickableExt { mViewModel.readAll() }, Variables.B600, 14.sp)
        }
        val list = mViewModel.messageLiveData.observeAsState().value?.list.orEmpty()
        LazyColumn {
            items(list) { MessageItem(it) }
        }
    }

    @Composable
    private fun MessageItem(item: MessageList) = Column(
        Modifier.fillMaxWidth().padding(12.dp, 6.dp).background(Variables.white).clickableExt { open(item) }.padding(12.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (item.isRead == 0) { BlueDot(Modifier.size(8.dp)); SpacerWidth(6.dp) }
            Text(item.sub, Modifier.weight(1f), Variables.N111, 15.sp)
        }
        Text(item.message, color = Variables.N700, fontSize = 13.sp)
        Text(item.sendTime, color = Variables.N700, fontSize = 12.sp)
    }

    private fun open(item: MessageList) {
        if (item.isRead == 0) mViewModel.read(item)
        if (item.type != WarningDetailActivity.TYPE_STOCK && item.type != WarningDetailActivity.TYPE_FINANCE) return
        startActivity<WarningDetailActivity>(
            WarningDetailActivity.EXTRA_WARNING_TYPE to item.type, WarningDetailActivity.EXTRA_TITLE to item.warningTitle,
            WarningDetailActivity.EXTRA_TIME to item.sendTime, WarningDetailActivity.EXTRA_MODEL_KEY to item.warningModelKey,
            WarningDetailActivity.EXTRA_MONITOR_TYPE to item.warningMonitorType, WarningDetailActivity.EXTRA_PRODUCT_TYPE to item.warningProductType,
            WarningDetailActivity.EXTRA_BATCH_ID to item.warningBatchId, WarningDetailActivity.EXTRA_RULE_ID to item.warningRuleId,
            WarningDetailActivity.EXTRA_MONITOR_TIME to item.warningMonitorTime, WarningDetailActivity.EXTRA_MESSAGE_ID to item.uuid,
        )
    }
}
