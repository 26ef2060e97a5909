/*
 * Holds twelve nullable string lists that Gson fills from the same-named JSON keys.
 */
package com.galvevo.erp.v2.data.model.bean.adv

import com.google.gson.annotations.SerializedName

/**
 * Each list defaults to null, so any key missing from the JSON leaves that list null and readers
 * must check it; the entries stay strings, so any arithmetic needs parsing first.
 */
data class AdvDaily(
    @SerializedName("acos")
    var acos: List<String>? = null,
    @SerializedName("clicks")
    var clicks: List<String>? = null,
    @SerializedName("cpc")
    var cpc: List<String>? = null,
    @SerializedName("ctr")
    var ctr: List<String>? = null,
    @SerializedName("cvr")
    var cvr: List<String>? = null,
    @SerializedName("impressions")
    var impressions: List<String>? = null,
    @SerializedName("key")
    var key: List<String>? = null,
    @SerializedName("orders")
    var orders: List<String>? = null,
    @SerializedName("sales")
    var sales: List<String>? = null,
    @SerializedName("spc")
    var spc: List<String>? = null,
    @SerializedName("spends")
    var spends: List<String>? = null,
    @SerializedName("roas")
    var roas: List<String>? = null
)
