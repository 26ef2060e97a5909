package com.galvevo.erp.v2.viewmodel.state

import androidx.lifecycle.MutableLiveData
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.callback.databind.BooleanObservableField
import com.jalsania.common.callback.databind.IntObservableField
import com.jalsania.common.callback.livedata.EventLiveData

/** What the pages of a statistics row's detail share: the request (product, shops, period), period changes, the tabs. */
class ShareCountViewModel : BaseViewModel() {
    /** The detail's request as the pages send it. */
    @get:JvmName("reqDataMap")
    val reqData = HashMap<String, Any?>()

    /** A copy of [reqData] for one request. */
    fun getReqData(): HashMap<String, Any?> = HashMap(reqData)

    /** The period was changed (its c_date_type). */
    val timeLiveData = EventLiveData<Int>()

    /** Changes when every page has to load again. */
    val isReloadDataLiveData = MutableLiveData<String>()
    val tabSize = IntObservableField(0)
    var currentTab_2 = 0
    val isMskuOrSkuOb = BooleanObservableField(false)
}
