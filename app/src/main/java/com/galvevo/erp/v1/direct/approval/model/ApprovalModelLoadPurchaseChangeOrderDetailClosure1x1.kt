/*
 * Holds JSON parameters for a change-order detail request, sent when invoked.
 */
package com.galvevo.erp.v1.direct.approval.model

import com.galvevo.erp.v1.rsp.ApprovalChangeOrderDetailResp
import com.galvevo.erp.v2.app.network.apiService
import kotlinx.coroutines.CoroutineScope

import org.json.JSONObject

/**
 * @description 变更单详情
 */
internal class ApprovalModelLoadPurchaseChangeOrderDetailClosure1x1(
    private val json: JSONObject
) : suspend (CoroutineScope) -> ApprovalChangeOrderDetailResp {
    override suspend fun invoke(scope: CoroutineScope): ApprovalChangeOrderDetailResp {
        // Passes the stored JSON unchanged to the service call and returns its response directly.
        return apiService.getChangeOrderInfo(json)
    }
}
