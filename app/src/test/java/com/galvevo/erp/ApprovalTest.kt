package com.galvevo.erp

import android.app.Activity
import android.app.AlertDialog
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import com.galvevo.erp.v1.direct.login.LoginActivity
import com.galvevo.erp.v2.app.content.AppContent
import com.galvevo.erp.v2.ui.widget.NavBottomView
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import android.view.inputmethod.EditorInfo
import com.galvevo.erp.v2.adapter.ApprovalWorkbenchAdapter
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.galvevo.core.common.FragmentAdapter
import com.google.android.material.tabs.TabLayout
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp") // every group of the workbench menu on screen
class ApprovalTest {
    @get:Rule
    val backend = Backend()

    @get:Rule
    val compose = createEmptyComposeRule()

    /** The semantics nodes of [a]'s own compose views (activities of earlier tests follow the shared tab state too). */
    private fun nodes(a: Activity): List<SemanticsNode> {
        fun roots(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.children?.flatMap { roots(it) }?.toList() ?: emptyList())
        compose.waitForIdle() // lets compose apply pending changes
        return roots(a.window.decorView).filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
    }

    private fun find(a: Activity, text: String) = nodes(a).filter { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
    private fun seen(a: Activity, text: String) = find(a, text).isNotEmpty()
    private fun click(a: Activity, text: String) { find(a, text).first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!() }

    /** Starts the activity [from] asked for. */
    /** Signs in and opens the workbench tab's entry [entry]. */
    private fun openFromWorkbench(entry: String) = signIn().also { main ->
        main.findViewById<NavBottomView>(R.id.bottomBar)!!.binding.ll3.performClick()
        waitFor { seen(main, entry) }
        click(main, entry)
    }

    private fun next(from: Activity): ActivityController<Activity> {
        val intent = shadowOf(from).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup()
    }

    @Test
    fun workbenchShowsPendingCountsAndARejectedPlanBatchShowsItsNewState() {
        AppContent.UCToken = "" // signed out (the stored session outlives earlier tests)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.etDomain)!!.setText("demo")
        login.findViewById<EditText>(R.id.et_account)!!.setText("admin")
        login.findViewById<EditText>(R.id.et_password)!!.setText("Admin#2024")
        login.findViewById<TextView>(R.id.bt_login)!!.performClick()
        waitFor { login.isFinishing }
        val main = next(login).get()
        main.findViewById<NavBottomView>(R.id.bottomBar)!!.binding.ll3.performClick()
        waitFor { seen(main, "采购计划") && seen(main, "3") } // three plans wait for approval
        // each entry of the 单据 group shows its waiting count: 采购单 2, 采购变更单 2
        val entries = { nodes(main).map { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } } }
        waitFor { entries().containsAll(listOf(listOf("采购单", "2"), listOf("采购变更单", "2"))) }
        click(main, "采购计划")

        val plans = next(main)
        waitFor { seen(plans.get(), "PPG240002") }
        click(plans.get(), "PPG240002")
        val detail = next(plans.get())
        waitFor { seen(detail.get(), "Cotton Tote Bag") && seen(detail.get(), "驳回") }
        click(detail.get(), "驳回")
        waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { !seen(detail.get(), "通过") }
        detail.pause().stop().destroy()
        plans.pause().resume()
        waitFor { seen(plans.get(), "已驳回") }
    }

