package com.galvevo.erp.v2.viewmodel.request

// Written from its caller (SwipeRefreshColumnLayout).
/** A list page's state: still loading, how the last refresh / load-more ended (null: not tried), and its rows. */
data class MainUiState<T : Any>(
    val isLoading: Boolean = false,
    val refreshSuccess: Boolean? = null,
    val loadMoreSuccess: Boolean? = null,
    val data: List<T>? = null,
)
