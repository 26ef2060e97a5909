// Written from its callers (the multi-platform trend view models): the ratio of each box figure to the compared period.
package com.galvevo.erp.v2.data.model.bean.newhome

import com.google.gson.annotations.SerializedName

data class QoqData(
    @SerializedName("volume") val volume: String,
    @SerializedName("amount") val amount: String,
    @SerializedName("netAmount") val netAmount: String,
    @SerializedName("avgPrice") val avgPrice: String,
    @SerializedName("orderItems") val orderItems: String,
)
