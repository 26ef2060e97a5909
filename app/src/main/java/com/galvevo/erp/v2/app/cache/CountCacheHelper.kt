/*
 * Keeps the statistics list's grouping and figure in the shared MMKV store, under the keys
 * count_type and count_summary_type. Each enum is stored by its entry name and read back by
 * matching that name.
 */
package com.galvevo.erp.v2.app.cache

import com.galvevo.erp.common.utils.MmkvHelper
import com.galvevo.erp.v2.ui.widget.CountType
import com.galvevo.erp.v2.ui.widget.SummaryType

/** The statistics list's remembered grouping (ASIN, 父ASIN, MSKU, SKU) and figure (销量, 销售额 ...). */
object CountCacheHelper {
    private val store get() = MmkvHelper.getInstance()

    /**
     * A stored name that matches no entry falls back to ASIN, so renaming an entry drops the saved
     * choice.
     */
    fun getCountType(): CountType = CountType.entries.firstOrNull { it.name == store.getString("count_type") } ?: CountType.ASIN
    fun getCountTypeName(): String = getCountType().typeName
    fun saveCountType(type: CountType) = store.putString("count_type", type.name)

    /**
     * Unlike the grouping, the fallback here is chosen by the caller through [def].
     */
    fun getSummaryType(def: SummaryType): SummaryType =
        SummaryType.entries.firstOrNull { it.name == store.getString("count_summary_type") } ?: def
    fun getSummaryTypeName(def: SummaryType): String = getSummaryType(def).typeName
    fun saveSummaryType(type: SummaryType) = store.putString("count_summary_type", type.name)
}
