/*
 * Holds profit, spend and margin figures, actual and predicted, which Gson reads from snake_case
 * JSON keys.
 */
package com.galvevo.erp.v2.data.model.bean.count

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to an empty string, so Kotlin adds a no-argument constructor and any key
 * missing from the JSON stays empty.
 */
data class Profit(
    @SerializedName("currency_icon")
    var currencyIcon: String = "",
    @SerializedName("gross_margin")
    var grossMargin: String = "",
    @SerializedName("gross_profit")
    var grossProfit: String = "",
    @SerializedName("spend")
    var spend: String = "",
    @SerializedName("predict_gross_profit")
    var predictGrossProfit: String = "",
    @SerializedName("predict_gross_margin")
    var predictGrossMargin: String = "",
)
