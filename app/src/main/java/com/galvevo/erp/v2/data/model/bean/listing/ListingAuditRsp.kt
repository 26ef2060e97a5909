/*
 * Gson response pairing an integer is_enable value with optional audit data; defaults are 0 and
 * null.
 */
package com.galvevo.erp.v2.data.model.bean.listing

import com.google.gson.annotations.SerializedName

data class ListingAuditRsp(
    @SerializedName("is_enable")
    val isEnable: Int = 0,//是否启用
    @SerializedName("data")
    val data: ListingAudit? = null,
)
