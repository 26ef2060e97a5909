package com.galvevo.erp.v2.data.model.bean.order

import com.google.gson.annotations.SerializedName

/**
 * 统计信息
 */
data class OrderCountBean(
    @SerializedName("dckckCount")
    val dckckCount: String,
    @SerializedName("dshfhCount")
    val dshfhCount: String
)
