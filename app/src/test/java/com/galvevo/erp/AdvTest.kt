package com.galvevo.erp

import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.ExperimentalComposeUiApi
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.text.AnnotatedString
import com.galvevo.erp.v2.ui.widget.NavBottomView
import org.robolectric.annotation.Config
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
import com.galvevo.erp.v2.viewmodel.request.ShareViewModel
import com.galvevo.erp.v2.data.model.bean.adv.CampaignListBean
import com.galvevo.erp.v2.ui.fragment.advertsing.manage.AdvCampaignDetailFragment
import com.galvevo.erp.v2.ui.fragment.advertsing.panel.AdvEffectFragment
import com.galvevo.erp.v2.ui.fragment.home.sub.CombinedDataSetChartFragment
import com.galvevo.erp.v2.ui.fragment.advertsing.manage.update.UpdateTargetDialogWidget
import com.galvevo.erp.v2.ui.widget.country.ComponentPopupWidget
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp") // the workbench's 广告 group and every campaign card on screen
class AdvTest {
    @get:Rule
    val backend = Backend()

    @get:Rule
    val compose = createEmptyComposeRule()

    /** Signs in from the launcher, opens the workbench tab and takes its 广告 group's [entry]. */
    private fun open(entry: String): MainActivity {
        SharedViewModelStore.viewModelStore.clear() // shared screens' state of an earlier test stays in statics
        val main = signIn()
        main.findViewById<NavBottomView>(R.id.bottomBar)!!.binding.ll3.performClick()
        waitFor { nodes(main.window.decorView).any { it.text() == entry } }
        click(main.window.decorView, entry)
        return main
    }

