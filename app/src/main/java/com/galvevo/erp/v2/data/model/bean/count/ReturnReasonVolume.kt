/*
 * One entry in the return-reason list: the reason text, an integer quantity, and its share kept as
 * a string.
 */
package com.galvevo.erp.v2.data.model.bean.count

import com.google.gson.annotations.SerializedName

data class ReturnReasonVolume (
    // 退货原因
    @SerializedName("reason")
    val reason: String = "",
    // 退货数量
    @SerializedName("quantity")
    val quantity: Int = 0,
    // 退货占比
    @SerializedName("ratio")
    val ratio: String = ""
)
