package com.galvevo.erp.v2.ui.fragment.home.conf

import androidx.lifecycle.MutableLiveData
import com.galvevo.erp.common.utils.MmkvHelper

/**
 * The mode of the screens: Amazon only (the default) or multi-platform ("MPT"), where countries become sites of
 * platforms. It is remembered; [modeChanges] tells the main screen when a platform choice switches it.
 */
object HomeConfHelper {
    private const val KEY = "home_conf_multi_platform"

    /** The new mode after each switch (what the app's CheckHomePermissionEvent carried). */
    val modeChanges = MutableLiveData<Boolean>()

    fun isMultiPlatform(): Boolean = MmkvHelper.getInstance().getBoolean(KEY, false)

    fun setMultiPlatform(multi: Boolean) {
        MmkvHelper.getInstance().putBoolean(KEY, multi)
    }
}
