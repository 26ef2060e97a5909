/*
 * Holds one decoded statistics response: Gson fills each property from the JSON key named in its
 * SerializedName annotation, so the Kotlin names can differ from the snake_case keys. Apart from
 * code, every value arrives as a string, and each of the ten metric keys has a sibling key with a
 * _chain suffix, so callers parse and pair them themselves.
 */
package com.galvevo.erp.v2.data.model.bean.count

import com.google.gson.annotations.SerializedName

/**
 * Since every parameter has a default, Kotlin also generates a no-argument constructor that Gson
 * can use, so a key missing from the JSON keeps its empty string or 0, while a key sent as
 * explicit null still overwrites it with null.
 */
data class Analysis(
    @SerializedName("amount")
    var amount: String? = "",
    @SerializedName("amount_chain")
    var amountChain: String? = "",
    @SerializedName("avg_custom_price")
    var avgCustomPrice: String? = "",
    @SerializedName("avg_custom_price_chain")
    var avgCustomPriceChain: String? = "",
    @SerializedName("code")
    var code: Int? = 0,
    @SerializedName("currency_code")
    var currencyCode: String? = "",
    @SerializedName("currency_icon")
    var currencyIcon: String? = "",
    @SerializedName("msg")
    var msg: String? = "",
    @SerializedName("order_items")
    var orderItems: String? = "",
    @SerializedName("order_items_chain")
    var orderItemsChain: String? = "",
    @SerializedName("predict_margin_profit")
    var predictMarginProfit: String? = "",
    @SerializedName("predict_margin_profit_chain")
    var predictMarginProfitChain: String? = "",
    @SerializedName("predict_margin_profit_rate")
    var predictMarginProfitRate: String? = "",
    @SerializedName("predict_margin_profit_rate_chain")
    var predictMarginProfitRateChain: String? = "",
    @SerializedName("return_count")
    var returnCount: String? = "",
    @SerializedName("return_count_chain")
    var returnCountChain: String? = "",
    @SerializedName("return_goods_count")
    var returnGoodsCount: String? = "",
    @SerializedName("return_goods_count_chain")
    var returnGoodsCountChain: String? = "",
    @SerializedName("return_goods_rate")
    var returnGoodsRate: String? = "",
    @SerializedName("return_goods_rate_chain")
    var returnGoodsRateChain: String? = "",
    @SerializedName("return_rate")
    var returnRate: String? = "",
    @SerializedName("return_rate_chain")
    var returnRateChain: String? = "",
    @SerializedName("volume")
    var volume: String? = "",
    @SerializedName("volume_chain")
    var volumeChain: String? = ""
)
