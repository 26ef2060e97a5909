/*
 * Gson-mapped row holding amount, order items, time, time name and volume, each as a string.
 */
package com.galvevo.erp.v2.data.model.bean

import com.google.gson.annotations.SerializedName

data class TdbList(
    @SerializedName("amount")
    var amount: String = "0.0",
    @SerializedName("order_items")
    var orderItems: String = "",
    @SerializedName("time")
    var time: String = "",
    @SerializedName("time_name")
    var timeName: String = "",
    @SerializedName("volume")
    var volume: String = "0"
)
