/*
 * Holds a trend response parsed by Gson: summary fields stay strings, while the JSON array under
 * "trend" becomes timeList, a list of dated points.
 */
package com.galvevo.erp.v2.data.model.bean.count

import com.google.gson.annotations.SerializedName

data class Trend(
    @field:SerializedName("code")
    var code: String = "",
    @field:SerializedName("currency_code")
    var currencyCode: String = "",
    @field:SerializedName("currency_icon")
    var currencyIcon: String = "",
    @field:SerializedName("current")
    var current: String = "",
    @field:SerializedName("last")
    var last: String = "",
    @field:SerializedName("lastYear")
    var lastYear: String = "",
    @field:SerializedName("msg")
    var msg: String = "",
    @field:SerializedName("trend")
    var timeList: List<Time> = listOf()
) {
    /**
     * One point of timeList, dated by the r_date string; value is a Float, so Gson reads it as a
     * number, unlike the string fields of Trend.
     */
    data class Time(
        @field:SerializedName("r_date")
        var rDate: String = "",
        @field:SerializedName("value")
        var value: Float = 0f
    )
}
