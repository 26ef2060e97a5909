/*
 * Holds one advertising target record as Gson reads it from JSON, each property bound to its JSON
 * key through SerializedName. Nearly every field is a nullable String, including bids, prices and
 * metrics such as clicks, acos and spends, so any code that computes with them must parse the text
 * and handle blank or null values itself.
 */
package com.galvevo.erp.v2.data.model.bean.adv

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * and a key missing from the JSON keeps its default: an empty string for most fields, false for
 * the flags, and null for timeTemplateUuid. Only isTimeBaseValueEdit is a non-null Boolean.
 * keywordId, matchType, isCustomBid and defaultBid are val, so Kotlin code cannot change them
 * after construction, and a changed copy must come from copy(). The JSON keys rangeStart and
 * rangeEnd are camelCase, while the other keys are snake_case. The data class bases equals and
 * hashCode on all of these properties, so two records with the same targetId but different metrics
 * are not equal.
 */
data class AdvTargetBean(
    @SerializedName("ad_group_id")
    var adGroupId: String? = "",
    @SerializedName("ads_object")
    var adsObject: String? = "",
    @SerializedName("ads_type")
    var adsType: String? = "",
    @SerializedName("bid")
    var bid: String? = "",
    @SerializedName("campaign_id")
    var campaignId: String? = "",
    @SerializedName("currency")
    var currency: String? = "",
    @SerializedName("currency_code")
    var currencyCode: String? = "",
    @SerializedName("department_id")
    var departmentId: String? = "",
    @SerializedName("exp_type")
    var expType: String? = "",
    @SerializedName("exp_value")
    var expValue: String? = "",
    @SerializedName("asin_title")
    var asinTitle: String? = "",
    @SerializedName("is_apply_time")
    var isApplyTime: Boolean? = false,
    @SerializedName("is_apply_timing_custom")
    var isApplyTimingCustom: Boolean? = false,
    @SerializedName("is_multi_ad_groups_enabled")
    var isMultiAdGroupsEnabled: Boolean? = false,
    @SerializedName("key")
    var key: String? = "",
    @SerializedName("profile_alias")
    var profileAlias: String? = "",
    @SerializedName("profile_id")
    var profileId: String? = "",
    @SerializedName("rangeEnd")
    var rangeEnd: String? = "",
    @SerializedName("rangeStart")
    var rangeStart : String? = "",
    @SerializedName("serving_status")
    var servingStatus: String? = "",
    @SerializedName("serving_status_zh")
    var servingStatusZh: String? = "",
    @SerializedName("sponsored_type")
    var sponsoredType: String? = "",
    @SerializedName("state")
    var state: String? = "",
    @SerializedName("suggested")
    var suggested: String? = "",
    @SerializedName("target_id")
    var targetId: String? = "",
    @SerializedName("target_text")
    var targetText: String? = "",
    @SerializedName("target_img_src")
    var targetImgSrc: String? = "",

    @SerializedName("acos")
    var acos: String? = "",
    @SerializedName("asin_review_count")
    var asinReviewCount: String? = "",
    @SerializedName("asin_stars")
    var asinStars: String? = "",
    @SerializedName("clicks")
    var clicks: String? = "",
    @SerializedName("cpc")
    var cpc: String? = "",
    @SerializedName("ctr")
    var ctr: String? = "",
    @SerializedName("cvr")
    var cvr: String? = "",
    @SerializedName("impressions")
    var impressions: String? = "",
    @SerializedName("match_type_zh")
    var matchTypeZh: String? = "",
    @SerializedName("orders")
    var orders: String? = "",
    @SerializedName("sales")
    var sales: String? = "",
    @SerializedName("spends")
    var spends: String? = "",
    @SerializedName("keyword_text")
    var keywordText: String? = "",
    @SerializedName("asin_price")
    var asinPrice: String? = "",

    @SerializedName("keyword_id")
    val keywordId: String? = "",
    @SerializedName("match_type")
    val matchType: String? = "",
    @SerializedName("is_custom_bid")
    val isCustomBid: Boolean? = false,
    @SerializedName("default_bid")
    val defaultBid: String? = "",
    // 时间规则字段
    @SerializedName("time_template_uuid")
    var timeTemplateUuid: String? = null,
    @SerializedName("is_time_base_value_edit")
    var isTimeBaseValueEdit: Boolean = false
)
