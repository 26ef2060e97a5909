/*
 * A label with up to four text values, typed for a multi-item adapter.
 */
package com.galvevo.erp.v2.data.model.bean

import com.lx.common.adapter.basequickadapter.entity.MultiItemEntity

data class StockDetailBean(
    val label: String,
    var value1: String = "",
    var value2: String = "",
    var value3: String = "",
    var value4: String = "",
    private val type : Int = 3
) : MultiItemEntity{
    /**
     * Returns type, 3 by default.
     */
    override val itemType: Int get() {
        return type
    }
}
