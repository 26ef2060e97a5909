/*
 * Gson-mapped platform sales summary for one date; fields default to 0, 0.0 or empty strings, and
 * volumeChain is numeric while amountChain is kept as a string.
 */
package com.galvevo.erp.v2.data.model.bean.newhome

import com.google.gson.annotations.SerializedName

data class TopSalesPlatformDataBean(

    @SerializedName("volume")
    var volume: Int = 0,

    @SerializedName("volumeChain")
    var volumeChain: Double = 0.0,

    @SerializedName("amount")
    var amount: String = "",

    @SerializedName("amountChain")
    var amountChain: String = "",

    @SerializedName("currencyIcon")
    var currencyIcon: String = "",

    @SerializedName("cur_date")
    var curDate: String = "",

    @SerializedName("currencyCode")
    var currencyCode: String = ""
)
