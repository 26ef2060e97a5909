package com.galvevo.erp.v2.data.model

import com.jalsania.common.network.BaseResponse

/** The answer of a purchase plan action (approve/reject, void, delete): code 0 = done; error names the plans it could not act on. */
class ApprovalDetailBean(val code: Int = 0, val msg: String? = null, val data: Data? = null) :
    BaseResponse<ApprovalDetailBean>() {
    val error get() = data?.error
    override val isSuccess get() = code == 0
    override val responseData get() = this
    override val responseCode get() = code
    override val responseMsg get() = msg.orEmpty()

    class Data(val error: List<ApprovalOpError>? = null)
}

class ApprovalOpError(val plan_sn: String = "", val detail: String = "")
