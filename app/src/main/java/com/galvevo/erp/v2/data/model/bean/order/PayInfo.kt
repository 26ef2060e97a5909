/*
 * Holds an order's payment mode, payment time and payment status, all read from JSON as strings.
 */
package com.galvevo.erp.v2.data.model.bean.order

import com.google.gson.annotations.SerializedName

data class PayInfo(
    @SerializedName("payMode")
    val payMode: String,        // 付款方式
    @SerializedName("globalPaymentTime")
    val globalPaymentTime: String,  // 付款时间
    @SerializedName("payStatus")
    val payStatus: String       // 付款状态
)
