/*
 * Gson model for one page of financial warning log entries: the paging values current, total,
 * pages and size are held as strings, alongside a profit metric, the report source and the log
 * list.
 */
package com.galvevo.erp.v2.data.model.bean

import com.google.gson.annotations.SerializedName

data class WarningFinancialDetail(
    @SerializedName("profitMetric") val profitMetric: String = "",
    @SerializedName("current") val current: String = "",
    @SerializedName("total") val total: String = "",
    @SerializedName("pages") val pages: String = "",
    @SerializedName("size") val size: String = "",
    @SerializedName("financialWarningLogList") val financialWarningLogList: List<WarningFinancialLogItem> = emptyList(),
    @SerializedName("applyReportFrom") val applyReportFrom: String = ""
)
