/*
 * Holds one advertising product record decoded from JSON by Gson, with each property bound to its
 * snake_case key through SerializedName. Every value is a String, including counts and metrics
 * such as clicks or spends, so callers must parse them before any arithmetic.
 */
package com.galvevo.erp.v2.data.model.bean.adv

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can use. A
 * key missing from the JSON then leaves its property as an empty string, while an explicit JSON
 * null sets it to null, so callers should handle both.
 */
data class AdvProductItem(
    @SerializedName("acos") var acos: String? = "",
    @SerializedName("ad_id") var adId: String? = "",
    @SerializedName("ads_type") var adsType: String? = "",
    @SerializedName("asin") var asin: String? = "",
    @SerializedName("asin_price") var asinPrice: String? = "",
    @SerializedName("asin_review_count") var asinReviewCount: String? = "",
    @SerializedName("asin_stars") var asinStars: String? = "",
    @SerializedName("asin_title") var asinTitle: String? = "",
    @SerializedName("clicks") var clicks: String? = "",
    @SerializedName("cpc") var cpc: String? = "",
    @SerializedName("ctr") var ctr: String? = "",
    @SerializedName("currency") var currency: String? = "",
    @SerializedName("currency_code") var currencyCode: String? = "",
    @SerializedName("cvr") var cvr: String? = "",
    @SerializedName("department_id") var departmentId: String? = "",
    @SerializedName("img_src") var imgSrc: String? = "",
    @SerializedName("impressions") var impressions: String? = "",
    @SerializedName("key") var key: String? = "",
    @SerializedName("orders") var orders: String? = "",
    @SerializedName("profile_alias") var profileAlias: String? = "",
    @SerializedName("profile_id") var profileId: String? = "",
    @SerializedName("sales") var sales: String? = "",
    @SerializedName("service_status") var serviceStatus: String? = "",
    @SerializedName("service_status_zh") var serviceStatusZh: String? = "",
    @SerializedName("spends") var spends: String? = "",
    @SerializedName("sponsored_type") var sponsoredType: String? = "",
    @SerializedName("state") var state: String? = ""
)
