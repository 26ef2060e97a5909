package com.galvevo.erp.v2.app.network

import com.jalsania.common.network.BaseResponse

/** The envelope of the micro API, whose success code is 1. */
class ApiResponse<T>(val code: Int, val msg: String?, val data: T) : BaseResponse<T>() {
    fun success() = code == 1
    override val isSuccess get() = success()
    override val responseData get() = data
    override val responseCode get() = code
    override val responseMsg get() = msg.orEmpty()
}

/** The envelope of the old ERP API, whose success code is 0. */
class V1ApiResponse<T>(val code: Int, val msg: String?, val data: T) : BaseResponse<T>() {
    override val isSuccess get() = code == 0
    override val responseData get() = data
    override val responseCode get() = code
    override val responseMsg get() = msg.orEmpty()
}
