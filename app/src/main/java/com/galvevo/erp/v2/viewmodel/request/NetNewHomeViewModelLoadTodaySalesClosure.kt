/*
 * Holds a params map and, when invoked as a suspend lambda, fetches today's sales from the home
 * service with it.
 */
package com.galvevo.erp.v2.viewmodel.request

import com.galvevo.erp.v2.app.network.apiHomeService
import com.galvevo.erp.v2.data.model.bean.newhome.TopSalesDataBean
import com.jalsania.common.network.BaseResponse

internal class NetNewHomeViewModelLoadTodaySalesClosure(
    private val params: Map<String, Any?>
) : suspend () -> BaseResponse<TopSalesDataBean?> {

    override suspend fun invoke(): BaseResponse<TopSalesDataBean?> {
        // The service response is returned unchanged.
        return apiHomeService.todaySales(params)
    }
}
