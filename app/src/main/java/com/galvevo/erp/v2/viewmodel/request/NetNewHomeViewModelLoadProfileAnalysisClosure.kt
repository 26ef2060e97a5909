/*
 * Wraps one call to apiHomeService.loadProfileAnalysis as a suspend function value run when
 * invoked.
 */
package com.galvevo.erp.v2.viewmodel.request

import com.galvevo.erp.v2.app.network.apiHomeService
import com.galvevo.erp.v2.data.model.bean.newhome.AdvCountryShopOverview
import com.jalsania.common.network.BaseResponse

internal class NetNewHomeViewModelLoadProfileAnalysisClosure(
    private val params: MutableMap<String, Any?>
) : suspend () -> BaseResponse<AdvCountryShopOverview> {
    override suspend fun invoke(): BaseResponse<AdvCountryShopOverview> {
        // The response type is AdvCountryShopOverview, the same type the country analysis request
        // returns.
        return apiHomeService.loadProfileAnalysis(params)
    }
}
