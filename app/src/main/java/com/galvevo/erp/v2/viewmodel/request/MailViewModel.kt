/*
 * Keeps the mail list's paging position and turns the two filter lists into request fields; each
 * successful load posts one ListDataUiState and moves on to the next page.
 */
package com.galvevo.erp.v2.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.galvevo.erp.v2.app.network.apiMailService
import com.galvevo.erp.v2.app.network.stateCallback.ListDataUiState
import com.galvevo.erp.v2.data.model.bean.mail.MailItem
import com.galvevo.erp.v2.ui.widget.CountFilter
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.ext.sendHttpRequest
import org.json.JSONObject

/** The mail list: its pages and the timeout / handling-state filters of the filter sheet. */
class MailViewModel : BaseViewModel() {
    val mailListLiveData = MutableLiveData<ListDataUiState<MailItem>>()
    val outStateList = listOf(CountFilter("已超时"), CountFilter("未超时"))
    val dealStateList = listOf(CountFilter("已解决"), CountFilter("已回复"), CountFilter("未回复"), CountFilter("已在平台回复"), CountFilter("待跟进"))
    private var page = 1

    fun loadMailList(isRefresh: Boolean) {
        if (isRefresh) page = 1
        // is_timeout comes from the first checked timeout filter: index 0 (已超时) sends "1", index 1
        // sends "0", and none sends "". is_done sends the 1-based positions of the checked states,
        // e.g. 已回复 and 待跟进 give "2,5".
        val req = JSONObject().put("page", page).put("length", PAGE_SIZE)
            .put("is_timeout", outStateList.indexOfFirst { it.isChecked }.let { if (it == -1) "" else (1 - it).toString() })
            .put("is_done", dealStateList.withIndex().filter { it.value.isChecked }.joinToString(",") { (it.index + 1).toString() })
        sendHttpRequest({ apiMailService.mailList(req) }, {
            val list = ArrayList(it.list.orEmpty())
            val total = it.total ?: 0
            // hasMore compares the rows fetched so far with total: on page 2 with a total of 45,
            // 40 < 45, so more remain.
            mailListLiveData.value = ListDataUiState(true, isRefresh = isRefresh, isEmpty = list.isEmpty(),
                hasMore = page * PAGE_SIZE < total, isFirstEmpty = isRefresh && list.isEmpty(), listData = list)
            // page advances only on success, so a failed load-more asks for the same page again.
            page++
        }, { mailListLiveData.postValue(ListDataUiState(false, it.errorMsg, isRefresh)) })
    }

    companion object { const val PAGE_SIZE = 20 }
}
