/*
 * Mirrors a Gson-mapped response envelope: code, message, toast type and user name around an
 * untyped data list and a nested Error.
 */
package com.galvevo.erp.v2.data.model.bean.approval

import com.google.gson.annotations.SerializedName

/**
 * Each property is nullable despite its non-null default, so callers must handle explicit JSON
 * nulls.
 */
data class Content(
    @SerializedName("code")
    var code: Int? = 0,
    @SerializedName("current_time")
    var currentTime: String? = "",
    @SerializedName("data")
    var `data`: List<Any>? = listOf(),
    @SerializedName("error")
    var error: Error? = Error(),
    @SerializedName("is_create")
    var isCreate: Int? = 0,
    @SerializedName("msg")
    var msg: String? = "",
    @SerializedName("toast_type")
    var toastType: Int? = 0,
    @SerializedName("user_name")
    var userName: String? = ""
)
