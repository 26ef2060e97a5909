/*
 * Uploads picked files one at a time and adds each resulting attachment to a Compose list. It then
 * sends the reply with whatever that list holds at the moment send is called. Results and failures
 * go out through LiveData.
 */
package com.galvevo.erp.v2.viewmodel.request

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galvevo.erp.v2.app.network.apiMailService
import com.galvevo.erp.v2.app.utils.file.FileHelper
import com.galvevo.erp.v2.data.model.bean.mail.FileAttach
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.ext.sendHttpRequest
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/** A reply to a buyer: the attachments uploaded so far and the sending. */
class SendMailViewModel : BaseViewModel() {
    val attachments = mutableStateListOf<FileAttach>()
    val sent = MutableLiveData<Boolean>()
    val error = MutableLiveData<String>()

    fun upload(context: Context, uri: Uri) = viewModelScope.launch {
        // runCatching covers exceptions thrown by the upload factory itself, while errorCallback
        // covers failures the factory reports. Both paths set the same message.
        runCatching {
            FileHelper.fileUploadFactory(context, uri, errorCallback = { error.value = "上传失败" }) { _, attach -> attachments.add(attach) }
        }.onFailure { error.value = "上传失败" }
    }

    fun send(address: String, sid: String, replyEmailId: String, text: String) {
        // Each attachment becomes an object with file_id, name and ext. With no attachments the
        // array is empty, and the attachment list is not cleared after sending.
        val attach = JSONArray(attachments.map { JSONObject().put("file_id", it.fileId).put("name", it.name).put("ext", it.ext) })
        val req = JSONObject().put("sid", sid).put("address", address).put("reply_email_id", replyEmailId)
            .put("text", text).put("attach", attach)
        // sent is set only when the response succeeds. On failure, error gets the message of the
        // AppException.
        sendHttpRequest({ apiMailService.sendMail(req) }, { sent.value = true }, { error.value = it.errorMsg })
    }
}
