/*
 * Requests sellers data by sending the stored JSON body as a suspend function of a scope, and that
 * body is fixed at construction and reused on each invocation.
 */
package com.galvevo.erp.v1.direct.mine.model

import com.galvevo.erp.v1.bean.SellersBean
import com.galvevo.erp.v2.app.network.V1ApiResponse
import com.galvevo.erp.v2.app.network.getApiService
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

internal class MineModelLoadSellersUrlDataClosure1x1(
    private val json: JSONObject
) : suspend (CoroutineScope) -> V1ApiResponse<SellersBean> {
    override suspend fun invoke(scope: CoroutineScope): V1ApiResponse<SellersBean> =
        getApiService().getMySellers(json)
}
