/*
 * Wraps one call to apiHomeService.loadOrderProfitList as a suspend function value that other code
 * can invoke later.
 */
package com.galvevo.erp.v2.viewmodel.request

import com.galvevo.erp.v2.app.network.apiHomeService
import com.galvevo.erp.v2.data.model.bean.home.OrderProfitListBean
import com.jalsania.common.network.BaseResponse

internal class NetNewHomeViewModelLoadProfitListClosure(
    private val params: MutableMap<String, Any?>
) : suspend () -> BaseResponse<OrderProfitListBean> {
    override suspend fun invoke(): BaseResponse<OrderProfitListBean> {
        // Passes on the constructor's map object itself, not a copy.
        return apiHomeService.loadOrderProfitList(params)
    }
}
