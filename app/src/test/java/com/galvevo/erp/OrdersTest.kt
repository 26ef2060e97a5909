package com.galvevo.erp

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import androidx.core.os.bundleOf
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.galvevo.erp.v1.direct.login.LoginActivity
import com.galvevo.erp.v2.app.ext.cacheTimeType
import com.galvevo.erp.v2.app.content.AppContent
import com.galvevo.erp.v2.data.model.enums.CacheType
import com.galvevo.erp.v2.data.model.enums.TimeType
import com.galvevo.erp.v2.ui.activity.MainActivity
import com.galvevo.erp.v2.ui.fragment.orderlist.ListOrderDetailFragment
import com.galvevo.erp.v2.ui.fragment.orderlist.ListOrderFilterPlatformActivity
import com.galvevo.erp.v2.ui.fragment.orderlist.ListOrderListPlatformFragment
import com.galvevo.erp.v2.ui.widget.NavBottomView
import com.galvevo.erp.v2.viewmodel.state.FilterPlatformViewModel
import com.galvevo.erp.v2.viewmodel.state.ListOrderPlatformViewModel
import com.jalsania.common.ext.navigateAction
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp") // a phone's height: the filter page's option groups and its buttons on screen
class OrdersTest {
    @get:Rule
    val backend = Backend()

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun seen(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun orderListNarrowsByStatusAndOpensTheDetail() {
        AppContent.UCToken = "" // MmkvHelper's preferences outlive earlier tests of the run
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.etDomain)!!.setText("demo")
        login.findViewById<EditText>(R.id.et_account)!!.setText("admin")
        login.findViewById<EditText>(R.id.et_password)!!.setText("Admin#2024")
        login.findViewById<TextView>(R.id.bt_login)!!.performClick()
        waitFor { login.isFinishing }

        val list = ListOrderPlatformViewModel()
        list.reloadData()
        waitFor { list.orderItemsLiveData.value?.size == 20 && list.tabCountLiveData.value != null }
        assertEquals("9", list.tabCountLiveData.value!!.dckckCount)

        val filter = FilterPlatformViewModel()
        filter.initTabOrderStatus(0) // 待出库: awaiting shipment
        filter.confirmFilter()
        list.setFilterBean(filter.filterBean.value!!)
        list.reloadData()
        waitFor { list.orderItemsLiveData.value!!.size == 9 }
        assertEquals(setOf(5), list.orderItemsLiveData.value!!.map { it.status }.toSet())

        val order = list.orderItemsLiveData.value!!.first()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        host.navController.navigateAction(R.id.main_to_listOrderDetailPlatformFragment, "global_order_no" to order.globalOrderNo,
            "ship_time" to order.globalLatestShipTime, "is_ship" to false, "order_tag" to order.tagTypeDealList.map { it.tagName })
        waitFor { seen(order.globalOrderNo) && seen("Mason Lee") && seen("UPS Saver") && seen("€64.39") }
    }

