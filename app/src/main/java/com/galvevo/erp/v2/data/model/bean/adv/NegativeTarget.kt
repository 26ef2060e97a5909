package com.galvevo.erp.v2.data.model.bean.adv

import com.google.gson.annotations.SerializedName

/**
 * 否定定向/否定关键词
 */
data class NegativeTarget(
    @SerializedName("ad_group_id")
    var adGroupId: String? = "",
    @SerializedName("asin_price")
    var asinPrice: String? = "",
    @SerializedName("asin_review_count")
    var asinReviewCount: Int? = 0,
    @SerializedName("asin_stars")
    var asinStars: Int? = 0,
    @SerializedName("asin_title")
    var asinTitle: String? = "",
    @SerializedName("campaign_id")
    var campaignId: String? = "",
    @SerializedName("department_id")
    var departmentId: String? = "",
    @SerializedName("exp_type")
    var expType: String? = "",
    @SerializedName("exp_value")
    var expValue: String? = "",
    @SerializedName("img_src")
    var imgSrc: String? = "",
    @SerializedName("is_has_image")
    var isHasImage: Boolean? = false,
    @SerializedName("key")
    var key: String? = "",
    @SerializedName("negative_type")
    var negativeType: String? = "",
    @SerializedName("profile_alias")
    var profileAlias: String? = "",
    @SerializedName("profile_id")
    var profileId: String? = "",
    @SerializedName("state")
    var state: String? = "",
    @SerializedName("target_id")
    var targetId: String? = "",
    @SerializedName("target_text")
    var targetText: String? = "",
    @SerializedName("keyword_id")
    var keywordId: String? = "",
    @SerializedName("keyword_text")
    var keywordText: String? = "",
    @SerializedName("match_type")
    var matchType: String? = "",
    @SerializedName("match_type_zh")
    var matchTypeZh: String? = "",
    @SerializedName("currency")
    var currency: String? = "",
)
