/*
 * Holds a Gson-parsed top-sales drill-down response: a wrapper with a list of items, each carrying
 * sale figures, an image, SKUs and a nested list of sellers. Every field is nullable with a null
 * default, so absent JSON keys and null list entries stay null and readers must null-check at each
 * level.
 */
package com.galvevo.erp.v2.data.model.bean.newhome

import com.google.gson.annotations.SerializedName

data class TodayTopSalesDrillBean(
    @SerializedName("list")
    var list: List<Item?>? = null
) {
    /**
     * Amount, volume and orderItems are kept as strings, so any arithmetic or numeric sorting
     * needs parsing first.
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
        @SerializedName("itemName")
        var itemName: String? = null,
        @SerializedName("localSkus")
        var localSkus: List<String?>? = null,
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("orderItems")
        var orderItems: String? = null,
        @SerializedName("sellerNames")
        var sellerNames: List<SellerNames?>? = null,
        @SerializedName("volume")
        var volume: String? = null
    ) {
        /**
         * One element of sellerNames, pairing a seller name and sid with a country; the element
         * itself may be null.
         */
        data class SellerNames(
            @SerializedName("countryCode")
            var countryCode: String? = null,
            @SerializedName("countryName")
            var countryName: String? = null,
            @SerializedName("sellerName")
            var sellerName: String? = null,
            @SerializedName("sid")
            var sid: String? = null
        )
    }
}
