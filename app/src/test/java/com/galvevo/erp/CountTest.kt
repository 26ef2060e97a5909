package com.galvevo.erp

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.galvevo.erp.v1.direct.login.LoginActivity
import com.galvevo.erp.v2.app.content.AppContent
import com.galvevo.erp.v2.adapter.V3CountHomeAdapter
import com.galvevo.erp.v2.ui.activity.MainActivity
import com.galvevo.erp.v2.ui.activity.count.CountDetailActivity
import com.galvevo.erp.v2.ui.fragment.count.detail.CountDetailAfterSalesFragment
import com.galvevo.erp.v2.ui.fragment.count.detail.CountDetailOrderFragment
import com.galvevo.erp.v2.ui.widget.CommonSalesLeaderboardsView
import android.widget.LinearLayout
import com.galvevo.erp.v2.ui.fragment.count.V3CountFragment
import com.galvevo.erp.v2.ui.fragment.count.search.CountSearchASINFragment
import com.galvevo.erp.v2.ui.widget.CountFilterPopupView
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

    private fun all(fs: List<Fragment>): List<Fragment> = fs + fs.flatMap { all(it.childFragmentManager.fragments) }

    /** Signs in from the launcher and opens the statistics tab; its fragment once the first page of today's products is listed. */
    private fun openCount(): Pair<MainActivity, V3CountFragment> {
        AppContent.UCToken = "" // a token of an earlier test's server would skip the sign-in
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.etDomain)!!.setText("demo")
        login.findViewById<EditText>(R.id.et_account)!!.setText("admin")
        login.findViewById<EditText>(R.id.et_password)!!.setText("Admin#2024")
        login.findViewById<TextView>(R.id.bt_login)!!.performClick()
        waitFor { login.isFinishing }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        main.findViewById<NavBottomView>(R.id.bottomBar)!!.binding.ll2.performClick()
        val count = { all(main.supportFragmentManager.fragments).filterIsInstance<V3CountFragment>().firstOrNull() }
        waitFor { ((count()?.view?.findViewById<RecyclerView>(R.id.rv_list)?.adapter as V3CountHomeAdapter?)?.data?.size ?: 0) > 0 }
        return main to count()!!
    }

    /** The click actions of the Compose nodes under [v], in layout order. */
    private fun clicks(v: View): List<() -> Boolean> = when (v) {
        is ViewRootForTest -> clicks(v.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until v.childCount).flatMap { clicks(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun clicks(n: SemanticsNode): List<() -> Boolean> =
        listOfNotNull(n.config.getOrNull(SemanticsActions.OnClick)?.action) + n.children.flatMap { clicks(it) }

    @Test
    fun filterPopupMergesTheShopsOfAnAsin() {
        val (_, fragment) = openCount()
        val adapter = fragment.mDatabind.rvList.adapter as V3CountHomeAdapter
        val rows = adapter.data.size
        // the toolbar: grouping, figure, layout, search, more (the filter sheet)
        clicks(fragment.mDatabind.topCompose)[4]()
        val popup = { fragment.childFragmentManager.findFragmentByTag("countFilterPopup") as CountFilterPopupView? }
        waitFor { popup()?.bind != null }
        popup()!!.bind!!.switchButton.isChecked = true
        popup()!!.bind!!.btnConfirm.performClick()
        // one row per ASIN now: an ASIN sold in two shops is one row
        waitFor { adapter.data.size < rows }
        assertEquals(adapter.data.size, adapter.data.map { it.asins[0].asin }.distinct().size)
    }

    @Test
    fun searchFindsTheRowsOfAnAsin() {
        val (main, fragment) = openCount()
        val asin = (fragment.mDatabind.rvList.adapter as V3CountHomeAdapter).data.last().asins[0].asin!!
        clicks(fragment.mDatabind.topCompose)[3]() // the search icon
        val search = { all(main.supportFragmentManager.fragments).filterIsInstance<CountSearchASINFragment>().firstOrNull() }
        waitFor { search()?.view != null }
        val input = search()!!.mDatabind.etValue
        input.setText(asin.lowercase().takeLast(4))
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val found = search()!!.listFragment.adapter
        waitFor { found.data.isNotEmpty() }
        assertEquals(listOf(asin), found.data.flatMap { row -> row.asins.map { it.asin } }.distinct())
    }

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
        val count = { all(main.supportFragmentManager.fragments).filterIsInstance<V3CountFragment>().firstOrNull() }
        waitFor { count()?.mViewModel?.currentTotalRight?.get()?.let { it != "-" } == true }
        val fragment = count()!!
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rv_list)!!
        val adapter = list.adapter as V3CountHomeAdapter
        waitFor { adapter.data.isNotEmpty() }
        // today's orders of the stand-in, one row per ASIN and shop, sorted by volume, and their total volume
        assertEquals(adapter.data.sumOf { it.volume!!.toInt() }.toString(), fragment.mViewModel.totalVolume.get())
        assertEquals(adapter.data.sortedByDescending { it.volume!!.toInt() }, adapter.data)

        adapter.getOnItemClickListener()!!.onItemClick(adapter, list, 0)
        val detail = Robolectric.buildActivity(CountDetailActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val asin = adapter.data[0].asins[0].asin!!
        waitFor { detail.findViewById<TextView>(R.id.tv_asin)!!.text == asin }

        // the top row is today's yoga mat of shop 102 (erp-data.json): one order of 3 units at 18:03, from an ad, in
        // California, and one 6 days ago in Texas; 2 of today's units came back (erp-count-detail.json), one more 3 days ago
        fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())
        fun rows(v: CommonSalesLeaderboardsView) = texts(v).drop(5).chunked(3)
        val order = { detail.supportFragmentManager.fragments.filterIsInstance<CountDetailOrderFragment>().firstOrNull() }
        waitFor { order()?.view != null }
        val orders = order()!!.mDatabind
        waitFor { orders.includeOrderAnalyze.coView.max == "3" }
        assertEquals("18:00", orders.includeOrderAnalyze.coView.date1)
        waitFor { orders.cazFlow.tvLeft.text == "广告订单量  1  100.00%" }
        orders.cazFlow.cbLeftRight.getChildAt(1).performClick() // promotions: that order was not promoted
        waitFor { orders.cazFlow.tvRight.text == "非促销订单量  1  100.00%" }
        waitFor { rows(orders.salesLeaderboardsView).size == 2 }
        assertEquals(listOf(listOf("1. California", "3"), listOf("2. Texas", "1")), rows(orders.salesLeaderboardsView).map { it.take(2) })

        detail.findViewById<LinearLayout>(R.id.ll_count_detail_tabs)!!.getChildAt(1).performClick()
        val afterSales = { detail.supportFragmentManager.fragments.filterIsInstance<CountDetailAfterSalesFragment>().firstOrNull() }
        waitFor { afterSales()?.view != null }
        val returns = afterSales()!!.mDatabind
        waitFor { returns.coAppraise.totalNum == "（2）" }
        waitFor { returns.chart.coView.max == "2" }
        returns.chart.cbLeftRight.getChildAt(1).performClick() // refunds: one of today's two returns was refunded
        waitFor { returns.chart.coView.max == "1" }
        waitFor { texts(returns.returnReasonChart.returnReasonTable).size == 2 }
        assertEquals(listOf("● 商品损坏  1  50.00%", "● 尺寸不合适  1  50.00%"), texts(returns.returnReasonChart.returnReasonTable))
        waitFor { rows(returns.salesLeaderboardsView).size == 2 }
        assertEquals(listOf(listOf("1. California", "2", "66.67%"), listOf("2. Texas", "1", "100.00%")), rows(returns.salesLeaderboardsView))
    }
}
