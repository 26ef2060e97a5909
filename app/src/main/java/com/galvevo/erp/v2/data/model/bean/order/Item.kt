/*
 * Describes one ordered item as Gson reads it; every field is text, quantity and unit price
 * included.
 */
package com.galvevo.erp.v2.data.model.bean.order

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and Gson then
 * leaves absent keys as empty strings.
 */
data class Item(
    @SerializedName("asin")
    val asin: String="",
    @SerializedName("asinUrl")
    val asinUrl: String="",
    @SerializedName("msku")
    val msku: String="",
    @SerializedName("picUrl")
    val picUrl: String="",
    @SerializedName("quantityOrdered")
    val quantityOrdered: String="",
    @SerializedName("title")
    val title: String="",
    @SerializedName("unitPrice")
    val unitPrice: String="",
    @SerializedName("unitPriceCurrency")
    val unitPriceCurrency: String=""
)
