/*
 * Wraps a login reply whose token fields arrive flat on the response object and exposes them
 * through the BaseResponse contract. isSuccess, responseCode and responseMsg read the constructor
 * values, while responseData copies the six token fields into a new UserSecretBean on every read.
 */
package com.galvevo.erp.v2.app.network

import com.galvevo.erp.v1.bean.UserSecretBean
import com.jalsania.common.network.BaseResponse

data class LoginResponse(val code: Int, val msg: String) :
    BaseResponse<UserSecretBean?>() {
    var expires_in = 0
    var is_initial = 0
    var api_host = ""
    var access_token = ""
    var refresh_token = ""
    var token_type = ""

    /**
     * Only a code of exactly 0 counts as success; any other value, negative included, is a
     * failure.
     */
    override val isSuccess: Boolean
        get() = code == 0
    override val responseData: UserSecretBean
        get() = data

    override val responseCode: Int
        get() = code

    override val responseMsg: String
        get() = msg

    /**
     * Builds a fresh bean on each access, so changing a returned bean never alters this response
     * or any other copy.
     */
    private val data: UserSecretBean
        get() {
            val userSecretBean = UserSecretBean()
            userSecretBean.api_host = api_host
            userSecretBean.access_token = access_token
            userSecretBean.refresh_token = refresh_token
            userSecretBean.token_type = token_type
            userSecretBean.expires_in = expires_in
            userSecretBean.is_initial = is_initial
            return userSecretBean
        }
}
