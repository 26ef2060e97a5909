package com.jalsania.common.network

/** The envelope of every response: says whether it succeeded, and carries its data, code and message. */
abstract class BaseResponse<T> {
    abstract val isSuccess: Boolean
    abstract val responseData: T
    abstract val responseCode: Int
    abstract val responseMsg: String
}
