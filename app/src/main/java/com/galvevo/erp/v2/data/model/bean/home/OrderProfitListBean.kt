/*
 * Maps a profit-list response from JSON through Gson: a status message and code, a date, a
 * permission string, current figures and chain comparisons reused from HomeProfitBean, and an
 * optional list of per-day rows whose amounts and rates stay strings.
 */
package com.galvevo.erp.v2.data.model.bean.home

import com.galvevo.erp.v2.data.model.bean.newhome.HomeProfitBean
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor and fields missing
 * from the JSON keep these defaults, while an explicit JSON null still overrides them.
 */
data class OrderProfitListBean(
    @SerializedName("msg") var msg: String? = "",
    @SerializedName("code") var code: Int = 0,
    @SerializedName("cur_date") var curDate: String? = null,

    @SerializedName("cgPricePermission") var cgPricePermission: String? = "",
    @SerializedName("current") var current: HomeProfitBean.Current? = null,
    @SerializedName("chainCompare") var chainCompare: HomeProfitBean.ChainCompare? = null,
    @SerializedName("chainCompareRate") var chainCompareRate: HomeProfitBean.ChainCompareRate? = null,
    @SerializedName("dayList") var dayList: List<Day>? = null
){
    data class Day(
        @SerializedName("currencyIcon") var currencyIcon: String? = null,
        @SerializedName("grossProfit") var grossProfit: String? = null,
        @SerializedName("grossRate") var grossRate: String? = null,
        @SerializedName("postedDateLocale") var postedDateLocale: String? = null,
        @SerializedName("totalExpense") var totalExpense: String? = null,
        @SerializedName("totalIncome") var totalIncome: String? = null
    )
}
