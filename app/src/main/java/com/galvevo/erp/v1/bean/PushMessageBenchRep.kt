/*
 * Gson wrapper that maps a push payload's "extras" object onto a PushMessageBench, empty by
 * default.
 */
package com.galvevo.erp.v1.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PushMessageBenchRep(
    @SerializedName("extras")
    var extras: PushMessageBench = PushMessageBench()
) : Serializable
