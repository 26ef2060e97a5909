/*
 * Wraps a counting response with code, message, date, item list, total count and summed totals.
 */
package com.galvevo.erp.v2.data.model.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CountHomeResp(
    @SerializedName("code")
    var code: Int? = 0,
    @SerializedName("cur_date")
    var curDate: String? = "",
    @SerializedName("list")
    var list: MutableList<CountHomeItemBean>? = mutableListOf(),
    @SerializedName("msg")
    var msg: String? = "",
    @SerializedName("total")
    var total: Int? = 0,
    @SerializedName("total_sum")
    var totalSum: TotalSum? = TotalSum(),
) : Serializable
