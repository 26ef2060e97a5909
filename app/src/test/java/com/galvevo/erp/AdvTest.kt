/*
 * Robolectric tests that sign in through the real login screen against the Backend rule's server
 * and then drive the workbench's ad screens. Each test calls open, which resets the static sign-in
 * token and the shared view-model store, fills in the login form, starts the main activity from
 * the intent the login screen launched and navigates by an action id. The tests then read the
 * screens' view models by key through shareViewModels and poll with waitFor, because requests
 * answer on other threads. texts and collect flatten Compose semantics trees into their strings so
 * the panel's labels can be checked.
 */
package com.galvevo.erp

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.galvevo.erp.v1.direct.login.LoginActivity
import com.galvevo.erp.v2.ui.activity.MainActivity
import com.galvevo.erp.v2.app.content.AppContent
import com.galvevo.erp.v2.app.utils.SharedViewModelStore
import com.galvevo.erp.v2.app.utils.shareViewModels
import com.galvevo.erp.v2.viewmodel.request.AdvCampaignReqViewModel
import com.galvevo.erp.v2.viewmodel.request.AdvCampaignViewModel
import com.galvevo.erp.v2.viewmodel.request.AdvPanelViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdvTest {
    @get:Rule
    val backend = Backend()

    /** Signs in as [user] from the launcher, opens the main screen and takes the workbench's ad action [action]. */
    private fun open(action: Int, user: String = "admin", pwd: String = "Admin#2024"): FragmentActivity {
        AppContent.UCToken = "" // sign-in and shared screens' state of an earlier test (another backend) stay in statics
        // Clearing the store makes shareViewModels create this test's view models anew instead of
        // handing back ones from an earlier test.
        SharedViewModelStore.viewModelStore.clear()
        val app = RuntimeEnvironment.getApplication()
        // Started with the launcher intent, as the app would be opened from the home screen.
        val login = Robolectric.buildActivity(LoginActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        login.findViewById<EditText>(R.id.etDomain)!!.setText("demo")
        login.findViewById<EditText>(R.id.et_account)!!.setText(user)
        login.findViewById<EditText>(R.id.et_password)!!.setText(pwd)
        login.findViewById<TextView>(R.id.bt_login)!!.performClick()
        // Sign-in counts as done once the login activity is finishing; the intent it started last
        // then opens the main screen.
        waitFor { login.isFinishing }
        // setup takes the activity through create, start and resume, so the nav host fragment
        // exists before navigate is called.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        (main.supportFragmentManager.findFragmentById(R.id.main_navigation) as NavHostFragment).navController.navigate(action)
        return main
    }

    /**
     * Gathers texts from a view tree: a Compose root contributes its semantics texts, a view group
     * recurses into its children, and any other view adds nothing, so classic TextViews are not
     * included.
     */
    private fun texts(v: View): List<String> = when {
        v is ViewRootForTest -> collect(v.semanticsOwner.unmergedRootSemanticsNode)
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Depth first over the unmerged semantics tree: a node's own Text entries come before its
     * children's, and a node without Text adds nothing itself.
     */
    private fun collect(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap { collect(it) }

    @Test
    fun adPanelShowsTheTotalsOfTheBackendsAdData() {
        val main = open(R.id.action_navigation_main_to_advPanelFragment)
        val vm by shareViewModels<AdvPanelViewModel>("advPanelViewModel")
        // The checks below use both the tab totals and the top-10 list, so both must be non-empty
        // before going on.
        waitFor { vm.tabLiveData.value!!.isNotEmpty() && vm.top10LiveData.value!!.isNotEmpty() }
        // The tab labelled 花费 carries the total spend as a string; first throws if no such tab
        // exists.
        val spends = vm.tabLiveData.value!!.first { it.label == "花费" }.value
        // The panel must show label and value joined by one space within a single semantics text.
        waitFor { texts(main.window.decorView).contains("花费 $spends") }
        // the top 10 sums up to at most the total spend, largest first
        val top = vm.top10LiveData.value!!.map { it.first.spends!!.toDouble() }
        // A list equal to its own descending sort is already ordered largest first; equal
        // neighbours are allowed.
        assertEquals(top.sortedDescending(), top)
        // The 0.01 margin absorbs rounding when the item spends are summed as doubles.
        assertTrue(top.sum() <= spends.toDouble() + 0.01)
    }

    @Test
    fun campaignListPagesFiltersAndStoresBudgetAndState() {
        val main = open(R.id.action_navigation_main_to_advCampaignFragment)
        // The request view model holds the loaded list and the total count the checks compare
        // against.
        val req by shareViewModels<AdvCampaignReqViewModel>("AdvCampaignFragment")
        val filters by shareViewModels<AdvCampaignViewModel>("advCampaignViewModel")
        // Read once: the waits below see this same list grow or be replaced as the screen loads
        // pages.
        val list = req.dataLiveDataState
        // A total above 10 with 10 rows on hand means at least one more page remains to be loaded.
        waitFor { req.totalSum > 10 && list.size == 10 }
        req.loadCampaignDataPager(false) // what the list asks for at its end
        // The second page is expected to bring the rest of the rows.
        waitFor { list.size == req.totalSum }
        // No campaign id repeats, so pages do not overlap.
        assertEquals(req.totalSum, list.map { it.campaignId }.toSet().size)
        // Kept so the filtered total can be shown to be smaller.
        val all = req.totalSum

        filters.currentSpCheck.value = "SP"
        // Raising the loader flag makes the screen reload with the filter choices as they are now.
        filters.loaderLiveData.value = true
        // At least one but not all campaigns match, and a list size equal to the new total shows
        // the rows were replaced rather than appended.
        waitFor { req.totalSum in 1 until all && list.size == req.totalSum }
        // The filter is given as SP, while the rows report their type in lower case.
        assertTrue(list.all { it.adsType == "sp" })

        // An enabled campaign is picked so that pausing it is a visible change.
        val item = list.first { it.state == "enabled" }
        // The budget "88" must come back formatted with two decimals as "88.00".
        req.updateItemBudget(item, "88")
        req.updateItemStatus(item, false)
        waitFor { list.any { it.campaignId == item.campaignId && it.budget == "88.00" && it.state == "paused" } }
        // Emptying the list and reloading shows that the new budget and state come back from the
        // server, not just from the in-memory row.
        list.clear()
        filters.loaderLiveData.value = true
        waitFor { list.any { it.campaignId == item.campaignId && it.budget == "88.00" && it.state == "paused" } }
    }
}
