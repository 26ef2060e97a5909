/*
 * Captures request parameters at construction and, each time it is invoked from a coroutine, sends
 * them to the home service's today-top-sales endpoint.
 */
package com.galvevo.erp.v2.viewmodel.request

import com.galvevo.erp.v2.app.network.apiHomeService
import com.galvevo.erp.v2.data.model.bean.newhome.TodayTopSalesBeanClass
import com.jalsania.common.network.BaseResponse

internal class NetNewHomeViewModelLoadTodayTopSalesClosure(
    private val params: Map<String, Any?>
) : suspend () -> BaseResponse<TodayTopSalesBeanClass?> {

    override suspend fun invoke(): BaseResponse<TodayTopSalesBeanClass?> {
        return apiHomeService.todayTopSales(params)
    }
}
