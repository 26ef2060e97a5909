/*
 * Holds a profit summary parsed from JSON by Gson, with each property tied to its JSON key through
 * SerializedName. Every field is nullable and defaults to null, so a key absent from the payload
 * stays null rather than failing. Amounts, rates and currency icons are all strings, so callers
 * must parse them before doing arithmetic.
 */
package com.galvevo.erp.v2.data.model.bean.newhome

import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, Kotlin also generates a no-argument
 * constructor on the JVM.
 */
data class HomeProfitBean(
    @SerializedName("chainCompare")
    var chainCompare: ChainCompare? = null,
    @SerializedName("chainCompareRate")
    var chainCompareRate: ChainCompareRate? = null,
    @SerializedName("current")
    var current: Current? = null,
    @SerializedName("dayList")
    var dayList: List<Day?>? = null
) {
    /**
     * Has the same fields as Current but is a separate type with no shared parent.
     */
    data class ChainCompare(
        @SerializedName("currencyIcon")
        var currencyIcon: String? = null,
        @SerializedName("grossProfit")
        var grossProfit: String? = null,
        @SerializedName("grossRate")
        var grossRate: String? = null,
        @SerializedName("totalExpense")
        var totalExpense: String? = null,
        @SerializedName("totalIncome")
        var totalIncome: String? = null
    )

    /**
     * Unlike its sibling classes, this has no currencyIcon field.
     */
    data class ChainCompareRate(
        @SerializedName("grossProfit")
        var grossProfit: String? = null,
        @SerializedName("totalExpense")
        var totalExpense: String? = null,
        @SerializedName("totalIncome")
        var totalIncome: String? = null,
        @SerializedName("grossRate")
        var grossRate: String? = null
    )

    data class Current(
        @SerializedName("currencyIcon")
        var currencyIcon: String? = null,
        @SerializedName("grossProfit")
        var grossProfit: String? = null,
        @SerializedName("grossRate")
        var grossRate: String? = null,
        @SerializedName("totalExpense")
        var totalExpense: String? = null,
        @SerializedName("totalIncome")
        var totalIncome: String? = null
    )

    /**
     * Elements of dayList may themselves be null, so each Day needs a null check before use.
     */
    data class Day(
        @SerializedName("currencyIcon")
        var currencyIcon: String? = null,
        @SerializedName("grossProfit")
        var grossProfit: String? = null,
        @SerializedName("grossRate")
        var grossRate: String? = null,
        @SerializedName("postedDateLocale")
        var postedDateLocale: String? = null,
        @SerializedName("totalExpense")
        var totalExpense: String? = null,
        @SerializedName("totalIncome")
        var totalIncome: String? = null
    )
}
