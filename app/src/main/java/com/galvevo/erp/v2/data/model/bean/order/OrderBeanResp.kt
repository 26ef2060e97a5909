/*
 * Order page with summary figures; since every parameter has a default, Kotlin emits a no-argument
 * constructor, so keys absent from JSON keep these defaults.
 */
package com.galvevo.erp.v2.data.model.bean.order

import com.google.gson.annotations.SerializedName

data class OrderBeanResp(
    @SerializedName("list")
    val list: List<OrderBeans> = emptyList(),
    @SerializedName("orderQuantity")
    val orderQuantity: String = "",
    @SerializedName("salesVolume")
    val salesVolume: String = "",
    @SerializedName("total")
    val total: String = "",
    @SerializedName("isLast")
    val isLast: Boolean = false,
)
