/*
 * Builds MainActivity without signing in. It checks that clicking the second bottom-bar item sets
 * the shared tab to index 1 and marks that item selected.
 */
package com.galvevo.erp

import android.os.Looper
import com.galvevo.erp.application.appViewModel
import com.galvevo.erp.v2.ui.activity.MainActivity
import com.galvevo.erp.v2.ui.widget.NavBottomView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun mainScreenSwitchesBottomTabs() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs pending main-looper posts so that setup and, below, the click's effects have landed
        // before anything is read.
        shadowOf(Looper.getMainLooper()).idle()
        val bar = activity.findViewById<NavBottomView>(R.id.bottomBar)!!
        bar.binding.ll2.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, appViewModel.currentTab.value)
        assertTrue(bar.binding.ll2.isSelected)
    }
}
