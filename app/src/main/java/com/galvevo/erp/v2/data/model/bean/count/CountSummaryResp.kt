/*
 * Holds a count summary response decoded by Gson, with a status code, message, dated item list,
 * total and summed totals.
 */
package com.galvevo.erp.v2.data.model.bean.count

import com.galvevo.erp.v2.data.model.bean.TotalSum
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor and Gson keeps these
 * defaults for missing keys, while an explicit JSON null still leaves the field null.
 */
data class CountSummaryResp(
    @SerializedName("code")
    var code: Int? = 0,
    @SerializedName("cur_date")
    var curDate: String? = "",
    @SerializedName("list")
    var list: List<CountSummaryItemBean>? = ArrayList(),
    @SerializedName("msg")
    var msg: String? = "",
    @SerializedName("total")
    var total: Int? = 0,
    @SerializedName("total_sum")
    var totalSum: TotalSum? = TotalSum()
) : Serializable
