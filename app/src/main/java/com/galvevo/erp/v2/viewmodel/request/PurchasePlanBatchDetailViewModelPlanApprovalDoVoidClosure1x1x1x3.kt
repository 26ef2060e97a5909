/*
 * Wraps apiApprovalService.planDoVoided as a suspend function object, so the voiding request can
 * be passed around as a request block.
 */
package com.galvevo.erp.v2.viewmodel.request

import com.galvevo.erp.v2.app.network.apiApprovalService
import com.galvevo.erp.v2.data.model.ApprovalDetailBean
import com.jalsania.common.network.BaseResponse
import org.json.JSONObject

/** Request block that voids the plans described by [json]. */
internal class PurchasePlanBatchDetailViewModelPlanApprovalDoVoidClosure1x1x1x3(
    private val json: JSONObject
) : suspend () -> BaseResponse<ApprovalDetailBean> {

    /**
     * Returns the service response unchanged.
     */
    override suspend fun invoke(): BaseResponse<ApprovalDetailBean> {
        return apiApprovalService.planDoVoided(json)
    }
}
