/*
 * Removes from a newly loaded page the rows already shown, comparing one string key per row made
 * of a product identifier and the row's joined shop ids.
 */
package com.galvevo.erp.v2.ui.fragment.count

import com.galvevo.erp.v2.data.model.bean.CountHomeItemBean

// A next page may repeat rows the list shows already (the ranking moved while paging): keep only the new ones.
private fun filterDifferent(old: List<CountHomeItemBean>, page: List<CountHomeItemBean>, key: (CountHomeItemBean) -> String?): List<CountHomeItemBean> {
    // Old keys go into a set for lookup. A row with no first entry gets a key starting with
    // "null", so two such rows from the same shops count as duplicates.
    val shown = old.map(key).toSet()
    return page.filter { key(it) !in shown }
}

/**
 * Shop ids are joined in their stored order, so the ids 1,2 and 2,1 give different keys.
 */
private fun CountHomeItemBean.store() = sids.orEmpty().joinToString(",")

internal fun filterDifferentASINAndStore(old: List<CountHomeItemBean>, page: List<CountHomeItemBean>) =
    filterDifferent(old, page) { it.asins.firstOrNull()?.asin + "|" + it.store() }

internal fun filterDifferentParentASINAndStore(old: List<CountHomeItemBean>, page: List<CountHomeItemBean>) =
    filterDifferent(old, page) { it.parentAsins.firstOrNull()?.parentAsin + "|" + it.store() }

internal fun filterDifferentMSKUNAndStore(old: List<CountHomeItemBean>, page: List<CountHomeItemBean>) =
    filterDifferent(old, page) { it.priceList.firstOrNull()?.sellerSku + "|" + it.store() }
