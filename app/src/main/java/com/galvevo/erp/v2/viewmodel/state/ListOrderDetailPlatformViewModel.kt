/*
 * Fetches one order's detail and posts it to orderDetail. No error handler is given, so on failure
 * sendHttpRequest's default does nothing and orderDetail keeps its previous value.
 */
package com.galvevo.erp.v2.viewmodel.state

import androidx.lifecycle.MutableLiveData
import com.galvevo.erp.v2.app.network.apiOrderService
import com.galvevo.erp.v2.data.model.bean.order.OrderDetailPlatformBean
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.ext.sendHttpRequest
import org.json.JSONObject

/** One platform order's detail, by its global order number. */
class ListOrderDetailPlatformViewModel : BaseViewModel() {
    val orderDetail = MutableLiveData<OrderDetailPlatformBean>()

    fun loadOrderDetail(globalOrderNo: String) {
        sendHttpRequest({ apiOrderService.loadOrderDetail(JSONObject().put("globalOrderNo", globalOrderNo)) }, { orderDetail.value = it })
    }
}
