// Written from its callers (the multi-platform trend view models): one platform's figures of a day.
package com.galvevo.erp.v2.data.model.bean.newhome

import com.google.gson.annotations.SerializedName

data class PlatformsData(
    @SerializedName("platformName") val platformName: String,
    @SerializedName("volume") val volume: Int,
    @SerializedName("amount") val amount: String,
    @SerializedName("netAmount") val netAmount: String,
    @SerializedName("avgPrice") val avgPrice: String,
    @SerializedName("orderItems") val orderItems: Int,
)
