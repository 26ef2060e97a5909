/*
 * Sends its request body to the same login call used by LoginModelLoadLoginDataClosure2x1, so any
 * difference lies only in the JSONObject supplied.
 */
package com.galvevo.erp.v1.direct.login.model

import com.galvevo.erp.v1.rsp.UcLoginData
import com.galvevo.erp.v1.rsp.UcRsp
import com.galvevo.erp.v2.app.network.apiUcLoginService
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

internal class LoginModelLoadMfaLoginDataClosure2x1(
    private val jsonObject: JSONObject
) : suspend (CoroutineScope) -> UcRsp<UcLoginData> {
    override suspend fun invoke(scope: CoroutineScope): UcRsp<UcLoginData> =
        apiUcLoginService.login(jsonObject)
}
