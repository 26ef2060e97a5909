/*
 * Packages the stock-info drill request as a suspend function object, so it can be passed around
 * and run on demand.
 */
package com.galvevo.erp.v2.viewmodel.request

import com.galvevo.erp.v2.app.network.apiHomeService
import com.galvevo.erp.v2.data.model.bean.newhome.HomeStockInfoDill
import com.jalsania.common.network.BaseResponse

internal class NetNewHomeViewModelLoadStockInfoDrillClosure(
    private val params: Map<String, Any?>
) : suspend () -> BaseResponse<HomeStockInfoDill?> {

    override suspend fun invoke(): BaseResponse<HomeStockInfoDill?> {
        // The params map is forwarded to the service unchanged.
        return apiHomeService.loadStockInfoDrill(params)
    }
}
