package com.galvevo.erp.common.utils

import java.util.Calendar
import java.util.Date

/** The longest spans a picked period may have. */
object YearUtils {
    /** Whether [end] lies more than [days] days after [start]. */
    fun dateCompareByDays(start: Date, end: Date, days: Int): Boolean =
        end.after(Calendar.getInstance().apply { time = start; add(Calendar.DAY_OF_MONTH, days) }.time)

    /** Whether [end] lies more than [years] years (0.5: half a year) after [start]. */
    fun dateCompare(start: Date, end: Date, years: Float): Boolean =
        end.after(Calendar.getInstance().apply { time = start; add(Calendar.MONTH, (years * 12).toInt()) }.time)
}
