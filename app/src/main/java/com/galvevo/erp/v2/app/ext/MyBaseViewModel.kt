package com.galvevo.erp.v2.app.ext

import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.ext.sendHttpRequest
import com.jalsania.common.network.AppException
import com.jalsania.common.network.BaseResponse

object MyBaseViewModel {
    /** A request whose [success] also takes a response without data. */
    fun <T> BaseViewModel.sendHttp(block: suspend () -> BaseResponse<T>, success: (T?) -> Unit, error: (AppException) -> Unit) =
        sendHttpRequest(block, success, error)
}
