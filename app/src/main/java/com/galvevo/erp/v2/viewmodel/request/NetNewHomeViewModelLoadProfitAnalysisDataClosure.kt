/*
 * Wraps one call to apiHomeService.summaryOrderProfit as a suspend function value that other code
 * can invoke later.
 */
package com.galvevo.erp.v2.viewmodel.request

import com.galvevo.erp.v2.app.network.apiHomeService
import com.galvevo.erp.v2.data.model.bean.home.ProfitAnalysis
import com.jalsania.common.network.BaseResponse

internal class NetNewHomeViewModelLoadProfitAnalysisDataClosure(
    private val params: MutableMap<String, Any?>
) : suspend () -> BaseResponse<ProfitAnalysis> {
    override suspend fun invoke(): BaseResponse<ProfitAnalysis> {
        // Passes on the constructor's map object itself, not a copy.
        return apiHomeService.summaryOrderProfit(params)
    }
}
