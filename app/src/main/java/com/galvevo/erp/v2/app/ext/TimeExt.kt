package com.galvevo.erp.v2.app.ext

import com.galvevo.erp.v2.app.utils.CacheConfigHelper
import com.galvevo.erp.v2.data.model.enums.CacheType
import com.galvevo.erp.v2.data.model.enums.TimeType

/** The names that the first commit's period pickers show (PickerTimeUI's lists), beside TimeType's own. */
private val pickerNames = mapOf("今日" to TimeType.TODAY, "昨日" to TimeType.YESTERDAY, "前7天" to TimeType.LAST_7_DAY, "前30天" to TimeType.LAST_30_DAT)

/** The period that a picker's text names; a date range ("a ~ b") is a custom period. */
fun String?.timeToType(): TimeType = pickerNames[this] ?: TimeType.entries.firstOrNull { it.typeName == this } ?: TimeType.CUSTOM_DAY

/** The name of the period whose c_date_type is this. */
fun Int?.timeTypeIntStr(): String = (TimeType.entries.firstOrNull { it.timeVal == this } ?: TimeType.CUSTOM_DAY).typeName

fun CacheType.cacheTimeType(time: TimeType) = CacheConfigHelper.putCacheTime(this, time)
fun CacheType.cacheStartTime(start: String) = CacheConfigHelper.putCacheStartTime(this, start)
fun CacheType.cacheEndTime(end: String) = CacheConfigHelper.putCacheEndTime(this, end)

/** The period whose c_date_type is [timeVal]. */
fun timeToType(timeVal: Int): TimeType = TimeType.entries.firstOrNull { it.timeVal == timeVal } ?: TimeType.CUSTOM_DAY

/** The first and last day (yyyy-MM-dd) of last month. */
@Suppress("UNUSED_PARAMETER")
fun getLastMonthDateRange(owner: Any?): Pair<String, String> {
    val first = java.time.LocalDate.now().minusMonths(1).withDayOfMonth(1)
    return first.toString() to first.plusMonths(1).minusDays(1).toString()
}
