/*
 * One filter option; only isChecked can change after construction.
 */
package com.galvevo.erp.v2.data.model.bean

data class FilterItemBean(
    // 名称
    val name: String,
    // 是否选中
    var isChecked: Boolean,
    // 是否所有选项
    val isAll: Boolean,
)
