package com.galvevo.erp.v2.data.model.bean

import com.google.gson.annotations.SerializedName

/** Unread messages: in all and per message type (the `type` of [MessageList]). */
data class UnreadTotal(
    @SerializedName("total")
    var total: Int = 0,
    @SerializedName("types")
    var types: Map<String, Int> = emptyMap(),
)
