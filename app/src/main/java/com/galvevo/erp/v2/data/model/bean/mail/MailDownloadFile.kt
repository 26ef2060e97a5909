package com.galvevo.erp.v2.data.model.bean.mail

import com.google.gson.annotations.SerializedName

/**
 * 邮件文件下载地址
 */
data class MailDownloadFile(
    @SerializedName("url")
    var url: String? = ""
)
