/*
 * Maps a trend response through Gson into a currency code and icon, a list of per-entry figures,
 * and one totals record. Every value is a nullable String or nested object defaulting to null, so
 * keys absent from the JSON stay null and numeric values arrive as text that readers must parse
 * themselves.
 */
package com.galvevo.erp.v2.data.model.bean.newhome

import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, Kotlin also generates a no-argument
 * constructor, which lets these null defaults hold when Gson builds the object.
 */
data class PerformanceTrendBean(
    @SerializedName("currencyCode")
    var currencyCode: String? = null,
    @SerializedName("currencyIcon")
    var currencyIcon: String? = null,
    @SerializedName("list")
    var list: List<Item>? = null,
    @SerializedName("total")
    var total: Total? = null
) {
    /**
     * One element of list: amount, netAmount and volume each pair with a chain-prefixed
     * counterpart, while rDate, displayTime and weekDay are kept as raw strings.
     */
    data class Item(
        @SerializedName("amount")
        var amount: String? = null,
        @SerializedName("chainAmount")
        var chainAmount: String? = null,
        @SerializedName("netAmount")
        var netAmount: String? = null,
        @SerializedName("chainNetAmount")
        var chainNetAmount: String? = null,
        @SerializedName("rDate")
        var rDate: String? = null,
        @SerializedName("displayTime")
        var displayTime: String? = null,
        @SerializedName("volume")
        var volume: String? = null,
        @SerializedName("chainVolume")
        var chainVolume: String? = null,
        @SerializedName("weekDay")
        var weekDay: String? = null
    )

    /**
     * Holds amount, net amount and volume in current, chain and lastYear sets; only the chain and
     * lastYear sets carry a matching Ratio string.
     */
    data class Total(
        @SerializedName("chainAmount")
        var chainAmount: String? = null,
        @SerializedName("chainAmountRatio")
        var chainAmountRatio: String? = null,
        @SerializedName("chainNetAmount")
        var chainNetAmount: String? = null,
        @SerializedName("chainNetAmountRatio")
        var chainNetAmountRatio: String? = null,
        @SerializedName("chainVolume")
        var chainVolume: String? = null,
        @SerializedName("chainVolumeRatio")
        var chainVolumeRatio: String? = null,
        @SerializedName("currentAmount")
        var currentAmount: String? = null,
        @SerializedName("currentNetAmount")
        var currentNetAmount: String? = null,
        @SerializedName("currentVolume")
        var currentVolume: String? = null,
        @SerializedName("lastYearAmount")
        var lastYearAmount: String? = null,
        @SerializedName("lastYearAmountRatio")
        var lastYearAmountRatio: String? = null,
        @SerializedName("lastYearNetAmount")
        var lastYearNetAmount: String? = null,
        @SerializedName("lastYearNetAmountRatio")
        var lastYearNetAmountRatio: String? = null,
        @SerializedName("lastYearVolume")
        var lastYearVolume: String? = null,
        @SerializedName("lastYearVolumeRatio")
        var lastYearVolumeRatio: String? = null
    )
}
