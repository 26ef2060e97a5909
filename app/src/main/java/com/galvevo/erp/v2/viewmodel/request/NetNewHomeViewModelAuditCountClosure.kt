/*
 * Fetches the approval counts by calling the home service's auditCount with the object
 * ApiUtil.toJSONObject() builds when given no pairs.
 */
package com.galvevo.erp.v2.viewmodel.request

import com.galvevo.erp.v2.app.network.apiHomeService
import com.galvevo.erp.v2.data.model.bean.ApiUtil
import com.galvevo.erp.v2.data.model.bean.approval.AuditCount
import com.jalsania.common.network.BaseResponse

internal class NetNewHomeViewModelAuditCountClosure : suspend () -> BaseResponse<AuditCount> {
    override suspend fun invoke(): BaseResponse<AuditCount> = apiHomeService.auditCount(ApiUtil.toJSONObject())
}
