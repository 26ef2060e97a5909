/*
 * Builds the JSON request bodies for the login-related service calls and wraps each suspend call
 * as an RxJava 1 Observable. Each public method fills a JSONObject and passes a lambda that runs
 * the call under runBlocking to createApiObservable. Most then map the service response into the
 * app's BaseRsp subclasses through fillFrom or toSecretBean. Nothing is sent until subscription,
 * and the call then blocks the subscribing thread until it returns, so the caller picks the
 * scheduler. Only loadLoginData writes shared state, AppContent.doMainName; the two apiService
 * calls return their response unmapped.
 */
package com.galvevo.erp.v1.direct.login.model

import android.text.TextUtils

import cn.jpush.android.api.JPushInterface

import com.galvevo.base.model.BaseModel
import com.galvevo.core.Cxt
import com.galvevo.core.tools.CommonTools
import com.galvevo.core.tools.StringUtils
import com.galvevo.erp.v1.bean.IsAdminBean
import com.galvevo.erp.v1.bean.UserSecretBean
import com.galvevo.erp.v1.constant.ConstantUtil
import com.galvevo.erp.v1.rsp.AuthKeyRsp
import com.galvevo.erp.v1.rsp.IsAdminRsp
import com.galvevo.erp.v1.rsp.PasswordKeyRsp
import com.galvevo.erp.v1.rsp.UcLoginData
import com.galvevo.erp.v1.rsp.UcRsp
import com.galvevo.erp.v1.rsp.toBaseRsp
import com.galvevo.erp.v2.app.content.AppContent
import com.galvevo.erp.v2.app.network.apiService
import com.galvevo.erp.v2.app.network.apiUcLoginService
import com.galvevo.net.BaseRsp
import com.blankj.utilcode.util.LogUtils

import kotlinx.coroutines.runBlocking

import org.json.JSONObject

import rx.Observable

class LoginModel : BaseModel() {

    /**
     * 获取密钥
     */
    fun getPasswordKey(): Observable<PasswordKeyRsp> {
        val params = JSONObject().apply {
            put("appKey", "erp_app")
            put("appSecret", ConstantUtil.getInstance()?.appSecret)
        }
        // The service response is reduced to its status fields through toBaseRsp and fillFrom, and
        // its data is attached unchanged.
        return createApiObservable { runBlocking { apiUcLoginService.getPasswordKey(params) } }
            .map { rsp ->
                PasswordKeyRsp().also {
                    fillFrom(it, rsp.toBaseRsp())
                    it.data = rsp.data
                }
            }
    }

    /**
     * The ticket and code are nested under doubleCheckLoginReq rather than sent at top level, and
     * no account or password goes with them.
     */
    fun loadMfaLoginData(
        loginTicket: String,
        verifyCode: String,
        domainName: String?,
    ) : Observable<UserSecretBean> {
        val params = JSONObject().apply {
            put("appKey", "erp_app")
            put("appSecret", ConstantUtil.getInstance()?.appSecret)
            put("supportMfa", true) // 是否支持 2FA
            put(
                "doubleCheckLoginReq", JSONObject().apply {
                    put("loginTick", loginTicket)
                    put("verifyCode", verifyCode)
                }
            )
            // A null or empty domainName falls back to "erp", so "" sends "erp". Unlike
            // loadLoginData, this does not update AppContent.doMainName.
            if (StringUtils.isNotEmpty(domainName)) {
                put(
                    "domainName", domainName
                )
            } else {
                put(
                    "domainName", "erp"
                )
            }
        }
        return createApiObservable { runBlocking { apiUcLoginService.login(params) } }
            .map { toSecretBean(it) }
    }

