/*
 * Holds keyword bid figures that Gson reads from a JSON object with "broad", "exact" and "phrase"
 * keys. Each key maps to its own nested class, and all three classes carry the same four string
 * fields.
 */
package com.galvevo.erp.v2.data.model.bean.adv

import com.google.gson.annotations.SerializedName

/**
 * A match type stays null when its key is absent, so callers must null-check it before reading its
 * figures.
 */
data class KeywordsSbSpBean(
    @SerializedName("broad")
    var broad: Broad? = null,
    @SerializedName("exact")
    var exact: Exact? = null,
    @SerializedName("phrase")
    var phrase: Phrase? = null
) {
    /**
     * Fields default to an empty string, but an explicit JSON null still sets them to null.
     * Numbers arrive as strings and need parsing before they can be compared.
     */
    data class Broad(
        @SerializedName("rangeEnd")
        var rangeEnd: String? = "",
        @SerializedName("rangeStart")
        var rangeStart: String? = "",
        @SerializedName("recommended")
        var recommended: String? = "",
        @SerializedName("suggested")
        var suggested: String? = ""
    )

    /**
     * Has the same fields as Broad and is filled only from the "exact" key.
     */
    data class Exact(
        @SerializedName("rangeEnd")
        var rangeEnd: String? = "",
        @SerializedName("rangeStart")
        var rangeStart: String? = "",
        @SerializedName("recommended")
        var recommended: String? = "",
        @SerializedName("suggested")
        var suggested: String? = ""
    )

    /**
     * Has the same fields as Broad and is filled only from the "phrase" key.
     */
    data class Phrase(
        @SerializedName("rangeEnd")
        var rangeEnd: String? = "",
        @SerializedName("rangeStart")
        var rangeStart: String? = "",
        @SerializedName("recommended")
        var recommended: String? = "",
        @SerializedName("suggested")
        var suggested: String? = ""
    )
}
