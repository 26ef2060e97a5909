/*
 * One filter option whose checked flag is a Compose MutableState, so writing it recomposes any UI
 * reading it.
 */
package com.galvevo.erp.v2.viewmodel.state

import androidx.compose.runtime.MutableState

data class FilterItemBean(
    val name: String,
    var isChecked: MutableState<Boolean>,
    val isAll: Boolean
)
