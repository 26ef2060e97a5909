/*
 * Holds one sales figure as strings, with Gson mapping each snake_case JSON key onto its camelCase
 * property.
 */
package com.galvevo.erp.v2.data.model.bean.home

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable String; increase defaults to "0" and the rest default to empty, so any
 * numeric parsing must allow for blanks.
 */
data class SalesAmount(
    @SerializedName("currency_code")
    var currencyCode: String? = "",
    @SerializedName("currency_icon")
    var currencyIcon:String? = "",
    @SerializedName("increase")
    var increase:String? ="0",
    @SerializedName("last_value")
    var lastValue:String?="",
    @SerializedName("percentage")
    var percentage:String?="",
    @SerializedName("value")
    var value:String?=""
)
