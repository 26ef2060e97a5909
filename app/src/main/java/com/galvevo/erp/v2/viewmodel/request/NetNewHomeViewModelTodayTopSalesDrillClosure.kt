/*
 * Stores a params map and runs the today-top-sales drill request with it when invoked; its
 * response body type is declared non-null.
 */
package com.galvevo.erp.v2.viewmodel.request

import com.galvevo.erp.v2.app.network.apiHomeService
import com.galvevo.erp.v2.data.model.bean.newhome.TodayTopSalesDrillBean
import com.jalsania.common.network.BaseResponse

internal class NetNewHomeViewModelTodayTopSalesDrillClosure(
    private val params: Map<String, Any?>
) : suspend () -> BaseResponse<TodayTopSalesDrillBean> {

    override suspend fun invoke(): BaseResponse<TodayTopSalesDrillBean> {
        return apiHomeService.todayTopSalesDrill(params)
    }
}
