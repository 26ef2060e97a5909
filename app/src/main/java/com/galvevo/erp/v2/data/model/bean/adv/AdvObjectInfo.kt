/*
 * Holds one campaign record read from JSON by Gson, with each snake_case key bound to a nullable
 * String property.
 */
package com.galvevo.erp.v2.data.model.bean.adv

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to an empty string, so a missing key leaves "" rather than null, but the
 * nullable types still let a JSON null through, so callers must handle both.
 */
data class AdvObjectInfo(
    @SerializedName("campaign_id") var campaignId: String? = "",
    @SerializedName("campaign_markers") var campaignMarkers: String? = "",
    @SerializedName("ad_group_markers") var adGroupMarkers: String? = "",
    @SerializedName("cost_type") var costType: String? = "",
    @SerializedName("created_at") var createdAt: String? = "",
    @SerializedName("name") var name: String? = "",
    @SerializedName("portfolio_id") var portfolioId: String? = "",
    @SerializedName("profile_id") var profileId: String? = "",
    @SerializedName("serving_status") var servingStatus: String? = "",
    @SerializedName("sponsored_type") var sponsoredType: String? = "",
    @SerializedName("state") var state: String? = "",
    @SerializedName("targeting_type") var targetingType: String? = "",
    @SerializedName("updated_at") var updatedAt: String? = "",
)
