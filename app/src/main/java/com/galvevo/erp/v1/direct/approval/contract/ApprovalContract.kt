package com.galvevo.erp.v1.direct.approval.contract

import com.galvevo.base.BaseView
import com.galvevo.erp.v1.rsp.SellersRsp
import com.galvevo.net.BaseRsp

/** The views of the v1 approval screens. */
interface ApprovalContract {
    interface ApprovalUnReadView : BaseView {
        fun loadUnReadSuccessful(rsp: BaseRsp?)
    }

    interface ApprovalSeller : BaseView {
        fun loadSellerListSuccessful(seller: SellersRsp?)
    }
}
