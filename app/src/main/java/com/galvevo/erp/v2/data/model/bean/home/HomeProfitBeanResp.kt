/*
 * Holds a paged profit response read by Gson: status code and message, current date, paging counts
 * and a ProfitBean list.
 */
package com.galvevo.erp.v2.data.model.bean.home

import com.google.gson.annotations.SerializedName

data class HomeProfitBeanResp(
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("cur_date")
    val curDate: String = "",
    @SerializedName("length")
    val length: Int = 0,
    @SerializedName("list")
    val list: List<ProfitBean>? = listOf(),
    @SerializedName("msg")
    val msg: String = "",
    @SerializedName("offset")
    val offset: Int = 0,
    @SerializedName("total")
    val total: Int = 0,
)
