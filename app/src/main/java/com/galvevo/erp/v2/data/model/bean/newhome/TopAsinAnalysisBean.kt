/*
 * Holds one top-ASIN advertising analysis record as Gson parses it, mapping each snake_case JSON
 * key to a camelCase property through @SerializedName.
 */
package com.galvevo.erp.v2.data.model.bean.newhome

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to an empty string, so Kotlin generates a no-argument constructor. Gson
 * can use that constructor, so a field missing from the JSON keeps "". Numeric-looking values such
 * as sales, spends and acos stay strings.
 */
data class TopAsinAnalysisBean(
    @SerializedName("acos")
    var acos: String = "",
    @SerializedName("asin")
    var asin: String = "",
    @SerializedName("asin_review_count")
    var asinReviewCount: String = "",
    @SerializedName("asin_stars")
    var asinStars: String = "",
    @SerializedName("asin_title")
    var asinTitle: String = "",
    @SerializedName("country")
    var country: String = "",
    @SerializedName("currency")
    var currency: String = "",
    @SerializedName("department_id")
    var departmentId: String = "",
    @SerializedName("key")
    var key: String = "",
    @SerializedName("profile_alias")
    var profileAlias: String = "",
    @SerializedName("profile_id")
    var profileId: String = "",
    @SerializedName("sales")
    var sales: String = "",
    @SerializedName("spends")
    var spends: String = "",
    @SerializedName("target_img_src")
    var targetImgSrc: String = ""
)
