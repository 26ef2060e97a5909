package com.galvevo.erp.v2.viewmodel.state

import androidx.lifecycle.MutableLiveData
import com.galvevo.erp.v2.app.network.apiOrderService
import com.galvevo.erp.v2.data.model.bean.order.OrderDetailBeans
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.ext.sendHttpRequest
import org.json.JSONObject

/** The Amazon order detail (ListOrderDetailFragment): one order of a shop by its Amazon order number. */
class ListOrderViewModel : BaseViewModel() {
    val orderDetailBeans = MutableLiveData<OrderDetailBeans>()

    fun loadOrderDetail(sids: String, amazonOrderId: String, purchaseDateLocal: String?) {
        val req = JSONObject().put("sids", sids).put("amazonOrderId", amazonOrderId).put("purchaseDateLocal", purchaseDateLocal.orEmpty())
        sendHttpRequest({ apiOrderService.loadAmazonOrderDetail(req) }, { orderDetailBeans.value = it })
    }
}
