/*
 * Gson-mapped, Serializable set of global switches. Every field is nullable with a default, so an
 * absent JSON key keeps 0 or false, while an explicit JSON null gives null.
 */
package com.galvevo.erp.v2.data.model.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Global(
    @SerializedName("open_detail_tab")
    var openDetailTab: Int? = 0,
    @SerializedName("prod")
    var prod: Boolean? = false,
    @SerializedName("prodEnv")
    var prodEnv: Boolean? = false,
    @SerializedName("send")
    var send: Boolean? = false,
    @SerializedName("testEnv")
    var testEnv: Boolean? = false,
    @SerializedName("turn_on_summary")
    var turnOnSummary: Int? = 0
):Serializable
