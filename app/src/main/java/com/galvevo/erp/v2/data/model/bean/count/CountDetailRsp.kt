/*
 * Holds a count detail response that Gson fills from JSON, mapping each key through SerializedName
 * onto a date string and seven nested section objects.
 */
package com.galvevo.erp.v2.data.model.bean.count

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor and absent keys keep
 * these defaults; an explicit JSON null still stores null, hence the nullable types.
 */
data class CountDetailRsp(
    @SerializedName("cur_date")
    val curDate: String? = "",
    @SerializedName("analysis")
    var analysis: Analysis? = Analysis(),
    @SerializedName("flow")
    var flow: Flow? = Flow(),
    @SerializedName("performance")
    var performance: Performance? = Performance(),
    @SerializedName("rank")
    var rank: Rank? = Rank(),
    @SerializedName("advertise")
    var advertise: Advertise? = Advertise(),
    @SerializedName("profit")
    var profit: Profit? = Profit(),
    @SerializedName("stock")
    var stock: Stock? = Stock()
)
