/*
 * Describes one entry of Region.list, mapping the amount, order_items, rank, region and volume
 * JSON keys; every value stays a String, defaulting to empty.
 */
package com.galvevo.erp.v2.data.model.bean

import com.google.gson.annotations.SerializedName

data class RegionList(
    @SerializedName("amount")
    var amount: String = "",
    @SerializedName("order_items")
    var orderItems: String = "",
    @SerializedName("rank")
    var rank: String = "",
    @SerializedName("region")
    var region: String = "",
    @SerializedName("volume")
    var volume: String = ""
)
