/*
 * Holds an advertising report parsed from JSON by Gson, mapping each snake_case key to a property
 * through @SerializedName. A report has a Compare block of per-metric values, a compareDate string
 * and a Daily block of per-metric lists. Every property is a nullable var whose default is
 * non-null: an empty string, an empty list or a new nested object. Because every constructor
 * parameter has a default, Kotlin also emits a no-argument constructor, so Gson can build an
 * instance and keep a default for any key the JSON omits. An explicit JSON null still stores null,
 * so callers must null-check.
 */
package com.galvevo.erp.v2.data.model.bean.adv

import com.google.gson.annotations.SerializedName

data class AdvReportInfo(
    @SerializedName("compare")
    @get:JvmName("getCompare")
    @set:JvmName("setCompare")
    var compare: Compare? = Compare(),
    @SerializedName("compareDate")
    @get:JvmName("getCompareDate")
    @set:JvmName("setCompareDate")
    var compareDate: String? = "",
    @SerializedName("daily")
    @get:JvmName("getDaily")
    @set:JvmName("setDaily")
    var daily: Daily? = Daily()
) {
    data class Compare(
        @SerializedName("acos")
        @get:JvmName("getAcos")
        @set:JvmName("setAcos")
        var acos: String? = "",
        @SerializedName("acos_compare")
        @get:JvmName("getAcosCompare")
        @set:JvmName("setAcosCompare")
        var acosCompare: String? = "",
        @SerializedName("acos_compare_num")
        @get:JvmName("getAcosCompareNum")
        @set:JvmName("setAcosCompareNum")
        var acosCompareNum: String? = "",
        @SerializedName("acos_compare_percentage")
        @get:JvmName("getAcosComparePercentage")
        @set:JvmName("setAcosComparePercentage")
        var acosComparePercentage: String? = "",
        @SerializedName("clicks")
        @get:JvmName("getClicks")
        @set:JvmName("setClicks")
        var clicks: String? = "",
        @SerializedName("clicks_compare")
        @get:JvmName("getClicksCompare")
        @set:JvmName("setClicksCompare")
        var clicksCompare: String? = "",
        @SerializedName("clicks_compare_num")
        @get:JvmName("getClicksCompareNum")
        @set:JvmName("setClicksCompareNum")
        var clicksCompareNum: String? = "",
        @SerializedName("clicks_compare_percentage")
        @get:JvmName("getClicksComparePercentage")
        @set:JvmName("setClicksComparePercentage")
        var clicksComparePercentage: String? = "",
        @SerializedName("currency")
        @get:JvmName("getCurrency")
        @set:JvmName("setCurrency")
        var currency: String? = "",
        @SerializedName("roas")
        @get:JvmName("getRoas")
        @set:JvmName("setRoas")
        var roas: String? = "",
        @SerializedName("roas_compare")
        @get:JvmName("getRoasCompare")
        @set:JvmName("setRoasCompare")
        var roasCompare: String? = "",
        @SerializedName("roas_compare_num")
        @get:JvmName("getRoasCompareNum")
        @set:JvmName("setRoasCompareNum")
        var roasCompareNum: String? = "",
        @SerializedName("roas_compare_percentage")
        @get:JvmName("getRoasComparePercentage")
        @set:JvmName("setRoasComparePercentage")
        var roasComparePercentage: String? = "",
        @SerializedName("sales")
        @get:JvmName("getSales")
        @set:JvmName("setSales")
        var sales: String? = "",
        @SerializedName("sales_compare")
        @get:JvmName("getSalesCompare")
        @set:JvmName("setSalesCompare")
        var salesCompare: String? = "",
        @SerializedName("sales_compare_num")
        @get:JvmName("getSalesCompareNum")
        @set:JvmName("setSalesCompareNum")
        var salesCompareNum: String? = "",
        @SerializedName("sales_compare_percentage")
        @get:JvmName("getSalesComparePercentage")
        @set:JvmName("setSalesComparePercentage")
        var salesComparePercentage: String? = "",
        @SerializedName("spends")
        @get:JvmName("getSpends")
        @set:JvmName("setSpends")
        var spends: String? = "",
        @SerializedName("spends_compare")
        @get:JvmName("getSpendsCompare")
        @set:JvmName("setSpendsCompare")
        var spendsCompare: String? = "",
        @SerializedName("spends_compare_num")
        @get:JvmName("getSpendsCompareNum")
        @set:JvmName("setSpendsCompareNum")
        var spendsCompareNum: String? = "",
        @SerializedName("spends_compare_percentage")
        @get:JvmName("getSpendsComparePercentage")
        @set:JvmName("setSpendsComparePercentage")
        var spendsComparePercentage: String? = ""
    )

    /**
     * Holds one list per metric plus a key list and a single currency string. Nothing here makes
     * the lists the same length, so code that reads them by a shared index must check each size
     * first. Absent keys leave empty lists, while a JSON null leaves null.
     */
    data class Daily(
        @SerializedName("acos")
        @get:JvmName("getAcos")
        @set:JvmName("setAcos")
        var acos: List<String>? = emptyList(),
        @SerializedName("clicks")
        @get:JvmName("getClicks")
        @set:JvmName("setClicks")
        var clicks: List<String>? = emptyList(),
        @SerializedName("currency")
        @get:JvmName("getCurrency")
        @set:JvmName("setCurrency")
        var currency: String? = "",
        @SerializedName("key")
        @get:JvmName("getKey")
        @set:JvmName("setKey")
        var key: List<String>? = emptyList(),
        @SerializedName("roas")
        @get:JvmName("getRoas")
        @set:JvmName("setRoas")
        var roas: List<String>? = emptyList(),
        @SerializedName("sales")
        @get:JvmName("getSales")
        @set:JvmName("setSales")
        var sales: List<String>? = emptyList(),
        @SerializedName("spends")
        @get:JvmName("getSpends")
        @set:JvmName("setSpends")
        var spends: List<String>? = emptyList()
    )
}
