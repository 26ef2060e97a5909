/*
 * Carries an order's money breakdown as read from JSON by Gson, each field bound to its key
 * through @SerializedName.
 */
package com.galvevo.erp.v2.data.model.bean.order

import com.google.gson.annotations.SerializedName

/**
 * Every figure, the rate included, is a String kept as the JSON text gives it, so callers must
 * parse before summing or comparing; Gson can still leave a field null when its key is absent,
 * despite the non-null types.
 */
data class TransactionInfo(
    @SerializedName("profitRate") val profitRate: String,                         // 利润率
    @SerializedName("profitAmount") val profitAmount: String,                     // 利润
    @SerializedName("orderTotalAmount") val orderTotalAmount: String,             // 订单金额
    @SerializedName("customerTipAmount") val customerTipAmount: String,           // 买家给卖家打赏小费
    @SerializedName("customerShippingAmount") val customerShippingAmount: String, // 卖家运费收入
    @SerializedName("discountAmount") val discountAmount: String,                 // 折扣金额
    @SerializedName("wnsShippingPriceAmount") val wnsShippingPriceAmount: String, // 卖家承担的运费
    @SerializedName("orderItemAmount") val orderItemAmount: String,               // 物品金额
    @SerializedName("otherFee") val otherFee: String,                             // 订单其它金额
    @SerializedName("cgPriceAmount") val cgPriceAmount: String,                   // CG金额
    @SerializedName("customerTaxAmountShow") val customerTaxAmountShow: String,   // 买卖间的税 用于展示
    @SerializedName("customerTaxAmount") val customerTaxAmount: String,           // 买卖间的税 用于计算
    @SerializedName("transactionFeeAmount") val transactionFeeAmount: String      // 佣金
)
