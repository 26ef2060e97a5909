/*
 * One row of a multi-type list: an image plus three values, two with icons.
 */
package com.galvevo.erp.v2.data.model.bean

import com.lx.common.adapter.basequickadapter.entity.MultiItemEntity

data class SalesRankBean(
    val imageUrl: String = "",
    val value1: String,
    val value2: String,
    val value2Icon: String = "",
    val value3: String = "",
    val value3Icon: String = "",
    val type: Int = 1,
) : MultiItemEntity {
    /**
     * The item type given to the list adapter is type, which defaults to 1.
     */
    override val itemType: Int
        get() = type
}
