package com.galvevo.erp.v2.app.ext

import com.galvevo.erp.v2.app.network.stateCallback.ListDataUiState

/** A loaded page with no rows: an empty list on a refresh, the end of the list when loading more. */
fun <T> emptyDataUiState(isRefresh: Boolean = true) = ListDataUiState<T>(isSuccess = true, isRefresh = isRefresh, isEmpty = isRefresh)
