/*
 * Holds a count detail product response parsed by Gson, where each property maps to the JSON key
 * in its SerializedName annotation, with nested classes for the shop_list entries and the
 * detail_product_info block.
 */
package com.galvevo.erp.v2.data.model.bean.count

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can use, and
 * keys missing from the JSON leave shopList empty and the other fields null.
 */
data class CountDetailProduct(
    @SerializedName("shop_list")
    var shopList: List<CountryShop> = emptyList(),
    @SerializedName("country")
    var country: String? = null,
    @SerializedName("country_code")
    var countryCode: String? = null,
    @SerializedName("cur_date")
    var curDate: String? = null,
    @SerializedName("detail_product_info")
    var d: DetailProductInfo? = null,
    @SerializedName("shop")
    var shop: String? = null
) {
    /**
     * One entry of shop_list, pairing a shop with its country name and country code.
     */
    data class CountryShop(
        @SerializedName("country")
        var country: String? = null,
        @SerializedName("country_code")
        var countryCode: String? = null,
        @SerializedName("shop")
        var shop: String? = null
    )

    /**
     * Items under detail_product_info, where listing_man, msku, sku and sku_name arrive as lists
     * whose elements may be null, and code is read as an integer.
     */
    data class DetailProductInfo(
        @SerializedName("amazon_url")
        var amazonUrl: String? = null,
        @SerializedName("asin")
        var asin: String? = null,
        @SerializedName("avg_star")
        var avgStar: String? = null,
        @SerializedName("code")
        var code: Int? = null,
        @SerializedName("listing_man")
        var listingMan: List<String?>? = null,
        @SerializedName("msg")
        var msg: String? = null,
        @SerializedName("msku")
        var msku: List<String?>? = null,
        @SerializedName("parent_asin")
        var parentAsin: String? = null,
        @SerializedName("sku")
        var sku: List<String?>? = null,
        @SerializedName("sku_name")
        var skuName: List<String?>? = null,
        @SerializedName("small_image_url")
        var smallImageUrl: String? = null
    )
}
