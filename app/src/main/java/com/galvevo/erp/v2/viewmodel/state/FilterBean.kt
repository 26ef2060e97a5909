/*
 * Groups filter options under one name, with an isSingle flag that can change after creation.
 */
package com.galvevo.erp.v2.viewmodel.state

data class FilterBean(
    val name: String,
    var isSingle: Boolean,
    val child: List<FilterItemBean>
)
