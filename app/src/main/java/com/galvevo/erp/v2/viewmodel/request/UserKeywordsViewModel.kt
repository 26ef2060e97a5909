package com.galvevo.erp.v2.viewmodel.request

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.MutableLiveData
import com.galvevo.erp.v2.app.ext.toast
import com.galvevo.erp.v2.app.network.apiAdvService
import com.galvevo.erp.v2.data.model.bean.AdvKeywordsBean
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.ext.sendHttpRequest

/** User search terms of the filtered campaigns, and adding a term as a negative keyword. */
class UserKeywordsViewModel : BaseViewModel() {
    val paramsLiveData = MutableLiveData<MutableMap<String, Any>>(mutableMapOf())
    val keywordsLiveData = mutableStateListOf<AdvKeywordsBean>()
    val leftSpanner = MutableLiveData("用户搜索词")
    val spannerLabel = mutableStateListOf("店铺", "类型", "排序", "时间")
    val selectNegativeArr = listOf("否定精准", "否定词组")
    private val negativeTypes = listOf("negativeExact", "negativePhrase")
    var total = 0
    private var page = 1

    fun buildParam(key: String, value: Any) { paramsLiveData.value = paramsLiveData.value?.apply { put(key, value) } }

    fun buildParam(map: Map<String, Any>) { paramsLiveData.value = paramsLiveData.value?.apply { putAll(map) } }

    /** Loads the first page ([refresh]) or the next one. */
    fun loadKeyword(refresh: Boolean) {
        val next = if (refresh) 1 else page + 1
        sendHttpRequest({ apiAdvService.loadKeyword(paramsLiveData.value.orEmpty() + mapOf("page" to next, "size" to 20)) }, {
            page = next
            total = it.total
            if (refresh) keywordsLiveData.clear()
            keywordsLiveData.addAll(it.list)
        }, { it.errorMsg.toast() }, showLoading = refresh)
    }

    /** Adds [query] as a negative keyword of match type [index] to the term's campaign, or to [adGroupId] when given. */
    fun createNegativeKeywords(index: Int, query: String, adGroupId: String?, advInfo: AdvKeywordsBean, success: () -> Unit) {
        val req = mapOf(
            "campaign_id" to advInfo.campaignId, "ad_group_id" to adGroupId, "profile_ids" to listOf(advInfo.profileId),
            "keyword_text" to query, "match_type" to negativeTypes[index],
        )
        sendHttpRequest({ apiAdvService.createNegativeKeywords(req) }, { "添加成功".toast(); success() }, { it.errorMsg.toast() }, showLoading = true)
    }
}
