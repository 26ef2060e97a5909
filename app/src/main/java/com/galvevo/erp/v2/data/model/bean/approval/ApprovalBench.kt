/*
 * Holds one approval record read from JSON, with each annotated property bound to the key of the
 * same name. Every property is mutable and nullable with a non-null default, so a missing key
 * leaves an empty string, zero or an empty list, while an explicit JSON null sets null.
 */
package com.galvevo.erp.v2.data.model.bean.approval

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * isChecked has no SerializedName, so Gson maps it under its own field name. Java serialization of
 * an instance succeeds only if summaryList's Summary elements are serializable too.
 */
data class ApprovalBench(
    @SerializedName("businessId")
    var businessId: String? = "",
    @SerializedName("createBy")
    var createBy: String? = "",
    @SerializedName("currAuditNodeId")
    var currAuditNodeId: String? = "",
    @SerializedName("gmtCreate")
    var gmtCreate: String? = "",
    @SerializedName("keyword1")
    var keyword1: String? = "",
    @SerializedName("keyword2")
    var keyword2: String? = "",
    @SerializedName("keyword3")
    var keyword3: String? = "",
    @SerializedName("orderSn")
    var orderSn: String? = "",
    @SerializedName("status")
    var status: Int? = 0,
    @SerializedName("statusText")
    var statusText: String? = "",
    @SerializedName("summaryList")
    var summaryList: List<Summary>? = listOf(),
    @SerializedName("title")
    var title: String? = "",
    @SerializedName("typeCode")
    var typeCode: String? = "",
    @SerializedName("typeCodeName")
    var typeCodeName: String? = "",
    @SerializedName("auditVersion")
    var auditVersion: String? = "",
    @SerializedName("messageType")
    var messageType: String? = "",
    var isChecked: Boolean = false
) : Serializable
