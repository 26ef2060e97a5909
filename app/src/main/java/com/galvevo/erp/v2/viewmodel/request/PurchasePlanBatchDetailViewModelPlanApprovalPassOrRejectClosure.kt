/*
 * Shows an edit-text confirm dialog for approving or rejecting plans and, on confirm, sends the
 * plan numbers, the action type and the entered reason in one request. isApproval picks the dialog
 * mode, the type value and every message text. Invoking the closure only shows the dialog; the
 * request is built inside the confirm listener. The response's error list is turned into a single
 * message for call.
 */
package com.galvevo.erp.v2.viewmodel.request

import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import com.galvevo.core.Cxt
import com.galvevo.erp.R
import com.galvevo.erp.common.utils.LogUtils
import com.galvevo.erp.common.widget.dialog.EditTextConfirmDialogFragment
import com.galvevo.erp.v2.app.network.apiApprovalService
import com.jalsania.common.ext.sendHttpRequest
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray
import org.json.JSONObject

/**
 * 计划通过/驳回确认
 */
internal class PurchasePlanBatchDetailViewModelPlanApprovalPassOrRejectClosure(
    private val title: String,
    private val desc: String,
    private val desc2: String,
    private val isApproval: Boolean,
    private val fragmentManager: FragmentManager,
    private val planSns: List<String>,
    private val model: PurchasePlanBatchDetailViewModel,
    private val isDetailOp: Boolean,
    private val call: (errCode: Int, msg: String) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        EditTextConfirmDialogFragment.newInstance(title, desc, desc2, isApproval = isApproval)
            .setConfirmListener {
                val json = JSONObject()
                val jsonArr = JSONArray()
                planSns.forEach {
                    jsonArr.put(it)
                }
                json.put("plan_sns", jsonArr)
                // Approval is sent as type 1 and rejection as type 2, so plan numbers A and B
                // approved give {"plan_sns":["A","B"],"type":1,"reason":<entered text>}.
                json.put("type", if (isApproval) 1 else 2)
                json.put("reason", it)
                sendHttpRequest(
                    model,
                    { apiApprovalService.planPassOrReject(json) },
                    {
                        // Only code 0 reaches a call here, and all of its branches report error
                        // code 0.
                        if (it.code == 0) {
                            val error = it.error
                            if (error.isNullOrEmpty()) {
                                //操作成功
                                call(0, if (isApproval) Cxt.getStr(R.string.reject_approval_pass2) else Cxt.getStr(R.string.reject_approval_reject_success))
                                // An early return keeps the detail and batch branches below for a
                                // non-empty error list.
                                return@sendHttpRequest
                            }
                            if (isDetailOp) {
                                //操作失败
                                val detail = error.first().detail
                                if (!TextUtils.isEmpty(detail)) {
                                    call(0, detail)
                                } else {
                                    call(0, if (isApproval) Cxt.getStr(R.string.reject_approval_fail) else Cxt.getStr(R.string.reject_approval_reject_fail))
                                }
                            } else {
                                //批量操作
                                val msg = StringBuffer()
                                    .append(if (isApproval) Cxt.getStr(R.string.toast_approval_result) else Cxt.getStr(R.string.toast_reject_result))
                                    .append(error.size)
                                    .append(Cxt.getStr(R.string.toast_item))
                                // For example, two error entries under rejection give the
                                // reject-result text, then 2, then the item text.
                                call(0, msg.toString())
                            }
                        }
                    }, {
                        LogUtils.e("planPassOrReject error: $it")
                        // The failure is logged first, then the request's errCode is passed on
                        // with the failure text for the chosen action.
                        call(it.errCode, if (isApproval) Cxt.getStr(R.string.reject_approval_fail) else Cxt.getStr(R.string.reject_approval_reject_fail))
                    })
            }.show(fragmentManager, "planApprovalPassOrReject")
    }
}
