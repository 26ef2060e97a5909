/*
 * Sends a logout request with the stored JSON body through the login service rather than the
 * general API service that the other calls here use.
 */
package com.galvevo.erp.v1.direct.mine.model

import com.galvevo.erp.v1.rsp.UcRsp
import com.galvevo.erp.v2.app.network.getApiUcLoginService
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

internal class MineModelLoadLogoutDataClosure1x1(
    private val json: JSONObject
) : suspend (CoroutineScope) -> UcRsp<Any> {
    override suspend fun invoke(scope: CoroutineScope): UcRsp<Any> =
        getApiUcLoginService().logout(json)
}
