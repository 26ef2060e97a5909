/*
 * Builds a reusable suspend function object for the purchase-plan list request; each invoke sends
 * the same stored JSON through the shared service.
 */
package com.galvevo.erp.v1.direct.approval.model

import com.galvevo.erp.v1.rsp.ApprovalPlanResp
import com.galvevo.erp.v2.app.network.apiService
import kotlinx.coroutines.CoroutineScope

import org.json.JSONObject

/**
 * @description 获取采购计划单列表
 */
internal class ApprovalModelLoadPurchasePlanClosure9x1(
    private val json: JSONObject
) : suspend (CoroutineScope) -> ApprovalPlanResp {
    override suspend fun invoke(scope: CoroutineScope): ApprovalPlanResp {
        return apiService.getPurchasePlanList(json)
    }
}
