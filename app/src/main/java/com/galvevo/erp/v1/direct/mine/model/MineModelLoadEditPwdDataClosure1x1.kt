/*
 * Calls updatePwdWithOrigin as a suspend function of a coroutine scope, in the same way as the
 * email update call.
 */
package com.galvevo.erp.v1.direct.mine.model

import com.galvevo.erp.v2.app.network.getApiService
import com.galvevo.net.BaseRsp
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

internal class MineModelLoadEditPwdDataClosure1x1(
    private val model: MineModel,
    private val json: JSONObject
) : suspend (CoroutineScope) -> BaseRsp {
    /**
     * The origin is fetched from the model on each invocation.
     */
    override suspend fun invoke(scope: CoroutineScope): BaseRsp =
        getApiService().updatePwdWithOrigin(model.getOrigin(), json)
}
