/*
 * Builds intents from key-value pairs and starts activities with them, from a Context or from a
 * Fragment; both starters route every pair through putExtras.
 */
package com.jalsania.common.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import java.io.Serializable

/** Puts each pair into the intent's extras by the type of its value. */
fun Intent.putExtras(vararg params: Pair<String, Any?>): Intent = apply {
    putExtras(Bundle().apply {
        // Branch order matters: Int, Long, Boolean and String are all Serializable, so they are
        // matched first and stored with their own typed putters.
        params.forEach { (key, value) ->
            when (value) {
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Boolean -> putBoolean(key, value)
                is String -> putString(key, value)
                is Serializable -> putSerializable(key, value)
                // A null value is stored as a null string extra, so the key is still present in
                // the bundle.
                null -> putString(key, null)
            }
        }
    })
}

inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) =
    startActivity(Intent(this, T::class.java).putExtras(*params))

/**
 * Needs the fragment to be attached, since requireContext throws otherwise.
 */
inline fun <reified T : Activity> Fragment.startActivity(vararg params: Pair<String, Any?>) =
    requireContext().startActivity<T>(*params)
