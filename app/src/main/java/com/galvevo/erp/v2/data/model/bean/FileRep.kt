/*
 * Holds metadata for one stored file as parsed by Gson: annotated properties bind to snake_case
 * JSON keys, while localPath and localName carry no annotation and are never null.
 */
package com.galvevo.erp.v2.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and missing JSON keys keep
 * defaults, leaving fileId, id and webmailAttachmentsUuid as "0".
 */
data class FileRep(
    @SerializedName("bucket")
    var bucket: String? = "",
    @SerializedName("cos_key")
    var cosKey: String? = "",
    @SerializedName("cos_new_old_flag")
    var cosNewOldFlag: Int? = 0,
    @SerializedName("ext")
    var ext: String? = "",
    @SerializedName("mime")
    var mime: String? = "",
    @SerializedName("name")
    var name: String? = "",
    @SerializedName("save_name")
    var saveName: String? = "",
    @SerializedName("size")
    var size: Int? = 0,
    var localPath: String = "",
    var localName: String = "",
    @SerializedName("file_id")
    var fileId: String? = "0",
    @SerializedName("id")
    var id: String? = "0",
    @SerializedName("path")
    var path: String? = "",
    @SerializedName("tencent_key")
    var tencentKey: String? = "",
    @SerializedName("webmail_attachments_uuid")
    var webmailAttachmentsUuid: String? = "0"
)
