/*
 * Holds labels for quick date ranges; the secondary constructor leaves every label empty and
 * records only the search time type's code.
 */
package com.galvevo.erp.v2.data.model.bean

import com.galvevo.erp.v2.data.model.enums.DateSerachTimeType

data class SpannerTime(
    val recent_30_days: String,
    val recent_7_days: String,
    val today: String,
    val yesterday: String,
    val current_month: String,
    val last_month: String = ""
) {
    /** The order list's time field ([DateSerachTimeType.type]) when made from one. */
    var type: Int = 0
        private set

    /**
     * All six labels end up empty strings, last_month through its default, so type stays 0 unless
     * this constructor sets it.
     */
    constructor(searchType: DateSerachTimeType, withCreatePicker: Boolean = false, switchTime: Boolean = false) : this("", "", "", "", "") {
        type = searchType.type
    }
}
