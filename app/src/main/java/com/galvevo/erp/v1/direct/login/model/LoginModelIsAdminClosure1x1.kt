/*
 * Holds a request body and, when invoked in a coroutine, asks the login service's adminCheck for a
 * UcAdminData response.
 */
package com.galvevo.erp.v1.direct.login.model

import com.galvevo.erp.v1.rsp.UcAdminData
import com.galvevo.erp.v1.rsp.UcRsp
import com.galvevo.erp.v2.app.network.apiUcLoginService
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

internal class LoginModelIsAdminClosure1x1(
    private val jsonObject: JSONObject
) : suspend (CoroutineScope) -> UcRsp<UcAdminData> {
    /**
     * Suspends until adminCheck returns, and any exception it throws reaches the caller.
     */
    override suspend fun invoke(scope: CoroutineScope): UcRsp<UcAdminData> =
        apiUcLoginService.adminCheck(jsonObject)
}
