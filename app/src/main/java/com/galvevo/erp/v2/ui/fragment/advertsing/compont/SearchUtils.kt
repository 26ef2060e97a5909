package com.galvevo.erp.v2.ui.fragment.advertsing.compont

// The ad search bar's history and field picker, written from the calls in SearchCompontKt/SearchCompontNew.

import androidx.compose.runtime.MutableState
import com.galvevo.erp.common.utils.MmkvHelper
import com.galvevo.erp.v2.data.model.bean.count.CountSearchHistoryBean

/** The search bar's left drop-down: the field searched (key, name) and the fields to pick (key to name). */
data class SearchSpanner(
    val searchKey: String,
    val searchName: String,
    val searchList: List<Pair<String, String>>
)

/** Search history per screen (cacheKey) and field (searchKey), newest first, at most 10. */
object SearchUtils {
    private fun key(cacheKey: String, searchKey: String) = "adv_search_history_${cacheKey}_$searchKey"

    fun getSearchHistory(cacheKey: String, searchKey: String): List<CountSearchHistoryBean.DataBean> =
        MmkvHelper.getInstance().getObject(key(cacheKey, searchKey), CountSearchHistoryBean::class.java)?.list.orEmpty()

    fun saveSearchHistory(cacheKey: String, searchKey: String, text: String) {
        if (text.isBlank()) return
        val list = listOf(CountSearchHistoryBean.DataBean(searchField = searchKey, searchValue = text)) +
            getSearchHistory(cacheKey, searchKey).filterNot { it.searchValue == text }
        MmkvHelper.getInstance().putObject(key(cacheKey, searchKey), CountSearchHistoryBean().apply { this.list = list.take(10) })
    }

    fun clearSearchHistory(cacheKey: String, searchKey: String) = MmkvHelper.getInstance().putString(key(cacheKey, searchKey), "")
}

/** 清空: drops the history of the current field and the list shown. */
fun clearSearchHistory(
    cacheKey: String,
    searchList: MutableState<List<CountSearchHistoryBean.DataBean>>,
    searchKey: MutableState<String>
) {
    SearchUtils.clearSearchHistory(cacheKey, searchKey.value)
    searchList.value = emptyList()
}
