/*
 * Carries the caller's request map and, when invoked, passes it as it is to the home service's
 * loadAdvOverviewAnalysis, returning that response unchanged.
 */
package com.galvevo.erp.v2.viewmodel.request

import com.galvevo.erp.v2.app.network.apiHomeService
import com.galvevo.erp.v2.data.model.bean.newhome.OverviewAnalysisBean
import com.jalsania.common.network.BaseResponse

internal class NetNewHomeViewModelLoadAdvOverviewAnalysisClosure(
    private val params: Map<String, Any?>
) : suspend () -> BaseResponse<OverviewAnalysisBean> {

    override suspend fun invoke(): BaseResponse<OverviewAnalysisBean> {
        return apiHomeService.loadAdvOverviewAnalysis(params)
    }
}
