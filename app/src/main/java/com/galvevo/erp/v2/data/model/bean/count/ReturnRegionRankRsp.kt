/*
 * Gson-mapped response holding a list of ReturnRegionRankBean rows and a total count; both default
 * to empty or zero when a key is absent.
 */
package com.galvevo.erp.v2.data.model.bean.count

import com.google.gson.annotations.SerializedName

data class ReturnRegionRankRsp(
    @SerializedName("list")
    val list: List<ReturnRegionRankBean> = emptyList(),
    @SerializedName("total")
    val total: Int = 0,
)
