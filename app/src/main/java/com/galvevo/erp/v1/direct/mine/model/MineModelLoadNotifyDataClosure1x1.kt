/*
 * Requests notification data with the stored JSON body and returns the typed response wrapper
 * unchanged, with no success check done here.
 */
package com.galvevo.erp.v1.direct.mine.model

import com.galvevo.erp.v1.bean.NotifyBean
import com.galvevo.erp.v2.app.network.V1ApiResponse
import com.galvevo.erp.v2.app.network.getApiService
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

internal class MineModelLoadNotifyDataClosure1x1(
    private val json: JSONObject
) : suspend (CoroutineScope) -> V1ApiResponse<NotifyBean> {
    override suspend fun invoke(scope: CoroutineScope): V1ApiResponse<NotifyBean> =
        getApiService().getNotifyUrl(json)
}
