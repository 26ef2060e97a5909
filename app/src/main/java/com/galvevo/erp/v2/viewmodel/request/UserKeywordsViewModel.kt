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

    val selectMatchArr = listOf("精准", "词组", "广泛")
    private val matchTypes = listOf("exact", "phrase", "broad")
    val negativeLiveData = mutableStateListOf<AdvKeywordsBean>()

    /** Adds [query] as a keyword of match type [index] to the term's campaign and ad group. */
    fun createKeywords(index: Int, query: String, advInfo: AdvKeywordsBean, success: () -> Unit) {
        val req = mapOf(
            "campaign_id" to advInfo.campaignId, "ad_group_id" to advInfo.adGroupId, "profile_ids" to listOf(advInfo.profileId),
            "keyword_text" to query, "match_type" to matchTypes[index],
        )
        sendHttpRequest({ apiAdvService.createKeywords(req) }, { "添加成功".toast(); success() }, { it.errorMsg.toast() }, showLoading = true)
    }

    /** The negative keywords of a campaign (or of an ad group). */
    fun loadNegativeKeywords(campaignId: String?, adGroupId: String?) {
        sendHttpRequest({ apiAdvService.loadNegativeKeywords(mapOf("campaign_id" to campaignId, "ad_group_id" to adGroupId, "size" to 100)) }, {
            negativeLiveData.clear()
            negativeLiveData.addAll(it.list)
        })
    }

    /** Targets the ASIN term in its ad group, or excludes it ([negative]). */
    fun createProductTarget(negative: Boolean, advInfo: AdvKeywordsBean, success: () -> Unit) {
        val req = mapOf(
            "campaign_id" to advInfo.campaignId, "ad_group_id" to advInfo.adGroupId, "profile_ids" to listOf(advInfo.profileId),
            "keyword_text" to advInfo.query, "match_type" to if (negative) "negativeAsin" else "asinSameAs",
        )
        sendHttpRequest({ if (negative) apiAdvService.createNegativeKeywords(req) else apiAdvService.createKeywords(req) },
            { "添加成功".toast(); success() }, { it.errorMsg.toast() }, showLoading = true)
    }
}
