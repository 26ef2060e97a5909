/*
 * Turns a refreshed-token response into a UserSecretBean through LoginModel.toSecretBean, so
 * refresh and login share one mapping.
 */
package com.galvevo.erp.v1.direct.login.model

import com.galvevo.erp.v1.bean.UserSecretBean
import com.galvevo.erp.v1.rsp.UcLoginData
import com.galvevo.erp.v1.rsp.UcRsp

internal class LoginModelRefreshTokenClosure2(
    private val model: LoginModel
) : (UcRsp<UcLoginData>) -> UserSecretBean {
    override fun invoke(rsp: UcRsp<UcLoginData>): UserSecretBean =
        model.toSecretBean(rsp)
}
