package com.galvevo.erp.v2.data.model.bean

import org.json.JSONObject

object ApiUtil {
    /** A request body of the given fields. */
    fun toJSONObject(vararg fields: Pair<String, Any?>): JSONObject = JSONObject().apply { fields.forEach { put(it.first, it.second) } }
}
