/*
 * Describes a mail detail response filled by Gson from JSON, with address, name and reply email id
 * grouped in Context and the detail entries in list.
 */
package com.galvevo.erp.v2.data.model.bean.mail

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor; keys missing from the JSON
 * keep these defaults, but an explicit JSON null still gives null.
 */
data class MailDetailResp(
    @SerializedName("buyer_name")
    var buyerName: String? = "",
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("context")
    var context: Context? = Context(),
    @SerializedName("cur_date")
    var curDate: String? = "",
    @SerializedName("list")
    var list: List<MailDetail>? = ArrayList(),
    @SerializedName("msg")
    var msg: String? = "",
    @SerializedName("order_num")
    var orderNum: String? = "",
    @SerializedName("subject")
    var subject: String? = "",
    @SerializedName("time")
    var time: String? = ""
) {
    data class Context(
        @SerializedName("address")
        var address: String? = "",
        @SerializedName("name")
        var name: String? = "",
        @SerializedName("reply_email_id")
        var replyEmailId: String? = ""
    )
}
