/*
 * Holds one advertising group record as Gson reads it from JSON, with each property bound to its
 * exact JSON key by its SerializedName annotation. Numeric metrics such as clicks, spends, acos
 * and cpc are kept as strings, so any arithmetic or sorting must parse them first.
 */
package com.galvevo.erp.v2.data.model.bean.adv

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and absent
 * keys keep these defaults. Most strings start empty, but isMultiAdGroupsEnabled and
 * timeTemplateUuid start null, so checks must tell missing from blank. isTimeBaseValueEdit is the
 * only non-nullable property.
 */
data class AdvGroupItemBean(
    @SerializedName("acos")
    var acos: String? = "",
    @SerializedName("ad_group_id")
    var adGroupId: String? = "",
    @SerializedName("ad_group_markers")
    var adGroupMarkers: String? = "",
    @SerializedName("ads_type")
    var adsType: String? = "",
    @SerializedName("clicks")
    var clicks: String? = "",
    @SerializedName("cpc")
    var cpc: String? = "",
    @SerializedName("ctr")
    var ctr: String? = "",
    @SerializedName("currency")
    var currency: String? = "",
    @SerializedName("currency_code")
    var currencyCode: String? = "",
    @SerializedName("cvr")
    var cvr: String? = "",
    @SerializedName("default_bid")
    var defaultBid: String? = "",
    @SerializedName("department_id")
    var departmentId: String? = "",
    @SerializedName("impressions")
    var impressions: String? = "",
    @SerializedName("is_apply_time")
    var isApplyTime: Boolean? = false,
    @SerializedName("is_apply_timing_custom")
    var isApplyTimingCustom: Boolean? = false,
    @SerializedName("key")
    var key: String? = "",
    @SerializedName("name")
    var name: String? = "",
    @SerializedName("orders")
    var orders: String? = "",
    @SerializedName("profile_alias")
    var profileAlias: String? = "",
    @SerializedName("profile_id")
    var profileId: String? = "",
    @SerializedName("rangeEnd")
    var rangeEnd: String? = "",
    @SerializedName("rangeStart")
    var rangeStart: String? = "",
    @SerializedName("sales")
    var sales: String? = "",
    @SerializedName("spends")
    var spends: String? = "",
    @SerializedName("sponsored_type")
    var sponsoredType: String? = "",
    @SerializedName("state")
    var state: String? = "",
    @SerializedName("suggested")
    var suggested: String? = "",
    @SerializedName("target_type")
    var targetType: String? = "",
    @SerializedName("is_multi_ad_groups_enabled")
    var isMultiAdGroupsEnabled: Boolean? = null,
    @SerializedName("time_template_uuid")
    var timeTemplateUuid: String? = null,
    @SerializedName("is_time_base_value_edit")
    var isTimeBaseValueEdit: Boolean = false
)