    fun loadLoginData(
        login_type: Int,
        account: String,
        pwd: String,
        domain_name: String?,
        mobile_auth_token: String? = "",
        verifyCode: String = "",
        uuid: String = CommonTools.getUuId().toString(),
        secretId: String = ""
    ): Observable<UserSecretBean> {

        // This is stored before the request is built, and only null skips it. An empty string
        // therefore overwrites the stored name even though the request below sends "erp".
        if (domain_name != null) {
            AppContent.doMainName = domain_name
        }

        val params = JSONObject().apply {
            put("loginType", login_type.toString())
            put("supportMfa", true) // 是否支持 2FA
            put("appKey", "erp_app")
            put("appSecret",  ConstantUtil.getInstance()?.appSecret)
            // The registration id is read on every call and added only when non-empty, so the body
            // may lack jpushRegId.
            val jId = JPushInterface.getRegistrationID(Cxt.get())
            LogUtils.e("getRegistrationID", jId)
            if (jId.isNullOrEmpty().not()) {
                put("jpushRegId", jId)
            }
            if (StringUtils.isNotEmpty(domain_name)) {
                put(
                    "domainName", domain_name
                )
            } else {
                put(
                    "domainName", "erp"
                )
            }
            // Only login_type 1 sends account, password, secretId and uuid, and verifyCode only
            // when it is non-empty. Any other type sends just mobileAuthToken, and the account
            // fields are ignored.
            if (login_type == 1) {
                put("account", account)
                put("pwd", pwd)
                put("secretId", secretId)
                put("uuid", uuid)
                if (TextUtils.isEmpty(verifyCode).not()) {
                    put("verifyCode", verifyCode)
                }
            } else {
                // org.json removes a key when put is given null, so a null token sends no
                // mobileAuthToken at all. The default "" sends an empty one.
                put("mobileAuthToken", mobile_auth_token)
            }
        }

        return createApiObservable { runBlocking { apiUcLoginService.login(params) } }
            .map { toSecretBean(it)}
    }

    fun sendMfaCode(loginTicket: String): Observable<BaseRsp> {
        val params = JSONObject().apply {
            put("loginTick", loginTicket)
        }

        return createApiObservable { runBlocking { apiUcLoginService.sendMfaCode(params) } }
            .map { rsp ->
                BaseRsp().also {
                    // Code 1 from this service is rewritten to 0, and every other code passes
                    // through, so 1 becomes 0 and 500 stays 500. The single msg is copied into
                    // msg, message and error, bypassing toBaseRsp.
                    it.code = if (rsp.code == 1) 0 else rsp.code
                    it.msg = rsp.msg
                    it.message = rsp.msg
                    it.error = rsp.msg
                }
            }
    }

    /**
     * Unlike the login calls, the body carries no domainName or supportMfa. The response goes
     * through the same toSecretBean mapping.
     */
    fun refreshToken(refreshToken: String): Observable<UserSecretBean> {
        val params = JSONObject().apply {
            put("appKey", "erp_app")
            put("appSecret",  ConstantUtil.getInstance()?.appSecret)
            put("refreshToken", refreshToken)
            val jId = JPushInterface.getRegistrationID(Cxt.get())
            LogUtils.e("getRegistrationID", jId)
            if (jId.isNullOrEmpty().not()) {
                put("jpushRegId", jId)
            }
        }

        return createApiObservable { runBlocking { apiUcLoginService.refreshToken(params) } }
            .map { toSecretBean(it) }
    }



    /**
     * 获取密钥
     */
    fun getAliMobileAuthKey(): Observable<AuthKeyRsp> {
        val params = JSONObject().apply {
            put("appKey", "erp_app")
            put("appSecret", ConstantUtil.getInstance()?.appSecret)
        }
        return createApiObservable { runBlocking { apiUcLoginService.getMobileAuthKey(params) } }
            .map { rsp ->
                AuthKeyRsp().also {
                    fillFrom(it, rsp.toBaseRsp())
                    // Null data or a null authKey yields an empty string, never null.
                    it.data = rsp.data?.authKey.orEmpty()
                }
            }
    }

    /**
     * 设置 APP 行为安全
     */
    fun requestBehaviorCounterUrl(mark: String): Observable<BaseRsp> {
        val params = JSONObject().apply {
            put("mark", mark)
        }
        // The declared type forces the service to return a BaseRsp already, so no mapping step is
        // needed.
        return createApiObservable { runBlocking { apiService.requestBehaviorCounterUrl(params) } }
    }

    fun sendMobileSms(
        mobile: String,
        code: String,
        uuid: String,
        domainName: String
    ): Observable<BaseRsp> {
        val params = JSONObject().apply {
            put("appKey", "erp_app")
            put("appSecret", ConstantUtil.getInstance()?.appSecret)
            put("domainName", domainName)
            put("mobile", mobile)
            // scenes is sent here as the string "2", while loadModifyPwd sends it as a number.
            put("scenes", "2")
            put("uuid", uuid)
            put("code", code)
        }
        return createApiObservable { runBlocking { apiUcLoginService.sendSms(params) } }
            .map { it.toBaseRsp() }
    }

