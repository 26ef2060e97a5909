/*
 * Holds display strings and numeric figures that Gson fills from JSON, matching each property to
 * the key named in its SerializedName annotation.
 */
package com.galvevo.erp.v2.data.model.bean.newhome

import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields by reflection, so a key missing from the JSON leaves a String property null and
 * a number zero, despite the non-null types.
 */
data class CurrentData(
    @SerializedName("currencyIcon")
    val currencyIcon: String,
    @SerializedName("queryDateRange")
    val queryDateRange: String,
    @SerializedName("volume")
    val volume: Int,
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("orderItems")
    val orderItems: Int,
    @SerializedName("avgPrice")
    val avgPrice: Double,
    @SerializedName("netAmount")
    val netAmount: Double,
)
