package com.galvevo.erp.v2.data.model.bean.count

import com.google.gson.annotations.SerializedName

/**
 *
 *      ASIN 指标与上期、去年同期的对比数据
 *
 */
data class AsinAllTimeCompare(
    @SerializedName("code")var code: String = "",
    @SerializedName("msg")var msg: String = "",
    @SerializedName("cur_date")var curDate: String? = "",
    @SerializedName("currency_code")var currencyCode: String? = "",
    @SerializedName("currency_icon")var currencyIcon: String? = "",
    @SerializedName("current")var current: String? = "",
    @SerializedName("hasCompareValue")var hasCompareValue: Boolean? = false,
    @SerializedName("last")var last: String? = "",
    @SerializedName("lastIncrease")var lastIncrease: String = "0",
    @SerializedName("lastPercentage")var lastPercentage: String? = "",
    @SerializedName("lastYear")var lastYear: String? = "",
    @SerializedName("lastYearIncrease")var lastYearIncrease: String = "0",
    @SerializedName("lastYearPercentage")var lastYearPercentage: String? = "",
    @SerializedName("trend")var timeList: List<TrendData> = emptyList(),
)
