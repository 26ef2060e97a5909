/*
 * Holds the query JSON for a purchase-plan detail lookup.
 */
package com.galvevo.erp.v1.direct.approval.model

import com.galvevo.erp.v1.rsp.ApprovalDetailResp
import com.galvevo.erp.v2.app.network.apiService
import kotlinx.coroutines.CoroutineScope

import org.json.JSONObject

/**
 * @description 采购计划单详情
 */
internal class ApprovalModelLoadPurchasePlanDetailClosure1x1(
    private val json: JSONObject
) : suspend (CoroutineScope) -> ApprovalDetailResp {
    /**
     * Fulfils the function type, so an instance works anywhere a suspend lambda taking a
     * CoroutineScope is expected.
     */
    override suspend fun invoke(scope: CoroutineScope): ApprovalDetailResp {
        return apiService.getPurchasePlanInfo(json)
    }
}
