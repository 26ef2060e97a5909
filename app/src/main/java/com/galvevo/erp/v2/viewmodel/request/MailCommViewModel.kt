package com.galvevo.erp.v2.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.galvevo.erp.v2.app.network.apiMailService
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.ext.sendHttpRequest
import org.json.JSONObject

/** Shared by the mail screens: the sensitive words a reply is checked against, and whether a thread must reload (after a reply). */
class MailCommViewModel : BaseViewModel() {
    val keywordsLiveData = MutableLiveData<List<String>>(emptyList())
    val isNeedRefresh = MutableLiveData(false)

    fun loadKeywords() = sendHttpRequest({ apiMailService.keywords(JSONObject()) }, { keywordsLiveData.value = it.word.orEmpty() })
}
