package com.galvevo.erp.v2.data.model.bean.newhome

import com.google.gson.annotations.SerializedName

/**
 * The advertising overview of a period: [compare] holds the period's figures with the previous period's
 * (…Compare) and the change in percent (…ComparePercentage); [daily] the same figures day by day for the chart.
 * Amounts and rates are strings, rates in percent.
 */
data class OverviewAnalysisBean(
    @SerializedName("compare") var compare: Compare = Compare(),
    @SerializedName("daily") var daily: Daily? = null,
) {
    data class Compare(
        var currency: String? = "",
        var spends: String? = "", var spendsCompare: String? = "", var spendsComparePercentage: String? = "",
        var sales: String? = "", var salesCompare: String? = "", var salesComparePercentage: String? = "",
        var orders: String? = "", var ordersCompare: String? = "", var ordersComparePercentage: String? = "",
        var acos: String? = "", var acosCompare: String? = "", var acosComparePercentage: String? = "",
        var cvr: String? = "", var cvrCompare: String? = "", var cvrComparePercentage: String? = "",
        var spendsOfStoreSalesPercent: String? = "", var spendsOfStoreSalesPercentCompare: String? = "",
        var spendsOfStoreSalesPercentComparePercentage: String? = "",
        var clicks: String? = "", var impressions: String? = "",
    )

    /** Day by day: [key] the dates, the other lists the figures of each date. */
    data class Daily(
        var currency: String? = "",
        var key: List<String> = emptyList(),
        var spends: List<String> = emptyList(),
        var sales: List<String> = emptyList(),
        var orders: List<String> = emptyList(),
        var acos: List<String> = emptyList(),
        var acoas: List<String> = emptyList(),
        var cvr: List<String> = emptyList(),
    )
}
