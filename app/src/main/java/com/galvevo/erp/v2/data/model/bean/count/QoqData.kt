/*
 * Holds five totals and averages as strings, all required by the constructor.
 */
package com.galvevo.erp.v2.data.model.bean.count

data class QoqData(
    val totalAmount: String,
    val avgAmount: String,
    val totalQuantity: String,
    val netAmount: String,
    val totalOrderNum: String
)
