package com.galvevo.erp.v1.direct.approval.persenter

import android.content.Context
import com.galvevo.base.BaseView
import com.galvevo.erp.v1.bean.ApprovalChangeOrderBean
import com.galvevo.erp.v1.direct.approval.model.ApprovalModel
import com.galvevo.erp.v1.rsp.ApprovalChangeOrderErrorResp
import com.galvevo.erp.v1.rsp.ChangeOrderRejectRsp
import com.galvevo.erp.v1.rsp.SupplierBean
import com.galvevo.net.BaseRsp
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/** The change orders' presenter: suppliers, the list of one status, batch approval and rejection, on [ApprovalModel]. */
class ApprovalChangeOrderPresenter(val context: Context?, val type: Int, val view: BaseView) {
    private val model = ApprovalModel()

    private fun <T : BaseRsp> Observable<T>.deliver(call: (T) -> Unit) = subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ if (it.code == 0) call(it) else view.loadDataFailed(it.code, it.msg, it.msg, type) },
            { view.loadDataFailed(-1, it.message, it.message, type) })

    fun loadSupperList(call: (List<SupplierBean>?) -> Unit) {
        model.loadSupplierList().deliver { call(it.data?.list) }
    }

    fun loadChangeOrder(offset: Int, pageSize: Int, status: Int, startDate: String?, endDate: String?, supplierIds: List<String>?,
                        call: (ApprovalChangeOrderBean?) -> Unit) {
        model.loadPurchaseChangeOrder(offset, pageSize, status = status.takeIf { it != -4 }, start_date = startDate, end_date = endDate,
            supplier_ids = supplierIds).deliver { call(it.data) }
    }

    fun batchReject(orderSns: List<String>, reason: String, call: (ChangeOrderRejectRsp) -> Unit) {
        model.changeOrderBatchApprovalReject(orderSns.toTypedArray(), reason).deliver(call)
    }

    fun batchPass(orderSns: List<String>, reason: String, call: (ApprovalChangeOrderErrorResp) -> Unit) {
        model.changeOrderApprovalPass(orderSns.toTypedArray(), reason).deliver(call)
    }

    fun getChangeOrderStatusStr(status: Int): String = when (status) {
        0 -> "待审批"
        1 -> "已处理"
        -1 -> "已驳回"
        else -> "全部"
    }
}