    fun findPwd(
        mobile: String,
        pwd: String,
        code: String,
        domainName: String,
    ): Observable<BaseRsp> {
        val params = JSONObject().apply {
            put("appKey", "erp_app")
            put("appSecret", ConstantUtil.getInstance()?.appSecret)
            put("domainName", domainName)
            put("mobile", mobile)
            put("code", code)
            // The new password travels with the mobile number and code, with no separate
            // confirmation field.
            put("pwd", pwd)
        }
        return createApiObservable { runBlocking { apiUcLoginService.resetPwd(params) } }
            .map { it.toBaseRsp() }
    }

    // 检查是否是管理员
    fun isAdmin(mobile: String, domainName: String): Observable<IsAdminRsp> {
        val params = JSONObject().apply {
            put("appKey", "erp_app")
            put("appSecret", ConstantUtil.getInstance()?.appSecret)
            put("domainName", domainName)
            put("mobile", mobile)
        }
        return createApiObservable { runBlocking { apiUcLoginService.adminCheck(params) } }
            .map { rsp ->
                IsAdminRsp().also {
                    fillFrom(it, rsp.toBaseRsp())
                    it.data = IsAdminBean().apply {
                        // Null data or a null or false admin flag gives 0, and only true gives 1.
                        is_admin = if (rsp.data?.admin == true) 1 else 0
                    }
                }
            }
    }

    fun loadModifyPwd(
        pwd: String
   )  : Observable<BaseRsp> {

        // This body uses snake_case keys and goes through apiService, unlike the camelCase
        // apiUcLoginService bodies. The single pwd fills both new_pwd and confirm_pwd.
        val params = JSONObject().apply {
            put("app_key", "erp_app")
            put("scenes", 2)
            put("app_secret", ConstantUtil.getInstance()?.appSecret)
            put("new_pwd", pwd)
            put("confirm_pwd", pwd)
        }
        return createApiObservable { runBlocking { apiService.modifyPwd(params) } }
    }

    /**
     * Status fields are always copied first. When data is null the bean keeps only those, and the
     * MFA fields are set only when doubleCheckConfigRes is present.
     */
    internal fun toSecretBean(rsp: UcRsp<UcLoginData>): UserSecretBean {
        return fillFrom(UserSecretBean(), rsp.toBaseRsp()).apply {
            val data = rsp.data
            if (data != null) {
                data.doubleCheckConfigRes?.let { config ->
                    mfa_login_ticket = config.loginTicket
                    mfa_type = config.defaultMfaType
                    mfa_mobile = config.mobile
                    mfa_email = config.email
                }
                api_host = data.apiHost
                origin = data.origin
                access_token = data.accessToken
                refresh_token = data.refreshToken
                // uc_token and access_token both receive the same accessToken.
                uc_token = data.accessToken
                // The ids are converted with toString, so the bean holds them as text.
                company_id = data.companyId.toString()
                customer_id = data.customerId.toString()
                token_type = data.tokenType
                expires_in = data.expiresIn
                // The boolean becomes 1 or 0 for the bean's numeric field.
                is_initial = if (data.initialPassword) 1 else 0
                uid = data.userId.toString()
                zid = data.zid.toString()
                env_key = data.environmentKey
            }
        }
    }

    /**
     * Copies the four status fields and returns the same target so calls can chain, as
     * toSecretBean does with apply.
     */
    private fun <T : BaseRsp> fillFrom(target: T, base: BaseRsp): T {
        target.code = base.code
        target.msg = base.msg
        target.message = base.message
        target.error = base.error
        return target
    }

    // 将阻塞调用包装成 Observable，出错时交给 onError
    private fun <T> createApiObservable(block: () -> T): Observable<T> {
        // The block runs once per subscription, so two subscribers cause two requests. The
        // unsubscribed check comes before the block, so an already unsubscribed subscriber sends
        // nothing.
        return Observable.create { subscriber ->
            try {
                if (!subscriber.isUnsubscribed) {
                    subscriber.onNext(block())
                    subscriber.onCompleted()
                }
            } catch (throwable: Throwable) {
                // Anything thrown by the block or by downstream onNext lands here. It reaches the
                // subscriber only if it is still subscribed and is otherwise dropped.
                if (!subscriber.isUnsubscribed) {
                    subscriber.onError(throwable)
                }
            }
        }
    }
}
