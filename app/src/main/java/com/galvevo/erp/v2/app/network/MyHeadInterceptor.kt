/*
 * Adds client, version and identity headers to every outgoing OkHttp request and posts a global
 * loading event unless the request opts out. The Origin header comes from a stored origin, or is
 * built from the stored domain name when that value is blank.
 */
package com.galvevo.erp.v2.app.network

import android.text.TextUtils

import com.galvevo.erp.v2.app.content.AppContent
import com.galvevo.erp.v2.data.model.bean.LoadingStateGlobal
import com.blankj.utilcode.util.AppUtils

import okhttp3.Interceptor
import okhttp3.Response

import org.greenrobot.eventbus.EventBus

class MyHeadInterceptor:Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Headers accumulate on this builder; only the build passed to proceed is sent.
        var builder = chain.request().newBuilder()
        builder.addHeader("Content-Type", "application/json;charset=UTF-8").build()
        builder.addHeader("Client-Version",  AppUtils.getAppVersionName()).build()
        builder.addHeader("Client-Type","android").build()
        builder.addHeader("Origin", getRequestOrigin()).build()
        builder.addHeader("auth-token", AppContent.UCToken)
        builder.addHeader("X-Ak-Company-Id", AppContent.companyId)
        builder.addHeader("X-Ak-Env-Key", AppContent.envKey)
        builder.addHeader("X-AK-Uid", AppContent.uid)

        try {
            // The NoLoading check reads the original request, so any non-empty value there
            // suppresses the loading event.
            if(TextUtils.isEmpty(chain.request().headers.get("NoLoading"))){
                //请求
                EventBus.getDefault().post(LoadingStateGlobal(true))
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        return chain.proceed(builder.build())
    }

    /**
     * 拿到请求头的Origin
     */
    private fun getRequestOrigin(): String {
        // Throws if getOrigin returns null; a blank value falls through to the derived domain.
        return AppContent.getOrigin()!!.ifBlank { null } ?: getFullDaMainName()
    }

    /**
     * 获取完整的域名地址
     */
    private fun getFullDaMainName(): String {
        val doMainName = AppContent.getDoMainName()
            .replace("/app", "")
        return toFullOrigin(
            doMainName.ifEmpty { "erp" }, "https",
            "vendor.example"
        )
    }

    private fun toFullOrigin(name: String, scheme: String, domain: String): String {
        return if (name.startsWith("http://") || name.startsWith("https://")) {
            name
        } else {
            // A name such as "a.b.com" only gets the scheme prepended; one with an http or https
            // prefix is returned unchanged.
            if (name.contains(".")) scheme + "://" + name else scheme + "://" + name + "." + domain
        }
    }
}
