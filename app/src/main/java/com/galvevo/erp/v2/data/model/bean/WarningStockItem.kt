/*
 * Describes one monitored product row in a stock warning page, tying its identifiers, shop,
 * warehouse and name to the monitored value.
 */
package com.galvevo.erp.v2.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * monitorValue, normalRange and both Whb fields are kept as text as the server sends them; each
 * field defaults to an empty string, so a missing key yields a blank.
 */
data class WarningStockItem(
    @SerializedName("normalWhb")
    val normalWhb: String = "",
    @SerializedName("monitorWhb")
    val monitorWhb: String = "",
    @SerializedName("msku")
    val msku: String = "",
    @SerializedName("fnsku")
    val fnsku: String = "",
    @SerializedName("normalRange")
    val normalRange: String = "",
    @SerializedName("shopName")
    val shopName: String = "",
    @SerializedName("asin")
    val asin: String = "",
    @SerializedName("monitorValue")
    val monitorValue: String = "",
    @SerializedName("sku")
    val sku: String = "",
    @SerializedName("warehouse")
    val warehouse: String = "",
    @SerializedName("productName")
    val productName: String = ""
)
