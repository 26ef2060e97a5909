/*
 * Wraps apiHomeService.performanceTrend as a suspend function value, making the same call as
 * NetNewHomeViewModelLoadPerformanceTrendClosure.
 */
package com.galvevo.erp.v2.viewmodel.request

import com.galvevo.erp.v2.app.network.apiHomeService
import com.galvevo.erp.v2.data.model.bean.newhome.PerformanceTrendBean
import com.jalsania.common.network.BaseResponse

internal class NetNewHomeViewModelLoadPerformanceTrendClosure4(
    private val params: MutableMap<String, Any?>
) : suspend () -> BaseResponse<PerformanceTrendBean> {
    override suspend fun invoke(): BaseResponse<PerformanceTrendBean> {
        // Passes on the constructor's map object itself, so entries changed before invoke are
        // included.
        return apiHomeService.performanceTrend(params)
    }
}
