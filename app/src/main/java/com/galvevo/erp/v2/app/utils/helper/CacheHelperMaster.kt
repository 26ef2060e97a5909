package com.galvevo.erp.v2.app.utils.helper

import com.galvevo.erp.common.utils.MmkvHelper
import com.galvevo.erp.v2.data.model.bean.home.HomeSpanner
import com.galvevo.erp.v2.data.model.enums.CacheType
import com.galvevo.erp.v2.data.model.enums.TimeType
import com.galvevo.erp.v2.ui.fragment.home.widget.CacheSpannerHelper
import com.galvevo.erp.v2.ui.fragment.home.widget.HomeCacheKey

/** Reads the remembered period of a home card and the chosen currency of a screen. */
object CacheHelperMaster {

    private fun spanner(key: HomeCacheKey): HomeSpanner =
        runCatching { MmkvHelper.getInstance().getObject("HomeCacheKey_${key.type}", HomeSpanner::class.java) }.getOrNull()
            ?: CacheSpannerHelper.getDefTime()

    /** The card's period: its type, and for a custom period its start and end (yyyy-MM-dd; empty otherwise). */
    fun getSpannerTime(key: HomeCacheKey): Triple<TimeType, String, String> {
        val data = spanner(key)
        val item = data.dataList.getOrNull(data.index) ?: return Triple(TimeType.LAST_7_DAY, "", "")
        val type = TimeType.entries.firstOrNull { it.timeVal.toString() == item.second }
            ?: TimeType.entries.firstOrNull { it.typeName == item.first }
            ?: TimeType.LAST_7_DAY
        val range = item.third
        return if (type == TimeType.CUSTOM_DAY && range != null && range.first.isNotEmpty() && range.second.isNotEmpty()) {
            Triple(type, range.first, range.second)
        } else if (type == TimeType.CUSTOM_DAY) {
            Triple(TimeType.LAST_7_DAY, "", "")
        } else Triple(type, "", "")
    }

    /** Remembers the card's period; a custom one with its range. */
    fun putSpannerTime(key: HomeCacheKey, type: TimeType, start: String = "", end: String = "") {
        val data = if (type == TimeType.CUSTOM_DAY) CacheSpannerHelper.getDefTime(start to end) else CacheSpannerHelper.getDefTime(type)
        MmkvHelper.getInstance().putObject("HomeCacheKey_${key.type}", data)
    }

    /** The currency code chosen on a screen ("" = each shop's own). */
    fun getCurrency(type: CacheType): String = MmkvHelper.getInstance().getString(type.cacheName + "_currency")

    fun putCurrency(type: CacheType, code: String) = MmkvHelper.getInstance().putString(type.cacheName + "_currency", code)
}
