/*
 * Gson model for a return trend chart response. It carries a status code and message, the per-date
 * chart points, and summary figures that are all kept as strings.
 */
package com.galvevo.erp.v2.data.model.bean.count

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys mean and middle fill avg and mid. When a key is absent, the numeric figures read
 * as "0" and the times read as empty.
 */
data class ReturnTrendGraph(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("list")
    var list: List<GraphList> = emptyList(),
    @SerializedName("max")
    var max: String =  "0",
    @SerializedName("mean")
    var avg: String =  "0",
    @SerializedName("middle")
    var mid: String =  "0",
    @SerializedName("min")
    var min: String =  "0",
    @SerializedName("msg")
    var msg: String =  "",
    @SerializedName("total")
    var total: String =  "0",
    @SerializedName("max_time")
    var maxTime: String =  "",
    @SerializedName("min_time")
    var minTime: String =  "",
    ) {
    /**
     * One chart point per date; an absent return rate stays empty while an absent volume reads as
     * "0".
     */
    data class GraphList(
        @SerializedName("date")
        var date: String =  "",
        @SerializedName("all_date")
        var allDate: String =  "",
        @SerializedName("return_rate")
        var returnRate: String = "",
        @SerializedName("return_volume")
        var returnVolume: String =  "0"
    )
}
