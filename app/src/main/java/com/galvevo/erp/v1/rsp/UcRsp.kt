package com.galvevo.erp.v1.rsp

import com.galvevo.net.BaseRsp

/** The envelope of the UC (sign-in) API, whose success code is 1. */
class UcRsp<T>(var code: Int = 0, var msg: String? = null, var data: T? = null)

/** The UC envelope in the old ERP form, where success is 0. */
fun UcRsp<*>.toBaseRsp(): BaseRsp = BaseRsp().also {
    it.code = if (code == 1) 0 else code
    it.msg = msg
    it.message = msg
    it.error = msg
}

class UcLoginData(
    val apiHost: String = "",
    val origin: String = "",
    val accessToken: String = "",
    val refreshToken: String = "",
    val companyId: Long = 0,
    val customerId: Long = 0,
    val tokenType: String = "",
    val expiresIn: Int = 0,
    val initialPassword: Boolean = false,
    val userId: Long = 0,
    val zid: Long = 0,
    val environmentKey: String = "",
    val doubleCheckConfigRes: DoubleCheckConfigRes? = null,
)

/** The second sign-in step (MFA) that the server asks for. */
class DoubleCheckConfigRes(val loginTicket: String = "", val defaultMfaType: String = "", val mobile: String = "", val email: String = "")

class UcPasswordKeyData(val secretId: String = "", val publicKey: String = "")

class UcAuthKeyData(val authKey: String = "")

class UcAdminData(val admin: Boolean = false)

class MfaSendCodeRsp(val code: Int = 0, val msg: String? = null)
