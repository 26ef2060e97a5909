package com.galvevo.erp.v2.viewmodel.state

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galvevo.erp.v2.data.model.bean.SummaryBean
import com.galvevo.erp.v2.ui.fragment.count.base.CountHelper
import com.galvevo.erp.v2.ui.widget.CountType

/** The product columns (and the merge switch) the statistics list shows for its grouping. */
class CountFilterViewModel : ViewModel() {
    val summaryBeanLiveData = MutableLiveData<SummaryBean?>()

    fun loadData(countType: CountType) {
        summaryBeanLiveData.value = CountHelper.getSummaryBean(countType)
    }
}
