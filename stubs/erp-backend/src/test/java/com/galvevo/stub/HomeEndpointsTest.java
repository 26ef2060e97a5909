package com.galvevo.stub;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.time.LocalDate;

import static org.junit.jupiter.api.Assertions.*;

class HomeEndpointsTest {
    static String admin, ops;

    @BeforeAll static void start() throws Exception {
        ErpBackendTest.start();
        admin = ErpBackendTest.login("admin", "Admin#2024").getJSONObject("data").getString("accessToken");
        ops = ErpBackendTest.login("ops", "Ops#2024").getJSONObject("data").getString("accessToken");
    }
    @AfterAll static void stop() { ErpBackendTest.stop(); }

    static JSONObject data(String path, String token, JSONObject body) throws Exception {
        JSONObject r = ErpBackendTest.post(path, token, body);
        assertEquals(1, r.getInt("code"), r.toString());
        return r.getJSONObject("data");
    }

    @Test void dateLabelsFollowToday() throws Exception {
        JSONObject t = data("/app/micro/home/dateRange", admin, new JSONObject());
        LocalDate today = LocalDate.now();
        assertEquals(today.toString(), t.getString("today"));
        assertEquals(today.minusDays(6) + "~" + today, t.getString("recent_7_days"));
        assertEquals(today.minusDays(29) + "~" + today, t.getString("recent_30_days"));
    }

    @Test void adOverviewAddsUpTheShopsAndComparesWithThePreviousPeriod() throws Exception {
        JSONObject all = data("/app/micro/home/adv/overview", admin, new JSONObject().put("c_date_type", 3).put("currency_code", "USD"));
        JSONObject us = data("/app/micro/home/adv/overview", admin, new JSONObject().put("c_date_type", 3).put("currency_code", "USD").put("mids", "1"));
        double spends = all.getJSONObject("compare").getDouble("spends"), usSpends = us.getJSONObject("compare").getDouble("spends");
        assertTrue(usSpends > 0 && usSpends < spends, "one country spends part of all");
        assertEquals(7, all.getJSONObject("daily").getJSONArray("key").length());
        double sumDays = 0;
        for (Object x : all.getJSONObject("daily").getJSONArray("spends")) sumDays += Double.parseDouble((String) x);
        assertEquals(spends, sumDays, 0.05);
        assertFalse(all.getJSONObject("compare").isNull("spendsComparePercentage"));

        JSONObject byCountry = data("/app/micro/home/adv/country", admin, new JSONObject().put("c_date_type", 3).put("currency_code", "USD").put("field", "spends"));
        assertEquals(spends, byCountry.getJSONObject("summary").getDouble("value"), 0.05);
        double pct = 0;
        for (Object x : byCountry.getJSONArray("list")) pct += ((JSONObject) x).getDouble("percent");
        assertEquals(100, pct, 0.1);
    }

    @Test void profitIsIncomeLessCostsAndKeepsToTheUsersShops() throws Exception {
        JSONObject p = data("/app/micro/home/orderProfit", admin, new JSONObject().put("c_date_type", 5).put("currency_code", "CNY"));
        JSONObject cur = p.getJSONObject("current");
        assertEquals(cur.getDouble("totalIncome") - cur.getDouble("totalExpense"), cur.getDouble("grossProfit"), 0.02);
        assertEquals(30, p.getJSONArray("dayList").length());
        JSONObject o = data("/app/micro/home/orderProfit", ops, new JSONObject().put("c_date_type", 5).put("currency_code", "CNY"));
        assertTrue(o.getJSONObject("current").getDouble("totalIncome") < cur.getDouble("totalIncome"), "ops sees fewer shops");
        JSONObject list = data("/app/micro/home/profit/mskuOrder", admin, new JSONObject().put("c_date_type", 5).put("length", 50));
        assertTrue(list.getInt("total") > 1);
    }

    @Test void stockDrillRanksProductsAndAuditCountsTheUsersApprovals() throws Exception {
        JSONObject s = data("/app/micro/home/stockInfoDrill", admin, new JSONObject().put("dimension", "msku").put("sort_field", "fulfillableQuantity"));
        JSONArray list = s.getJSONArray("list");
        assertTrue(list.length() > 2);
        assertTrue(list.getJSONObject(0).getLong("fulfillableQuantity") >= list.getJSONObject(1).getLong("fulfillableQuantity"));
        JSONObject a = data("/app/micro/home/auditCount", admin, new JSONObject());
        assertEquals(3, a.getInt("total"));
        assertEquals(1, a.getInt("approvePendingCount"));
    }
}
