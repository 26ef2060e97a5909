package com.galvevo.erp.v2.app.utils

import androidx.lifecycle.ViewModel
import com.galvevo.erp.application.App
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewModelProvider

/** View models shared across screens by key: every caller with the same key gets the same instance. */
object SharedViewModelStore : ViewModelStoreOwner {
    private val stores = java.util.WeakHashMap<App, ViewModelStore>()
    override val viewModelStore: ViewModelStore get() = stores.getOrPut(App.instance) { ViewModelStore() }
}

inline fun <reified T : ViewModel> shareViewModels(key: String): Lazy<T> =
    lazy { ViewModelProvider(SharedViewModelStore)[key, T::class.java] }
