/*
 * Pages through one buyer's mail thread and posts each page as a ListDataUiState, along with the
 * full response in mailDetailLiveData and whether a reply target exists. loadOrderList fetches the
 * thread's order separately. noReply and replied send the same body, built by mark, and call back
 * only on success. isDownload only checks whether a file exists on disk.
 */
package com.galvevo.erp.v2.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.galvevo.core.Cxt
import com.galvevo.erp.v2.app.network.apiMailService
import com.galvevo.erp.v2.app.network.stateCallback.ListDataUiState
import com.galvevo.erp.v2.data.model.bean.mail.MailDetail
import com.galvevo.erp.v2.data.model.bean.mail.MailDetailResp
import com.galvevo.erp.v2.data.model.bean.mail.MailOrderRsp
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.ext.sendHttpRequest
import java.io.File
import org.json.JSONArray
import org.json.JSONObject

/** A buyer's mail thread: its pages (newest first, older ones on pull), its order, and the no-reply / replied marks. */
class NetMailDetailViewModel : BaseViewModel() {
    val mailDetailLiveData = MutableLiveData<MailDetailResp?>()
    val mailOrderLiveData = MutableLiveData<MailOrderRsp?>()
    val mailDetailListLiveData = MutableLiveData<ListDataUiState<MailDetail>>()
    /** Whether there is a buyer mail to reply to. */
    val isCanJumpSend = MutableLiveData(false)
    /** Downloaded state of each attachment, keyed by file id plus name. */
    val fileState = MutableLiveData<Map<String, Boolean>>()
    private var page = 1

    fun loadMailDetail2(isRefresh: Boolean, sid: String, buyerEmail: String, amazonBuyerUuid: String, done: () -> Unit = {}) {
        // A refresh asks for page 1; otherwise the page after the last one loaded, e.g. page 3
        // after page 2.
        val p = if (isRefresh) 1 else page + 1
        val req = JSONObject().put("sid", sid).put("buyer_email", buyerEmail).put("amazon_buyer_uuid", amazonBuyerUuid)
            .put("page", p).put("length", PAGE_SIZE)
        sendHttpRequest({ apiMailService.mailDetail(req) }, {
            // page is set only on success, so a failed load leaves it unchanged and the same page
            // is tried again.
            page = p
            val list = ArrayList(it.list.orEmpty())
            mailDetailLiveData.value = it
            isCanJumpSend.value = !it.context?.replyEmailId.isNullOrEmpty()
            // hasMore is inferred from a full page: 20 rows means more may follow, so a thread of
            // exactly 20 costs one more request, which returns empty.
            mailDetailListLiveData.value = ListDataUiState(true, isRefresh = isRefresh, isEmpty = list.isEmpty(),
                hasMore = list.size == PAGE_SIZE, listData = list)
            // done runs only on success; the error handler below does not call it.
            done()
        }, { mailDetailListLiveData.value = ListDataUiState(false, it.errorMsg, isRefresh) })
    }

    fun loadOrderList(sid: String, buyerEmail: String, orderNo: String) {
        val req = JSONObject().put("sid", sid).put("buyer_email", buyerEmail).put("order_no", orderNo)
        sendHttpRequest({ apiMailService.mailOrder(req) }, { mailOrderLiveData.value = it })
    }

    fun noReply(buyerEmails: Array<String>, amazonBuyerUuid: String, done: () -> Unit) =
        sendHttpRequest({ apiMailService.noReply(mark(buyerEmails, amazonBuyerUuid)) }, { done() })

    fun replied(buyerEmails: Array<String>, amazonBuyerUuid: String, done: () -> Unit) =
        sendHttpRequest({ apiMailService.replied(mark(buyerEmails, amazonBuyerUuid)) }, { done() })

    /**
     * buyer_email is sent as a JSON array, so several buyers can be marked in one request.
     */
    private fun mark(buyerEmails: Array<String>, amazonBuyerUuid: String) =
        JSONObject().put("buyer_email", JSONArray(buyerEmails.toList())).put("amazon_buyer_uuid", amazonBuyerUuid)

    /** Whether the attachment was saved in the app's mail folder. */
    fun isDownload(fileId: String, name: String) = File(Cxt.get().filesDir, "mail/$fileId/$name").exists()

    companion object { const val PAGE_SIZE = 20 }
}
