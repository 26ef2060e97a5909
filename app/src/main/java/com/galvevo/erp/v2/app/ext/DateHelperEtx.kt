package com.galvevo.erp.v2.app.ext

import java.time.LocalDate
import java.time.YearMonth

/** Date ranges that the period pickers show beside their names. */
object DateHelperEtx {
    /** The first and last day (yyyy-MM-dd) of last month. */
    fun getLastMonthDateRange(): Pair<String, String> {
        val month = YearMonth.from(LocalDate.now()).minusMonths(1)
        return month.atDay(1).toString() to month.atEndOfMonth().toString()
    }
}
