/*
 * Groups a currency code and icon with one BoxData summary and a list of LineData entries, all
 * mapped from JSON by Gson.
 */
package com.galvevo.erp.v2.data.model.bean.newhome

import com.google.gson.annotations.SerializedName

data class PerTrendPlatformBean(
    @SerializedName("currencyCode")
    val currencyCode:String,
    @SerializedName("currencyIcon")
    val currencyIcon:String,
    @SerializedName("boxData")
    val boxData : BoxData,
    @SerializedName("lineDataList")
    val lineDataList: List<LineData>
)
