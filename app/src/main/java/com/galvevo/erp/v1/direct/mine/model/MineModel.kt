/*
 * Wraps the account and settings server calls as RxJava 1 Observables. Each method packs its
 * arguments into a JSONObject and runs a suspending apiService or apiUcLoginService call inside
 * createApiObservable, which emits exactly one result or an error when subscribed. Calls that
 * return a V1ApiResponse are turned into a typed Rsp by fillFromV1 plus a cast of its data. The
 * four "WithOrigin" calls also flip their result code through normalizeReversedBaseRspCode, and
 * logout converts via toBaseRsp. Nothing is sent until subscription, and runBlocking holds the
 * subscribing thread for the whole request.
 */
package com.galvevo.erp.v1.direct.mine.model

import com.galvevo.base.model.BaseModel
import com.galvevo.database.entity.UserSecretDbEntity
import com.galvevo.erp.v1.bean.CompanyValidityBean
import com.galvevo.erp.v1.bean.NotifyBean
import com.galvevo.erp.v1.bean.SellersBean
import com.galvevo.erp.v1.bean.UserInfoBean
import com.galvevo.erp.v1.bean.VersionBean
import com.galvevo.erp.v1.constant.ConstantUtil
import com.galvevo.erp.v1.rsp.CompanyValidityRsp
import com.galvevo.erp.v1.rsp.NotifyRsp
import com.galvevo.erp.v1.rsp.SellersRsp
import com.galvevo.erp.v1.rsp.UserInfoRsp
import com.galvevo.erp.v1.rsp.VersionRsp
import com.galvevo.erp.v1.rsp.toBaseRsp
import com.galvevo.erp.v1.rsp.UcRsp
import com.galvevo.erp.v1.tools.GlobalTools
import com.galvevo.erp.v2.app.content.AppContent
import com.galvevo.erp.v2.app.network.V1ApiResponse
import com.galvevo.erp.v2.app.network.apiService
import com.galvevo.erp.v2.app.network.apiUcLoginService
import com.galvevo.net.BaseRsp
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import rx.Observable

class MineModel : BaseModel() {

    //用户信息
    fun loadMineInfoData(): Observable<UserInfoRsp> {
        val jsonObject = JSONObject()
        return createApiObservable {
            // runBlocking bridges the suspend call into this synchronous block, so the request
            // runs on whatever thread subscribes, not on a coroutine dispatcher.
            runBlocking { apiService.getMyInfo(jsonObject) }
        }.map { response ->
            fillFromV1(UserInfoRsp(), response).apply {
                // A null data stays null; data of any other class throws ClassCastException inside
                // map, which reaches the subscriber as onError.
                data = response.data as UserInfoBean?
            }
        }
    }

    //修改手机/修改邮箱/忘记密码验证码
    fun loadVerCodeData(type: Int, mobile: String): Observable<BaseRsp> {
        val jsonObject = JSONObject()
        // The numeric type becomes the server's string key; an unknown value such as 0 or 4 falls
        // back to "cg_phone", the same as type 2.
        val types = when (type) {
            1 -> "cg_pd"//忘记密码
            2 -> "cg_phone"//手机
            3 -> "cg_email"//邮箱
            else -> "cg_phone"
        }
        jsonObject.put("type", types)
        jsonObject.put("mobile", mobile)
        return createApiObservable {
            runBlocking { apiService.getVerCode(jsonObject) }
        }
    }

    //修改手机号
    fun changeMobileData(mobile: String, code: String): Observable<BaseRsp> {
        val jsonObject = JSONObject()
        jsonObject.put("mobile", mobile)
        jsonObject.put("code", code)
        return createApiObservable {
            runBlocking { apiService.changeMobile(jsonObject) }
        }
    }

    fun editRealNameData(realName: String): Observable<BaseRsp> {
        val jsonObject = JSONObject()
        jsonObject.put("realname", realName)
        return createApiObservable {
            runBlocking { apiService.editRealName(jsonObject) }
        }
    }

    //商家网址
    fun loadSellersUrlData(): Observable<SellersRsp> {
        val jsonObject = JSONObject()
        return createApiObservable {
            runBlocking { apiService.getMySellers(jsonObject) }
        }.map { response ->
            fillFromV1(SellersRsp(), response).apply {
                data = response.data as SellersBean?
            }
        }
    }

    //公司有效期
    fun loadCompanyValidityData(): Observable<CompanyValidityRsp> {
        val jsonObject = JSONObject()
        return createApiObservable {
            runBlocking { apiService.getCompanyValidity(jsonObject) }
        }.map { response ->
            fillFromV1(CompanyValidityRsp(), response).apply {
                data = response.data as CompanyValidityBean?
            }
        }
    }

    //消息通知
    fun loadNotifyData(): Observable<NotifyRsp> {
        val jsonObject = JSONObject()
        return createApiObservable {
            runBlocking { apiService.getNotifyUrl(jsonObject) }
        }.map { response ->
            fillFromV1(NotifyRsp(), response).apply {
                data = response.data as NotifyBean?
            }
        }
    }


