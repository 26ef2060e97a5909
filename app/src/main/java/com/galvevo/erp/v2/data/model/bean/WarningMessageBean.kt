/*
 * Holds one page of WarningMessage records together with its paging counts, which are kept as
 * strings, not numbers.
 */
package com.galvevo.erp.v2.data.model.bean

import com.google.gson.annotations.SerializedName

data class WarningMessageBean(
    @SerializedName("current")
    val current: String = "",
    @SerializedName("total")
    val total: String = "",
    @SerializedName("pages")
    val pages: String = "",
    @SerializedName("size")
    val size: String = "",
    @SerializedName("records")
    val records: List<WarningMessage> = emptyList()
)
