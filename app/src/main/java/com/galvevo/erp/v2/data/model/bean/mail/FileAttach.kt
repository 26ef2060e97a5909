/*
 * Holds one mail attachment parsed by Gson: annotated fields come from their matching JSON keys,
 * while the local path, name, Uri, progress and download state fields track the copy kept on the
 * device.
 */
package com.galvevo.erp.v2.data.model.bean.mail

import android.net.Uri
import com.google.gson.annotations.SerializedName

/**
 * Any key absent from the JSON keeps the default shown here; fileId, id and webmailAttachmentsUuid
 * start as the string "0", not an empty string.
 */
data class FileAttach(
    @SerializedName("access_url")
    var accessUrl: String? = "",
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


    /**
     * 本地保存的文件目录
     */
    var localPath: String = "",


    /**
     * 本地保存的文件名称
     */
    var localName: String = "",

    /**
     * 本地保存图片的uri
     */
    var localUri: Uri? = null,


    @SerializedName("file_id")
    var fileId: String? = "0",
    @SerializedName("id")
    var id: String? = "0",
    @SerializedName("path")
    var path: String? = "",
    @SerializedName("tencent_key")
    var tencentKey: String? = "",
    @SerializedName("webmail_attachments_uuid")
    var webmailAttachmentsUuid: String? = "0",

    /**
     * 下载进度
     */
    var progress: Int = 0,
    /**
     * 下载状态
     */
    var downloadState: Int = 0,
)
