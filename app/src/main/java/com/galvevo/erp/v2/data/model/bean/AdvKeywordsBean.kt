/*
 * Holds one advertising keyword or targeting row decoded by Gson from JSON, with each property
 * bound to its snake_case key by @SerializedName. Figures such as acos, clicks, cpc, ctr, cvr,
 * impressions, orders, sales and spends arrive and stay as strings, so any arithmetic or sorting
 * must parse them first. Because it is Serializable and holds only String and Int properties, a
 * whole instance can go through Java serialization.
 */
package com.galvevo.erp.v2.data.model.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. Gson
 * can build the object through it and overwrite only the keys present in the JSON, so a missing
 * key stays null, an empty string or 0 as given here. Two names differ from their keys: currency
 * fills currencyIcon and query_img_src fills queryImageSrc. The isAsin flag is an Int rather than
 * a Boolean, so the JSON sends it as a number and 0 is its default.
 */
data class AdvKeywordsBean(
    @SerializedName(value = "acos")
    var acos: String? = null,
    @SerializedName(value = "ad_group_id")
    var adGroupId: String? = "",
    @SerializedName(value = "ad_group_name")
    var adGroupName: String? = "",
    @SerializedName(value = "ad_group_state")
    var adGroupState: String? = "",
    @SerializedName(value = "ad_group_target_type")
    var adGroupTargetType: String? = "",
    @SerializedName(value = "ads_object")
    var adsObject: String = "",
    @SerializedName(value = "ads_type")
    var adsType: String? = null,
    @SerializedName(value = "campaign_cost_type")
    var campaignCostType: String? = "",
    @SerializedName(value = "campaign_id")
    var campaignId: String? = null,
    @SerializedName(value = "campaign_name")
    var campaignName: String? = "",
    @SerializedName(value = "campaign_state")
    var campaignState: String? = null,
    @SerializedName(value = "campaign_targeting_type")
    var campaignTargetingType: String? = null,
    @SerializedName(value = "campaign_markers")
    var campaignMarkers: String? = "",
    @SerializedName(value = "clicks")
    var clicks: String? = null,
    @SerializedName(value = "cpc")
    var cpc: String? = null,
    @SerializedName(value = "ctr")
    var ctr: String? = null,
    @SerializedName(value = "currency")
    var currencyIcon: String? = null,
    @SerializedName(value = "cvr")
    var cvr: String? = null,
    @SerializedName(value = "department_id")
    var departmentId: String? = null,
    @SerializedName(value = "exp_type")
    var expType: String? = null,
    @SerializedName(value = "exp_value")
    var expValue: String? = null,
    @SerializedName(value = "impressions")
    var impressions: String? = null,
    @SerializedName(value = "is_asin")
    var isAsin: Int = 0,
    @SerializedName(value = "key")
    var key: String? = null,
    @SerializedName(value = "orders")
    var orders: String? = null,
    @SerializedName(value = "profile_id")
    var profileId: String? = null,
    @SerializedName(value = "query")
    var query: String? = null,
    @SerializedName(value = "sales")
    var sales: String? = null,
    @SerializedName(value = "spends")
    var spends: String? = null,
    @SerializedName(value = "sponsored_type")
    var sponsoredType: String? = null,
    @SerializedName(value = "st_md5")
    var stMd5: String? = null,
    @SerializedName(value = "target_id")
    var targetId: String? = null,
    @SerializedName(value = "target_img_src")
    var targetImgSrc: String? = null,
    @SerializedName(value = "target_state")
    var targetState: String? = null,
    @SerializedName(value = "target_text")
    var targetText: String? = "",
    @SerializedName(value = "keyword_text")
    var keywordText: String? = "",
    @SerializedName(value = "match_type")
    var matchType: String? = null,
    @SerializedName(value = "match_type_zh")
    var matchTypeZh: String? = null,
    @SerializedName(value = "profile_alias")
    var profileAlias:String?="",
    @SerializedName(value = "query_img_src")
    var queryImageSrc:String?="",

    ) : Serializable
