/*
 * Gson-mapped mail template carrying its content, audit fields, FileAttach attachments and linked
 * sellers; MailTempRep delivers these in its list.
 */
package com.galvevo.erp.v2.data.model.bean.mail

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, missing JSON keys keep the empty defaults, but an
 * explicit JSON null still leaves the field null.
 */
data class MailTemp(
    @SerializedName("attachments")
    var attachments: List<FileAttach>? = listOf(),
    @SerializedName("content")
    var content: String? = "",
    @SerializedName("created_by")
    var createdBy: String? = "",
    @SerializedName("gmt_modified")
    var gmtModified: String? = "",
    @SerializedName("id")
    var id: String? = "",
    @SerializedName("modified_by")
    var modifiedBy: String? = "",
    @SerializedName("name")
    var name: String? = "",
    @SerializedName("seller")
    var seller: List<MailTemSeller>? = listOf()
)