    //版本信息
    fun loadVersionData(): Observable<VersionRsp> {
        val jsonObject = JSONObject()
        return createApiObservable {
            runBlocking { apiService.loadVersionData(jsonObject) }
        }.map { response ->
            fillFromV1(VersionRsp(), response).apply {
                data = response.data as VersionBean?
            }
        }
    }

    //验证密码
    fun loadVerifyPwdData(password: String): Observable<BaseRsp> {
        val jsonObject = JSONObject()
        jsonObject.put("password", password)
        return createApiObservable {
            // These calls take the site origin separately from the JSON body, and their success
            // code is reversed before callers see it.
            runBlocking { apiService.verifyPwdWithOrigin(getOrigin(), jsonObject) }
        }.map(::normalizeReversedBaseRspCode)
    }

    //换绑手机号
    fun loadChangeMobileData(
        mobile: String,
        code: String,
        password: String
    ): Observable<BaseRsp> {
        val jsonObject = JSONObject()
        jsonObject.put("mobile", mobile)
        jsonObject.put("validCode", code)
        jsonObject.put("password", password)
        return createApiObservable {
            runBlocking { apiService.updateMobileWithOrigin(getOrigin(), jsonObject) }
        }.map(::normalizeReversedBaseRspCode)
    }

    //编辑邮箱
    fun loadEditEmailData(
        email: String,
        password: String
    ): Observable<BaseRsp> {
        val jsonObject = JSONObject()
        jsonObject.put("email", email)
        jsonObject.put("password", password)
        return createApiObservable {
            runBlocking { apiService.updateEmailWithOrigin(getOrigin(), jsonObject) }
        }.map(::normalizeReversedBaseRspCode)
    }

    //编辑密码
    fun loadEditPwdData(
        pwd: String,
        oldPwd: String//原始密码数据
    ): Observable<BaseRsp> {
        val jsonObject = JSONObject()
        jsonObject.put("new_pwd", pwd)
        // The confirmation field is filled from the same new password, so the server's "new equals
        // confirm" check always passes here.
        jsonObject.put("confirm_pwd", pwd)
        jsonObject.put("old_pwd", oldPwd)
        return createApiObservable {
            runBlocking { apiService.updatePwdWithOrigin(getOrigin(), jsonObject) }
        }.map(::normalizeReversedBaseRspCode)
    }

    //退出登录
    fun loadLogoutData(): Observable<BaseRsp> {
        val jsonObject = JSONObject()
        // Either the tools instance or its secret may be null; then refreshToken is put as null,
        // and org.json drops that key instead of sending a null value.
        val secret: UserSecretDbEntity? = GlobalTools.getInstance()?.userSecret
        jsonObject.put("appKey", "erp_app")
        // A null appSecret is likewise left out of the body rather than sent.
        jsonObject.put("appSecret", ConstantUtil.getInstance()?.appSecret)
        jsonObject.put("refreshToken", secret?.refreshToken)
        return createApiObservable {
            runBlocking { apiUcLoginService.logout(jsonObject) }
        }.map { it.toBaseRsp() }
    }

    internal fun getOrigin(): String {
        // Every "/app" occurrence in the domain name is removed, not just a trailing one, so a
        // domain ending in "/app" yields its bare host part.
        return AppContent.getDoMainName().replace("/app", "")
    }

    /**
     * The block runs once per subscription, not when the method is called. Any throwable from it,
     * including network failures surfaced by runBlocking, becomes onError. Emission is skipped if
     * the subscriber has already unsubscribed.
     */
    private fun <T> createApiObservable(block: () -> T): Observable<T> {
        return Observable.create { emitter ->
            try {
                if (!emitter.isUnsubscribed) {
                    emitter.onNext(block())
                    emitter.onCompleted()
                }
            } catch (t: Throwable) {
                if (!emitter.isUnsubscribed) {
                    emitter.onError(t)
                }
            }
        }
    }

    // These endpoints report success as 1, so swap 0 and 1 to the usual meaning
    internal fun normalizeReversedBaseRspCode(rsp: BaseRsp): BaseRsp {
        // Only 0 and 1 are swapped: a server 1 becomes 0 and a 0 becomes 1, while any other code
        // such as 2 or -1 passes through unchanged. The same object is mutated and returned.
        when (rsp.code) {
            1 -> rsp.code = 0
            0 -> rsp.code = 1
        }
        return rsp
    }

    /**
     * The one server message is copied into msg, message and error, so callers reading any of
     * those fields see the same text. data is left for each caller to set with its own cast.
     */
    private fun <T : BaseRsp> fillFromV1(rsp: T, response: V1ApiResponse<*>): T {
        rsp.code = response.code
        rsp.msg = response.msg
        rsp.message = response.msg
        rsp.error = response.msg
        return rsp
    }
}
