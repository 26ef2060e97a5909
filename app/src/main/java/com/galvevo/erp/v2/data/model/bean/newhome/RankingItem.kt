// Written from its callers (HomeViewStatePlatformModel): one row of the multi-platform sales ranking.
package com.galvevo.erp.v2.data.model.bean.newhome

import com.google.gson.annotations.SerializedName

data class RankingItem(
    @SerializedName("msku") val msku: String?,
    @SerializedName("localSku") val localSku: String?,
    @SerializedName("storeName") val storeName: String?,
    @SerializedName("platformName") val platformName: String?,
    @SerializedName("picUrl") val picUrl: String?,
    @SerializedName("volume") val volume: Int?,
    @SerializedName("amount") val amount: String?,
    @SerializedName("currencyIcon") val currencyIcon: String?,
)
