/*
 * Backs a purchase-plan batch detail screen. loadData fetches one batch by its serial and posts it
 * to approvalDetailResp for observers. The three action methods take a list of plan serials and
 * report through a callback of code and message. Approve/reject and void each launch a
 * main-dispatcher coroutine whose block is a closure object built from their arguments. Batch
 * delete shows its own confirmation dialog and, on confirm, sends a JSON body from the IO
 * dispatcher.
 */
package com.galvevo.erp.v2.viewmodel.request

import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import com.galvevo.core.Cxt
import com.galvevo.erp.R
import com.galvevo.erp.common.widget.dialog.ConfirmDialogFragment
import com.galvevo.erp.v2.app.network.apiApprovalService
import com.galvevo.erp.v2.data.model.bean.PurchasePlanBatchBean
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.ext.sendHttpRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class PurchasePlanBatchDetailViewModel : BaseViewModel() {

    /**
     * Set with postValue, which can be called from any thread, so observers see the latest loaded
     * batch.
     */
    val approvalDetailResp: MutableLiveData<PurchasePlanBatchBean> = MutableLiveData()

    fun loadData(ppg_sn: String) {
        sendHttpRequest({ apiApprovalService.loadPurchasePlanBatch(ppg_sn) }, {
            approvalDetailResp.postValue(it)
        })
    }

    /**
     * Default texts are read through Cxt at call time; desc and desc2 default to the same string
     * resource.
     */
    fun planApprovalPassOrReject(
        supportFragmentManager: FragmentManager,
        planSns: List<String>,
        isApproval: Boolean,
        title: String = Cxt.getStr(R.string.reject_approval_pass),
        desc: String = Cxt.getStr(R.string.please_input_approval_desc2),
        desc2: String = Cxt.getStr(R.string.please_input_approval_desc2),
        isDetailOp: Boolean = false,
        call: (code: Int, msg: String) -> Unit
    ) {
        // The closure also gets this view model, and the coroutine starts on the UI thread.
        CoroutineScope(Dispatchers.Main).launch(
            block = PurchasePlanBatchDetailViewModelPlanApprovalPassOrRejectClosure(
                title,
                desc,
                desc2,
                isApproval,
                supportFragmentManager,
                planSns,
                this,
                isDetailOp,
                call
            )
        )
    }

    /**
     * The default title is the voided label with a question mark appended.
     */
    fun planApprovalDoVoid(
        supportFragmentManager: FragmentManager,
        planSns: List<String>,
        title: String = Cxt.getStr(R.string.tv_do_voided) + "?",
        desc: String = Cxt.getStr(R.string.please_input_voided_reason),
        isDetailOp: Boolean = false,
        call: (code: Int, msg: String) -> Unit
    ) {
        CoroutineScope(Dispatchers.Main).launch(
            block = PurchasePlanBatchDetailViewModelPlanApprovalDoVoidClosure(
                title,
                desc,
                supportFragmentManager,
                planSns,
                this,
                isDetailOp,
                call
            )
        )
    }

    fun planApprovalBatchDel(
        supportFragmentManager: FragmentManager,
        planSns: List<String>,
        isDetailOp: Boolean = false,
        call: (code: Int, msg: String) -> Unit
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            // The dialog text embeds the count: three serials give delete_desc_4, then "3", then
            // delete_desc_3, a newline and delete_no_reply.
            val desc = Cxt.getStr(R.string.delete_desc_4) + planSns.size +
                    Cxt.getStr(R.string.delete_desc_3) + "\n" +
                    Cxt.getStr(R.string.delete_no_reply)

            ConfirmDialogFragment.newInstance(Cxt.getStr(R.string.delete_desc_5), desc)
                .setConfirmListener {
                    // Only the confirm listener starts the request, and it runs on the IO
                    // dispatcher.
                    CoroutineScope(Dispatchers.IO).launch {
                        val json = JSONObject()
                        val arr = JSONArray()
                        planSns.forEach {
                            arr.put(it)
                        }
                        // The body has the form {"plan_sns": ["a", "b"]}, with serials in list
                        // order.
                        json.put("plan_sns", arr)

                        sendHttpRequest({ apiApprovalService.planDel(json) }, {
                            // A result is reported only when the response code is 0; a non-empty
                            // error list then means some plans were not deleted.
                            if (it.code == 0) {
                                val error = it.error
                                if (!error.isNullOrEmpty()) {
                                    // A detail-screen delete reports the first error's detail, or
                                    // delete_fail if that detail is empty. A batch delete reports
                                    // the error count: two errors give toast_delete_result, then
                                    // "2", then toast_item. The callback code is 0 in every case.
                                    if (isDetailOp) {
                                        val detail = error.first().detail
                                        if (!TextUtils.isEmpty(detail)) {
                                            call.invoke(0, detail)
                                        } else {
                                            call.invoke(0, Cxt.getStr(R.string.delete_fail))
                                        }
                                    } else {
                                        val sb = StringBuffer()
                                        sb.append(Cxt.getStr(R.string.toast_delete_result))
                                            .append(error.size)
                                            .append(Cxt.getStr(R.string.toast_item))

                                        call.invoke(0, "$sb")
                                    }
                                } else {
                                    call.invoke(0, Cxt.getStr(R.string.delete_success))
                                }
                            }
                        }, {
                            // On request failure the callback gets the error's errCode with the
                            // delete_fail message.
                            call.invoke(it.errCode, Cxt.getStr(R.string.delete_fail))
                        })
                    }
                }
                .show(supportFragmentManager, "planApprovalBatchDel")
        }
    }
}
