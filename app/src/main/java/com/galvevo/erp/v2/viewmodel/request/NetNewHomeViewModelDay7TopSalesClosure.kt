/*
 * Carries the caller's request map and, when invoked, passes it as it is to the home service's
 * day7TopSales, returning that response unchanged.
 */
package com.galvevo.erp.v2.viewmodel.request

import com.galvevo.erp.v2.app.network.apiHomeService
import com.galvevo.erp.v2.data.model.bean.newhome.TodayTopSalesBeanClass
import com.jalsania.common.network.BaseResponse

internal class NetNewHomeViewModelDay7TopSalesClosure(
    private val params: Map<String, Any?>
) : suspend () -> BaseResponse<TodayTopSalesBeanClass?> {

    override suspend fun invoke(): BaseResponse<TodayTopSalesBeanClass?> {
        return apiHomeService.day7TopSales(params)
    }
}
