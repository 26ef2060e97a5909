/*
 * Holds one order-list entry as Gson reads it from JSON, with each field bound to the key named in
 * its @SerializedName. Money, rates, quantities and times stay strings, so any parsing or
 * formatting happens where they are read. Only status is an Int, and statusName carries its
 * display text.
 */
package com.galvevo.erp.v2.data.model.bean.order

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization of this object also serializes orderItemList and tagTypeDealList, so their
 * elements must be Serializable too. If a key is missing from the JSON, Gson can leave that field
 * null despite its non-null type.
 */
data class OrderListItem(
    @SerializedName("orderItemList")
    val orderItemList: List<OrderItem>,
    @SerializedName("profitAmount")
    val profitAmount: String,
    @SerializedName("profitRate")
    val profitRate: String,
    @SerializedName("orderItemPriceTotal")
    val orderItemPriceTotal: String,
    @SerializedName("orderItemQuantityTotal")
    val orderItemQuantityTotal: String,       // 订单总数量
    @SerializedName("globalLatestShipTime")
    val globalLatestShipTime: String,       // 最晚发货时间
    @SerializedName("globalDeliveryTime")
    val globalDeliveryTime: String,         // 交货时间
    @SerializedName("globalOrderNo")
    val globalOrderNo: String,              // 全球订单号
    @SerializedName("tagTypeDealList")
    val tagTypeDealList: List<TagTypeDeal>,
    @SerializedName("logisticsCostAmount")
    val logisticsCostAmount: String,        // 物流成本
    @SerializedName("globalPurchaseTime")
    val globalPurchaseTime: String,         // 采购时间
    @SerializedName("storeId")
    val storeId: String,
    @SerializedName("storeName")
    val storeName: String,
    @SerializedName("siteName")
    val siteName: String,
    @SerializedName("outboundCostAmount")
    val outboundCostAmount: String,         // 出库成本
    @SerializedName("platformName")
    val platformName: String,               // 平台名称
    @SerializedName("platformCode")
    val platformCode: String,               // 平台代码
    @SerializedName("statusName")
    val statusName: String,                 // 订单状态名称
    @SerializedName("status")
    val status: Int                         // 订单状态码
) : Serializable
