/*
 * Bundles a status code, message, currency icon and nested amount, volume and order_items report
 * objects, which start as fresh empty instances.
 */
package com.galvevo.erp.v2.data.model.bean.home

data class ReportSummary(
    var amount: ReportSummaryAmount? = ReportSummaryAmount(),
    var code: Int? = 0,
    var currency_icon: String? = "",
    var msg: String? = "",
    var order_items: OrderItems? = OrderItems(),
    var volume: ReportSummaryVolume? = ReportSummaryVolume()
)
