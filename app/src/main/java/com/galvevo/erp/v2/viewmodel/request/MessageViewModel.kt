/*
 * Loads the message list and the unread total into two LiveData; marking one message or all
 * messages read reloads both, so the list and the badge agree.
 */
package com.galvevo.erp.v2.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.galvevo.erp.v2.app.network.apiService
import com.galvevo.erp.v2.data.model.bean.MessageBean
import com.galvevo.erp.v2.data.model.bean.MessageList
import com.galvevo.erp.v2.data.model.bean.MessageUnread
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.ext.sendHttpRequest
import org.json.JSONObject

/** The message centre: the messages (approvals, stock and finance warnings), how many are unread, and marking them read. */
class MessageViewModel : BaseViewModel() {
    val messageLiveData = MutableLiveData<MessageBean>()
    val unreadLiveData = MutableLiveData<MessageUnread>()

    /**
     * Only page 1, with up to 50 messages, is requested; there is no paging here.
     */
    fun loadMessages() = sendHttpRequest({ apiService.getMessage(JSONObject().put("page", 1).put("length", 50)) }, { messageLiveData.value = it })

    fun loadUnread() = sendHttpRequest({ apiService.unreadTotal(JSONObject()) }, { unreadLiveData.value = it })

    fun read(item: MessageList) = sendHttpRequest({ apiService.updateState(JSONObject().put("uuid", item.uuid)) }, { reload() })

    fun readAll() = sendHttpRequest({ apiService.readAllMessage(JSONObject()) }, { reload() })

    /**
     * Runs only from the success handlers of read and readAll; the two requests are independent,
     * so either may return first.
     */
    private fun reload() {
        loadMessages()
        loadUnread()
    }
}
