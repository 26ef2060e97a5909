/*
 * Stores per-screen settings in MMKV as strings, under keys made of the CacheType's cacheName plus
 * a suffix such as _time, _start, _end or _sale. Two types with the same cacheName therefore share
 * values. Getters turn an empty or unparsable string into the default.
 */
package com.galvevo.erp.v2.app.utils

import com.galvevo.erp.common.utils.MmkvHelper
import com.galvevo.erp.v2.data.model.enums.CacheType
import com.galvevo.erp.v2.data.model.enums.TimeType

/** The remembered period (and its custom start and end), sort and state of each screen. */
object CacheConfigHelper {
    private val store get() = MmkvHelper.getInstance()

    /**
     * The period is stored as the decimal text of timeVal, so a stored "5" reads as 5. Text that
     * is not an integer yields def.timeVal.
     */
    fun getCacheTime(type: CacheType, def: TimeType = TimeType.LAST_7_DAY): Int =
        store.getString(type.cacheName + "_time").toIntOrNull() ?: def.timeVal
    fun putCacheTime(type: CacheType, time: TimeType) = store.putString(type.cacheName + "_time", time.timeVal.toString())
    /**
     * Unlike the end date, the start date has no default and may come back empty.
     */
    fun getCacheStartTime(type: CacheType): String = store.getString(type.cacheName + "_start")
    fun putCacheStartTime(type: CacheType, start: String) = store.putString(type.cacheName + "_start", start)
    fun getCacheEndTime(type: CacheType, def: String = ""): String = store.getString(type.cacheName + "_end").ifEmpty { def }
    fun putCacheEndTime(type: CacheType, end: String) = store.putString(type.cacheName + "_end", end)
    fun putAdvType(type: CacheType, value: String) = store.putString(type.cacheName + "_adv", value)
    fun putState(type: CacheType, value: String) = store.putString(type.cacheName + "_state", value)
    fun putSortColumn(type: CacheType, value: String) = store.putString(type.cacheName + "_sort", value)
    fun putCacheSale(type: CacheType, value: String) = store.putString(type.cacheName + "_sale", value)
    /**
     * Holds the JSON column list written by CacheSaleExt.
     */
    fun getCacheSale(type: CacheType, def: String = ""): String = store.getString(type.cacheName + "_sale").ifEmpty { def }
}
