package com.galvevo.core.tools

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Dates to and from text in a given pattern (the pickers' "yyyy.MM.dd"); text that does not parse gives null. */
object DateUtils {
    private fun fmt(format: String) = SimpleDateFormat(format, Locale.getDefault()).apply { isLenient = false }

    fun getCurDateStr(format: String): String = date2Str(Date(), format)

    fun date2Str(date: Date, format: String = "yyyy-MM-dd HH:mm:ss"): String = fmt(format).format(date)

    fun date2Str(calendar: Calendar?, format: String): String = calendar?.let { date2Str(it.time, format) }.orEmpty()

    fun str2Date(str: String, format: String): Date? = try { fmt(format).parse(str) } catch (e: ParseException) { null }

    fun str2Calendar(str: String, format: String): Calendar? = str2Date(str, format)?.let { Calendar.getInstance().apply { time = it } }
}
