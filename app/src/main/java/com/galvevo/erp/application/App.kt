package com.galvevo.erp.application

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.Utils

/** The state that the whole app shares: which tab of the main screen is showing (0 home, 1 statistics, 2 workbench). */
class AppViewModel : ViewModel() {
    val currentTab = MutableLiveData(0)
}

val appViewModel: AppViewModel get() = App.instance.appViewModel

class App : Application() {
    val appViewModel = AppViewModel()

    override fun onCreate() {
        super.onCreate()
        instance = this
        // blankj's utilities find the app by reflection otherwise, on whatever thread first asks (an OkHttp thread has no looper)
        Utils.init(this)
    }

    companion object {
        lateinit var instance: App
    }
}
