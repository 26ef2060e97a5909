// Stand-in for RxHttp (com.github.liujingxing.rxhttp, JitPack only): a form post with file parts and headers.
// The parts go out as one JSON object, each file as {name, mime, content (base64)}, to the app's API host
// (the real library's default domain), as the backend stand-in reads them.
package rxhttp.wrapper.param

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Base64
import org.json.JSONObject

object RxHttp {
    fun postForm(url: String) = RxHttpFormParam(url)
}

class RxHttpFormParam(val url: String) {
    val headers = linkedMapOf<String, String>()
    val body = JSONObject()

    fun addPart(context: Context, name: String, uri: Uri) = apply {
        val resolver = context.contentResolver
        val fileName = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { c -> if (c.moveToFirst()) c.getString(0) else null } ?: uri.lastPathSegment.orEmpty()
        val bytes = resolver.openInputStream(uri)!!.use { it.readBytes() }
        body.put(name, JSONObject().put("name", fileName).put("mime", resolver.getType(uri) ?: "application/octet-stream")
            .put("content", Base64.encodeToString(bytes, Base64.NO_WRAP)))
    }

    fun addHeader(key: String, value: String) = apply { headers[key] = value }
}
