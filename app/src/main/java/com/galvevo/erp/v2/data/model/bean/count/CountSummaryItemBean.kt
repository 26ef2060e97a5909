/*
 * Gson-mapped model for one count summary entry, holding optional lists of asins, parent asins,
 * price rows, seller store countries and custom lines. The outer bean and each CustomLine
 * implement MultiItemEntity, so a multi-type adapter can choose a layout from itemType. Both
 * itemType values default to 1.
 */
package com.galvevo.erp.v2.data.model.bean.count

import com.google.gson.annotations.SerializedName
import com.lx.common.adapter.basequickadapter.entity.MultiItemEntity

/**
 * Every list defaults to null rather than empty, so readers must handle both null and empty lists.
 * itemType stays 1 unless a caller passes another value.
 */
data class CountSummaryItemBean(
    @SerializedName("asins")
    var asins: MutableList<Asins>? = null,
    @SerializedName("parentAsins")
    var parentAsins: MutableList<ParentAsins>? = null,
    @SerializedName("priceList")
    var priceList: MutableList<Price>? = null,
    @SerializedName("sellerStoreCountries")
    var sellerStoreCountries: MutableList<SellerStoreCountries>? = null,
    @SerializedName("customLine")
    var customLine: MutableList<CustomLine>? = null,
    override val itemType: Int = 1
) : MultiItemEntity {

    /**
     * Wraps a single asin string, which defaults to empty rather than null.
     */
    data class Asins (
        @SerializedName("asin")
        var asin: String? = "",
    )

    /**
     * Its item type lets custom lines sit in a multi-type list. Unlike its other text fields,
     * chainRatio is declared non-nullable.
     */
    data class CustomLine (
        @SerializedName("name")
        var name: String? = "",
        @SerializedName("prefix")
        var prefix: String? = "",
        @SerializedName("value")
        var value: String? = "",
        @SerializedName("suffix")
        var suffix: String? = "",
        @SerializedName("chainRatio")
        var chainRatio: String = "",
        override val itemType: Int = 1
    ) : MultiItemEntity

    data class ParentAsins (
        @SerializedName("parentAsin")
        var parentAsin: String? = "",
    )

    /**
     * Holds one price row. Every field, including numeric-looking ones such as price, volume and
     * sourceRate, is kept as a String, so callers parse values themselves. mid is the only
     * non-nullable field here.
     */
    data class Price (
        @SerializedName("country")
        var country: String? = "",
        @SerializedName("isEur")
        var isEur: String? = "",
        @SerializedName("localSku")
        var localSku: String? = "",
        @SerializedName("mid")
        var mid: String = "",
        @SerializedName("localName")
        var localName: String? = "",
        @SerializedName("sid")
        var sid: String? = "",
        @SerializedName("isDelete")
        var isDelete: String? = "",
        @SerializedName("volume")
        var volume: String? = "",
        @SerializedName("landedPrice")
        var landedPrice: String? = "",
        @SerializedName("productPicUrl")
        var productPicUrl: String? = "",
        @SerializedName("smallImageUrl")
        var smallImageUrl: String? = "",
        @SerializedName("sellerName")
        var sellerName: String? = "",
        @SerializedName("price")
        var price: String? = "",
        @SerializedName("sellerSku")
        var sellerSku: String? = "",
        @SerializedName("sourceRate")
        var sourceRate: String? = "",
        @SerializedName("status")
        var status: String? = "",
        @SerializedName("cid")
        var cid: String? = ""
    )

    /**
     * The JSON key country_code is mapped onto the camel-case property countryCode through its
     * annotation.
     */
    data class SellerStoreCountries (
        @SerializedName("country")
        var country: String? = "",
        @SerializedName("sellerName")
        var sellerName: String? = "",
        @SerializedName("country_code")
        var countryCode: String? = "",
    )
}
