/*
 * Has the same fields and defaults as ChainCompare: money totals as strings, with numbers
 * defaulting to "0".
 */
package com.galvevo.erp.v2.data.model.bean.home

data class CurrentAmount(
    var currencyIcon: String = "",
    var grossProfit: String = "0",
    var grossRate: String = "0",
    var totalExpense: String = "0",
    var totalIncome: String = "0"
)
