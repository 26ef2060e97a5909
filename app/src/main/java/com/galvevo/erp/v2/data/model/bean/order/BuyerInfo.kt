/*
 * Carries the buyer's email, note and name, which Gson reads from the JSON keys given in the
 * annotations.
 */
package com.galvevo.erp.v2.data.model.bean.order

import com.google.gson.annotations.SerializedName

data class BuyerInfo(
    @SerializedName("buyerEmail")
    val buyerEmail: String,
    @SerializedName("buyerNote")
    val buyerNote: String,
    @SerializedName("buyerName")
    val buyerName: String
)
