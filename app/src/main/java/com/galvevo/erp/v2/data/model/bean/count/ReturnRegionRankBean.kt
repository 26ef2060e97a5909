/*
 * One row of a region return ranking, where rank and volume parse as integers while the return
 * rate stays a string.
 */
package com.galvevo.erp.v2.data.model.bean.count

import com.google.gson.annotations.SerializedName

data class ReturnRegionRankBean(
    // 退货排名
    @SerializedName("rank")
    val rank: Int = 0,
    // 退货区域
    @SerializedName("region")
    val region: String = "",
    // 退货率
    @SerializedName("returnRate")
    val returnRate: String = "",
    // 退货量
    @SerializedName("returnVolume")
    val returnVolume: Int = 0,
)
