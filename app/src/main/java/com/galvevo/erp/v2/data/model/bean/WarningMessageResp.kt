/*
 * Top-level reply: a msg string plus the paged data, which defaults to an empty page.
 */
package com.galvevo.erp.v2.data.model.bean

import com.google.gson.annotations.SerializedName

data class WarningMessageResp(
    @SerializedName("msg")
    val msg: String = "",
    @SerializedName("data")
    val data: WarningMessageBean = WarningMessageBean()
)
