/*
 * Reads and writes the statistics screen's saved filter choices through MmkvHelper. Keys are built
 * from a CacheType's cacheName, or from a SummaryType or CountType name, plus a fixed suffix or
 * prefix. Object reads go through cached, which turns any failure into null, so callers get an
 * empty list instead. Product column choices are stored as Gson JSON and rebuilt from defaults
 * when none are stored.
 */
package com.galvevo.erp.v2.ui.fragment.count.base

import com.galvevo.erp.common.utils.MmkvHelper
import com.galvevo.erp.v2.data.model.bean.CountryItem
import com.galvevo.erp.v2.data.model.bean.ShopItem
import com.galvevo.erp.v2.data.model.bean.SummaryBean
import com.galvevo.erp.v2.data.model.bean.V2User
import com.galvevo.erp.v2.data.model.bean.shop.CountryCacheBean
import com.galvevo.erp.v2.data.model.bean.shop.ShopCacheBean
import com.galvevo.erp.v2.data.model.bean.shop.UserCacheBean
import com.galvevo.erp.v2.data.model.enums.CacheType
import com.galvevo.erp.v2.ui.widget.CountFilter
import com.galvevo.erp.v2.ui.widget.CountType
import com.galvevo.erp.v2.ui.widget.SummaryType
import com.google.gson.Gson

/** The statistics screen's remembered picks: countries, shops, principals, currency, product columns and the today switch. */
object CountHelper {
    private val store get() = MmkvHelper.getInstance()

    /**
     * runCatching catches any exception thrown by getObject and yields null.
     */
    private fun <T> cached(key: String, type: Class<T>): T? = runCatching { store.getObject(key, type) }.getOrNull()

    // The picks the filter view model (CommonViewModel) keeps under these keys.
    fun getCacheCountry(type: CacheType): List<CountryItem> =
        cached(type.cacheName + "_SAVE_COUNTRY_GROUP", CountryCacheBean::class.java)?.items.orEmpty().flatMap { it.list.orEmpty() }.filter { it.isChecked }
    fun getCacheStore(type: CacheType): List<ShopItem> = cached(type.cacheName + "_SAVE_SHOP_GROUP", ShopCacheBean::class.java)?.items.orEmpty()
    fun getCacheUser(type: CacheType): List<V2User> = cached(type.cacheName + "_SAVE_USER_GROUP", UserCacheBean::class.java)?.items.orEmpty()

    /**
     * An empty stored value falls back to CNY; getCacheCurrencyCode returns this same string.
     */
    fun getCacheCurrency(type: CacheType): String = store.getString(type.cacheName + "_currency").ifEmpty { "CNY" }
    fun getCacheCurrencyCode(type: CacheType): String = getCacheCurrency(type)
    fun cacheCurrency(type: CacheType, currency: String) = store.putString(type.cacheName + "_currency", currency)

    /**
     * Defaults to true, so each summary type starts on today until putCheckToday stores false.
     */
    fun isCheckToday(type: SummaryType): Boolean = store.getBoolean("count_today_" + type.name, true)
    fun putCheckToday(type: SummaryType, check: Boolean) = store.putBoolean("count_today_" + type.name, check)

    fun isSummaryCache(type: CountType): Boolean = getSummaryBean(type).isTurnSummary

    /** The product columns of [type]: the cached choice, else the first two columns picked. */
    fun getSummaryBean(type: CountType): SummaryBean =
        store.getString("count_summary_" + type.name).ifEmpty { null }?.let { Gson().fromJson(it, SummaryBean::class.java) }
            ?: resetSummaryNoCache(type, type == CountType.SKU)

    fun saveSummary(type: CountType, bean: SummaryBean) = store.putString("count_summary_" + type.name, Gson().toJson(bean))

    fun resetSummaryNoCache(type: CountType, isTurnSummary: Boolean): SummaryBean {
        val names = listOf("SKU", "品名", "MSKU", "ASIN", "父ASIN", "国家/店铺", "Listing负责人", "FBA可售")
            .filter { it != type.typeName }
        return SummaryBean(isTurnSummary, names.mapIndexed { i, n -> CountFilter(n, i < 2) })
    }
}
