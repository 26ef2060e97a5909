/*
 * A Robolectric test of the statistics tab. It signs in through the login form, switches the
 * bottom bar to the second tab and finds the V3CountFragment among all nested fragments. Once the
 * fragment's view model shows a total and its list adapter has rows, it checks the shown total
 * volume against the sum over the rows and that the rows are sorted by volume, then opens the
 * first row's detail and waits for its ASIN.
 */
package com.galvevo.erp

import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.galvevo.erp.v1.direct.login.LoginActivity
import com.galvevo.erp.v2.app.content.AppContent
import com.galvevo.erp.v2.adapter.V3CountHomeAdapter
import com.galvevo.erp.v2.ui.activity.MainActivity
import com.galvevo.erp.v2.ui.activity.count.CountDetailActivity
import com.galvevo.erp.v2.ui.fragment.count.V3CountFragment
import com.galvevo.erp.v2.ui.widget.NavBottomView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CountTest {
    @get:Rule
    val backend = Backend()

    @Test
    fun statisticsTabListsTheProductsWithTheirTotalsAndOpensADetail() {
        AppContent.UCToken = "" // a token of an earlier test's server would skip the sign-in
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.etDomain)!!.setText("demo")
        login.findViewById<EditText>(R.id.et_account)!!.setText("admin")
        login.findViewById<EditText>(R.id.et_password)!!.setText("Admin#2024")
        login.findViewById<TextView>(R.id.bt_login)!!.performClick()
        waitFor { login.isFinishing }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        main.findViewById<NavBottomView>(R.id.bottomBar)!!.binding.ll2.performClick()
        // Recurses through child fragment managers, since the count fragment may sit inside a host
        // fragment rather than at the top level.
        fun all(fs: List<Fragment>): List<Fragment> = fs + fs.flatMap { all(it.childFragmentManager.fragments) }
        // A lambda, so each poll looks the fragment up again until it has been added.
        val count = { all(main.supportFragmentManager.fragments).filterIsInstance<V3CountFragment>().firstOrNull() }
        // Waits until the right-hand total reads something other than "-", which the test takes as
        // loaded.
        waitFor { count()?.mViewModel?.currentTotalRight?.get()?.let { it != "-" } == true }
        val fragment = count()!!
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rv_list)!!
        // The cast fails if the list is given another adapter type.
        val adapter = list.adapter as V3CountHomeAdapter
        waitFor { adapter.data.isNotEmpty() }
        // today's orders of the stand-in, one row per ASIN and shop, sorted by volume, and their total volume
        assertEquals(adapter.data.sumOf { it.volume!!.toInt() }.toString(), fragment.mViewModel.totalVolume.get())
        // Descending by volume; sortedByDescending is stable, so rows with equal volumes must
        // already be in the adapter's order.
        assertEquals(adapter.data.sortedByDescending { it.volume!!.toInt() }, adapter.data)

        // Calls the adapter's listener directly for position 0 instead of clicking a row view.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, list, 0)
        val detail = Robolectric.buildActivity(CountDetailActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // The detail must show the first ASIN of the first row.
        val asin = adapter.data[0].asins[0].asin!!
        waitFor { detail.findViewById<TextView>(R.id.tv_asin)!!.text == asin }
    }
}
