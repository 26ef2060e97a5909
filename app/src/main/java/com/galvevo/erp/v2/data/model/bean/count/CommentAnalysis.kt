/*
 * Holds review statistics that Gson maps from the JSON keys in @SerializedName: average star
 * rating, the counts and rates of bad, medium and favorable reviews, and a response code and
 * message.
 */
package com.galvevo.erp.v2.data.model.bean.count

import com.google.gson.annotations.SerializedName

/**
 * Counts and rates are typed as strings, defaulting to "0" and "0.0", so they must be parsed
 * before any arithmetic; count is the only nullable field.
 */
data class CommentAnalysis(
    // 商品总均分
    @SerializedName("avg_star")
    var avgStar: String = "",
    // 差评数
    @SerializedName("bad_review_count")
    var badReviewCount: String = "0",
    // 差评率
    @SerializedName("bad_review_rate")
    var badReviewRate: String = "0.0",
    @SerializedName("code")
    var code: Int = 0,
    // 好评数
    @SerializedName("favorable_review_count")
    var favorableReviewCount: String = "0",
    // 好评率
    @SerializedName("favorable_review_rate")
    var favorableReviewRate: String = "0.0",
    // 中评数
    @SerializedName("medium_review_count")
    var mediumReviewCount: String = "0",
    // 中评率
    @SerializedName("medium_review_rate")
    var mediumReviewRate: String = "0.0",
    @SerializedName("msg")
    var msg: String = "",
    @SerializedName("count")
    var count: String? = ""
)
