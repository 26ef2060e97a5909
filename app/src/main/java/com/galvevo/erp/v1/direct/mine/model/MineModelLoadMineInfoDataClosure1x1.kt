/*
 * Requests user info by posting the stored JSON body and returns the typed response wrapper, while
 * the coroutine scope passed to invoke goes unused.
 */
package com.galvevo.erp.v1.direct.mine.model

import com.galvevo.erp.v1.bean.UserInfoBean
import com.galvevo.erp.v2.app.network.V1ApiResponse
import com.galvevo.erp.v2.app.network.getApiService
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

internal class MineModelLoadMineInfoDataClosure1x1(
    private val json: JSONObject
) : suspend (CoroutineScope) -> V1ApiResponse<UserInfoBean> {
    override suspend fun invoke(scope: CoroutineScope): V1ApiResponse<UserInfoBean> =
        getApiService().getMyInfo(json)
}
