/*
 * Holds one order's detail as Gson reads it from JSON, binding each property to the key in its
 * @SerializedName, with nested sections in their own types and order lines as a list.
 */
package com.galvevo.erp.v2.data.model.bean.order

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields without running the constructor's null checks, so an absent key can
 * leave null in a non-null property.
 */
data class OrderDetailPlatformBean(
    @SerializedName("globalOrderNo") val globalOrderNo: String,
    @SerializedName("purchaseDateLocal") val purchaseDateLocal: String,
    @SerializedName("platformCode") val platformCode: String,
    @SerializedName("status") val status: Int,
    @SerializedName("statusName") val statusName: String,
    @SerializedName("icon") val icon: String,
    @SerializedName("siteCode") val siteCode: String,
    @SerializedName("siteName") val siteName: String,
    @SerializedName("siteText") val siteText: String,
    @SerializedName("baseInfo") val baseInfo: BaseInfo,
    @SerializedName("logisticsInfo") val logisticsInfo: LogisticsInfo,
    @SerializedName("receiveInfo") val receiveInfo: ReceiveInfo,
    @SerializedName("buyerInfo") val buyerInfo: BuyerInfo,
    @SerializedName("payInfo") val payInfo: PayInfo,
    @SerializedName("transactionInfo") val transactionInfo: TransactionInfo,
    @SerializedName("orderItemInfo") val orderItemInfo: List<OrderItemInfo>,
)
