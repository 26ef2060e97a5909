/*
 * Gson-mapped response envelope whose list holds the returned MailTemp records.
 */
package com.galvevo.erp.v2.data.model.bean.mail

import com.google.gson.annotations.SerializedName

/**
 * The code and total fields are kept as strings, each defaulting to "0".
 */
data class MailTempRep(
    @SerializedName("code")
    var code: String? = "0",
    @SerializedName("cur_date")
    var curDate: String? = "",
    @SerializedName("list")
    var list: List<MailTemp>? = listOf(),
    @SerializedName("msg")
    var msg: String? = "",
    @SerializedName("total")
    var total: String? = "0"
)
