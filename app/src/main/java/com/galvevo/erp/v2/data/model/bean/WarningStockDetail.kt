/*
 * Carries one page of stock monitoring results: paging figures, the monitor and product type with
 * their display strings, and the rows themselves.
 */
package com.galvevo.erp.v2.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * Every count and paging figure, including current, size, pages, total and count, is held as a
 * String, so it must be parsed before any arithmetic; records defaults to an empty list.
 */
data class WarningStockDetail(
    @SerializedName("current")
    val current: String = "",
    @SerializedName("monitorType")
    val monitorType: String = "",
    @SerializedName("total")
    val total: String = "",
    @SerializedName("pages")
    val pages: String = "",
    @SerializedName("monitorTypeStr")
    val monitorTypeStr: String = "",
    @SerializedName("productTypeStr")
    val productTypeStr: String = "",
    @SerializedName("size")
    val size: String = "",
    @SerializedName("records")
    val records: List<WarningStockItem> = listOf(),
    @SerializedName("count")
    val count: String = "",
    @SerializedName("productType")
    val productType: String = ""
)
