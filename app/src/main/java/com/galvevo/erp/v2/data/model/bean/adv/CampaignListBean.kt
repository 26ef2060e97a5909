/*
 * Holds one advertising-campaign row as Gson decodes it, with each snake_case JSON key named in
 * @SerializedName mapped to a Kotlin property. It has no methods of its own. Callers read the
 * properties directly and can reassign all of them except overSpends. Ids, amounts and rates are
 * all kept as strings, so any parsing, formatting or arithmetic on them is left to the code that
 * reads them.
 */
package com.galvevo.erp.v2.data.model.bean.adv

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor.
 * Gson can use that constructor, which leaves any key missing from the JSON at its default: an
 * empty string for the text fields up to usedBudgetPercentage, false for the two is_apply flags
 * and isTimeBaseValueEdit, and null from cpa onward. A JSON null still overwrites a default,
 * because Gson sets fields by reflection. Readers should therefore allow for null even in
 * isTimeBaseValueEdit.
 */
data class CampaignListBean(
    @SerializedName("acos")
    var acos: String? = "",
    @SerializedName("ads_type")
    var adsType: String? = "",
    @SerializedName("budget")
    var budget: String? = "",
    @SerializedName("budget_type")
    var budgetType: String? = "",
    @SerializedName("campaign_id")
    var campaignId: String? = "",
    @SerializedName("ad_group_id")
    var adGroupId: String? = "",
    @SerializedName("campaign_markers")
    var campaignMarkers: String? = "",
    @SerializedName("clicks")
    var clicks: String? = "",
    @SerializedName("cost_type")
    var costType: String? = "",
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
    @SerializedName("sales")
    var sales: String? = "",
    @SerializedName("service_status")
    var serviceStatus: String? = "",
    @SerializedName("service_status_zh")
    var serviceStatusZh: String? = "",
    @SerializedName("spends")
    var spends: String? = "",
    @SerializedName("sponsored_type")
    var sponsoredType: String? = "",
    @SerializedName("state")
    var state: String? = "",
    @SerializedName("targeting_type")
    var targetingType: String? = "",

    @SerializedName("surplus_budget")
    var surplusBudget: String? = "",

    @SerializedName("suggestion_budget")
    var suggestionBudget: String? = "",

    @SerializedName("used_budget_percentage")
    var usedBudgetPercentage: String? = "",

    @SerializedName("cpa")
    var cpa: String? = null,
    @SerializedName("roas")
    var roas: String? = null,
    @SerializedName("is_over_budget")
    var isOverBudget: Boolean? = null,
    @SerializedName("today_spends")
    var todaySpends: String? = null,
    @SerializedName("time_template_uuid")
    var timeTemplateUuid: String? = null,
    @SerializedName("is_time_base_value_edit")
    var isTimeBaseValueEdit: Boolean = false,

    @SerializedName("over_spends")
    val overSpends: String? = null,
)
