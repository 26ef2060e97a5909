package com.galvevo.erp.v2.data.model.bean.mail

import com.google.gson.annotations.SerializedName

/**
 * 邮件模板发送选择的目录中的文件信息
 */
data class MailTemAttachment(
    @SerializedName("access_url")
    var accessUrl: String? = "",
    @SerializedName("bucket")
    var bucket: String? = "",
    @SerializedName("cos_key")
    var cosKey: String? = "",
    @SerializedName("cos_new_old_flag")
    var cosNewOldFlag: String? = "0",
    @SerializedName("ext")
    var ext: String? = "",
    @SerializedName("mime")
    var mime: String? = "",
    @SerializedName("name")
    var name: String? = "",
    @SerializedName("save_name")
    var saveName: String? = "",
    @SerializedName("size")
    var size: String? = "0",
    @SerializedName("tencent_key")
    var tencentKey: String? = "",
)