    private fun screen(main: MainActivity) =
        (main.supportFragmentManager.findFragmentById(R.id.main_navigation) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    /** The semantics nodes under [v], laid out; [idle]: once compose is idle (a dialog's root never is here: no traversals). */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun nodes(v: View, idle: Boolean = true, merged: Boolean = true): List<SemanticsNode> {
        if (idle) compose.waitForIdle()
        return if (v is ViewRootForTest) v.run { measureAndLayoutForTest(); semanticsOwner.getAllSemanticsNodes(merged) }
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { nodes(g.getChildAt(it), false, merged) } }.orEmpty()
    }

    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text }

    private fun texts(v: View, idle: Boolean = true): List<String> = nodes(v, idle).map { it.text() }

    private fun click(v: View, text: String, idle: Boolean = true) = nodes(v, idle).first { n -> n.text() == text && SemanticsActions.OnClick in n.config }
        .config[SemanticsActions.OnClick].action!!()

    /** The drop-down of the filter bar, when open (a popup window of its own). */
    private fun popup() = (shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow as? ComponentPopupWidget)?.takeIf { it.isShowing }?.view

    /** The view under this one showing [text]. */
    private fun View.find(text: String): View? = if (this is TextView && this.text.toString() == text) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(text) } }

    /** The ids of the stand-in's campaigns (erp-adv.json) of sponsored [type] in [profiles]. */
    private fun standIn(type: String, profiles: Collection<String>): Set<String> =
        ClassLoader.getSystemClassLoader().getResourceAsStream("erp-adv.json")!!.reader().use { JsonParser.parseReader(it) }
            .asJsonObject["campaigns"].asJsonArray.map { it.asJsonObject }
            .filter { it["ads_type"].asString == type && it["profile_id"].asString in profiles }.map { it["campaign_id"].asString }.toSet()

    /** Types [text] into the first text field under [v]. */
    private fun type(v: View, text: String) {
        nodes(v, false, false).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        Snapshot.sendApplyNotifications()
    }

    @Test
    fun adPanelShowsTheTotalsOfTheBackendsAdData() {
        val main = open("广告仪表盘")
        val vm by shareViewModels<AdvPanelViewModel>("advPanelViewModel")
        waitFor { vm.tabLiveData.value!!.isNotEmpty() && vm.top10LiveData.value!!.isNotEmpty() }
        val spends = vm.tabLiveData.value!!.first { it.label == "花费" }.value
        waitFor { texts(main.window.decorView).contains("花费 $spends") }
        // the top 10 sums up to at most the total spend, largest first
        val top = vm.top10LiveData.value!!.map { it.first.spends!!.toDouble() }
        assertEquals(top.sortedDescending(), top)
        assertTrue(top.sum() <= spends.toDouble() + 0.01)
    }

    @Test
    fun campaignListPagesFiltersAndStoresBudgetAndState() {
        val main = open("广告管理")
        val req by shareViewModels<AdvCampaignReqViewModel>("AdvCampaignFragment")
        val filters by shareViewModels<AdvCampaignViewModel>("advCampaignViewModel")
        val list = req.dataLiveDataState
        waitFor { req.totalSum > 10 && list.size == 10 }
        req.loadCampaignDataPager(false) // what the list asks for at its end
        waitFor { list.size == req.totalSum }
        assertEquals(req.totalSum, list.map { it.campaignId }.toSet().size)
        val all = req.totalSum

        // the filter bar's 类型 opens the type page of the drop-down (closure 1x1x1x2x1): SP leaves the stand-in's SP campaigns
        val profiles = req.profileIdsLive.value!!
        compose.mainClock.autoAdvance = false // the popup's window gets no layout pass here: frames by hand, laid out when read
        click(main.window.decorView, "类型")
        waitFor { compose.mainClock.advanceTimeBy(16); popup()?.let { texts(it, false).contains("SBV") } == true }
        click(popup()!!, "SP", false)
        waitFor { compose.mainClock.advanceTimeBy(16); popup() == null && list.map { it.campaignId }.toSet() == standIn("sp", profiles) }
        assertTrue(all > list.size && filters.spannerLabel[1] == "SP")
        // its 店铺 page is the view-based CountryStoreView: a store's row narrows the list to that store's SP campaigns
        click(main.window.decorView, "店铺", false)
        waitFor { compose.mainClock.advanceTimeBy(16); popup()?.let { nodes(it, false); it.find("Galvevo-US") } != null }
        generateSequence(popup()!!.find("Galvevo-US")) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
        waitFor { compose.mainClock.advanceTimeBy(16); popup() == null && list.map { it.campaignId }.toSet() == standIn("sp", setOf("9001")) }
        compose.mainClock.autoAdvance = true
        assertTrue(texts(main.window.decorView).contains("Galvevo-US")) // the bar's 店铺 shows the pick

        // the card's budget opens the first commit's budget editor: out of range is refused, 88 is stored
        val item = list.first { it.state == "enabled" }
        val screen = screen(main)
        click(main.window.decorView, "预算 ${item.budget}")
        // the dialog's window gets no layout pass here and its focused field blinks for ever: compose's clock by hand
        compose.mainClock.autoAdvance = false
        fun frames(done: () -> Boolean) = waitFor { compose.mainClock.advanceTimeBy(16); shadowOf(Looper.getMainLooper()).idle(); done() }
        frames { screen.childFragmentManager.findFragmentByTag("UpdateBudgetDialogWidget1")?.view != null }
        val editor = screen.childFragmentManager.findFragmentByTag("UpdateBudgetDialogWidget1")!!
        type(editor.view!!, "0")
        frames { nodes(editor.view!!, false, false).any { it.text() == "预算需在1~1000000内" } }
        click(editor.view!!, "确定", false)
        frames { true }
        assertTrue(editor.isAdded)
        type(editor.view!!, "88")
        val change = UpdateTargetDialogWidget.compare(item.budget!!.toFloat(), 88f) // the editor's old → new hint
        frames { nodes(editor.view!!, false, false).any { it.text() == change } }
        click(editor.view!!, "确定", false)
        frames { list.any { it.campaignId == item.campaignId && it.budget == "88.00" } }
        compose.mainClock.autoAdvance = true
        req.updateItemStatus(item, false)
        waitFor { list.any { it.campaignId == item.campaignId && it.budget == "88.00" && it.state == "paused" } }
        list.clear()
        filters.loaderLiveData.value = true
        waitFor { list.any { it.campaignId == item.campaignId && it.budget == "88.00" && it.state == "paused" } }
        compose.waitForIdle()

        // 筛选's 广告组合 (Galvevo-US: Kitchen, Garden): Kitchen ticked and confirmed; its picker reopened and left by the dimmed background keeps it
        compose.mainClock.autoAdvance = false
        fun shown(text: String) = popup()?.let { texts(it, false).contains(text) } == true
        click(main.window.decorView, "筛选", false)
        frames { shown("广告组合") }
        click(popup()!!, "全部", false)
        frames { shown("Kitchen") }
        click(popup()!!, "Kitchen", false)
        frames { shown("确定(1)") }
        click(popup()!!, "确定(1)", false)
        frames { shown("Kitchen") && !shown("Garden") }
        click(popup()!!, "Kitchen", false)
        frames { shown("Garden") }
        nodes(popup()!!, false).filter { SemanticsActions.OnClick in it.config && it.text().isEmpty() }.maxBy { it.size.width * it.size.height }
            .config[SemanticsActions.OnClick].action!!()
        frames { !shown("Garden") }
        click(popup()!!, "Kitchen", false)
        frames { shown("确定(1)") }
        click(popup()!!, "确定(1)", false)
        frames { shown("Kitchen") && !shown("Garden") }
        compose.mainClock.autoAdvance = true
    }

    /** What the stand-in answers on [path] for [body] (the panel's own filters), with this session's token. */
    private fun api(path: String, body: Map<String, Any?>): Any {
        val req = java.net.http.HttpRequest.newBuilder(java.net.URI.create(System.getProperty("erp.uc.host") + path)).header("auth-token", AppContent.UCToken)
            .POST(java.net.http.HttpRequest.BodyPublishers.ofString(org.json.JSONObject(body).toString())).build()
        return org.json.JSONObject(java.net.http.HttpClient.newHttpClient().send(req, java.net.http.HttpResponse.BodyHandlers.ofString()).body()).get("data")
    }

    /** The bodies of the campaign list's page requests, recorded on their way to the stand-in (which still answers them). */
    private fun campaignPageRequests(): List<org.json.JSONObject> {
        val sent = java.util.concurrent.CopyOnWriteArrayList<org.json.JSONObject>()
        val stub = backend.server
        val http = stub.javaClass.getDeclaredField("server").apply { isAccessible = true }.get(stub) as com.sun.net.httpserver.HttpServer
        val serve = stub.javaClass.getDeclaredMethod("serve", com.sun.net.httpserver.HttpExchange::class.java).apply { isAccessible = true }
        http.createContext("/app/micro/adv/campaign/page") { ex ->
            val body = ex.requestBody.readAllBytes()
            sent += org.json.JSONObject(String(body))
            ex.setStreams(body.inputStream(), null)
            serve.invoke(stub, ex)
        }
        return sent
    }

    @Test
    fun campaignListShowsItsBarsPeriodAfterThePanelsChangedAndFollowsTheSortAndItsReset() {
        val pages = campaignPageRequests()
        val main = open("广告仪表盘") // the panel's period: 近30天
        val filters by shareViewModels<AdvCampaignViewModel>("advCampaignViewModel")
        waitFor { filters.timeText.value == "近7天" && texts(main.window.decorView).contains("近7天") }
        compose.mainClock.autoAdvance = false
        click(main.window.decorView, "近7天")
        waitFor { compose.mainClock.advanceTimeBy(16); popup()?.let { texts(it, false).contains("近30天") } == true }
        click(popup()!!, "近30天", false)
        waitFor { compose.mainClock.advanceTimeBy(16); popup() == null }
        compose.mainClock.autoAdvance = true
        waitFor { texts(main.window.decorView).contains("近30天") }
        (main.supportFragmentManager.findFragmentById(R.id.main_navigation) as NavHostFragment).navController.popBackStack()
        waitFor { nodes(main.window.decorView).any { it.text() == "广告管理" } }
        click(main.window.decorView, "广告管理")

        // the list's bar shows its own period (近7天): every page asked for is of it, the cards show its figures in its order
        val req by shareViewModels<AdvCampaignReqViewModel>("AdvCampaignFragment")
        val list = req.dataLiveDataState
        waitFor { screen(main) is com.galvevo.erp.v2.ui.fragment.advertsing.manage.AdvCampaignFragment && req.profileIdsLive.value != null }
        fun standIn(order: String) = (api("/app/micro/adv/campaign/page", mapOf("profile_ids" to req.profileIdsLive.value, "c_date_type" to 3,
            "order" to listOf(order), "page" to 1, "size" to 100)) as org.json.JSONObject).getJSONArray("list").let { a -> (0 until a.length()).map { a.getJSONObject(it) } }
        fun cards() = texts(main.window.decorView).filter { it.startsWith("花费 ") }.map { it.substringBefore("  ") }
        val week = standIn("spends desc")
        waitFor { cards() == week.take(10).map { "花费 " + it.getString("spends") } }
        assertEquals("近7天", filters.spannerLabel[3])
        waitFor { list.size == week.size } // the list asks for its next page at its end: of the same period
        assertEquals(week.map { it.getString("campaign_id") }, list.map { it.campaignId })
        assertEquals(listOf(3), pages.map { it.getInt("c_date_type") }.distinct())

        // 筛选: a sort by its name orders the list; 重置 brings back 花费倒序 and the list's first order
        fun sortBy(pick: String) {
            compose.mainClock.autoAdvance = false
            click(main.window.decorView, "筛选")
            waitFor { compose.mainClock.advanceTimeBy(16); popup()?.let { texts(it, false).contains(pick) } == true }
            click(popup()!!, pick, false)
            click(popup()!!, "确定", false)
            waitFor { compose.mainClock.advanceTimeBy(16); popup() == null }
            compose.mainClock.autoAdvance = true
        }
        sortBy("销售额倒序")
        val bySales = standIn("sales desc").take(10).map { it.getString("campaign_id") }
        waitFor { list.map { it.campaignId } == bySales }
        assertEquals("销售额倒序", filters.sortLiveData.value)
        sortBy("重置")
        waitFor { list.map { it.campaignId } == week.take(10).map { it.getString("campaign_id") } }
        assertEquals("花费倒序", filters.sortLiveData.value)
        compose.waitForIdle()
    }

    @Test
    fun adPanelTablesAndChartsShowTheBackendsFiguresAndItsZoomOpensTheEffectPage() {
        val main = open("广告仪表盘")
        val vm by shareViewModels<AdvPanelViewModel>("advPanelViewModel")
        waitFor { vm.top10LiveData.value!!.isNotEmpty() && vm.advAdTransData.value!!.xData.isNotEmpty() && vm.impClickLive.value!!.isNotEmpty() }
        val params = vm.paramsLiveData.value!! + ("currency" to vm.currentCurrency.value)
        val top = api("/app/micro/adv/top10", params + ("order" to listOf("spends desc"))) as org.json.JSONArray
        val total = api("/app/micro/adv/overview", params) as org.json.JSONObject
        val days = api("/app/micro/adv/trend", params) as org.json.JSONArray
        // the top 10 table (TableColumnWidget) shows the stand-in's campaigns, their sales and spend
        val shown = nodes(main.window.decorView, merged = false).map { it.text() }
        val rows = (0 until top.length()).map { top.getJSONObject(it) }
        rows.forEach { assertTrue(it.getString("name"), shown.containsAll(listOf(it.getString("name"), it.getString("sales"), it.getString("spends")))) }
        // the charts: the days of the period, day by day summing up to the totals shown under them
        assertEquals((0 until days.length()).map { days.getJSONObject(it).getString("report_date").takeLast(5) }, vm.advAdTransData.value!!.xData)
        val spends = vm.advAdTransData.value!!.yBarData!!.first { it.label == "花费" }.value.sumOf { it.toDouble() }
        assertEquals(total.getString("spends").toDouble(), spends, 0.01 * days.length())
        assertTrue(shown.containsAll(listOf(total.getString("impressions"), total.getString("clicks"), total.getString("sales"))))
        // the 曝光点击 card's zoom shows that card's chart full screen, not the one of the conversion card above it
        val imp = nodes(main.window.decorView).first { it.text() == "曝光点击" }.boundsInRoot
        nodes(main.window.decorView).first { n -> n.text().isEmpty() && SemanticsActions.OnClick in n.config && n.boundsInRoot.top >= imp.bottom }
            .config[SemanticsActions.OnClick].action!!()
        fun zoomed() = screen(main).childFragmentManager.findFragmentByTag("combinedChart") as? CombinedDataSetChartFragment
        waitFor { zoomed()?.isResumed == true }
        assertSame(vm.impClickLiveData.value, zoomed()!!.data)
        zoomed()!!.dismiss()
        compose.waitForIdle()

        // the top 10 card's zoom opens AdvEffectFragment: the same campaigns; a row opens the campaign's detail
        val title = nodes(main.window.decorView).first { it.text() == "广告活动Top10" }.boundsInRoot
        nodes(main.window.decorView).first { n -> n.text().isEmpty() && SemanticsActions.OnClick in n.config &&
            n.boundsInRoot.center.y in title.top..title.bottom && n.boundsInRoot.left >= title.right }.config[SemanticsActions.OnClick].action!!()
        waitFor { (screen(main) as? AdvEffectFragment)?.mViewModel?.top10LiveData?.value?.map { it.first.name } == rows.map { it.getString("name") } }
        val first = rows.first().getString("name")
        waitFor { nodes(main.window.decorView).any { it.text() == first } }
        click(main.window.decorView, first)
        waitFor { screen(main) is AdvCampaignDetailFragment }
        val share by shareViewModels<ShareViewModel>("AdvCampaignFragment")
        assertEquals(rows.first().getString("campaign_id"), share.getChannel<CampaignListBean>("AdvCampaignFragment").value!!.campaignId)
        compose.waitForIdle()
    }
}
