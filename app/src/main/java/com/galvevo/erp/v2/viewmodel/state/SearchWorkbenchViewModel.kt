package com.galvevo.erp.v2.viewmodel.state

import androidx.lifecycle.MutableLiveData
import com.galvevo.erp.common.adapter.SearchDataBean
import com.galvevo.erp.common.utils.MmkvHelper
import com.google.gson.Gson
import com.jalsania.common.base.viewmodel.BaseViewModel

/** The workbench search: its history per list type (newest first, at most 10) and the search asked for (keyword). */
class SearchWorkbenchViewModel : BaseViewModel() {
    val keyword = MutableLiveData<SearchDataBean>()
    val data = MutableLiveData<List<SearchDataBean>>()
    private var key = "search_workbench_history_"

    fun setSearchKey(type: String) { key = "search_workbench_history_$type" }

    private fun history(): List<SearchDataBean> =
        MmkvHelper.getInstance().getObject(key, Array<SearchDataBean>::class.java)?.toList().orEmpty()

    fun getSearchStoreHistoryInfo() { data.value = history() }

    /** Keeps [bean] first in the history and searches for it. */
    fun saveSearchStoreHistoryInfo(bean: SearchDataBean) {
        val list = (listOf(bean) + history().filterNot { it.leftText == bean.leftText && it.inputText == bean.inputText }).take(10)
        MmkvHelper.getInstance().putString(key, Gson().toJson(list))
        data.value = list
        keyword.value = bean
    }

    fun clearAllData() = MmkvHelper.getInstance().putString(key, "")
}
