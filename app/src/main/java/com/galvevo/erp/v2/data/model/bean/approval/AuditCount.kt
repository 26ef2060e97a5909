/*
 * Holds an approval tally that Gson maps from the JSON keys approvePendingCount, cur_date and
 * total.
 */
package com.galvevo.erp.v2.data.model.bean.approval

import com.google.gson.annotations.SerializedName

data class AuditCount(
    @SerializedName("approvePendingCount")
    var approvePendingCount: Int? = 0,
    @SerializedName("cur_date")
    var curDate: String? = "",
    @SerializedName("total")
    var total: Int? = 0
)
