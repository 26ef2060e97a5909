// Stand-in for RxHttp's coroutine extension (rxhttp.toFlow): sends the form and parses the answer as T with Gson,
// reporting progress 0 and 100 around the upload.
package rxhttp

import com.galvevo.erp.v2.app.content.AppContent
import com.galvevo.erp.v2.app.network.NetworkApi
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import rxhttp.wrapper.param.RxHttpFormParam

class Progress(val progress: Int)

class ProgressFlow<T>(private val param: RxHttpFormParam, private val type: Type) {
    fun onProgress(progress: suspend (Progress) -> Unit): Flow<T> = flow {
        progress(Progress(0))
        val host = AppContent.apiHost.ifEmpty { NetworkApi.ucHost() }.trimEnd('/')
        val request = Request.Builder().url(host + param.url)
            .post(param.body.toString().toRequestBody("application/json;charset=UTF-8".toMediaType()))
            .apply { param.headers.forEach { (k, v) -> header(k, v) } }.build()
        // Any HTTP status is parsed as T here; RxHttp's parsers throw on an unsuccessful status.
        val text = OkHttpClient().newCall(request).execute().use { it.body!!.string() }
        progress(Progress(100))
        emit(Gson().fromJson<T>(text, type))
    }.flowOn(Dispatchers.IO)
}

inline fun <reified T> RxHttpFormParam.toFlow(): ProgressFlow<T> = ProgressFlow(this, object : TypeToken<T>() {}.type)
