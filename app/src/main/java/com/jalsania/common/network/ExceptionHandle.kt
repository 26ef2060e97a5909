package com.jalsania.common.network

import com.google.gson.JsonParseException
import org.json.JSONException
import retrofit2.HttpException
import java.io.IOException

object ExceptionHandle {
    /** Turns what a request threw into an AppException with a message for the user. */
    fun handleException(e: Throwable?): AppException = when (e) {
        is AppException -> e
        is HttpException -> AppException(e.code(), "网络错误(${e.code()})", e.message(), e)
        is JsonParseException, is JSONException -> AppException(1001, "解析错误", e.message, e)
        is IOException -> AppException(1002, "网络连接错误，请稍后重试", e.message, e)
        else -> AppException(1000, "未知错误", e?.message, e)
    }
}
