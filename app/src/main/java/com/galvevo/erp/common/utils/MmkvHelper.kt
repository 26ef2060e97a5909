package com.galvevo.erp.common.utils

import android.content.Context
import com.galvevo.core.Cxt
import com.google.gson.Gson

/** The app's key-value store (kept in SharedPreferences: MMKV's native library has no build for this host). */
class MmkvHelper private constructor() {
    private val prefs get() = Cxt.get().getSharedPreferences("mmkv", Context.MODE_PRIVATE)

    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()
    fun getString(key: String): String = prefs.getString(key, "") ?: ""
    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
    fun getBoolean(key: String, default: Boolean = false) = prefs.getBoolean(key, default)
    fun putObject(key: String, value: Any?) = putString(key, value?.let { Gson().toJson(it) })
    fun <T> getObject(key: String, type: Class<T>): T? = getString(key).ifEmpty { null }?.let { Gson().fromJson(it, type) }
    fun <T> getList(key: String, type: Class<Array<T>>): MutableList<T>? = getObject(key, type)?.toMutableList()

    companion object {
        private val helper by lazy { MmkvHelper() }
        fun getInstance() = helper
    }
}
