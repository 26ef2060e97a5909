/*
 * Holds one order line item as read by Gson, with each property bound to the JSON key named in its
 * SerializedName annotation; it has no logic, so callers read the fields directly.
 */
package com.galvevo.erp.v2.data.model.bean.order

import com.google.gson.annotations.SerializedName

/**
 * Prices and amounts stay strings, so any arithmetic needs parsing by the caller; quantity is the
 * only numeric field, and data-class equality compares all fifteen values.
 */
data class OrderItemInfo(
    @SerializedName("unitPrice")
    val unitPrice: String, // 单价
    @SerializedName("msku")
    val msku: String, // MSKU
    @SerializedName("quantity")
    val quantity: Int, // 数量
    @SerializedName("localProductName")
    val localProductName: String, // ERP系统中的商品名称
    @SerializedName("discountAmount")
    val discountAmount: String, // 优惠金额
    @SerializedName("remark")
    val remark: String, // 商品备注
    @SerializedName("unitPriceAmount")
    val unitPriceAmount: String,
    @SerializedName("platformOrderName")
    val platformOrderName: String, // 平台商品名称
    @SerializedName("title")
    val title: String, // 本地商品标题
    @SerializedName("picUrl")
    val picUrl: String, // 图片地址
    @SerializedName("cgPriceAmount")
    val cgPriceAmount: String,
    @SerializedName("platformOrderNo")
    val platformOrderNo: String,
    @SerializedName("localSku")
    val localSku: String, // 本地sku
    @SerializedName("asin")
    val asin: String, // asin码
    @SerializedName("productNo")
    val productNo: String // 本地商品编号
)
