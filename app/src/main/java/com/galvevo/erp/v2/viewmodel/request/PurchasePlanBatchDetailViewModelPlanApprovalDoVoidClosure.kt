/*
 * Shows an edit-text confirm dialog and, once the user confirms, sends the plan numbers with the
 * entered reason to be voided, reporting one message through call. Invoking the closure only shows
 * the dialog; the request runs later from the confirm listener. The response's error list picks
 * the message, and a request failure reports its own errCode.
 */
package com.galvevo.erp.v2.viewmodel.request

import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import com.galvevo.core.Cxt
import com.galvevo.erp.R
import com.galvevo.erp.common.widget.dialog.EditTextConfirmDialogFragment
import com.jalsania.common.ext.sendHttpRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * 计划划单确认
 */
internal class PurchasePlanBatchDetailViewModelPlanApprovalDoVoidClosure(
    private val title: String,
    private val desc: String,
    private val fragmentManager: FragmentManager,
    private val planSns: List<String>,
    private val model: PurchasePlanBatchDetailViewModel,
    private val isDetailOp: Boolean,
    private val call: (errCode: Int, msg: String) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        EditTextConfirmDialogFragment.newInstance(title, desc)
            .setConfirmListener {
                // A fresh IO scope is used instead of the passed-in scope, so cancelling the
                // caller's scope does not cancel this request.
                CoroutineScope(Dispatchers.IO).launch {
                    // 计划划单
                    val json = JSONObject()
                    val jsonArr = JSONArray()
                    planSns.forEach {
                        jsonArr.put(it)
                    }
                    // For plan numbers A and B the body is {"plan_sns":["A","B"],"reason":<entered
                    // text>}. An empty list still sends an empty array.
                    json.put("plan_sns", jsonArr)
                    json.put("reason", it)
                    sendHttpRequest(
                        model,
                        PurchasePlanBatchDetailViewModelPlanApprovalDoVoidClosure1x1x1x3(json),
                        {
                            // Only code 0 reaches a call here. Every branch under it passes 0 as
                            // the error code, and the message alone tells success from a partial
                            // failure.
                            if (it.code == 0) {
                                val error = it.error
                                if (error.isNullOrEmpty()) {
                                    //操作成功
                                    call(0, Cxt.getStr(R.string.voided_success))
                                } else {
                                    if (isDetailOp) {
                                        //操作失败
                                        val detail = error.first().detail
                                        if (!TextUtils.isEmpty(detail)) {
                                            call(0, detail)
                                        } else {
                                            call(0, Cxt.getStr(R.string.voided_fail))
                                        }
                                    } else {
                                        //批量操作
                                        val msg = StringBuffer()
                                            .append(Cxt.getStr(R.string.toast_voided_result))
                                            .append(error.size)
                                            .append(Cxt.getStr(R.string.toast_item))
                                        // With three error entries this sends the voided-result
                                        // text, then 3, then the item text.
                                        call(0, msg.toString())
                                    }
                                }
                            }
                        }, {
                            // The request's errCode is passed on, unlike the 0 used in the success
                            // callback.
                            call(it.errCode, Cxt.getStr(R.string.voided_fail))
                        })
                }
            }.show(fragmentManager, "planApprovalDoVoid")
    }
}
