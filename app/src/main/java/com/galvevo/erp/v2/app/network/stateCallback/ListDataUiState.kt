package com.galvevo.erp.v2.app.network.stateCallback

/** A page of a list as the screen shows it: whether it loaded, is a refresh, is empty, and has more. */
data class ListDataUiState<T>(
    val isSuccess: Boolean,
    val errMessage: String = "",
    val isRefresh: Boolean = false,
    val isEmpty: Boolean = false,
    val hasMore: Boolean = false,
    val isFirstEmpty: Boolean = false,
    val customState: Any? = null,
    val listData: MutableList<T> = arrayListOf(),
)
