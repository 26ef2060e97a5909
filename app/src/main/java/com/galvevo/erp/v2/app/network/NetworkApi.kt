/*
 * Builds the one OkHttp client and Retrofit instance behind every service created with create.
 * Requests are built against a placeholder base URL. The first interceptor then swaps in the real
 * scheme, host and port on each request, so a host stored after login takes effect without
 * rebuilding anything. JSONObject bodies use a custom converter, while all other bodies and all
 * responses go through Gson.
 */
package com.galvevo.erp.v2.app.network

import com.galvevo.core.Cxt
import com.galvevo.erp.R
import com.galvevo.erp.v2.app.content.AppContent
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Type

val apiService: ApiService by lazy { NetworkApi.create(ApiService::class.java) }

val apiUcLoginService: ApiUcLoginService by lazy { NetworkApi.create(ApiUcLoginService::class.java) }

object NetworkApi {
    /** The sign-in (UC) host: the system property erp.uc.host, else the app's uc_host setting. */
    fun ucHost(): String = System.getProperty("erp.uc.host") ?: Cxt.getStr(R.string.uc_host)

    /**
     * Order matters: the host is rewritten and Domain-Name removed before MyHeadInterceptor sees
     * the request.
     */
    private val client = OkHttpClient.Builder()
        .addInterceptor { chain ->
            // The Domain-Name header picks the host: uc_oauth is the sign-in host; the rest go to the api_host of the login.
            val request = chain.request()
            // When api_host is empty, the request falls back to the sign-in host.
            val host = if (request.header("Domain-Name") == "uc_oauth") ucHost() else AppContent.apiHost.ifEmpty { ucHost() }
            // toHttpUrl throws if the stored host is not a valid http or https URL, which fails
            // the call.
            val base = host.toHttpUrl()
            // Only the scheme, host and port are replaced; the service path and query stay, and
            // any path on the stored host is dropped.
            val url = request.url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
            chain.proceed(request.newBuilder().url(url).removeHeader("Domain-Name").build())
        }
        .addInterceptor(MyHeadInterceptor())
        .build()

    /**
     * The JSONObject factory must be registered before Gson, because Gson's factory accepts every
     * type and would claim JSONObject too.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(client)
        .addConverterFactory(object : Converter.Factory() {
            // org.json bodies go out as their JSON text
            override fun requestBodyConverter(type: Type, p: Array<out Annotation>, m: Array<out Annotation>, r: Retrofit) =
                if (type == JSONObject::class.java) Converter<JSONObject, RequestBody> {
                    it.toString().toRequestBody("application/json;charset=UTF-8".toMediaType())
                } else null
        })
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    fun <T> create(service: Class<T>): T = retrofit.create(service)
}
