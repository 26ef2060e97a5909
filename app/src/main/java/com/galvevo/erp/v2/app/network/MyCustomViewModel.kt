/*
 * Runs a suspend HTTP call in the view model's scope and routes the outcome to success or error
 * callbacks. It optionally posts a loading dialog first and posts a dismiss on both outcome paths.
 * Failures from the request, from executeResponse or from the success callback all pass through
 * one handler that logs them before calling error.
 */
package com.galvevo.erp.v2.app.network

import androidx.lifecycle.viewModelScope

import com.galvevo.erp.R
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.ext.executeResponse
import com.jalsania.common.ext.util.loge
import com.jalsania.common.network.AppException
import com.jalsania.common.network.BaseResponse
import com.jalsania.common.network.ExceptionHandle
import com.jalsania.common.util.LogCat
import com.jalsania.common.util.StringUtils

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Returns the launched Job so the caller can cancel it; the default loadingMessage is read from
 * resources on each call.
 */
fun <T> BaseViewModel.doHttpRequest(
    block: suspend () -> BaseResponse<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    isShowDialog: Boolean = false,
    loadingMessage: String = StringUtils.getStr(this, R.string.wms_req_neting)
):Job {
    val handler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
        // Any exception reaching the coroutine handler is wrapped in an IllegalStateException and
        // only printed, so it never propagates further.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            kotlin.runCatching {
                throw IllegalStateException(exception.toString())
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    // A throwable whose message is exactly "Job was cancelled" is logged but does not reach error;
    // an exception thrown inside error itself is caught and logged instead.
    fun handleError(e: Throwable) {
        e.message?.loge()
        kotlin.runCatching {
            if (e.message != "Job was cancelled") {
                error(ExceptionHandle.handleException(e))
            }
        }.onFailure {
            LogCat.e(it, "网络请求异常Log:")
        }
    }

    return viewModelScope.launch(handler) {
        runCatching {
            if (isShowDialog) loadingChange.showDialog.postValue(loadingMessage)
            //在主线程上下文中执行请求
            withContext(Dispatchers.Main + handler) {
                block()
            }
        }.onSuccess {
            // The dismiss is posted even when no dialog was shown, and before success runs.
            loadingChange.dismissDialog.postValue(false)
            runCatching {
                executeResponse(it) { success(it) }
            }.onFailure { e -> handleError(e) }
        }.onFailure {
            loadingChange.dismissDialog.postValue(false)
            handleError(it)
        }
    }
}
