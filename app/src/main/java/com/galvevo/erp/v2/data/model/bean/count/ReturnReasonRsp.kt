/*
 * Gson response for return reasons: a per-reason volume list, two integer totals, a date string,
 * and a currency symbol and code, all defaulting to empty or zero.
 */
package com.galvevo.erp.v2.data.model.bean.count

import com.google.gson.annotations.SerializedName

data class ReturnReasonRsp (
    @SerializedName("returnReasonVolume")
    val returnReasonVolume: List<ReturnReasonVolume> = emptyList(),

    // 退货总数
    @SerializedName("totalSum")
    val totalSum: Int = 0,
    @SerializedName("total")
    val total: Int = 0,

    @SerializedName("cur_date")
    val curDate: String = "",

    @SerializedName("currencyIcon")
    val currencyIcon: String = "",
    @SerializedName("currencyCode")
    val currencyCode: String = ""
)
