/*
 * Holds one stock drill-down record that Gson parses, binding each JSON key through
 * SerializedName. Quantities, day counts and SKUs arrive as strings, and seller entries nest as
 * SellerName objects.
 */
package com.galvevo.erp.v2.data.model.bean.newhome

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor, and Gson leaves "" or
 * an empty list for any key the JSON omits.
 */
data class StockInfoDrill(
    @SerializedName("availableDays")
    var availableDays: String = "",
    @SerializedName("fbmAvailableDays")
    var fbmAvailableDays: String = "",
    @SerializedName("fulfillableQuantity")
    var fulfillableQuantity: String = "",
    @SerializedName("imageUrl")
    var imageUrl: String = "",
    @SerializedName("itemName")
    var itemName: String = "",
    @SerializedName("localSkus")
    var localSkus: String = "",
    @SerializedName("name")
    var name: String = "",
    @SerializedName("receivingQuantity")
    var receivingQuantity: String = "",
    @SerializedName("sellerNames")
    var sellerNames: List<SellerName> = listOf(),
    @SerializedName("shippedQuantity")
    var shippedQuantity: String = "",
    @SerializedName("totalQuantity")
    var totalQuantity: String = ""
) {
    /**
     * One seller with its country code and name; TodayTopSalesBeanClass.Item reuses this type for
     * its own sellerNames.
     */
    data class SellerName(
        @SerializedName("countryCode")
        var countryCode: String = "",
        @SerializedName("countryName")
        var countryName: String = "",
        @SerializedName("sellerName")
        var sellerName: String = "",
        @SerializedName("sid")
        var sid: String = ""
    )
}
