package com.jalsania.common.base.viewmodel

import androidx.lifecycle.ViewModel
import com.jalsania.common.callback.livedata.EventLiveData

open class BaseViewModel : ViewModel() {
    val loadingChange: UiLoadingChange by lazy { UiLoadingChange() }

    /** The loading dialog's events: show it with a message, dismiss it. */
    inner class UiLoadingChange {
        val showDialog by lazy { EventLiveData<String>() }
        val dismissDialog by lazy { EventLiveData<Boolean>() }
    }
}
