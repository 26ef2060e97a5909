// Written for the ad panel's charts (AdvPanelViewModel): one day of the campaigns' metrics.
package com.galvevo.erp.v2.data.model.bean.adv

import com.google.gson.annotations.SerializedName

data class AdvTrendBean(
    @SerializedName("report_date") val reportDate: String = "",
    val impressions: String = "0",
    val clicks: String = "0",
    val spends: String = "0",
    val sales: String = "0",
    val acos: String = "0",
)
