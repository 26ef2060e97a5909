/*
 * Wraps today's top-selling items as Gson parses them: a nullable outer list of Item entries, each
 * with amount, currency, image, name, orderItems and volume as strings, plus its sellers.
 */
package com.galvevo.erp.v2.data.model.bean.newhome

import com.google.gson.annotations.SerializedName

/**
 * list stays null, not empty, when the JSON omits it, so callers handle both cases.
 */
data class TodayTopSalesBeanClass(
    @SerializedName("list")
    var list: List<Item>? = null
) {
    /**
     * The string fields default to null, but sellerNames defaults to an empty list.
     */
    data class Item(
        @SerializedName("amount")
        var amount: String? = null,
        @SerializedName("currencyCode")
        var currencyCode: String? = null,
        @SerializedName("currencyIcon")
        var currencyIcon: String? = null,
        @SerializedName("imageUrl")
        var imageUrl: String? = null,
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("orderItems")
        var orderItems: String? = null,
        @SerializedName("volume")
        var volume: String? = null,
        @SerializedName("sellerNames")
        var sellerNames: List<StockInfoDrill.SellerName> = listOf()
    )
}
