/*
 * Models a count summary response parsed with Gson, carrying a status code, a message, per-storage
 * summaries and a total.
 */
package com.galvevo.erp.v2.data.model.bean.count

import com.google.gson.annotations.SerializedName

/**
 * Gson matches each field by its SerializedName key as written, including storage_summary_toal.
 */
data class Summary(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("msg")
    var msg: String = "",
    @SerializedName("storage_summary_list")
    var storageSummaryList: List<StorageSummary> = listOf(),
    @SerializedName("storage_summary_toal")
    var storageSummaryToal: StorageSummaryToal = StorageSummaryToal()
)
