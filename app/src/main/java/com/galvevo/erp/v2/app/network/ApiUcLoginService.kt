/*
 * Declares the Retrofit calls for the login domain: admin check, SMS and MFA code sending,
 * password and mobile auth keys, password reset, login, token refresh and logout. Every call
 * carries the Domain-Name: uc_oauth header. All but sendMfaCode return the generic UcRsp wrapper
 * around a per-call data type.
 */
package com.galvevo.erp.v2.app.network

import com.galvevo.erp.v1.rsp.MfaSendCodeRsp
import com.galvevo.erp.v1.rsp.UcAdminData
import com.galvevo.erp.v1.rsp.UcAuthKeyData
import com.galvevo.erp.v1.rsp.UcLoginData
import com.galvevo.erp.v1.rsp.UcPasswordKeyData
import com.galvevo.erp.v1.rsp.UcRsp

import org.json.JSONObject

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * UC 登录域名接口
 */
interface ApiUcLoginService {

    @Headers("Domain-Name: uc_oauth")
    @POST("/api/app/oauth/admin/check")
    suspend fun adminCheck(@Body req: JSONObject): UcRsp<UcAdminData>

    @Headers("Domain-Name: uc_oauth")
    @POST("/api/app/oauth/sms/send")
    suspend fun sendSms(@Body req: JSONObject): UcRsp<Any>

    @Headers("Domain-Name: uc_oauth")
    @POST("/api/app/oauth/password/key")
    suspend fun getPasswordKey(@Body req: JSONObject): UcRsp<UcPasswordKeyData>

    @Headers("Domain-Name: uc_oauth")
    @POST("/api/app/oauth/mobile-auth-key")
    suspend fun getMobileAuthKey(@Body req: JSONObject): UcRsp<UcAuthKeyData>

    @Headers("Domain-Name: uc_oauth")
    @POST("/api/app/oauth/password/reset")
    suspend fun resetPwd(@Body req: JSONObject): UcRsp<Any>

    /**
     * login and refreshToken both return UcLoginData, so one handler can store the result of
     * either.
     */
    @Headers("Domain-Name: uc_oauth")
    @POST("/api/app/oauth/login")
    suspend fun login(@Body req: JSONObject): UcRsp<UcLoginData>

    @Headers("Domain-Name: uc_oauth")
    @POST("/api/app/oauth/token/refresh")
    suspend fun refreshToken(@Body req: JSONObject): UcRsp<UcLoginData>

    @Headers("Domain-Name: uc_oauth")
    @POST("/api/app/oauth/logout")
    suspend fun logout(@Body req: JSONObject): UcRsp<Any>

    /**
     * This call uses the /api/passport prefix instead of /api/app/oauth and returns the bare
     * MfaSendCodeRsp rather than UcRsp.
     */
    @Headers("Domain-Name: uc_oauth")
    @POST("/api/passport/login/mfa/sendCode")
    suspend fun sendMfaCode(@Body req: JSONObject): MfaSendCodeRsp
}
