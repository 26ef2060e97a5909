package com.galvevo.stub;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Set;

import static org.junit.jupiter.api.Assertions.*;

class ErpBackendTest {
    static ErpBackend backend;

    @BeforeAll static void start() throws Exception { backend = ErpBackend.start(0); }
    @AfterAll static void stop() { backend.stop(); }

    static JSONObject post(String path, String token, JSONObject body) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(backend.baseUrl() + path)).POST(HttpRequest.BodyPublishers.ofString(body.toString()));
        if (token != null) b.header("auth-token", token);
        return new JSONObject(HttpClient.newHttpClient().send(b.build(), HttpResponse.BodyHandlers.ofString()).body());
    }

    static JSONObject login(String account, String pwd) throws Exception {
        return post("/api/app/oauth/login", null, new JSONObject().put("appKey", "erp_app").put("loginType", "1")
                .put("domainName", "demo").put("account", account).put("pwd", pwd));
    }

    @Test void signInChecksThePasswordAndLaterCallsNeedALiveToken() throws Exception {
        JSONObject wrong = login("admin", "Admin#2023");
        assertEquals(401, wrong.getInt("code"));
        assertEquals("The account or password is incorrect", wrong.getString("msg"));
        assertEquals(401, post("/user/my/info", null, new JSONObject()).getInt("code"));

        JSONObject d = login("admin", "Admin#2024").getJSONObject("data");
        assertEquals(backend.baseUrl(), d.getString("apiHost"));
        JSONObject info = post("/user/my/info", d.getString("accessToken"), new JSONObject());
        assertEquals(0, info.getInt("code"));
        assertEquals("Li Wei", info.getJSONObject("data").getString("realname"));

        post("/api/app/oauth/logout", null, new JSONObject().put("appKey", "erp_app").put("refreshToken", d.getString("refreshToken")));
        assertEquals(401, post("/user/my/info", d.getString("accessToken"), new JSONObject()).getInt("code"));
    }

    @Test void bestSellersKeepToTheUsersShopsAndPage() throws Exception {
        String token = login("ops", "Ops#2024").getJSONObject("data").getString("accessToken");
        JSONObject req = new JSONObject().put("c_date_type", 5).put("dimension", "msku").put("index_name", "amount").put("length", 2);
        JSONObject first = post("/app/micro/home/topSales", token, req).getJSONObject("data");
        JSONObject second = post("/app/micro/home/topSales", token, req.put("offset", 2)).getJSONObject("data");
        int total = first.getInt("total");
        assertTrue(total > 2);
        assertEquals(total, second.getInt("total"));
        assertEquals(Math.min(2, total - 2), second.getJSONArray("list").length());
        assertEquals(3, second.getJSONArray("list").getJSONObject(0).getInt("rank"));
        double prev = Double.MAX_VALUE;
        for (JSONArray page : new JSONArray[]{first.getJSONArray("list"), second.getJSONArray("list")})
            for (Object x : page) {
                JSONObject item = (JSONObject) x;
                assertTrue(item.getDouble("amount") <= prev, "ranked by amount");
                prev = item.getDouble("amount");
                for (Object s : item.getJSONArray("sellerNames"))
                    assertTrue(Set.of("101", "102", "201").contains(((JSONObject) s).getString("sid")), "only the user's shops");
            }
    }
}
