package com.galvevo.erp

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import com.galvevo.erp.application.appViewModel
import com.galvevo.erp.v1.bean.CompanyValidityBean
import com.galvevo.erp.v2.ui.activity.MainActivity
import com.galvevo.erp.v2.ui.widget.NavBottomView
import com.galvevo.erp.v2.viewmodel.MainViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val backend = Backend()

    @Test
    fun mainScreenSwitchesBottomTabs() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val bar = activity.findViewById<NavBottomView>(R.id.bottomBar)!!
        bar.binding.ll2.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, appViewModel.currentTab.value)
        assertTrue(bar.binding.ll2.isSelected)
    }

    /** The texts shown under [v]. */
    private fun texts(v: View): List<String> = listOfNotNull((v as? TextView)?.takeIf { it.isShown && it.width > 0 }?.text?.toString()) +
        ((v as? ViewGroup)?.children?.flatMap { texts(it) }?.toList() ?: emptyList())

    private fun shown(text: String) = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && texts(it.window!!.decorView).contains(text) }

    /**
     * Signed in, the main screen shows the stand-in's notice and its update: offered with the data as shipped (its minimum is
     * the app's 1.0.0), forced where an edited copy asks for 3.0.0. Each dialog closes by its own button but the forced update.
     */
    @Test
    fun mainScreenShowsTheNoticeTheValidityReminderAndTheUpdate() {
        var main = signIn()
        waitFor { shown("Scheduled maintenance") != null && shown("发现新版本 V3.2.0") != null }
        val notice = shown("Scheduled maintenance")!!
        val title = notice.findViewById<View>(R.id.tvTitle)!!
        assertTrue(notice.findViewById<View>(R.id.tvContent)!!.top >= title.bottom) // the content below the title
        assertTrue(texts(notice.window!!.decorView).containsAll(listOf("The ERP will be read-only from 02:00 to 03:00 on Saturday.", "我知道了")))
        notice.findViewById<View>(R.id.tvConfirm)!!.performClick()
        assertFalse(notice.isShowing)

        val offered = shown("发现新版本 V3.2.0")!!
        assertEquals(listOf("发现新版本 V3.2.0", "Home dashboard cards; faster sign-in.", "以后再说", "立即更新"), texts(offered.window!!.decorView))
        offered.findViewById<View>(R.id.tvCancel)!!.performClick()
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing }) // the main screen is free

        // the stand-in's company ends far ahead: the reminder its backend sends near the end
        val reminder = CompanyValidityBean(endDate = "2026-07-01", remainingDays = 12, remind = true)
        ViewModelProvider(main)[MainViewModel::class.java].companyValidityBeanLiveData.value = reminder
        shadowOf(Looper.getMainLooper()).idle()
        val validity = shown("公司有效期至 2026-07-01，剩余 12 天")!!
        assertTrue(texts(validity.window!!.decorView).contains("续费"))
        assertTrue(validity.findViewById<View>(R.id.ivClose)!!.let { it.isShown && it.width > 0 })
        validity.findViewById<View>(R.id.ivClose)!!.performClick()
        assertFalse(validity.isShowing)

        // a minimum above 1.0.0: no 以后再说, and Back leaves it; 立即更新 opens the download
        backend.restart { it.replace("\"minVersionName\": \"1.0.0\"", "\"minVersionName\": \"3.0.0\"") }
        main = signIn()
        waitFor { shown("发现新版本 V3.2.0") != null }
        val forced = shown("发现新版本 V3.2.0")!!
        assertEquals(listOf("发现新版本 V3.2.0", "Home dashboard cards; faster sign-in.", "立即更新"), texts(forced.window!!.decorView))
        forced.findViewById<View>(R.id.tvUpdate)!!.performClick()
        assertTrue(shadowOf(main).nextStartedActivity.let { it.action == Intent.ACTION_VIEW && it.dataString!!.endsWith("/download/erp-3.2.0.apk") })
        forced.onBackPressed()
        assertTrue(forced.isShowing)
    }
}
