/*
 * Gson model of a ranking: the main category's current and previous rank as strings, its name, and
 * a nullable list of sub-category ranks.
 */
package com.galvevo.erp.v2.data.model.bean.count

import com.google.gson.annotations.SerializedName

data class Rank(
    // 大类排名
    @SerializedName("cate_rank")
    var cateRank: String = "",
    // 上次大榜的排名
    @SerializedName("prev_cate_rank")
    var prevCateRank: String = "",
    // 大类名称
    @SerializedName("rank_category")
    var rankCategory: String = "",
    // 小类排名
    @SerializedName("small_cate_rank")
    var smallCateRank: List<CateRank>? = emptyList(),
) {
    data class CateRank(
        // 类别名称
        var category: String = "",
        // 排名
        val rank: String = "",
        // 上次排名
        val prev_rank: String = "",
        // 增长
        val increase: String = "0",
    )
}
