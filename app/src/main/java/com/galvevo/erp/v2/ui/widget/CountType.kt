package com.galvevo.erp.v2.ui.widget

/** What the statistics list is grouped by; [typeName] is its label and cached value. */
enum class CountType(val typeName: String) {
    ASIN("ASIN"), PARENT_ASIN("父ASIN"), MSKU("MSKU"), SKU("SKU")
}
