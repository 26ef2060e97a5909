/*
 * Gson maps a stock summary into these classes: a list of items, each with stock counts, day
 * figures, local SKUs and seller entries tagged by country. Every property is nullable and
 * defaults to null, so Kotlin also generates a no-argument constructor, and keys missing from the
 * JSON stay null instead of failing.
 */
package com.galvevo.erp.v2.data.model.bean.newhome

import com.google.gson.annotations.SerializedName

data class HomeStockInfoDill(
    @SerializedName("list")
    var list:List<Item>? =null,
){
    /**
     * Quantities and day counts are held as strings, so callers must parse them before doing
     * arithmetic and must handle null or non-numeric text.
     */
    data class Item(
        @SerializedName("availableDays")
        var availableDays:String? =null,
        @SerializedName("fbmAvailableDays")
        var fbmAvailableDays:String? =null,
        @SerializedName("fulfillableQuantity")
        var fulfillableQuantity:String? =null,
        @SerializedName("imageUrl")
        var imageUrl:String? =null,
        @SerializedName("itemName")
        var itemName:String? =null,
        @SerializedName("localSkus")
        var localSkus:List<String>? =null,
        @SerializedName("name")
        var name:String? =null,
        @SerializedName("receivingQuantity")
        var receivingQuantity:String? =null,
        @SerializedName("sellerNames")
        var sellerNames:List<SellerName>? =null,
        @SerializedName("shippedQuantity")
        var shippedQuantity:String? =null,
        @SerializedName("totalQuantity")
        var totalQuantity:String? =null,
    ){
        /**
         * Each seller entry pairs a seller name with a country code and country name, and any of
         * these may be null.
         */
        data class SellerName(
            @SerializedName("countryCode")
        var countryCode:String? =null,
            @SerializedName("countryName")
        var countryName:String? =null,
            @SerializedName("sellerName")
        var sellerName:String? =null,
        )
    }
}
