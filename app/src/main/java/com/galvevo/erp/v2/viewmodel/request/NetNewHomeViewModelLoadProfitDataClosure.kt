/*
 * Picks one of six profit endpoints on apiHomeService from two flags fixed at construction, and
 * wraps that call as a suspend function value run when invoked.
 */
package com.galvevo.erp.v2.viewmodel.request

import com.galvevo.erp.v2.app.network.apiHomeService
import com.galvevo.erp.v2.data.model.bean.home.HomeProfitBeanResp
import com.jalsania.common.network.BaseResponse

internal class NetNewHomeViewModelLoadProfitDataClosure(
    private val isOrder: Boolean,
    private val type: Int,
    private val params: MutableMap<String, Any?>
) : suspend () -> BaseResponse<HomeProfitBeanResp> {
    override suspend fun invoke(): BaseResponse<HomeProfitBeanResp> {
        // isOrder chooses between the order family and the settlement family of endpoints.
        return if (isOrder) {
            // Only 1 and 2 have their own branches; any other value, including 0 or a negative
            // number, falls to the msku endpoint.
            when (type) {
                1 -> apiHomeService.asinOrderProfit(params)
                2 -> apiHomeService.parentAsinOrderProfit(params)
                else -> apiHomeService.mskuOrderProfit(params)
            }
        } else {
            // Same mapping on the settlement side: for example isOrder false with type 3 calls
            // mskuSettlementProfit.
            when (type) {
                1 -> apiHomeService.asinSettlementProfit(params)
                2 -> apiHomeService.parentAsinSettlementProfit(params)
                else -> apiHomeService.mskuSettlementProfit(params)
            }
        }
    }
}
