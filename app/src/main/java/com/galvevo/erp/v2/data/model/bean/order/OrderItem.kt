/*
 * Carries one order line's quantity, unit price text and picture URL, read by Gson.
 */
package com.galvevo.erp.v2.data.model.bean.order

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Implementing Serializable lets Java serialization write and read an instance whole.
 */
data class OrderItem(
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("unitPriceAmount") val unitPriceAmount: String,
    @SerializedName("picUrl") val picUrl: String
):Serializable
