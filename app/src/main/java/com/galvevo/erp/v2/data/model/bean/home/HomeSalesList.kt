/*
 * Describes one row of the home sales ranking, which Gson reads from snake_case JSON keys into
 * camelCase properties.
 */
package com.galvevo.erp.v2.data.model.bean.home

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and absent keys stay blank.
 */
data class HomeSalesList(
    @SerializedName("ad_spend")
    var adSpend: String = "",
    @SerializedName("amount")
    var amount: String = "",
    @SerializedName("asins")
    var asins: HomeAsins = HomeAsins(),
    @SerializedName("gross_profit")
    var grossProfit: String = "",
    @SerializedName("item_name")
    var itemName: String = "",
    @SerializedName("order_items")
    var orderItems: String = "",
    @SerializedName("volume")
    var volume: String = "",
)
