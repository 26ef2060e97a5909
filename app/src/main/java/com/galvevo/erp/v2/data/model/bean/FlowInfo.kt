/*
 * Gson-mapped, Serializable record of a flow: its current step number, its list of process entries
 * and a result text.
 */
package com.galvevo.erp.v2.data.model.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FlowInfo(
    @SerializedName("current_step")
    var current_step: Int = 0,//当前节点
    @SerializedName("process")
    var process: List<ProcessInfo> = emptyList(),
    @SerializedName("result")
    var result: String = ""
):Serializable
