/*
 * Holds bid details that Gson maps from JSON, all kept as strings.
 */
package com.galvevo.erp.v2.data.model.bean.adv

import com.google.gson.annotations.SerializedName

/**
 * Without arguments, the range bounds default to "0" and the other fields to empty text.
 */
data class BaseBidX(
    @SerializedName("base_bid_value") val baseBidValue: String = "",
    @SerializedName("bid_range_max") val bidRangeMax: String = "0",
    @SerializedName("bid_range_min") val bidRangeMin: String = "0",
    @SerializedName("bid_type") val bidType: String = "",
    @SerializedName("uuid") val uuid: String = ""
)
