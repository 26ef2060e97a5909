/*
 * Holds a request body and, when invoked in a coroutine, passes it to
 * apiService.requestBehaviorCounterUrl, returning its BaseRsp with no extra handling.
 */
package com.galvevo.erp.v1.direct.login.model

import com.galvevo.erp.v2.app.network.apiService
import com.galvevo.net.BaseRsp
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

internal class LoginModelRequestBehaviorCounterUrlClosure1x1(
    private val jsonObject: JSONObject
) : suspend (CoroutineScope) -> BaseRsp {
    override suspend fun invoke(scope: CoroutineScope): BaseRsp =
        apiService.requestBehaviorCounterUrl(jsonObject)
}
