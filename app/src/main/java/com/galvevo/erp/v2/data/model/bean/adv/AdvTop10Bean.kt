/*
 * Holds one row of advertising metrics read from JSON with Gson, with each snake_case key mapped
 * to a camelCase property through @SerializedName.
 */
package com.galvevo.erp.v2.data.model.bean.adv

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable, mutable String that defaults to null, so a key missing from the
 * JSON stays null. Numeric metrics such as clicks, orders, sales or spends arrive as text, and
 * callers must parse them before doing arithmetic. The currency field is kept separately from the
 * money values.
 */
data class AdvTop10Bean(@SerializedName("acos") var acos: String? = null,
                        @SerializedName("campaign_id") var campaignId: String? = null,
                        @SerializedName("clicks") var clicks: String? = null,
                        @SerializedName("cpa") var cpa: String? = null,
                        @SerializedName("cpc") var cpc: String? = null,
                        @SerializedName("ctr") var ctr: String? = null,
                        @SerializedName("cvr") var cvr: String? = null,
                        @SerializedName("department_id") var departmentId: String? = null,
                        @SerializedName("impressions") var impressions: String? = null,
                        @SerializedName("name") var name: String? = null,
                        @SerializedName("profile_alias") var profileAlias: String? = null,
                        @SerializedName("orders") var orders: String? = null,
                        @SerializedName("profile_id") var profileId: String? = null,
                        @SerializedName("roas") var roas: String? = null,
                        @SerializedName("sales") var sales: String? = null,
                        @SerializedName("spends") var spends: String? = null,
                        @SerializedName("sponsored_type") var sponsoredType: String? = null,
                        @SerializedName("currency") var currency: String? = null)
