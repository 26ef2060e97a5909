package com.jalsania.common.network

/** A failed request: the server's code and message, or what went wrong on the way. */
class AppException(val errCode: Int, error: String?, val errorLog: String? = error, cause: Throwable? = null) :
    Exception(error, cause) {
    val errorMsg: String = error ?: "请求失败"
}