    /** The page [i] of the ViewPager2 [pager], once made. */
    private fun page(pager: View, i: Int) = ((pager as ViewGroup).getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(i)?.itemView

    /** The texts of the compose page [v]. */
    private fun composeTexts(v: View?): List<String> {
        compose.waitForIdle()
        return ((v as? ViewGroup)?.getChildAt(0) as? ViewRootForTest)?.semanticsOwner?.getAllSemanticsNodes(true).orEmpty()
            .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    }

    @Test
    fun purchasePlansAndOrdersListByStateOnTheFirstCommitScreens() {
        val main = openFromWorkbench("采购计划")
        val plans = next(main).get()
        val planPages = plans.findViewById<View>(R.id.viewPager)!!
        waitFor { composeTexts(page(planPages, 0)).contains("PPG240003") }
        plans.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(1)!!.select() // 待审批: the batches with a plan waiting
        waitFor { composeTexts(page(planPages, 1)).let { it.containsAll(listOf("PPG240001", "PPG240002")) && "PPG240003" !in it } }

        click(main, "采购单")
        val orders = next(main).get()
        val orderPages = orders.findViewById<View>(R.id.viewPager)!!
        waitFor { texts(page(orderPages, 0)).containsAll(listOf("PO240011", "PO240012", "Shenzhen Sunrise Electronics", "待审批", "USB-C Cable 1m", "¥1,250")) }
        val rows = page(orderPages, 0) as RecyclerView // a product opens its order
        rows.children.first { texts(it).contains("USB-C Cable 1m") }.performClick()
        val order = next(orders).get()
        waitFor { texts(order.window.decorView).containsAll(listOf("PO240011", "待审批", "Shenzhen WH", "Chen Hao", "¥1250.00", "USB-C Cable 1m", "金额：¥1250.00")) }
        orders.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(3)!!.select() // 待下单: none
        waitFor { page(orderPages, 3) != null && texts(page(orderPages, 3)).isEmpty() }
    }

    /** The texts shown under [v]. */
    private fun texts(v: View?): List<String> = listOfNotNull((v as? TextView)?.takeIf { it.isShown }?.text?.toString()) +
        ((v as? ViewGroup)?.children?.flatMap { texts(it) }?.toList() ?: emptyList())

    @Test
    fun changeOrdersNarrowBySupplierABatchRejectShowsInTheRejectedTabAndARefusedPassShowsWhy() {
        val main = openFromWorkbench("采购变更单")
        val orders = next(main).get()
        val pager = orders.findViewById<ViewPager>(R.id.viewPager)!!
        fun page(i: Int) = texts((pager.adapter as FragmentAdapter).getItem(i).view)
        waitFor { page(0).containsAll(listOf("CO240001", "CO240002", "CO240003", "CO240004")) }

        orders.findViewById<View>(R.id.llSupplier)!!.performClick() // suppliers: Ningbo Harbor Plastics only
        waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val suppliers = ShadowAlertDialog.getLatestAlertDialog()
        suppliers.listView.performItemClick(suppliers.listView, 1, 1)
        suppliers.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { page(0).contains("CO240002") && !page(0).contains("CO240001") }

        orders.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(1)!!.select() // 待审批, then 批量处理
        waitFor { orders.findViewById<View>(R.id.llMultipleDeal)!!.isShown }
        orders.findViewById<View>(R.id.llMultipleDeal)!!.performClick()
        val batch = next(orders)
        val rv = batch.get().findViewById<RecyclerView>(R.id.rv_list)!!
        waitFor { texts(rv).contains("CO240002") }
        assertFalse(texts(rv).contains("CO240001"))
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick() // ticks CO240002
        batch.get().findViewById<View>(R.id.tv_reject)!!.performClick()
        waitFor { ShadowAlertDialog.getLatestAlertDialog() !== suppliers }
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { ShadowDialog.getShownDialogs().any { texts(it.window?.decorView).contains("成功1条，失败0条") } }
        ShadowDialog.getShownDialogs().first { texts(it.window?.decorView).contains("成功1条，失败0条") }.findViewById<View>(R.id.btn_confirm)!!.performClick()
        waitFor { batch.get().isFinishing }

        orders.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(3)!!.select() // 已驳回
        waitFor { page(3).contains("CO240002") && !page(1).contains("CO240002") } // under the supplier filter still

        // passing the rejected order is refused: the result shows the backend's answer
        waitFor { orders.findViewById<View>(R.id.llMultipleDeal)!!.isShown }
        orders.findViewById<View>(R.id.llMultipleDeal)!!.performClick()
        val rejected = next(orders).get()
        val list = rejected.findViewById<RecyclerView>(R.id.rv_list)!!
        waitFor { texts(list).contains("CO240002") }
        list.children.first { texts(it).contains("CO240002") }.performClick()
        val reject = ShadowAlertDialog.getLatestAlertDialog()
        rejected.findViewById<View>(R.id.tv_pass)!!.performClick()
        waitFor { ShadowAlertDialog.getLatestAlertDialog() !== reject }
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { ShadowDialog.getShownDialogs().any { texts(it.window?.decorView).containsAll(listOf("成功0条，失败1条",
            "CO240002  Change order CO240002 is not waiting for approval")) } }
    }

    @Test
    fun aChangeOrderDateRangePickedOnTheWheelsNarrowsTheListAndEachRowShowsOneStateLabel() {
        val main = openFromWorkbench("采购变更单")
        val orders = next(main).get()
        val pager = orders.findViewById<ViewPager>(R.id.viewPager)!!
        fun page() = texts((pager.adapter as FragmentAdapter).getItem(0).view)
        waitFor { page().containsAll(listOf("CO240001", "CO240002", "CO240003", "CO240004")) } // made 0, 2, 5 and 12 days ago
        // suppliers Shenzhen Sunrise, then Ningbo Harbor too: CO240002 takes the row that showed CO240004 (已驳回)
        fun supplier(i: Int, shown: List<String>) {
            orders.findViewById<View>(R.id.llSupplier)!!.performClick()
            waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
            ShadowAlertDialog.getLatestAlertDialog().run { listView.performItemClick(listView, i, i.toLong()); getButton(AlertDialog.BUTTON_POSITIVE).performClick() }
            waitFor { page().filter { it.startsWith("CO") }.distinct() == shown }
        }
        supplier(0, listOf("CO240001", "CO240004"))
        supplier(1, listOf("CO240001", "CO240002", "CO240004"))

        orders.findViewById<View>(R.id.llTime)!!.performClick() // the first commit's V2TimePicker
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.day)?.height?.let { it > 0 } == true }
        val picker = ShadowDialog.getLatestDialog()
        val day = picker.findViewById<View>(R.id.day) // a finger drags the day wheel three rows down: three days back
        val t = SystemClock.uptimeMillis()
        for ((action, dy) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to day.height * 3 / 5f, MotionEvent.ACTION_UP to day.height * 3 / 5f))
            day.dispatchTouchEvent(MotionEvent.obtain(t, t, action, day.width / 2f, day.height / 2f + dy, 0))
        picker.findViewById<View>(R.id.tvEndTime).performClick() // the end: today
        picker.findViewById<View>(R.id.tvConfirm).performClick()
        val today = LocalDate.now()
        val start = today.minusDays(3).takeIf { it.month == today.month } ?: today.withDayOfMonth(1)
        waitFor { !page().contains("CO240004") }
        assertEquals(listOfNotNull("CO240001", "CO240002".takeIf { !start.isAfter(today.minusDays(2)) }), page().filter { it.startsWith("CO") }.distinct())
        // each row shows one state label (a reused row keeps none of its former order's)
        assertEquals(page().filter { it.startsWith("CO") }.distinct().map { "待审批" }, page().filter { it in setOf("待审批", "已处理", "已驳回") })
    }

    /** The document numbers in the approval list [rv]. */
    private fun orderSns(rv: RecyclerView) = (rv.adapter as ApprovalWorkbenchAdapter).data.map { it.orderSn }

    @Test
    fun theWorkbenchListsWaitingOrDoneApprovalsAndASearchFindsOne() {
        val main = openFromWorkbench("待我审批")
        waitFor { main.findViewById<RecyclerView>(R.id.rv_list)?.let { orderSns(it).size == 6 } == true }
        val list = orderSns(main.findViewById(R.id.rv_list)!!) // waiting only: CO240003 is done
        assertEquals(setOf("PPG240001", "PPG240002", "PO240011", "PO240012", "CO240001", "CO240002"), list.toSet())

        main.findViewById<View>(R.id.tab1)!!.performClick() // 待处理 -> 已处理: the approvals already done
        waitFor { shadowOf(main.application).latestPopupWindow?.isShowing == true }
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.children?.flatMap { views(it) }?.toList() ?: emptyList())
        views(shadowOf(main.application).latestPopupWindow.contentView).first { (it as? TextView)?.text == "已处理" }.performClick()
        waitFor { orderSns(main.findViewById(R.id.rv_list)!!).toSet() == setOf("PPG240003", "CO240003", "CO240004") }

        main.findViewById<View>(R.id.iv_search)!!.performClick() // search by 单据编号
        waitFor { main.findViewById<EditText>(R.id.et_value) != null }
        val input = main.findViewById<EditText>(R.id.et_value)!!
        input.setText("CO240003")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { main.findViewById<RecyclerView>(R.id.rv_list)?.let { orderSns(it) == listOf("CO240003") } == true }
    }

    @Test
    fun theWorkbenchMenuOpensMailMessagesAdsAndFinance() {
        val main = signIn()
        main.findViewById<NavBottomView>(R.id.bottomBar)!!.binding.ll3.performClick()
        val nav = (main.supportFragmentManager.findFragmentById(R.id.main_navigation) as NavHostFragment).navController
        mapOf("邮件" to R.id.mailFragment, "消息" to R.id.messageFragment, "广告仪表盘" to R.id.advPanelFragment,
            "广告管理" to R.id.advCampaignFragment, "用户搜索词" to R.id.userKeywordsFragment, "结算中心" to R.id.settleCenterFragment,
            "订单利润" to R.id.salesProfitAnalysisFragment).forEach { (entry, page) ->
            waitFor { seen(main, entry) }
            click(main, entry)
            waitFor { nav.currentDestination?.id == page }
            nav.popBackStack()
        }
    }
}
