/*
 * Gson maps a JSON object with objectInfo and reportInfo sections.
 */
package com.galvevo.erp.v2.data.model.bean.adv

import com.google.gson.annotations.SerializedName

/**
 * Both start as empty instances, so stay non-null unless JSON sends null.
 */
data class AdvCampaignDetail(
    @SerializedName("objectInfo")
    var objectInfo: AdvObjectInfo? = AdvObjectInfo(),
    @SerializedName("reportInfo")
    var reportInfo: AdvReportInfo? = AdvReportInfo()
)
