package com.galvevo.erp.v2.viewmodel.request

import com.galvevo.erp.v2.app.network.apiApprovalService
import com.galvevo.erp.v2.data.model.bean.approval.Content
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.callback.databind.IntObservableField
import com.jalsania.common.callback.databind.StringObservableField
import com.jalsania.common.callback.livedata.EventLiveData
import com.jalsania.common.ext.sendHttpRequestNoCheck
import org.json.JSONObject

/** A batch action that the server runs in the background: asks for its result by task number. */
class ApprovalAsyncViewModel : BaseViewModel() {
    val taskNo = StringObservableField()
    val taskType = IntObservableField()
    val actionType = IntObservableField()
    val asyncMessageLiveData = EventLiveData<Content>()

    fun asyncTask() {
        val req = JSONObject().put("task_no", taskNo.get()).put("type", taskType.get()).put("action_type", actionType.get())
        sendHttpRequestNoCheck({ apiApprovalService.asyncTaskResult(req) }, { asyncMessageLiveData.postValue(it) })
    }

    /** Success when the task answered code 0; the message to show is the task's own. */
    fun dealResponse(content: Content, call: (Boolean, String?) -> Unit) = call(content.code == 0, content.msg)
}
