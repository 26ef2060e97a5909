package com.jalsania.common.ext

import androidx.lifecycle.viewModelScope
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.network.AppException
import com.jalsania.common.network.BaseResponse
import com.jalsania.common.network.ExceptionHandle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Runs [request] off the main thread; [success] gets the data when the response succeeded, else [error] gets why. */
fun <T> BaseViewModel.sendHttpRequest(
    request: suspend () -> BaseResponse<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    showLoading: Boolean = false,
    loadingMessage: String = "请求网络中...",
): Job = sendHttpRequestNoCheck(request, { executeResponse(it, success) }, error, showLoading, loadingMessage)

/** As [sendHttpRequest], but [success] gets the whole response and checks it itself. */
fun <T> BaseViewModel.sendHttpRequestNoCheck(
    request: suspend () -> T,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    showLoading: Boolean = false,
    loadingMessage: String = "请求网络中...",
): Job = viewModelScope.launch {
    if (showLoading) loadingChange.showDialog.postValue(loadingMessage)
    runCatching { withContext(Dispatchers.IO) { request() } }
        .mapCatching { success(it) }
        .onFailure { error(ExceptionHandle.handleException(it)) }
    loadingChange.dismissDialog.postValue(false)
}

/** The same request for code that holds the view model as a value. */
fun <T> sendHttpRequest(
    viewModel: BaseViewModel,
    request: suspend () -> BaseResponse<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
): Job = viewModel.sendHttpRequest(request, success, error)

/** Hands the data of a successful response to [success]; a failed one throws its code and message. */
fun <T> executeResponse(response: BaseResponse<T>, success: (T) -> Unit) {
    if (!response.isSuccess) throw AppException(response.responseCode, response.responseMsg)
    success(response.responseData)
}
