package com.galvevo.erp

import android.content.Intent
import com.galvevo.erp.application.appViewModel
import com.galvevo.erp.v2.ui.widget.NavBottomView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun launcherStartsMainScreenAndBottomTabsSwitch() {
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val activity = Robolectric.buildActivity(Class.forName(launch.component!!.className).asSubclass(android.app.Activity::class.java), launch).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val bar = activity.findViewById<NavBottomView>(R.id.bottomBar)!!
        bar.binding.ll2.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(1, appViewModel.currentTab.value)
        assertTrue(bar.binding.ll2.isSelected)
    }
}
