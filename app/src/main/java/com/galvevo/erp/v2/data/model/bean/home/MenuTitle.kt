/*
 * Groups four required title strings, one for each home section.
 */
package com.galvevo.erp.v2.data.model.bean.home

data class MenuTitle(
    val performanceTrend: String,
    val salesProfit: String,
    val advOverview: String,
    val sellingList: String
)
