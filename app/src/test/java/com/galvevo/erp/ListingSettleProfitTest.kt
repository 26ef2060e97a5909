package com.galvevo.erp

import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.galvevo.erp.v1.direct.login.LoginActivity
import com.galvevo.erp.v2.app.content.AppContent
import com.galvevo.erp.v2.ui.activity.MainActivity
import com.galvevo.erp.v2.ui.fragment.MainFragment
import com.galvevo.erp.v2.ui.fragment.home.sub.profit.SalesProfitAnalysisFragment
import com.galvevo.erp.v2.ui.fragment.listing.ListingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ListingSettleProfitTest {
    @get:Rule
    val backend = Backend()

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun seen(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    /** Signs in from the launcher and follows [action] from the main screen; returns the fragment shown. */
    private fun open(action: Int, vararg args: Pair<String, Any?>): Fragment {
        AppContent.UCToken = "" // the stored sign-in outlives a test; each test has its own backend
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.etDomain)!!.setText("demo")
        login.findViewById<EditText>(R.id.et_account)!!.setText("admin")
        login.findViewById<EditText>(R.id.et_password)!!.setText("Admin#2024")
        login.findViewById<TextView>(R.id.bt_login)!!.performClick()
        waitFor { login.isFinishing }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.main_navigation) as NavHostFragment
        host.navController.navigate(action, bundleOf(*args))
        waitFor { host.childFragmentManager.primaryNavigationFragment.let { it !is MainFragment && it?.view != null } }
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    @Test
    fun listingPageListsListingsAndStoresAPriceAdjustment() {
        val page = open(R.id.action_navigation_main_to_listingFragment) as ListingFragment
        waitFor { seen("Galvevo Desk Lamp White") }
        val lamp = page.mViewModel.listingList.first { it.msku == "GLV-LAMP-W" }
        assertEquals(8, page.mViewModel.total)
        // a 5% cut needs no approval; it is stored and the card shows the listing as being adjusted
        var approval = -1
        page.mViewModel.checkApproval(lamp, "", "", "37.99", "") { approval = it.isEnable }
        waitFor { approval >= 0 }
        assertEquals(0, approval)
        page.mViewModel.addListingAdjust(lamp, "", "", "37.99", "", "", false, emptyList()) {}
        waitFor { seen("调价中") }
        val stored = page.mViewModel.listingList.first { it.msku == "GLV-LAMP-W" }
        assertEquals("1" to "37.99", stored.adjustType to stored.standardPrice)
    }

    @Test
    fun settleCenterShowsOverviewAndWaitingShopsFromTheData() {
        open(R.id.action_navigation_main_to_settleCenterFragment)
        // this month, in USD: transferred 980.25 USD + 450 EUR + 380 GBP; waiting 210 + 95.50 USD - 35 EUR + 60 GBP
        waitFor { seen("1949.97") }
        assertTrue(seen("343.60") && seen("85.02%") && seen("Homely-US"))
    }

    @Test
    fun profitAnalysisListsRowsByAsinWithTotals() {
        val page = open(R.id.action_navigation_main_to_salesProfitAnalysisFragment, "Title" to "订单利润", "isOrder_SSTR" to true)
            as SalesProfitAnalysisFragment
        val rows = page.mViewModel.profitBeanStateLiveData
        waitFor { rows.isNotEmpty() && page.mViewModel.profitAnalysisBeanLiveData.value != null }
        assertTrue(rows.all { it.asin!!.startsWith("B0GLV") } && seen(rows.first().asin!!))
        val totals = page.mViewModel.profitAnalysisBeanLiveData.value!!.total!!.customLine
        assertTrue(totals.isNotEmpty() && seen("${totals.first().name}:"))
    }
}
