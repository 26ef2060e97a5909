/*
 * Holds one statistics record that Gson builds from JSON, mapping each snake_case key in
 * @SerializedName onto a property, with nested types wrapping the elements of its list fields.
 * Implementing Serializable lets a whole record, lists included, be written with Java
 * serialization.
 */
package com.galvevo.erp.v2.data.model.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor. Gson uses it, which
 * leaves keys absent from the JSON as empty strings or lists, though an explicit JSON null is
 * still set by reflection.
 */
data class CountItemBean (
    @SerializedName("small_image_url") val smallImageUrl: String = "",
    @SerializedName("volume") val volume: String = "",
    @SerializedName("amount") val amount: String = "",
    @SerializedName("volume_chain_ratio") val volumeChainRatio: String = "",
    @SerializedName("amount_chain_ratio") val amountChainRatio: String = "",
    @SerializedName("afn_fulfillable_quantity") var afnFulfillableQuantity: String = "",
    @SerializedName("asins") var asins: List<Asin> = emptyList(),
    @SerializedName("currency_code") var currencyCode: String = "",
    @SerializedName("currency_icon") var currencyIcon: String = "",
    @SerializedName("parent_asins") var parentAsins: List<ParentAsin> = emptyList(),
    @SerializedName("price_list") var priceList: List<Price> = emptyList(),
    @SerializedName("seller_store_countries") var sellerStoreCountries: List<SellerStoreCountry> = emptyList(),
    @SerializedName("sids") var sids: List<String> = emptyList()
) : Serializable {

    /**
     * Each nested type is Serializable too, because serializing the outer record reaches these
     * list elements and would otherwise throw NotSerializableException.
     */
    data class ParentAsin(
        @SerializedName("parent_asin") var parentAsin: String = ""
    ) : Serializable

    data class Asin(
        @SerializedName("asin") var asin: String = ""
    ) : Serializable

    data class SellerStoreCountry(
        @SerializedName("country") var country: String = "",
        @SerializedName("seller_name") var sellerName: String = ""
    ) : Serializable

    data class Price(
        @SerializedName("seller_sku") var sellerSku: String = ""
    ) : Serializable
}
