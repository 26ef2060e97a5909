/*
 * Stores a JSON request body and, when invoked as a suspend function, sends it to the company
 * validity endpoint and returns the typed response.
 */
package com.galvevo.erp.v1.direct.mine.model

import com.galvevo.erp.v1.bean.CompanyValidityBean
import com.galvevo.erp.v2.app.network.V1ApiResponse
import com.galvevo.erp.v2.app.network.getApiService
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

internal class MineModelLoadCompanyValidityDataClosure1x1(
    private val json: JSONObject
) : suspend (CoroutineScope) -> V1ApiResponse<CompanyValidityBean> {
    /**
     * The scope argument is ignored, so only the stored body reaches the request.
     */
    override suspend fun invoke(scope: CoroutineScope): V1ApiResponse<CompanyValidityBean> =
        getApiService().getCompanyValidity(json)
}
