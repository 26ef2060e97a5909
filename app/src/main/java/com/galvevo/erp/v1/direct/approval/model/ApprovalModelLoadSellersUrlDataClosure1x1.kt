/*
 * Wraps the seller list request in a suspend function object carrying its JSON parameters.
 */
package com.galvevo.erp.v1.direct.approval.model

import com.galvevo.erp.v1.rsp.SellersRsp
import com.galvevo.erp.v2.app.network.apiService
import kotlinx.coroutines.CoroutineScope

import org.json.JSONObject

/**
 * @description 获取域名列表
 */
internal class ApprovalModelLoadSellersUrlDataClosure1x1(
    private val json: JSONObject
) : suspend (CoroutineScope) -> SellersRsp {
    override suspend fun invoke(scope: CoroutineScope): SellersRsp {
        // Any exception from the service call propagates to the invoker.
        return apiService.getMySellersRsp(json)
    }
}
