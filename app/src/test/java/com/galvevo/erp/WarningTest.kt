package com.galvevo.erp

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.fragment.NavHostFragment
import com.galvevo.erp.v2.ui.activity.warning.WarningDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WarningTest {
    @get:Rule val backend = Backend()
    @get:Rule val compose = createEmptyComposeRule()

    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun readingAWarningLowersTheUnreadCountAndOpensItsLog() {
        val main = signIn()
        (main.supportFragmentManager.findFragmentById(R.id.main_navigation) as NavHostFragment)
            .navController.navigate(R.id.action_navigation_main_to_messageFragment)
        // the unread count and the list come from two calls
        waitFor { shows("未读 2") && shows("Stock warning: FBA stock below safety") }
        compose.onNodeWithText("Stock warning: FBA stock below safety").performClick()
        waitFor { shows("未读 1") }
        val detail = Robolectric.buildActivity(WarningDetailActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        waitFor { detail.mDatabind.rvLogs.adapter?.itemCount == 3 }
        assertEquals("Fulfillable units", detail.mDatabind.tvStockMetric.text.toString())
    }
}
