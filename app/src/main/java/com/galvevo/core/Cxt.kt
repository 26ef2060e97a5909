package com.galvevo.core

import android.content.Context
import com.galvevo.erp.application.App

/** The app's context and its resources, for code that has no context of its own. */
object Cxt {
    fun get(): Context = App.instance
    fun getStr(resId: Int): String = get().getString(resId)
    fun getColor(resId: Int): Int = androidx.core.content.ContextCompat.getColor(get(), resId)
    fun getSystemService(name: String): Any? = get().getSystemService(name)
    fun getApplication(): android.app.Application = App.instance
    fun getRes(): android.content.res.Resources = get().resources

    /** The activity that shows [view]. */
    fun getActivity(view: android.view.View): android.app.Activity {
        var c = view.context
        while (c !is android.app.Activity) c = (c as android.content.ContextWrapper).baseContext
        return c
    }
}
