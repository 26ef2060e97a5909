package com.galvevo.erp

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.galvevo.erp.application.appViewModel
import com.galvevo.erp.common.ext.util.toAmountDecimal
import com.galvevo.erp.common.ext.util.toDefThousandsUnit
import com.galvevo.erp.common.ext.util.toPercentage
import com.galvevo.erp.v1.direct.login.LoginActivity
import com.galvevo.erp.v2.app.content.AppContent
import com.galvevo.erp.v2.ui.activity.MainActivity
import com.galvevo.erp.v2.app.utils.helper.CacheHelperMaster
import com.galvevo.erp.v2.data.model.bean.shop.CountryCacheBean
import com.galvevo.erp.v2.data.model.enums.CacheType
import com.galvevo.erp.v2.data.model.enums.TimeType
import com.galvevo.erp.v2.ui.fragment.home.V3HomeFragment
import com.galvevo.erp.v2.viewmodel.request.CommonViewModel
import com.galvevo.erp.v2.app.network.NetworkApi
import okhttp3.OkHttpClient
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * The home tab from the launcher: after signing in, each card shows what the backend stand-in computes for the same
 * shops and period; the shop and period filters change the figures; each card's detail page lists its rows.
 */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class HomeTabTest {
    /** The decor view drawn as the device draws it (native graphics). */
    private fun capture(a: Activity): android.graphics.Bitmap {
        val v = a.window.decorView
        return android.graphics.Bitmap.createBitmap(v.width, v.height, android.graphics.Bitmap.Config.ARGB_8888).also { v.draw(android.graphics.Canvas(it)) }
    }

    @get:Rule
    val backend = Backend()

    /** Runs the main looper (with time passing, for Compose frames) until [done] holds. */
    private var screen: Activity? = null

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun waitUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) {
                "timed out waiting for $what; calls running/queued: " + client().dispatcher.runningCallsCount() + "/" + client().dispatcher.queuedCallsCount() + ", host " + AppContent.apiHost + " vs " + System.getProperty("erp.uc.host") + "; last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + "; on screen: " + screen?.nodes()?.map { it.config.getOrNull(SemanticsProperties.TestTag) + "=" + it.text() }
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // lazy lists compose their rows when measured, which Robolectric does not do on its own (no drawing)
            screen?.let { views(it.window.decorView).filterIsInstance<ViewRootForTest>().forEach { r -> r.measureAndLayoutForTest() } }
            Thread.sleep(10)
        }
    }

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun Activity.nodes(): List<SemanticsNode> =
        views(window.decorView).filterIsInstance<ViewRootForTest>().flatMap { tree(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun tree(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { tree(it) }

    private fun Activity.node(tag: String): SemanticsNode? = nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    private fun SemanticsNode.text(): String = config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }.orEmpty()

    private fun Activity.text(tag: String): String = node(tag)?.text().orEmpty()

    private fun Activity.shows(text: String) = nodes().any { it.text() == text }

    /** The texts of a row's cells, one after the other. */
    private fun Activity.rowText(tag: String): String = node(tag)?.let { tree(it).joinToString("") { n -> n.text() } }.orEmpty()

    private fun Activity.click(tag: String) {
        val node = node(tag) ?: error("no node $tag")
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Clicks what shows [text] (the nearest clickable node holding it). */
    private fun Activity.clickText(text: String) {
        var node: SemanticsNode? = nodes().firstOrNull { it.text() == text } ?: error("no node $text")
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** What the stand-in answers on [path] for [body], with this session's token. */
    private fun api(path: String, body: JSONObject): JSONObject {
        val req = HttpRequest.newBuilder(URI.create(System.getProperty("erp.uc.host") + path))
            .header("auth-token", AppContent.UCToken).POST(HttpRequest.BodyPublishers.ofString(body.toString())).build()
        val resp = JSONObject(HttpClient.newHttpClient().send(req, HttpResponse.BodyHandlers.ofString()).body())
        assertEquals(resp.toString(), 1, resp.getInt("code"))
        return resp.getJSONObject("data")
    }

    private fun popup() = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow

    /** The node with [text] in the Compose drop-down that is open now. */
    private fun popupNode(text: String): SemanticsNode? = popup()?.takeIf { it.isShowing }?.contentView?.let { views(it) }.orEmpty()
        .filterIsInstance<ViewRootForTest>().flatMap { tree(it.semanticsOwner.unmergedRootSemanticsNode) }.firstOrNull { it.text() == text }

    /** Clicks the line [text] of the drop-down that is open now. */
    private fun pickInPopup(text: String) {
        val popup = popup() ?: error("no popup")
        val line = views(popup.contentView).filterIsInstance<TextView>().first { it.text.startsWith(text) }
        line.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun client() = NetworkApi::class.java.getDeclaredField("client").apply { isAccessible = true }.get(NetworkApi) as OkHttpClient

    private fun signIn(): MainActivity {
        // calls that earlier tests left running against their (stopped) stand-in would hold up this one's
        client().run {
            dispatcher.cancelAll()
            connectionPool.evictAll()
        }
        AppContent.UCToken = "" // a token of an earlier test's stand-in would skip the sign-in
        // the settings store outlives a test: start from no home choices and the default period
        CommonViewModel().apply {
            setCheckCountryData(CacheType.HOME_COUNTRY, CountryCacheBean(false, emptyList()))
            setNewCheckShopItem(CacheType.HOME_COUNTRY, null, true)
        }
        V3HomeFragment.periodKeys.forEach { CacheHelperMaster.putSpannerTime(it, TimeType.LAST_7_DAY) }
        val app = RuntimeEnvironment.getApplication()
        val login = Robolectric.buildActivity(LoginActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        login.findViewById<EditText>(R.id.etDomain)!!.setText("demo")
        login.findViewById<EditText>(R.id.et_account)!!.setText("admin")
        login.findViewById<EditText>(R.id.et_password)!!.setText("Admin#2024")
        login.findViewById<TextView>(R.id.bt_login)!!.performClick()
        waitFor { login.isFinishing }
        appViewModel.currentTab.value = 0
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
    }

    @Test
    fun homeCardsShowTheBackendsFiguresFollowTheFiltersAndOpenTheirDetails() {
        val main = signIn()
        screen = main
        val all = JSONObject().put("mids", "").put("sids", "")

        // cards for all shops, the default period (last 7 days)
        val today = api("/app/micro/home/todaySales", JSONObject(all.toString()).put("c_date_type", 1))
        val icon = today.getString("currencyIcon")
        // 实时销量 is the first commit's Day7Horizontal: its line chart's legend names today's total
        waitUntil("today's sales") { main.shows("今日 " + icon + today.getJSONObject("total").getString("amount")) }
        // its chart (MaxMinLineChart, max/min on) labels each day's line only at its highest and lowest hour
        val chart = views(main.window.decorView).filterIsInstance<com.galvevo.erp.v2.ui.widget.chart.line.MaxMinLineChart>().first()
        waitUntil("the hourly lines") { chart.data?.dataSetCount == 2 }
        for (set in chart.data.dataSets) {
            val labelled = (0 until set.entryCount).map(set::getEntryForIndex).filter { set.valueFormatter.getPointLabel(it).isNotEmpty() }
            assertTrue(labelled.size <= 2)
            assertEquals(setOf(set.yMin, set.yMax), labelled.map { it.y }.toSet())
        }
        val trend = api("/app/micro/home/performanceTrend", JSONObject(all.toString()).put("c_date_type", 3).put("time_type", 2))
        // 业绩走势 is the first commit's Day7Widget: its grid shows the period's totals
        waitUntil("the trend") { main.shows(icon + trend.getJSONObject("total").getString("currentAmount")) }
        val profit = api("/app/micro/home/profit", JSONObject(all.toString()).put("c_date_type", 3))
        waitUntil("profit") { main.text("profit_0") == icon + profit.getJSONObject("current").getString("grossProfit") }
        // 业绩走势 and 利润统计 draw their one bar series against the left axis, the one that they show
        fun bars() = views(main.window.decorView).filterIsInstance<com.github.mikephil.charting.charts.CombinedChart>()
            .mapNotNull { it.data?.barData }.flatMap { it.dataSets }.filter { it.label == "销售额" || it.label == "毛利润" }
        waitUntil("the bar charts") { bars().map { it.label }.containsAll(listOf("销售额", "毛利润")) }
        bars().forEach { assertEquals(com.github.mikephil.charting.components.YAxis.AxisDependency.LEFT, it.axisDependency) }
        // the ads card is the first commit's HomeAdvAnalysis: its grid shows the overview's spends and sales as HomeAdvViewModel writes them
        val adv = api("/app/micro/home/adv/overview", JSONObject(all.toString()).put("c_date_type", 3)).getJSONObject("compare")
        for (field in listOf("spends", "sales"))
            waitUntil("ads $field") { main.nodes().any { it.text() == adv.getString(field).toDefThousandsUnit().toAmountDecimal() } }
        assertTrue(main.nodes().any { it.text() == "广告花费(${adv.getString("currency")})" })
        val stock = api("/app/micro/home/stockInfo", all)
        waitUntil("stock") { main.text("stock_0") == stock.getString("fulfillableQuantityTotal") }
        val rank = api("/app/micro/home/topSales", JSONObject(all.toString()).put("c_date_type", 3).put("call_type", 2).put("index_name", "amount"))
        // the best-seller card is the first commit's Day7SaleRank: its rows are the stand-in's best sellers
        waitUntil("best sellers") { main.nodes().any { it.text() == rank.getJSONArray("list").getJSONObject(0).getString("name") } }
        // a capture of the tab shows the first card: its box has text drawn in it, not one blank colour
        val shot = capture(main)
        val box = main.node("card_today")!!.boundsInWindow
        assertTrue("the first card is on screen: $box", box.height > 40 && box.top < shot.height)
        val colours = (box.left.toInt() until box.right.toInt()).flatMap { x -> (box.top.toInt() until minOf(box.bottom.toInt(), shot.height)).map { y -> shot.getPixel(x, y) } }.toSet()
        assertTrue("the first card draws more than a blank colour", colours.size > 2)

        // each card's detail page lists its rows
        val expectedFirst = mapOf(
            "card_profit" to profit.getJSONArray("dayList").getJSONObject(0).getString("postedDateLocale"),
            "card_today" to "",
        )
        for ((card, first) in expectedFirst) {
            when (card) {
                "card_profit" -> main.clickText("利润统计")
                "card_today" -> main.clickText("实时销量")
                else -> main.click("${card}_more")
            }
            try { waitUntil("the rows of $card") { main.node("detail_row_0") != null } } catch (e: IllegalStateException) {
                error("${e.message}; on screen: " + main.nodes().map { it.config.getOrNull(SemanticsProperties.TestTag) + "=" + it.text() })
            }
            val row = main.nodes().filter { n -> n.parent?.config?.getOrNull(SemanticsProperties.TestTag) == "detail_row_0" || n.config.getOrNull(SemanticsProperties.TestTag) == "detail_row_0" }
            assertTrue("$card first row starts with $first", main.nodes().any { it.text().startsWith(first) })
            main.click("detail_back")
            waitUntil("back from $card") { main.node("detail_title") == null }
            assertTrue(row.isNotEmpty())
        }

        // the trend card opens the first commit's trend page: the total, then a row a day with the stand-in's figures
        main.clickText("业绩走势")
        val day = trend.getJSONArray("list").getJSONObject(0)
        waitUntil("the trend page's rows") { main.rowText("trend_row_1").startsWith(day.getString("displayTime")) }
        assertEquals("业绩走势", main.text("toolbar_title"))
        assertTrue(main.rowText("trend_row_1"), main.rowText("trend_row_1").contains(day.getString("amount").toAmountDecimal()))
        waitUntil("the trend page's total") { main.rowText("trend_row_0") == "总计" + trend.getJSONObject("total").let {
            it.getString("currentVolume").toDefThousandsUnit() + it.getString("currentAmount").toAmountDecimal() + it.getString("currentNetAmount").toAmountDecimal() } }
        main.click("toolbar_back")
        waitUntil("back from the trend page") { main.node("card_trend") != null && main.node("toolbar_title") == null }

        // the best-seller card opens the first commit's best-seller page: the asins ranked by sales as the stand-in ranks them
        main.clickText("销售排行榜")
        val ranked = api("/app/micro/home/topSales", JSONObject(all.toString()).put("c_date_type", 3).put("dimension", "asin")
            .put("index_name", "amount").put("offset", 0).put("length", 20)).getJSONArray("list")
        waitUntil("the best sellers' rows") { main.rowText("best_row_0").isNotEmpty() }
        for (i in 0 until minOf(3, ranked.length())) {
            val item = ranked.getJSONObject(i)
            waitUntil("best seller $i") { main.rowText("best_row_$i") == item.getString("name") + item.getString("amount").toAmountDecimal(item.getString("currencyIcon")) }
        }
        waitUntil("the filter labels") { listOf("ASIN", "销售额", "近7天").all { main.node("filter_$it") != null } }
        // one country from the drop-down: the rows are that country's best sellers
        main.click("filter_国家")
        waitUntil("the country drop-down") { popupNode("United States") != null }
        popupNode("United States")!!.config[SemanticsActions.OnClick].action!!.invoke()
        val usFirst = api("/app/micro/home/topSales", JSONObject().put("mids", "1").put("sids", "").put("c_date_type", 3)
            .put("dimension", "asin").put("index_name", "amount").put("offset", 0).put("length", 20)).getJSONArray("list").getJSONObject(0)
        waitUntil("the country's best sellers") { main.rowText("best_row_0") == usFirst.getString("name") + usFirst.getString("amount").toAmountDecimal(usFirst.getString("currencyIcon")) }
        waitUntil("the country label") { main.node("filter_United States") != null }
        // and back to all countries (the home's choice, which the other pages share)
        main.click("filter_United States")
        waitUntil("the country drop-down again") { popupNode("全部国家") != null }
        popupNode("全部国家")!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitUntil("all countries' best sellers") { main.node("filter_国家") != null && main.rowText("best_row_0") == ranked.getJSONObject(0).let { it.getString("name") + it.getString("amount").toAmountDecimal(it.getString("currencyIcon")) } }
        main.onBackPressedDispatcher.onBackPressed()
        waitUntil("back from the best sellers") { main.node("card_rank") != null && main.node("best_row_0") == null }

        // the stock card opens the first commit's stock analysis: the asins ranked by fulfillable units as the stand-in ranks them
        main.click("card_stock_more")
        val stocked = api("/app/micro/home/stockInfoDrill", JSONObject(all.toString()).put("dimension", "asin")
            .put("sort_field", "fulfillableQuantity")).getJSONArray("list")
        for (i in 0 until minOf(3, stocked.length())) {
            val item = stocked.getJSONObject(i)
            waitUntil("stocked product $i") { main.rowText("stock_row_$i") == item.getString("name") + "可售 " + item.getString("fulfillableQuantity").toDefThousandsUnit() }
        }
        waitUntil("the stock filter labels") { listOf("ASIN", "可售").all { main.node("filter_$it") != null } }
        main.onBackPressedDispatcher.onBackPressed()
        waitUntil("back from the stock analysis") { main.node("card_stock_more") != null && main.node("stock_row_0") == null }

        // another period: the period cards follow it
        main.click("home_period")
        waitUntil("the period list") { popup()?.contentView?.let { v -> views(v).any { it is TextView && it.text.startsWith("近30天") } } == true }
        pickInPopup("近30天")
        val trend30 = api("/app/micro/home/performanceTrend", JSONObject(all.toString()).put("c_date_type", 5).put("time_type", 2))
        waitUntil("the 30-day trend") { main.shows(icon + trend30.getJSONObject("total").getString("currentAmount")) }
        assertEquals("近30天", main.text("home_period"))
        val trend7 = api("/app/micro/home/performanceTrend", JSONObject(all.toString()).put("c_date_type", 3).put("time_type", 2))
        assertNotEquals(trend7.getJSONObject("total").getString("currentAmount"), trend30.getJSONObject("total").getString("currentAmount"))

        // one country: the figures are that country's
        main.click("home_country")
        waitUntil("the country list") { popup()?.contentView?.let { v -> views(v).any { it is TextView && it.text == "United States" } } == true }
        pickInPopup("United States")
        val us = JSONObject().put("mids", "1").put("sids", "")
        val stockUs = api("/app/micro/home/stockInfo", us)
        waitUntil("the country's stock") { main.text("stock_0") == stockUs.getString("fulfillableQuantityTotal") }
        assertEquals("United States", main.text("home_country"))

        // one shop: the figures are that shop's
        main.click("home_shop")
        waitUntil("the shop list") { popup()?.isShowing == true }
        pickInPopup("Homely-US")
        val shop = JSONObject().put("mids", "").put("sids", "102")
        val todayShop = api("/app/micro/home/todaySales", JSONObject(shop.toString()).put("c_date_type", 1))
        val stockShop = api("/app/micro/home/stockInfo", shop)
        waitUntil("the shop's stock") { main.text("stock_0") == stockShop.getString("fulfillableQuantityTotal") }
        waitUntil("the shop's sales") { main.shows("今日 " + icon + todayShop.getJSONObject("total").getString("amount")) }
        assertEquals("Homely-US", main.text("home_shop"))
        assertNotEquals(stock.getString("fulfillableQuantityTotal"), stockShop.getString("fulfillableQuantityTotal"))
        val trendShop = api("/app/micro/home/performanceTrend", JSONObject(shop.toString()).put("c_date_type", 5).put("time_type", 2))
        waitUntil("the shop's 30-day trend") { main.shows(icon + trendShop.getJSONObject("total").getString("currentAmount")) }

    }

    @Test
    fun theAdsCardOpensTheAdsPageWhoseFiguresTabsAndRankingsFollowItsFilter() {
        val main = signIn()
        screen = main
        /** The [n]th node (top to bottom) that shows [text]: the filter bar's label comes before the tab of the same name. */
        fun clickNth(text: String, n: Int) {
            var node: SemanticsNode? = main.nodes().filter { it.text() == text }.sortedBy { it.boundsInWindow.top }.getOrNull(n) ?: error("no node $text #$n")
            while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
            node!!.config[SemanticsActions.OnClick].action!!.invoke()
            shadowOf(Looper.getMainLooper()).idle()
        }
        fun pickInComposePopup(text: String) {
            waitUntil("$text in the drop-down") { popupNode(text) != null }
            var node = popupNode(text)
            while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
            node!!.config[SemanticsActions.OnClick].action!!.invoke()
            shadowOf(Looper.getMainLooper()).idle()
        }
        fun rank(body: JSONObject) = api("/app/micro/home/adv/topAsin", JSONObject(body.toString()).put("field", "spends").put("offset", 0).put("length", 20))
            .getJSONArray("list").getJSONObject(0)
        fun rankRow(it: JSONObject) = it.getString("asin_title") + it.getString("asin") + it.getString("profile_alias")
        val all = JSONObject().put("mids", "").put("sids", "").put("c_date_type", 3)

        waitUntil("the ads card") { main.node("card_adv") != null }
        main.clickText("广告概况")
        waitUntil("the ads page") { main.text("toolbar_title") == "广告概况" && main.node("card_adv") == null }
        // 指标分析: the overview's figures as HomeAdvViewModel writes them
        val adv = api("/app/micro/home/adv/overview", all).getJSONObject("compare")
        for (field in listOf("spends", "sales"))
            waitUntil("ads $field") { main.shows(adv.getString(field).toDefThousandsUnit().toAmountDecimal()) }
        assertTrue(main.shows("广告花费(${adv.getString("currency")})"))
        // 国家 and 店铺: the share of spends by country and by shop
        for ((tab, path) in listOf("国家" to "country", "店铺" to "profile")) {
            clickNth(tab, 1)
            val first = api("/app/micro/home/adv/$path", JSONObject(all.toString()).put("field", "spends")).getJSONArray("list").getJSONObject(0)
            waitUntil("the $tab table") { main.rowText("adv_table_row_0") == first.getString("desc") +
                first.getString("value").toAmountDecimal(first.getString("currency")) + first.getString("percent").toPercentage() }
        }
        // 排行榜: the ads by product, each row naming the product and its shop
        main.clickText("排行榜")
        val top = rank(all)
        waitUntil("the ranking") { main.rowText("adv_rank_0").contains(rankRow(top)) }
        val shot = capture(main)
        shot.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, java.io.FileOutputStream("/tmp/homeads-adv-page.png"))

        // one shop in the filter: the ranking is that shop's. Here the drop-down's first opening stays on its first page (its
        // pager's scrollToPage, launched before the popup's pager exists, does not take): a second tap on the label turns it.
        clickNth("店铺", 0)
        waitUntil("the drop-down") { popup()?.isShowing == true }
        clickNth("店铺", 0)
        waitUntil("the shop picker") { popupNode("Homely-US") != null }
        popup()!!.contentView.let { v ->
            android.graphics.Bitmap.createBitmap(v.width, v.height, android.graphics.Bitmap.Config.ARGB_8888).also { v.draw(android.graphics.Canvas(it)) }
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, java.io.FileOutputStream("/tmp/homeads-shop-picker.png"))
        }
        pickInComposePopup("Homely-US")
        val shop = JSONObject(all.toString()).put("sids", "102")
        waitUntil("the shop's ranking") { main.rowText("adv_rank_0").contains(rankRow(rank(shop))) && main.shows("Homely-US") }
        // and a period: the ranking and, back on 指标分析, the figures are the shop's for it
        clickNth(main.nodes().first { n -> n.text().let { it.startsWith("近") || it.startsWith("前") } }.text(), 0)
        pickInComposePopup("前30天")
        val shop30 = JSONObject(shop.toString()).put("c_date_type", 5)
        waitUntil("the shop's 30-day ranking") { main.rowText("adv_rank_0").contains(rankRow(rank(shop30))) }
        clickNth("指标分析", 0)
        val adv30 = api("/app/micro/home/adv/overview", shop30).getJSONObject("compare")
        assertNotEquals(adv.getString("spends"), adv30.getString("spends"))
        waitUntil("the shop's 30-day spends") { main.shows(adv30.getString("spends").toDefThousandsUnit().toAmountDecimal()) }
        capture(main).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, java.io.FileOutputStream("/tmp/homeads-adv-index.png"))
        main.click("toolbar_back")
        waitUntil("back on the home tab") { main.node("card_adv") != null }
    }

    /** Drags [wheel] down by [rows] rows, as a finger would: it turns to earlier values. */
    private fun turn(wheel: View, rows: Int) {
        val x = wheel.width / 2f
        val y = wheel.height / 2f
        val t = SystemClock.uptimeMillis()
        for ((action, dy) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to rows * wheel.height / 5f, MotionEvent.ACTION_UP to rows * wheel.height / 5f))
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y + dy, 0))
    }

    @Test
    fun aCustomPeriodPickedOnTheWheelsReloadsTheCards() {
        val main = signIn()
        screen = main
        val all = JSONObject().put("mids", "").put("sids", "")
        waitUntil("the trend") { main.rowText("card_trend").any { it.isDigit() } }
        main.click("home_period")
        waitUntil("the period list") { popup()?.contentView?.let { v -> views(v).any { it is TextView && it.text == "自定义" } } == true }
        pickInPopup("自定义")
        // the first commit's V2TimePicker: the start three days back on the day wheel, the end today
        waitUntil("the time picker") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.day)?.height?.let { it > 0 } == true }
        val picker = ShadowDialog.getLatestDialog()
        turn(picker.findViewById(R.id.day), 3)
        val today = LocalDate.now()
        val start = today.minusDays(3).takeIf { it.month == today.month } ?: today.withDayOfMonth(1)
        val dots = DateTimeFormatter.ofPattern("yyyy.MM.dd")
        assertEquals(start.format(dots), picker.findViewById<TextView>(R.id.tvStartTime).text.toString())
        picker.findViewById<View>(R.id.tvEndTime).performClick()
        assertEquals(today.format(dots), picker.findViewById<TextView>(R.id.tvEndTime).text.toString())
        picker.findViewById<View>(R.id.tvConfirm).performClick()

        val range = JSONObject(all.toString()).put("c_date_type", 4).put("start_date", start.toString()).put("end_date", today.toString())
        val icon = api("/app/micro/home/todaySales", JSONObject(all.toString()).put("c_date_type", 1)).getString("currencyIcon")
        val trend = api("/app/micro/home/performanceTrend", JSONObject(range.toString()).put("time_type", 2))
        waitUntil("the range's trend") { main.shows(icon + trend.getJSONObject("total").getString("currentAmount")) }
        val profit = api("/app/micro/home/profit", range)
        waitUntil("the range's profit") { main.text("profit_0") == icon + profit.getJSONObject("current").getString("grossProfit") }
        assertEquals("自定义\t$start\t至\t$today", main.text("home_period"))
        // answers and frames left queued when a test ends are dropped, and the main-thread dispatchers that posted them
        // (static ones) would wait on them in the next test: let them run
        waitUntil("the last calls") { client().dispatcher.runningCallsCount() + client().dispatcher.queuedCallsCount() == 0 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
