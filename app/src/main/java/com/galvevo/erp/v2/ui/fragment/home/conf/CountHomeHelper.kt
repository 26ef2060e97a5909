package com.galvevo.erp.v2.ui.fragment.home.conf

/** The home drill-downs' dimension keys. */
object CountHomeHelper {
    private val keys = mapOf("ASIN" to "asin", "父ASIN" to "parent_asin", "MSKU" to "msku", "SKU" to "sku")

    /** The request key of the dimension named at [index] of [labels]. */
    fun getDimensionKeyByIndex(labels: List<String>, index: Int): String = keys[labels.getOrNull(index)] ?: "asin"
}
