/*
 * Holds one set of advertising metrics, each with three companion comparison values, as parsed
 * from a JSON response by Gson. Each metric key such as clicks appears with its _compare,
 * _compare_num and _compare_percentage variants, and a single currency field sits alongside them
 * all. Every value is kept as a nullable String, so any arithmetic or number formatting must parse
 * the text first and handle null or non-numeric content.
 */
package com.galvevo.erp.v2.data.model.bean.adv

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default of null, so Kotlin also generates a no-argument
 * constructor; Gson can use it, and any key absent from the JSON leaves its property null rather
 * than failing the parse. The SerializedName annotations, not the property names, decide which
 * JSON key fills each field: for example, the property aroasCompare is filled from the key
 * roas_compare. Renaming a property is therefore harmless to parsing, but changing an annotation
 * string changes which key is read. Being a data class, equality, hashCode and copy cover all
 * forty-five properties.
 */
data class AdvCompare(
    @SerializedName("acos")
    var acos: String? = null,
    @SerializedName("acos_compare")
    var acosCompare: String? = null,
    @SerializedName("acos_compare_num")
    var acosCompareNum: String? = null,
    @SerializedName("acos_compare_percentage")
    var acosComparePercentage: String? = null,
    @SerializedName("roas")
    var roas: String? = null,
    @SerializedName("roas_compare")
    var aroasCompare: String? = null,
    @SerializedName("roas_compare_num")
    var roasCompareNum: String? = null,
    @SerializedName("roas_compare_percentage")
    var roasComparePercentage: String? = null,
    @SerializedName("clicks")
    var clicks: String? = null,
    @SerializedName("clicks_compare")
    var clicksCompare: String? = null,
    @SerializedName("clicks_compare_num")
    var clicksCompareNum: String? = null,
    @SerializedName("clicks_compare_percentage")
    var clicksComparePercentage: String? = null,
    @SerializedName("cpc")
    var cpc: String? = null,
    @SerializedName("cpc_compare")
    var cpcCompare: String? = null,
    @SerializedName("cpc_compare_num")
    var cpcCompareNum: String? = null,
    @SerializedName("cpc_compare_percentage")
    var cpcComparePercentage: String? = null,
    @SerializedName("ctr")
    var ctr: String? = null,
    @SerializedName("ctr_compare")
    var ctrCompare: String? = null,
    @SerializedName("ctr_compare_num")
    var ctrCompareNum: String? = null,
    @SerializedName("ctr_compare_percentage")
    var ctrComparePercentage: String? = null,
    @SerializedName("cvr")
    var cvr: String? = null,
    @SerializedName("cvr_compare")
    var cvrCompare: String? = null,
    @SerializedName("cvr_compare_num")
    var cvrCompareNum: String? = null,
    @SerializedName("cvr_compare_percentage")
    var cvrComparePercentage: String? = null,
    @SerializedName("impressions")
    var impressions: String? = null,
    @SerializedName("impressions_compare")
    var impressionsCompare: String? = null,
    @SerializedName("impressions_compare_num")
    var impressionsCompareNum: String? = null,
    @SerializedName("impressions_compare_percentage")
    var impressionsComparePercentage: String? = null,
    @SerializedName("orders")
    var orders: String? = null,
    @SerializedName("orders_compare")
    var ordersCompare: String? = null,
    @SerializedName("orders_compare_num")
    var ordersCompareNum: String? = null,
    @SerializedName("orders_compare_percentage")
    var ordersComparePercentage: String? = null,
    @SerializedName("sales")
    var sales: String? = null,
    @SerializedName("sales_compare")
    var salesCompare: String? = null,
    @SerializedName("sales_compare_num")
    var salesCompareNum: String? = null,
    @SerializedName("sales_compare_percentage")
    var salesComparePercentage: String? = null,
    @SerializedName("spc")
    var spc: String? = null,
    @SerializedName("spc_compare")
    var spcCompare: String? = null,
    @SerializedName("spc_compare_num")
    var spcCompareNum: String? = null,
    @SerializedName("spc_compare_percentage")
    var spcComparePercentage: String? = null,
    @SerializedName("spends")
    var spends: String? = null,
    @SerializedName("spends_compare")
    var spendsCompare: String? = null,
    @SerializedName("spends_compare_num")
    var spendsCompareNum: String? = null,
    @SerializedName("spends_compare_percentage")
    var spendsComparePercentage: String? = null,
    @SerializedName("currency")
    var currency: String? = null,
)
