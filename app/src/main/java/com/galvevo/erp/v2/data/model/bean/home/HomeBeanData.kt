/*
 * Gson model of one response that groups ads, warehouse, daily-report, summary, sale-analysis and
 * sales sections with a date string.
 */
package com.galvevo.erp.v2.data.model.bean.home

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, which gives Gson a no-arg constructor to use: absent keys keep
 * these defaults, while an explicit JSON null still sets the field to null.
 */
data class HomeBeanData(
    @SerializedName("ads_statistics")
    var adsStatistics: AdsStatistics? = AdsStatistics(),
    @SerializedName("get_ware_house_statistics")
    var getWareHouseStatistics: WareHouseStatistics? = WareHouseStatistics(),
    @SerializedName("report_home_day")
    var reportHomeDay: ReportHomeDay? = ReportHomeDay(),
    @SerializedName("report_summary")
    var reportSummary: ReportSummary? = ReportSummary(),
    @SerializedName("sale_analysis")
    var saleAnalysis: SaleAnalysis? = SaleAnalysis(),
    @SerializedName("sales")
    var sales: Sales? = Sales(),
    @SerializedName("cur_date")
    var curData: String? = ""
)
