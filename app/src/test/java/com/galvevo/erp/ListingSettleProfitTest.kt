package com.galvevo.erp

import android.widget.EditText
import android.widget.TextView
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.galvevo.erp.v1.direct.login.LoginActivity
import androidx.lifecycle.ViewModelProvider
import com.galvevo.erp.v2.app.content.AppContent
import com.galvevo.erp.v2.data.model.bean.ShopItem
import com.galvevo.erp.v2.data.model.bean.shop.ShopCacheBean
import com.galvevo.erp.v2.data.model.enums.CacheType
import com.galvevo.erp.v2.ui.activity.MainActivity
import com.galvevo.erp.v2.ui.fragment.MainFragment
import com.galvevo.erp.v2.ui.fragment.finance.SettleCenterFragment
import com.galvevo.erp.v2.ui.fragment.home.sub.profit.SalesProfitAnalysisFragment
import com.galvevo.erp.v2.viewmodel.request.CommonViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ListingSettleProfitTest {
    @get:Rule
    val backend = Backend()

    private lateinit var main: MainActivity

    /** Runs the main looper, with time passing for Compose frames, until [done] holds. */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    /** The semantics nodes of the compose views under [v] (measured first: a lazy list composes its items when measured). */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun nodes(v: View): List<SemanticsNode> = when (v) {
        is ViewRootForTest -> v.run { measureAndLayoutForTest(); all(semanticsOwner.unmergedRootSemanticsNode) }
        is ViewGroup -> v.children.flatMap { nodes(it) }.toList()
        else -> emptyList()
    }

    private fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }

    /** Signs in from the launcher and follows [action] from the main screen; returns the fragment shown. */
    private fun open(action: Int, vararg args: Pair<String, Any?>): Fragment {
        AppContent.UCToken = "" // the stored sign-in outlives a test; each test has its own backend
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.etDomain)!!.setText("demo")
        login.findViewById<EditText>(R.id.et_account)!!.setText("admin")
        login.findViewById<EditText>(R.id.et_password)!!.setText("Admin#2024")
        login.findViewById<TextView>(R.id.bt_login)!!.performClick()
        waitFor { login.isFinishing }
        main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.main_navigation) as NavHostFragment
        host.navController.navigate(action, bundleOf(*args))
        waitFor { host.childFragmentManager.primaryNavigationFragment.let { it !is MainFragment && it?.view != null } }
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    @Test
    fun settleCenterShowsOverviewAndWaitingShopsFromTheData() {
        val vm = (open(R.id.action_navigation_main_to_settleCenterFragment) as SettleCenterFragment).mViewModel
        // this month, in USD: transferred 980.25 USD + 450 EUR + 380 GBP; waiting 210 + 95.50 USD - 35 EUR + 60 GBP
        waitFor { vm.overviewBean != null && vm.summaryList.isNotEmpty() }
        val o = vm.overviewBean!!
        assertEquals(listOf("1949.97", "343.60", "85.02%"), listOf(o.successTotalAmount, o.waitingSettlementTotalAmount, o.remittanceRate))
        assertTrue(vm.pendingSettlementList.value!!.any { it[1].content_1 == "Homely-US" })
        // the first commit's PendingSettlementPage shows them under its TOP10 table
        val shown = { nodes(main.window.decorView).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } } }
        waitFor { shown().containsAll(listOf("待结算店铺TOP10", "Homely-US")) }
        // as above: the page's first query waits a second; it must not outlive this test (the next one's Compose work would wait)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    @Test
    fun settleCenterTabsShowTransferredShopsAndSettlementRecords() {
        open(R.id.action_navigation_main_to_settleCenterFragment)
        val shown = { nodes(main.window.decorView).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } } }
        fun click(text: String) = nodes(main.window.decorView).first { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } && SemanticsActions.OnClick in n.config
        }.config[SemanticsActions.OnClick].action!!()
        // FinancialOverviewPage's 已到账 tab: this month's transfers by shop, in USD and in the shop's currency (450 EUR)
        waitFor { "已到账" in shown() }
        click("已到账")
        waitFor { shown().containsAll(listOf("Galvevo-DE", "450.00", "Galvevo-US", "980.25")) }
        // SettlementSummaryPage (汇总): this month's records, newest first: Galvevo-US's open 210 USD, at 7.10 to CNY
        click("汇总")
        waitFor { shown().containsAll(listOf("本月结算总额", "USD 210.00", "7.10", "CNY 1491.00")) }
        // its header's status drop-down: 转账中 leaves Homely-US's 640 USD in transfer
        click("状态")
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.children?.flatMap { views(it) }?.toList() ?: emptyList())
        fun line() = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.contentView?.let { views(it) }.orEmpty()
            .filterIsInstance<TextView>().firstOrNull { it.text == "转账中" }
        waitFor { line() != null }
        line()!!.performClick()
        waitFor { shown().containsAll(listOf("转账中", "USD 640.00", "CNY 4544.00")) && "USD 210.00" !in shown() }
        // the page's first query waits a second: let it run, so that no task of Compose's main dispatcher outlives the test
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    @Test
    fun settleCenterSortsTheTablesOfTheLatestQuery() {
        val page = open(R.id.action_navigation_main_to_settleCenterFragment) as SettleCenterFragment
        val vm = page.mViewModel
        fun shops() = vm.transferredAccountList.value.orEmpty().map { it[1].content_1 }
        waitFor { shops().size == 3 } // this month's transfers, the largest first
        val largestFirst = shops()
        vm.sortTransferredAccount(1, 1) // the 已到账 table's header: by the converted amount, ascending
        waitFor { shops() == largestFirst.reversed() }
        // the summary header picks the shop Galvevo-US and queries the overview again; a sort then orders that shop alone
        val common = ViewModelProvider(page)[CommonViewModel::class.java]
        common.setNewCheckShopItem(CacheType.SETTLEMENT_CENTER, ShopCacheBean(false, false, listOf(ShopItem("101", "Galvevo-US", true))), true)
        vm.queryOverview(common)
        waitFor { shops() == listOf("Galvevo-US") }
        vm.sortTransferredAccount(1, -1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(listOf("Galvevo-US"), shops())
    }

    @Test
    fun profitAnalysisListsRowsByAsinWithTotals() {
        val page = open(R.id.action_navigation_main_to_salesProfitAnalysisFragment, "Title" to "订单利润", "isOrder_SSTR" to true)
            as SalesProfitAnalysisFragment
        val rows = page.mViewModel.profitBeanStateLiveData
        waitFor { rows.isNotEmpty() && page.mViewModel.profitAnalysisBeanLiveData.value != null }
        assertTrue(rows.all { it.asin!!.startsWith("B0GLV") })
        val totals = page.mViewModel.profitAnalysisBeanLiveData.value!!.total!!.customLine
        assertTrue(totals.isNotEmpty())
        // the first commit's LabelGroupWidget labels each of them: its name, then its value as shown (¥120.50, 12.5%)
        val shown = { nodes(main.window.decorView).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } } }
        waitFor { shown().containsAll(totals.flatMap { listOf(it.name!!, it.prefix.orEmpty() + it.value + it.suffix.orEmpty()) }) }
    }
}
