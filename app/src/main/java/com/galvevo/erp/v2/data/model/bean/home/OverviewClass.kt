/*
 * Holds a home overview's figures and its current and previous date strings, mapped from JSON by
 * Gson.
 */
package com.galvevo.erp.v2.data.model.bean.home

import com.google.gson.annotations.SerializedName

/**
 * Snake_case JSON keys map through SerializedName, while other properties must match their JSON
 * key names exactly.
 */
data class OverviewClass(
    var acoas: Acoas? = Acoas(),
    var acos: Acos? = Acos(),
    var cost: Cost? = Cost(),
    @SerializedName("cur_date")
    var curDate: String = "",
    @SerializedName("last_date")
    var lastDate: String = "",
    @SerializedName("order_quantity")
    var orderQuantity: OrderQuantity? = OrderQuantity(),
    @SerializedName("sales_amount")
    var salesAmount: SalesAmount? = SalesAmount()
)
