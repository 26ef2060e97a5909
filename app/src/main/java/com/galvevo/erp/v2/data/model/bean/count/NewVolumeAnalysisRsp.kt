/*
 * Models a response keyed by parent ASIN, ASIN, local SKU and date, carrying a list of labelled
 * entries.
 */
package com.galvevo.erp.v2.data.model.bean.count

import com.google.gson.annotations.SerializedName

data class NewVolumeAnalysisRsp(
    @SerializedName("parentAsin") val parentAsin: String = "",
    @SerializedName("cur_date") val cur_date: String = "",
    @SerializedName("localSku") val localSku: String = "",
    @SerializedName("asin") val asin: String = "",
    @SerializedName("list") val list: List<DataItem> = listOf()
) {
    /**
     * Each entry holds a name and value with prefix and suffix strings, all empty when the JSON
     * omits them.
     */
    data class DataItem(
        @SerializedName("prefix") val prefix: String = "",
        @SerializedName("name") val name: String = "",
        @SerializedName("suffix") val suffix: String = "",
        @SerializedName("value") val value: String = "",
    )
}
