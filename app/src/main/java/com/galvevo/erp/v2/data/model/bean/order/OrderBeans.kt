/*
 * Holds one order record as Gson reads it from JSON, and @SerializedName maps each field to the
 * JSON key of the same name. Every value, including the is-prefixed flags, the total amount, the
 * profit and the local purchase date, is kept as a string exactly as delivered. Nothing here
 * parses or checks these values.
 */
package com.galvevo.erp.v2.data.model.bean.order

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. Gson starts
 * from these defaults, so a key missing from the JSON leaves an empty string, or an empty itemList
 * of Principal entries, rather than null.
 */
data class OrderBeans(
    @SerializedName("amazonOrderId")
    val amazonOrderId: String = "",
    @SerializedName("buyerEmail")
    val buyerEmail: String = "",
    @SerializedName("buyerName")
    val buyerName: String = "",
    @SerializedName("countryCode")
    val countryCode: String = "",
    @SerializedName("fulfillmentChannel")
    val fulfillmentChannel: String = "",
    @SerializedName("isAssessed")
    val isAssessed: String = "",
    @SerializedName("isBusinessOrder")
    val isBusinessOrder: String = "",
    @SerializedName("isPremiumOrder")
    val isPremiumOrder: String = "",
    @SerializedName("isPrime")
    val isPrime: String = "",
    @SerializedName("isPromotion")
    val isPromotion: String = "",
    @SerializedName("isReplacedOrder")
    val isReplacedOrder: String = "",
    @SerializedName("isReplacementOrder")
    val isReplacementOrder: String = "",
    @SerializedName("isReturn")
    val isReturn: String = "",
    @SerializedName("isReturnOrder")
    val isReturnOrder: String = "",
    @SerializedName("itemList")
    val itemList: List<Principal> = listOf(),
    @SerializedName("marketplace")
    val marketplace: String = "",
    @SerializedName("orderStatus")
    val orderStatus: String = "",
    @SerializedName("orderTotalAmount")
    val orderTotalAmount: String = "",
    @SerializedName("profit")
    val profit: String = "",
    @SerializedName("profitCurrency")
    val profitCurrency: String = "",
    @SerializedName("icon")
    val icon: String = "",
    @SerializedName("purchaseDateLocal")
    val purchaseDateLocal: String = "",
    @SerializedName("requestReviewStatus")
    val requestReviewStatus: String = "",
    @SerializedName("sellerName")
    val sellerName: String = "",
    @SerializedName("sid")
    val sid: String = ""
)
