/*
 * Holds one pricing step for a product and supplier as read from JSON by Gson, with each property
 * bound to the key in its SerializedName annotation.
 */
package com.galvevo.erp.v2.data.model.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and keys missing from
 * the JSON keep these values; only max defaults to null, and prices stay unparsed strings.
 */
data class StepPrice(

    @SerializedName("product_id")
    var product_id: Int = 0,

    @SerializedName("supplier_id")
    var supplier_id: Int = 0,

    @SerializedName("min_of_all_step")
    var min_of_all_step: Int =0,

    @SerializedName("min")
    var min: Int=0,

    @SerializedName("max")
    var max :Int? = null,

    @SerializedName("price")
    var price: String="",

    @SerializedName("price_with_tax")
    var price_with_tax: String="",

    @SerializedName("amount")
    var amount: Int=0,

    @SerializedName("qty")
    var qty: Int=0,

    @SerializedName("currency")
    var currency: String="",

    @SerializedName("currency_icon")
    var currency_icon: String="",

    @SerializedName("tax_rate")
    var tax_rate: String="",

    @SerializedName("is_tax")
    var is_tax: Int=0,

    @SerializedName("is_urgent")
    var is_urgent: Int=0,

    @SerializedName("is_urate")
    var is_urate: Int=0

) : Serializable
