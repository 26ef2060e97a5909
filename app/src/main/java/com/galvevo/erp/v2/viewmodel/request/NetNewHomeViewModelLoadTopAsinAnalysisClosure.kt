/*
 * Defers the home service's top-ASIN analysis call until it is invoked from a coroutine; the
 * constructor only stores the params map.
 */
package com.galvevo.erp.v2.viewmodel.request

import com.galvevo.erp.v2.app.network.apiHomeService
import com.galvevo.erp.v2.data.model.bean.ApiListResp
import com.galvevo.erp.v2.data.model.bean.newhome.TopAsinAnalysisBean
import com.jalsania.common.network.BaseResponse

internal class NetNewHomeViewModelLoadTopAsinAnalysisClosure(
    private val params: Map<String, Any?>
) : suspend () -> BaseResponse<ApiListResp<TopAsinAnalysisBean>> {

    /**
     * The response type is a non-null list wrapper, not a nullable bean.
     */
    override suspend fun invoke(): BaseResponse<ApiListResp<TopAsinAnalysisBean>> {
        return apiHomeService.loadTopAsinAnalysis(params)
    }
}
