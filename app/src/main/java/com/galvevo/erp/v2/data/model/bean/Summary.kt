/*
 * Gson-mapped pairing of the storage summary rows with one StorageSunTotal holding their totals.
 */
package com.galvevo.erp.v2.data.model.bean

import com.google.gson.annotations.SerializedName

data class Summary(
    @SerializedName("storage_summary_list")
    var storageSummaryList: List<StorageSummaryList>,
    @SerializedName("storage_summary_toal")
    var storageSummaryToal: StorageSunTotal
)
