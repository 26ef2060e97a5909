package com.galvevo.erp.v2.app.utils

object LocalDateUtils {
    /** A time range "from ~ to" (or "from 至 to", "from - to" between times) as its two ends; null when it is not a range. */
    fun parseTimeRange(value: String): Pair<String, String>? =
        value.split("~", "至", " - ").map { it.trim() }.takeIf { it.size == 2 && it.all(String::isNotEmpty) }?.let { it[0] to it[1] }
}
