/*
 * Holds an order quantity and sales total parsed from JSON as strings.
 */
package com.galvevo.erp.v2.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * Missing keys leave each field as an empty string.
 */
data class NatNature(
    @SerializedName("order_quantity")
    var orderQuantity: String = "",
    @SerializedName("sales_total")
    var salesTotal: String = ""
)
