/*
 * Holds one platform store record parsed by Gson from snake_case JSON keys, carrying its platform,
 * site, seller, currency and region details. Lookups across beans can join on the platformCode and
 * siteCode values.
 */
package com.galvevo.erp.v2.data.model.bean.platform

import com.google.gson.annotations.SerializedName

data class PlatformStoreBeanResp(
    @SerializedName("store_id") val storeId: String,
    @SerializedName("s_id") val sId: Int,
    @SerializedName("platform_code") val platformCode: String,
    @SerializedName("site_code") val siteCode: String,
    @SerializedName("status") val status: Int,
    @SerializedName("name") val name: String,
    @SerializedName("seller_name") val sellerName: String,
    @SerializedName("is_sync") val isSync: Int,
    @SerializedName("country_code") val countryCode: String,
    @SerializedName("currency") val currency: String,
    @SerializedName("rate") val rate: String,
    @SerializedName("platform_name") val platformName: String,
    @SerializedName("site_name_cn") val siteNameCn: String,
    @SerializedName("region") val region: String,
)
