package com.galvevo.erp

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.navigation.fragment.NavHostFragment
import com.galvevo.erp.v1.direct.login.LoginActivity
import com.galvevo.erp.v2.app.content.AppContent
import com.galvevo.erp.v2.ui.activity.MainActivity
import com.galvevo.erp.v2.ui.widget.NavBottomView
import com.galvevo.erp.v2.ui.fragment.advertsing.keywords.UserKeywordsFragment
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.galvevo.erp.v2.ui.widget.country.ComponentPopupWidget

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h8000dp") // every row of the list drawn
class AdvKeywordsTest {
    @get:Rule
    val backend = Backend()

    @get:Rule
    val compose = createEmptyComposeRule()

    @OptIn(ExperimentalComposeUiApi::class) // a dialog's window gets no layout pass here: laid out before it is read
    private fun nodes(v: View): List<SemanticsNode> = if (v is ViewRootForTest) v.run { measureAndLayoutForTest(); semanticsOwner.getAllSemanticsNodes(true) }
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { nodes(g.getChildAt(it)) } }.orEmpty()

    private fun texts(v: View) = nodes(v).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Whether [v] shows [text] once compose laid out its pending changes (list rows come with the layout). */
    private fun shown(v: View, text: String): Boolean {
        compose.waitForIdle()
        return texts(v).contains(text)
    }

    private fun click(v: View, text: String) = nodes(v).first { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } && SemanticsActions.OnClick in n.config
    }.config[SemanticsActions.OnClick].action!!()

    private fun popup() = (shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow as? ComponentPopupWidget)?.takeIf { it.isShowing }?.view

    @Test
    fun searchTermsListAndANegativeKeywordLeavesItAndShowsInTheCampaign() {
        AppContent.UCToken = ""
        val app = RuntimeEnvironment.getApplication()
        val login = Robolectric.buildActivity(LoginActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        login.findViewById<EditText>(R.id.etDomain)!!.setText("demo")
        login.findViewById<EditText>(R.id.et_account)!!.setText("admin")
        login.findViewById<EditText>(R.id.et_password)!!.setText("Admin#2024")
        login.findViewById<TextView>(R.id.bt_login)!!.performClick()
        waitFor { login.isFinishing }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.main_navigation) as NavHostFragment
        main.findViewById<NavBottomView>(R.id.bottomBar)!!.binding.ll3.performClick() // the workbench's 广告 group
        waitFor { shown(main.window.decorView, "用户搜索词") }
        click(main.window.decorView, "用户搜索词")
        waitFor { (host.childFragmentManager.primaryNavigationFragment as? UserKeywordsFragment)?.view != null }
        val screen = host.childFragmentManager.primaryNavigationFragment as UserKeywordsFragment
        val list = screen.mViewModel.keywordsLiveData
        waitFor { list.isNotEmpty() }
        // the filter bar's 类型 offers the sponsored types; SP leaves the terms of SP campaigns
        assertTrue(list.any { it.adsType != "sp" })
        // the bar's four filters (店铺, 类型, 排序, 时间) side by side; their labels are drawn by MiddleEllipsisText in pieces
        compose.waitForIdle()
        nodes(main.window.decorView).filter { SemanticsActions.OnClick in it.config }.groupBy { it.boundsInRoot.top }.values
            .first { it.size == 4 }.sortedBy { it.boundsInRoot.left }[1].config[SemanticsActions.OnClick].action!!()
        compose.mainClock.autoAdvance = false // the popup's window gets no layout pass here: frames by hand, laid out when read
        waitFor { compose.mainClock.advanceTimeBy(16); popup()?.let { texts(it).contains("SP") } == true }
        click(popup()!!, "SP")
        waitFor { compose.mainClock.advanceTimeBy(16); list.isNotEmpty() && list.all { it.adsType == "sp" } }
        compose.mainClock.autoAdvance = true
        val term = list.first()
        waitFor { shown(main.window.decorView, term.query!!) }
        click(main.window.decorView, "添加否定词") // on the first row
        // the dialog's focused field blinks for ever, so compose never idles: its frames by hand
        compose.mainClock.autoAdvance = false
        fun frames(done: () -> Boolean) = waitFor { compose.mainClock.advanceTimeBy(16); done() }
        frames { screen.childFragmentManager.findFragmentByTag("addNegative")?.view?.let { texts(it).contains(term.campaignName) } == true }
        click(screen.childFragmentManager.findFragmentByTag("addNegative")!!.view!!, "确定") // negative exact in the campaign
        frames { list.isNotEmpty() && list.none { it.query == term.query && it.campaignId == term.campaignId } }
        compose.mainClock.autoAdvance = true
        // another term of the campaign opens the campaign, which lists the new negative keyword
        waitFor { shown(main.window.decorView, "广告活动 ${term.campaignName}") }
        click(main.window.decorView, "广告活动 ${term.campaignName}")
        waitFor { shown(main.window.decorView, "${term.query} negativeExact") }
    }
}
