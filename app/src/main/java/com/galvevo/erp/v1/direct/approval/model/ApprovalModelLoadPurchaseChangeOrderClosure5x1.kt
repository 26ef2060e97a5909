/*
 * Wraps one change-order list request as a suspend function value, holding the JSON parameters
 * until a caller invokes it with a coroutine scope.
 */
package com.galvevo.erp.v1.direct.approval.model

import com.galvevo.erp.v1.rsp.ApprovalChangeOrderResp
import com.galvevo.erp.v2.app.network.apiService
import kotlinx.coroutines.CoroutineScope

import org.json.JSONObject

/**
 * 获取变更单列表
 */
internal class ApprovalModelLoadPurchaseChangeOrderClosure5x1(
    private val json: JSONObject
) : suspend (CoroutineScope) -> ApprovalChangeOrderResp {
    override suspend fun invoke(scope: CoroutineScope): ApprovalChangeOrderResp {
        return apiService.getChangeOrderList(json)
    }
}
