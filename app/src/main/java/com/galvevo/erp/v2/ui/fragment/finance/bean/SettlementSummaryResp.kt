/*
 * Holds one JSON page of settlement summaries: the records list plus the cur_date, offset and
 * length keys, each mapped by @SerializedName.
 */
package com.galvevo.erp.v2.ui.fragment.finance.bean

import com.google.gson.annotations.SerializedName

data class SettlementSummaryResp(
    @SerializedName("cur_date")
    val curDate: String = "",
    @SerializedName("offset")
    val offset: Int = 0,
    @SerializedName("length")
    val length: Int = 0,
    @SerializedName("records")
    val records: List<SettlementSummaryBean> = arrayListOf()
)
