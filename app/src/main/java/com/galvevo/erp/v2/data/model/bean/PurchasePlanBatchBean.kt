/*
 * Holds one purchase plan batch decoded by Gson, with each property bound to its JSON key through
 * @SerializedName: creator details, remark, attached files, detail lines, an optional flow, a
 * numeric status with its text, and operation types.
 */
package com.galvevo.erp.v2.data.model.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * op_types has no default value, so Kotlin callers must always pass it; Serializable lets a whole
 * instance be written out as one object.
 */
data class PurchasePlanBatchBean(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("ppg_sn")
    var ppg_sn: String = "",
    @SerializedName("ppg_sn_id")
    var ppg_sn_id: String = "",
    @SerializedName("create_uid")
    var create_uid: Int = 0,
    @SerializedName("create_uname")
    var create_uname: String = "",
    @SerializedName("create_time")
    var create_time: String = "",
    @SerializedName("remark")
    var remark: String = "",
    @SerializedName("files")
    var files: List<FileInfo> = listOf(),
    @SerializedName("list")
    var list: List<PlanDetailInfo> = listOf(),
    @SerializedName("flow")
    var flow: FlowInfo? = null,
    @SerializedName("status_text")
    var status_text: String = "",
    @SerializedName("status")
    var status: Int = 0,
    @SerializedName("op_types")
    var op_types: OpTypes,
) : Serializable
