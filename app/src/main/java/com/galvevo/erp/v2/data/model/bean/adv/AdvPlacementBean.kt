package com.galvevo.erp.v2.data.model.bean.adv

import com.google.gson.annotations.SerializedName

/**
 * 广告的版式 bean
 */
data class AdvPlacementBean(
    @SerializedName("acos") var acos: String? = "",
    @SerializedName("ads_type")
    var adsType: String? = "",
    @SerializedName("bidding_predicate")
    var biddingPredicate: String? = "",
    @SerializedName("bidding_strategy")
    var biddingStrategy: String? = "",
    @SerializedName("campaign_id")
    var campaignId: String? = "",
    @SerializedName("campaign_id_placement_md5")
    var campaignIdPlacementMd5: String? = "",
    @SerializedName("clicks") var clicks: String? = "",
    @SerializedName("cpc") var cpc: String? = "",
    @SerializedName("ctr") var ctr: String? = "",
    @SerializedName("currency") var currency: String? = "",
    @SerializedName("cvr") var cvr: String? = "",
    @SerializedName("department_id")
    var departmentId: String? = "",
    @SerializedName("impressions")
    var impressions: String? = "",
    @SerializedName("key") var key: String? = "",
    @SerializedName("orders") var orders: String? = "",
    @SerializedName("placement") var placement: String? = "",
    @SerializedName("placement_name")
    var placementName: String? = "",

    @SerializedName("placement_percentage")
    var placementPercentage: String? = "",

    @SerializedName("profile_alias") var profileAlias: String? = "",
    @SerializedName("profile_id") var profileId: String? = "",
    @SerializedName("sales") var sales: String? = "",
    @SerializedName("spends") var spends: String? = "",
    @SerializedName("sponsored_type")
    var sponsoredType: String? = "",

    @SerializedName("is_apply_time")
    val isApplyTime: Boolean? = false,

    @SerializedName("time_template_uuid")
    var timeTemplateUuid: String? = null
)
