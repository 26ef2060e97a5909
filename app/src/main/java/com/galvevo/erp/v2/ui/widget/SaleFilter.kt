package com.galvevo.erp.v2.ui.widget

import com.lx.common.adapter.basequickadapter.entity.MultiItemEntity

/** A column of the statistics detail list: its label, the field it reads, and whether it is picked or a group title. */
data class SaleFilter(
    var name: String,
    var value: String = "",
    var isChecked: Boolean = false,
    var isTitle: Boolean = false,
) : MultiItemEntity {
    override val itemType: Int get() = if (isTitle) 2 else 1
}
