/*
 * Holds a Gson-mapped response whose code, message and cur_date come back with a payload kept as
 * raw text.
 */
package com.galvevo.erp.v2.data.model.bean

import com.google.gson.annotations.SerializedName

data class WarningMessageStateResp(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("data")
    var data: String = "",
    @SerializedName("msg")
    var msg: String = "",
    @SerializedName("cur_date")
    var cur_date: String = ""
)
