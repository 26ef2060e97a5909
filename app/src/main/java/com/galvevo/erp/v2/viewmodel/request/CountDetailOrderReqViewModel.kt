package com.galvevo.erp.v2.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.galvevo.erp.v2.app.network.apiCountService
import com.galvevo.erp.v2.data.model.bean.Nature
import com.galvevo.erp.v2.data.model.bean.Region
import com.galvevo.erp.v2.data.model.bean.TimeDistribution
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.ext.sendHttpRequest

/** The requests of a statistics detail's order page: orders by nature, by region, by time. */
class CountDetailOrderReqViewModel : BaseViewModel() {
    val natureLiveData = MutableLiveData<Nature>()
    val regionLiveData = MutableLiveData<Region>()
    val timeDistributionLiveData = MutableLiveData<TimeDistribution>()
    val orderQuantityLineChartLiveDataFail = MutableLiveData<String>()

    /** The whole page, with the loading dialog. */
    fun loadAllOrder(req: Map<String, Any?>) {
        loadOrderNature(req, true)
        loadOrderRegion(req, 0)
        loadOrderTimeDistribution(req, 0)
    }

    fun loadOrderNature(req: Map<String, Any?>, showLoading: Boolean = false) {
        sendHttpRequest({ apiCountService.orderNature(req) }, { it.nature?.let(natureLiveData::setValue) }, showLoading = showLoading)
    }

    /** [period] 0/1/2: the last 7/14/28 days; [sortField] volume, amount or order_items. */
    fun loadOrderRegion(req: Map<String, Any?>, period: Int, sortField: String? = null) {
        val r = req + ("period" to period) + ("sort_field" to (sortField?.ifEmpty { null } ?: "volume"))
        sendHttpRequest({ apiCountService.orderRegion(r) }, { it.region?.let(regionLiveData::setValue) })
    }

    /** [timeType] 0 by hour of day, 1 by day of week. */
    fun loadOrderTimeDistribution(req: Map<String, Any?>, timeType: Int) {
        sendHttpRequest({ apiCountService.orderTimeDistribution(req + ("time_type" to timeType)) },
            { it.time_distribution?.let(timeDistributionLiveData::setValue) }, { orderQuantityLineChartLiveDataFail.value = it.errorMsg })
    }
}
