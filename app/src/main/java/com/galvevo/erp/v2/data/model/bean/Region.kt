/*
 * Holds a regional summary response read by Gson: code and msg, currency code and icon, a total,
 * and its RegionList rows.
 */
package com.galvevo.erp.v2.data.model.bean

import com.google.gson.annotations.SerializedName

data class Region(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("currency_code")
    var currencyCode: String = "",
    @SerializedName("currency_icon")
    var currencyIcon: String = "",
    @SerializedName("list")
    var list: List<RegionList> = listOf(),
    @SerializedName("msg")
    var msg: String = "",
    @SerializedName("total")
    var total: String = ""
)
