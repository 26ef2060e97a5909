/*
 * Holds volume and order-item counts as integers, and amounts, average price, currency icon and
 * query date range as strings, mapped by Gson from JSON keys.
 */
package com.galvevo.erp.v2.data.model.bean.newhome

import com.google.gson.annotations.SerializedName

data class ChainData(
        @SerializedName("volume") val volume: Int,
        @SerializedName("amount") val amount: String,
        @SerializedName("netAmount") val netAmount: String,
        @SerializedName("avgPrice") val avgPrice: String,
        @SerializedName("currencyIcon") val currencyIcon: String,
        @SerializedName("orderItems") val orderItems: Int,
        @SerializedName("queryDateRange") val queryDateRange: String
)
