/*
 * Wraps one call to apiHomeService.loadStockInfo as a suspend function value that other code can
 * invoke later.
 */
package com.galvevo.erp.v2.viewmodel.request

import com.galvevo.erp.v2.app.network.apiHomeService
import com.jalsania.common.network.BaseResponse

import unnamed.HomeStockInfo

internal class NetNewHomeViewModelLoadStockInfoClosure(
    private val params: MutableMap<String, Any?>
) : suspend () -> BaseResponse<HomeStockInfo> {
    override suspend fun invoke(): BaseResponse<HomeStockInfo> {
        // Passes on the constructor's map object itself, not a copy.
        return apiHomeService.loadStockInfo(params)
    }
}
