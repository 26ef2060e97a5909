/*
 * Gson model of one order line item, with each String property read from the JSON key named in its
 * @SerializedName.
 */
package com.galvevo.erp.v2.data.model.bean.order

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to an empty string, so callers may omit any field; quantity and unit
 * price are also kept as text.
 */
data class Principal(
    @SerializedName("asin") val asin: String = "",
    @SerializedName("asinUrl") val asinUrl: String = "",
    @SerializedName("picUrl") val picUrl: String = "",
    @SerializedName("quantityOrdered") val quantityOrdered: String = "",
    @SerializedName("sellerSku") val sellerSku: String = "",
    @SerializedName("sku") val sku: String = "",
    @SerializedName("msku") val msku: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("unitPriceAmount") val unitPriceAmount: String = "",
    @SerializedName("unitPriceAmountIcon") val unitPriceAmountIcon: String = ""
)
