/*
 * Gson fills this immutable model from a JSON object's cur_date string and rankingList array.
 */
package com.galvevo.erp.v2.data.model.bean.newhome

import com.google.gson.annotations.SerializedName

data class TopSalesPlatformResp(
    @SerializedName("cur_date")
    val curDate: String,
    @SerializedName("rankingList")
    val rankingList: List<RankingItem>
)
