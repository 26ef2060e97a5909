/*
 * Holds summary sales figures, with money amounts as strings and counts as integers.
 */
package com.galvevo.erp.v2.data.model.bean.count

data class CurrentData(
    val totalAmount: String,
    val avgAmount: String,
    val totalQuantity: Int,
    val netAmount: String,
    val totalOrderNum: Int,
)
