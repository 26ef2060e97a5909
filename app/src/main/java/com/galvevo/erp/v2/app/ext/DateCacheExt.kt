package com.galvevo.erp.v2.app.ext

import com.galvevo.erp.v2.app.utils.CacheConfigHelper
import com.galvevo.erp.v2.data.model.enums.CacheType
import com.galvevo.erp.v2.data.model.enums.TimeType

/** The period whose c_date_type is this (an unknown value is a custom period). */
fun Int.toTimeType(): TimeType = TimeType.entries.firstOrNull { it.timeVal == this } ?: TimeType.CUSTOM_DAY

/** The remembered period of [type] (last 30 days when none): its type, start and end (yyyy-MM-dd, custom only). */
fun loadCacheDate(type: CacheType, call: (TimeType, String, String) -> Unit) = loadCacheDateCustom(type, TimeType.LAST_30_DAT, call)

/** As [loadCacheDate] with the default [def]; a custom period without its dates falls back to [def]. */
fun loadCacheDateCustom(type: CacheType, def: TimeType, call: (TimeType, String, String) -> Unit) {
    val time = CacheConfigHelper.getCacheTime(type, def).toTimeType()
    val start = CacheConfigHelper.getCacheStartTime(type)
    val end = CacheConfigHelper.getCacheEndTime(type)
    if (time == TimeType.CUSTOM_DAY && (start.isEmpty() || end.isEmpty())) call(def, "", "") else call(time, start, end)
}
