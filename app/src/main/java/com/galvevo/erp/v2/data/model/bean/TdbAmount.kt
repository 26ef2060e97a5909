/*
 * Gson-mapped amount statistics, kept as strings defaulting to "0.0", with currency icon and the
 * max and min times.
 */
package com.galvevo.erp.v2.data.model.bean

import com.google.gson.annotations.SerializedName

data class TdbAmount(
    @SerializedName("avg")
    var avg: String = "0.0",
    @SerializedName("currency_icon")
    var currencyIcon: String = "",
    @SerializedName("max")
    var max: String = "0.0",
    @SerializedName("mid")
    var medium: String = "0.0",
    @SerializedName("min")
    var mid: String = "0.0",
    @SerializedName("max_time")
    var maxTime: String = "",
    @SerializedName("min_time")
    var minTime: String = ""
)
