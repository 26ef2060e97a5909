/*
 * Holds order figures as nullable strings, each defaulting to empty, comparing the current value
 * with last and last-year values, their increases and percentages.
 */
package com.galvevo.erp.v2.data.model.bean.home

data class  OrderItems (
    var current: String? ="",
    var last: String? ="",
    var lastIncrease: String? ="",
    var lastIncreasePercentage: String? ="",
    var lastYear: String? ="",
    var lastYearIncrease: String? ="",
    var lastYearIncreasePercentage: String? ="",
)
