package com.galvevo.erp.v2.viewmodel.state

import androidx.lifecycle.MutableLiveData
import com.galvevo.erp.common.adapter.SearchDataBean
import com.jalsania.common.base.viewmodel.BaseViewModel

/** What the parts of a search screen share: the search asked for. */
class SearchEventViewModel : BaseViewModel() {
    val keyword = MutableLiveData<SearchDataBean>()
}
