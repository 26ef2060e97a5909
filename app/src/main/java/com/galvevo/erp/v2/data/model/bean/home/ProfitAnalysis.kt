/*
 * Maps a profit overview response through Gson, with each field tied to its JSON key: a status
 * code and message, a current date, a permission string, a chart series, one total block and
 * optional per-day blocks. Total and each Day pair a date label with a list of name, prefix,
 * suffix and value entries, all held as strings.
 */
package com.galvevo.erp.v2.data.model.bean.home

import com.google.gson.annotations.SerializedName

//利润概览
data class ProfitAnalysis(
    @SerializedName("code")
    var code: Int=0,
    @SerializedName("cur_date")
    var curDate: String? = null,
    @SerializedName("msg")
    var msg: String? = null,
    @SerializedName("cgPricePermission")
    var cgPricePermission:String="",
    @SerializedName("chartList")
    var chartList: List<ChartListBean> = emptyList(),
    @SerializedName("total")
    var total: Total? = null,
    @SerializedName("dayList")
    var dayList: List<Day>? = null
) {

    /**
     * One chart point per date label: gross profit and gross rate as strings, plus a currency
     * icon.
     */
    data class ChartListBean(
        @SerializedName("currencyIcon")
        var currencyIcon: String? = null,
        @SerializedName("grossProfit")
        var grossProfit: String? = null,
        @SerializedName("grossRate")
        var grossRate: String? = null,
        @SerializedName("postedDateLocale")
        var postedDateLocale: String? = null
    )

    /**
     * Because every parameter has a default, the class gets a no-arg constructor, so a missing
     * customLine key leaves an empty list.
     */
    data class Total(
        @SerializedName("postedDateLocale")
        var postedDateLocale: String? = null,
        @SerializedName("customLine")
        var customLine: List<CustomLineTotal> = emptyList(),
    ) {
        data class CustomLineTotal(
            @SerializedName("name")
            var name: String? = null,
            @SerializedName("prefix")
            var prefix: String? = null,
            @SerializedName("suffix")
            var suffix: String? = null,
            @SerializedName("value")
            var value: String? = null,
        )
    }

    /**
     * Has the same shape as Total but is repeated once per day.
     */
    data class Day(
        @SerializedName("postedDateLocale")
        var postedDateLocale: String? = null,
        @SerializedName("customLine")
        var customLine: List<CustomLineDayList> = emptyList(),
    ) {
        /**
         * Unlike CustomLineTotal, these fields default to empty strings rather than null when
         * their keys are absent.
         */
        data class CustomLineDayList(
            @SerializedName("name")
            var name: String? = "",
            @SerializedName("prefix")
            var prefix: String? = "",
            @SerializedName("suffix")
            var suffix: String? = "",
            @SerializedName("value")
            var value: String? = "",
        )
    }
}
