/*
 * Holds one platform site and country record parsed by Gson, each property filled from the
 * snake_case JSON key in its annotation.
 */
package com.galvevo.erp.v2.data.model.bean.platform

import com.google.gson.annotations.SerializedName

/**
 * A property can be renamed without changing parsing if its annotation keeps the same JSON key.
 */
data class PlatformCountryBean(
    @SerializedName("id") val id: Int,
    @SerializedName("mid") val mid: Int,
    @SerializedName("site") val site: String,
    @SerializedName("platform_code") val platformCode: String,
    @SerializedName("site_code") val siteCode: String,
    @SerializedName("name") val name: String,
    @SerializedName("area_code") val areaCode: String,
    @SerializedName("currency_code") val currencyCode: String,
    @SerializedName("iso_code") val isoCode: String,
    @SerializedName("site_text") val siteText: String,
    @SerializedName("site_url")val siteUrl:String,
    @SerializedName("currency_icon") val currencyIcon: String,
    @SerializedName("marketplace_id") val marketplaceId: String,
)
