package com.galvevo.erp.v2.app.web.activity

import android.util.Base64
import org.json.JSONObject

/** keyword1 is the approval's parameters as Base64 JSON: its "sn" as a URL parameter ("&sn=..."), or "" when it has none. */
fun String.decodeSnFromBase64(): String = runCatching {
    val sn = JSONObject(String(Base64.decode(this, Base64.DEFAULT))).optString("sn")
    if (sn.isEmpty()) "" else "&sn=$sn"
}.getOrDefault("")
