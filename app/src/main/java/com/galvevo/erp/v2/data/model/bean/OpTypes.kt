/*
 * Serializable Gson model of audit, edit, delete and cancel flags for one business id.
 */
package com.galvevo.erp.v2.data.model.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so absent keys leave zero or empty values.
 */
data class OpTypes(
    @SerializedName("audit")
    var audit: Int = 0,
    @SerializedName("edit")
    var edit: Int = 0,
    @SerializedName("del")
    var del: Int = 0,
    @SerializedName("cancel")
    var cancel: Int = 0,
    @SerializedName("business_id")
    var business_id: String = ""
) : Serializable
