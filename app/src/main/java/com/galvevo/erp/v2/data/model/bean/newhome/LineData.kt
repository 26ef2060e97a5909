/*
 * Holds one dated entry of volume, amounts, average price and order-item count as decoded by Gson,
 * keeping money values as strings and an optional per-platform breakdown.
 */
package com.galvevo.erp.v2.data.model.bean.newhome

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields by reflection, so a missing key can still leave a non-null field null.
 */
data class LineData(
    @SerializedName("volume")
    val volume: Int,
    @SerializedName("amount")
    val amount: String,
    @SerializedName("netAmount")
    val netAmount: String,
    @SerializedName("avgPrice")
    val avgPrice: String,
    @SerializedName("rDate")
    val rDate: String,
    @SerializedName("currencyIcon")
    val currencyIcon: String,
    @SerializedName("platformName")
    val platformName: String?,
    @SerializedName("platformsData")
    val platformsData: List<PlatformsData>?,
    @SerializedName("orderItems")
    val orderItems: Int,
)
