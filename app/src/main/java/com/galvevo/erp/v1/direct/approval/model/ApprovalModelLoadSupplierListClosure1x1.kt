/*
 * Defers a supplier list request: the JSON is captured at construction, and the network call
 * happens only when invoke runs.
 */
package com.galvevo.erp.v1.direct.approval.model

import com.galvevo.erp.v1.rsp.SupplierRsp
import com.galvevo.erp.v2.app.network.apiService
import kotlinx.coroutines.CoroutineScope

import org.json.JSONObject

/**
 * @description 获取供应商列表
 */
internal class ApprovalModelLoadSupplierListClosure1x1(
    private val json: JSONObject
) : suspend (CoroutineScope) -> SupplierRsp {
    override suspend fun invoke(scope: CoroutineScope): SupplierRsp {
        return apiService.getSupplierList(json)
    }
}
