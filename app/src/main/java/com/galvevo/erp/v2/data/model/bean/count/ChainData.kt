/*
 * Holds aggregate order figures, with money amounts kept as strings and counts as integers.
 */
package com.galvevo.erp.v2.data.model.bean.count

data class ChainData(
    val totalAmount: String,      // 总金额
    val avgAmount: String,        // 平均金额
    val totalQuantity: Int,       // 总量
    val netAmount: String,        // 净额
    val totalOrderNum: Int,       // 订单数
)