    @Test
    fun orderTabListsOrdersFilterNarrowsThemAndARowOpensTheDetail() {
        val main = signIn()
        main.findViewById<NavBottomView>(R.id.bottomBar)!!.binding.ll4.performClick()
        waitFor { main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.any { it.childFragmentManager.findFragmentByTag("tab3") != null } }
        val tab = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .firstNotNullOf { it.childFragmentManager.findFragmentByTag("tab3") } as ListOrderListPlatformFragment
        waitFor { tab.mViewModel.orderItemsLiveData.value?.size == 20 }
        val orders = tab.mViewModel.orderItemsLiveData.value!!
        waitFor { seen(orders[0].globalOrderNo) && seen("待出库(9)") }

        // the filter page (opened by the filter icon) searches by order number within the tab's status (待出库)
        val order = orders.first { it.status == 5 }
        compose.onNodeWithContentDescription("筛选").performClick()
        val filter = Robolectric.buildActivity(ListOrderFilterPlatformActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        waitFor { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextInput(order.globalOrderNo)
        compose.onNodeWithText("确定").performClick()
        waitFor { filter.get().isFinishing && tab.mViewModel.orderItemsLiveData.value?.map { it.globalOrderNo } == listOf(order.globalOrderNo) }
        filter.pause().stop().destroy() // the system ends the finished page
        waitFor { seen(order.globalOrderNo) && !seen(orders.first { it != order }.globalOrderNo) }

        compose.onNodeWithText(order.globalOrderNo).performClick()
        val nav = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController
        waitFor { nav.currentDestination?.id == R.id.listOrderDetailPlatformFragment && seen("Mason Lee") && seen("UPS Saver") }
    }

    /** The nodes of the compose view under [v]: the filter page, or the drop-down open now (a popup window of its own). */
    private fun nodesIn(v: View?): List<SemanticsNode> {
        compose.waitForIdle()
        fun root(v: View?): ViewRootForTest? = v as? ViewRootForTest ?: (v as? ViewGroup)?.children?.firstNotNullOfOrNull { root(it) }
        return root(v)?.semanticsOwner?.getAllSemanticsNodes(true).orEmpty()
    }

    private fun popup() = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing }?.contentView

    private fun shows(v: View?, text: String) = nodesIn(v).any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

    private fun click(v: View?, text: String) = nodesIn(v).first { n -> SemanticsActions.OnClick in n.config &&
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }.config[SemanticsActions.OnClick].action!!()

    /** Each drop-down of the filter page's bar opens its pick list; the logistics, tag and period picked narrow the tab's list. */
    @Test
    fun filterDropDownsOpenAndTheirChoicesNarrowTheList() {
        val main = signIn()
        main.findViewById<NavBottomView>(R.id.bottomBar)!!.binding.ll4.performClick()
        waitFor { main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.any { it.childFragmentManager.findFragmentByTag("tab3") != null } }
        val tab = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .firstNotNullOf { it.childFragmentManager.findFragmentByTag("tab3") } as ListOrderListPlatformFragment
        waitFor { tab.mViewModel.orderItemsLiveData.value?.size == 20 }
        compose.onNodeWithContentDescription("筛选").performClick()
        val filter = Robolectric.buildActivity(ListOrderFilterPlatformActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        // 待出库 (9 orders): UPS Saver leaves 5, 礼品 2, today 1
        mapOf("物流方式" to "UPS Saver", "订单标签" to "礼品", "近30天" to "今日").forEach { (bar, item) -> // 近30天: the stored period
            click(filter.get().window.decorView, bar)
            waitFor { nodesIn(popup()).isNotEmpty() }
            click(popup(), item)
            if (item != "今日") click(popup(), "确定") // the period list closes on its pick
            waitFor { nodesIn(popup()).isEmpty() }
        }
        compose.onNodeWithText("确定").performClick()
        waitFor { filter.get().isFinishing && tab.mViewModel.orderItemsLiveData.value?.map { it.globalOrderNo } == listOf("GO00030") }
        CacheType.ORDER_TIME_MPT.cacheTimeType(TimeType.LAST_30_DAT) // the stored period outlives this test
    }

    /** Signs in from the launcher as [user] and opens tab 订单; [shown] gets each list the tab shows, from its first. */
    private fun openOrders(user: String, password: String, shown: MutableList<List<String>> = mutableListOf()): ListOrderListPlatformFragment {
        val main = signIn(user, password)
        main.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, state: Bundle?) {
                if (f is ListOrderListPlatformFragment) f.mViewModel.orderItemsLiveData.observeForever { shown += it.map { o -> o.globalOrderNo } }
            }
        }, true)
        main.findViewById<NavBottomView>(R.id.bottomBar)!!.binding.ll4.performClick()
        waitFor { shown.isNotEmpty() }
        return main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .firstNotNullOf { it.childFragmentManager.findFragmentByTag("tab3") } as ListOrderListPlatformFragment
    }

    private fun ListOrderListPlatformFragment.orders() = mViewModel.orderItemsLiveData.value.orEmpty().map { it.globalOrderNo }

    private fun numbers(vararg n: Int) = n.map { "GO%05d".format(it) }

    /** ops's orders (shops 101, 102, 201) of the last 30 and 7 days, newest first; 16 in all. */
    private val ops30 = numbers(30, 28, 27, 26, 25, 24, 22, 16, 15, 14, 9)
    private val ops7 = numbers(30, 28, 27, 26, 25, 24, 22, 16, 15)

    /** Both loads of the first opening (the page's and the filter's) ask for the shown period, 近30天; a pull on its one page reloads it. */
    @Test
    fun ordersTabOpensOnThePeriodItShows() {
        val shown = mutableListOf<List<String>>()
        val tab = openOrders("ops", "Ops#2024", shown)
        waitFor { shown.size >= 2 && seen("待出库(6)") }
        assertEquals(setOf(ops30), shown.toSet()) // the first load's list and the filter's
        var counts = 0
        tab.mViewModel.tabCountLiveData.observeForever { counts++ }
        val before = counts
        compose.onNode(hasScrollToIndexAction() and hasAnyDescendant(hasText(ops30[0]))).performTouchInput { swipeDown(startY = top + 1f) }
        compose.waitForIdle()
        waitFor { counts > before }
    }

    /** 近7天 in the list's period bar narrows the list (ops: 11 orders of 30 days, 9 of 7). */
    @Test
    fun periodBarNarrowsTheList() {
        val tab = openOrders("ops", "Ops#2024")
        waitFor { tab.orders() == ops30 }
        click(tab.view, "近7天") // the home tab has its own 近7天
        waitFor { tab.orders() == ops7 }
        CacheType.ORDER_TIME_MPT.cacheTimeType(TimeType.LAST_30_DAT) // the stored period outlives this test
    }

    /** 待上传 lists its orders (shipped, not uploaded: as many as its count); the filter page opened from it keeps its status. */
    @Test
    fun waitUploadTabListsItsOrders() {
        val shown = mutableListOf<List<String>>()
        val tab = openOrders("admin", "Admin#2024", shown)
        waitFor { seen("待上传(3)") }
        compose.onNodeWithText("待上传(3)").performClick()
        waitFor { tab.orders() == numbers(17, 13, 9) }
        compose.onNodeWithContentDescription("筛选").performClick()
        val filter = Robolectric.buildActivity(ListOrderFilterPlatformActivity::class.java, shadowOf(tab.requireActivity()).nextStartedActivity).setup()
        val before = shown.size
        compose.onNodeWithText("确定").performClick()
        waitFor { filter.get().isFinishing && shown.size > before }
        assertEquals(numbers(17, 13, 9), shown.last())
    }

    /** An option of the filter page's 订单类型 (预售订单) narrows the tab's orders (待出库) to the presale ones. */
    @Test
    fun orderTypeOptionNarrowsTheList() {
        val tab = openOrders("admin", "Admin#2024")
        compose.onNodeWithContentDescription("筛选").performClick()
        val filter = Robolectric.buildActivity(ListOrderFilterPlatformActivity::class.java, shadowOf(tab.requireActivity()).nextStartedActivity).setup()
        waitFor { shows(filter.get().window.decorView, "预售订单") }
        click(filter.get().window.decorView, "预售订单")
        compose.onNodeWithText("确定").performClick()
        waitFor { filter.get().isFinishing && tab.orders() == numbers(27, 19) }
    }

    /**
     * 时间类型 ▾ opens the types page: all 17 scroll into view, 确认并切换 with none marked keeps the list; 订单发货日期 lists the
     * orders shipped in the period (ops, 近30天: GO00026's delivery is tomorrow), cards and detail show 出库时间; 订单创建日期 brings 最晚发货时间 back.
     */
    @Test
    fun timeTypePageListsTheOrdersOfTheMarkedTime() {
        val shown = mutableListOf<List<String>>()
        val tab = openOrders("ops", "Ops#2024", shown)
        waitFor { tab.orders() == ops30 && seen("最晚发货时间") }
        fun confirm(type: String?) {
            compose.onNodeWithText("时间类型 ▾").performClick()
            val types = compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange) // the list of the pager's page
                and hasAnyAncestor(SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange)))
            types.performScrollToNode(hasText("上架时间"))
            if (type != null) types.performScrollToNode(hasText(type)).also { compose.onNodeWithText(type).performClick() }
            val before = shown.size
            types.performScrollToNode(hasText("确认并切换"))
            compose.onNodeWithText("确认并切换").performClick()
            waitFor { shown.size > before }
        }
        confirm(null)
        assertEquals(ops30, tab.orders())
        confirm("订单发货日期")
        val shipped = numbers(16, 15, 14, 9)
        waitFor { tab.orders() == shipped && seen("出库时间") && !seen("最晚发货时间") }
        val order = tab.mViewModel.orderItemsLiveData.value!!.first()
        compose.onNodeWithText(order.globalOrderNo).performClick()
        val nav = tab.findNavController()
        waitFor { nav.currentDestination?.id == R.id.listOrderDetailPlatformFragment && seen("出库时间") && seen(order.globalDeliveryTime) }
        nav.navigateUp()
        waitFor { tab.orders() == shipped && seen("出库时间") } // the list page again, of the type marked
        confirm("订单创建日期")
        waitFor { tab.orders() == ops30 && seen("最晚发货时间") && !seen("出库时间") }
    }

    /** The older Amazon order detail: nothing in the tree opens it, so it is shown with the arguments its callers would pass. */
    @Test
    fun amazonOrderDetailShowsTheShopsOrderAndItsMoney() {
        val main = signIn()
        val detail = ListOrderDetailFragment().apply { arguments = bundleOf("Sids" to "102", "AmazonOrderId" to "GO00001") }
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, detail).commitNow()
        waitFor { seen("Homely-US") && seen("Emma Clark") && seen("费用明细") }
        compose.onNodeWithText("费用明细").performScrollTo().performClick()
        waitFor { seen("29.52") } // 销售收入: the order's net amount
    }
}
