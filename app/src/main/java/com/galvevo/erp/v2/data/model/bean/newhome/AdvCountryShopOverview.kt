/*
 * Models a country and shop overview payload parsed by Gson: per-country entries, a top list of
 * identically shaped entries, and an optional summary.
 */
package com.galvevo.erp.v2.data.model.bean.newhome

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists and keys missing from the
 * JSON keep these empty defaults.
 */
data class AdvCountryShopOverview(

    @SerializedName("list") var list: List<CountryOverview> = emptyList(),

    @SerializedName("top") var top: List<Top> = emptyList(),
    @SerializedName("summary") var summary: Summary? = null
) {

    data class CountryOverview(
        @SerializedName("currency") var currency: String = "",
        @SerializedName("desc")      var desc: String = "",

        @SerializedName("key")       var key: String = "",

        @SerializedName("percent")   var percent: String = "",
        @SerializedName("value")     var value: String = ""
    )

    data class Top(
        @SerializedName("currency") var currency: String = "",
        @SerializedName("desc")      var desc: String = "",
        @SerializedName("key")       var key: String = "",
        @SerializedName("percent")   var percent: String = "",
        @SerializedName("value")     var value: String = ""
    )

    /**
     * Unannotated, so Gson reads JSON keys named exactly like these properties.
     */
    data class Summary(
        val value: String? = null,
        val currency: String? = null
    )
}
