/*
 * Turns key/value pairs into a JSONObject request body, recursing into arrays, collections and
 * maps so nested values become nested JSON.
 */
package com.galvevo.erp.v2.data.model.bean

import org.json.JSONArray
import org.json.JSONObject

/** Request bodies built from pairs: arrays and collections become JSON arrays, null values are left out. */
object ApiUtil {
    fun toJSONObject(vararg pairs: Pair<String, Any?>): JSONObject {
        val json = JSONObject()
        for ((key, value) in pairs) {
            // A null top-level value drops its key entirely, whereas a null inside an array or
            // collection is kept as JSONObject.NULL so positions stay intact.
            if (value == null) continue
            json.put(key, toJson(value))
        }
        return json
    }

    private fun toJson(value: Any): Any = when (value) {
        is Array<*> -> JSONArray().apply { value.forEach { put(it?.let(::toJson) ?: JSONObject.NULL) } }
        is IntArray -> JSONArray(value.toList())
        is Collection<*> -> JSONArray().apply { value.forEach { put(it?.let(::toJson) ?: JSONObject.NULL) } }
        is Map<*, *> -> JSONObject().apply { value.forEach { (k, v) -> if (v != null) put(k.toString(), toJson(v)) } }
        else -> value
    }
}
