/*
 * Pairs a date string with a SalesBean; without @SerializedName, Gson reads the keys cur_date and
 * sales exactly as the properties are named.
 */
package com.galvevo.erp.v2.data.model.bean.home

data class HomeSaleBean(
    var cur_date: String? = "",
    var sales: SalesBean? = SalesBean()
)
