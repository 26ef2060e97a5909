/*
 * Holds a request body and, when invoked in a coroutine, fetches a password key response for it
 * from the login service.
 */
package com.galvevo.erp.v1.direct.login.model

import com.galvevo.erp.v1.rsp.UcPasswordKeyData
import com.galvevo.erp.v1.rsp.UcRsp
import com.galvevo.erp.v2.app.network.apiUcLoginService
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

internal class LoginModelGetPasswordKeyClosure1x1(
    private val jsonObject: JSONObject
) : suspend (CoroutineScope) -> UcRsp<UcPasswordKeyData> {
    /**
     * The UcRsp from getPasswordKey is returned as is, unchecked.
     */
    override suspend fun invoke(scope: CoroutineScope): UcRsp<UcPasswordKeyData> =
        apiUcLoginService.getPasswordKey(jsonObject)
}
