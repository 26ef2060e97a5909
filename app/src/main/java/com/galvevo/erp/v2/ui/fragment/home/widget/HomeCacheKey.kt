package com.galvevo.erp.v2.ui.fragment.home.widget

import com.galvevo.erp.v2.data.model.bean.home.HomeSpanner
import com.galvevo.erp.v2.data.model.enums.TimeType

/**
 * The remembered choices of the home cards, each under its own key: periods (…Time) and indexes (…Index,
 * …MSKU, …Currency, …Volume). The helpers in HomeCacheKeyExt.kt read and write them.
 */
enum class HomeCacheKey(val type: String) {
    /** The best-seller card's period. */
    RankTime("rank_time"),
    /** The performance-trend card's period. */
    TdTime("td_time"),
    /** The profit card's period. */
    SaleTime("sale_time"),
    /** The advertising card's period. */
    AdvTime("adv_time"),
    /** The profit card's index: settlement or order profit. */
    SaleIndex("sale_index"),
    /** The performance-trend card's index: volume, amount or net amount. */
    TdIndex("td_index"),
    /** The best-seller card's index when order counts are shown. */
    RankIndex("rank_index"),
    /** The best-seller card's index without order counts. */
    RankIndexNoOrder("rank_index_no_order"),
    RankLandscapeMSKU("rank_landscape_msku"),
    RankLandscapeVolume("rank_landscape_volume"),
    PlatformCountMSKU("platform_count_msku"),
    PlatformCountCurrency("platform_count_currency"),
    PlatformCountVolume("platform_count_volume"),
}

/**
 * The period choices of a time key: each entry is (name, c_date_type, custom start and end); the last one is the
 * custom period, whose name is its range once chosen.
 */
object CacheSpannerHelper {
    val periods = listOf(TimeType.TODAY, TimeType.YESTERDAY, TimeType.LAST_7_DAY, TimeType.LAST_30_DAT, TimeType.CUR_MONTH, TimeType.PRE_MONTH)

    fun getDefTime(def: TimeType = TimeType.LAST_7_DAY): HomeSpanner = HomeSpanner(
        def.typeName,
        periods.indexOf(def).coerceAtLeast(0),
        false,
        periods.map { Triple(it.typeName, it.timeVal.toString(), Pair("", "")) } +
            Triple(TimeType.CUSTOM_DAY.typeName, TimeType.CUSTOM_DAY.timeVal.toString(), Pair("", "")),
    )

    /** The choices with the custom period [rangeTime] (yyyy-MM-dd, yyyy-MM-dd) chosen. */
    fun getDefTime(rangeTime: Pair<String, String>): HomeSpanner {
        val base = getDefTime()
        val name = "${rangeTime.first}~${rangeTime.second}"
        val list = base.dataList.dropLast(1) + Triple(name, TimeType.CUSTOM_DAY.timeVal.toString(), rangeTime)
        return HomeSpanner(name, list.size - 1, false, list)
    }
}
