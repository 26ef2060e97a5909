/*
 * Gson-parsed reply to a file upload, pairing status fields code, msg and update_code with the
 * uploaded file's FileAttach and require_id.
 */
package com.galvevo.erp.v2.data.model.bean

import com.galvevo.erp.v2.data.model.bean.mail.FileAttach
import com.google.gson.annotations.SerializedName

data class FileUploadCall(
    @SerializedName("code")
    var code: Int? = 0,
    @SerializedName("file")
    var file: FileAttach? = FileAttach(),
    @SerializedName("msg")
    var msg: String? = "",
    @SerializedName("require_id")
    var requireId: String? = "",
    @SerializedName("update_code")
    var updateCode: Int? = 0
)
