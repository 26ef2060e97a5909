/*
 * Wraps apiHomeService.loadProfitList as a suspend function value, the same endpoint that
 * NetNewHomeViewModelLoadProfitListClosure4 calls.
 */
package com.galvevo.erp.v2.viewmodel.request

import com.galvevo.erp.v2.app.network.apiHomeService
import com.galvevo.erp.v2.data.model.bean.newhome.HomeProfitBean
import com.jalsania.common.network.BaseResponse

internal class NetNewHomeViewModelLoadProfitListDetailClosure(
    private val params: MutableMap<String, Any?>
) : suspend () -> BaseResponse<HomeProfitBean> {
    override suspend fun invoke(): BaseResponse<HomeProfitBean> {
        // Passes on the constructor's map object itself, not a copy.
        return apiHomeService.loadProfitList(params)
    }
}
