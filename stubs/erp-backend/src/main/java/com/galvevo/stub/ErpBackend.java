/*
 * ErpBackend: a stand-in for the ERP backend that can't be had here (the UC sign-in service, the old ERP
 * user API and the micro/home API that the Android app reaches through Retrofit). It serves the paths of
 * ApiUcLoginService.kt and ApiService.kt on loopback, plus home cards under /app/micro/home/.
 * It loads erp-data.json and works on it: sign-in checks domain, account and password and issues tokens that
 * later calls must carry in the `auth-token` header; edits change the loaded users; lists are filtered by the
 * user's shops and the request; home figures are summed from the orders of the requested period.
 * Run: mvn -q -pl stubs/erp-backend compile exec:java -Dexec.mainClass=com.galvevo.stub.ErpBackend [-Dport=8090] [-Ddata=FILE]
 * In tests: ErpBackend b = ErpBackend.start(0); ... b.baseUrl() ... b.stop();
 */
package com.galvevo.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

public final class ErpBackend {
    static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String[] AUTH_KEYS = {"approvalPurchasePlanLists", "approvalPurchasePlanAudit", "approvalPurchasePlanCancel",
            "approvalPurchasePlanDel", "approvalPurchaseOrderLists", "approvalPurchaseOrderAudit", "approvalPurchaseOrderDel",
            "approvalPurchaseOrderBooking", "approvalPurchaseOrderCancel", "approvalPurchaseOrderSubmit", "approvalPurchaseOrderDelivery",
            "approvalPurchaseOrderFinish", "approvalPurchaseChangeLists", "approvalPurchaseChangeDel", "approvalPurchaseChangeApproval"};

    /** A refused request: code and message go out in the envelope. Codes are never 0 or 1 (both mean success somewhere). */
    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    record Session(JSONObject user, String access, String refresh, long expiresAt) {}
    record Order(LocalDateTime at, JSONObject o) {}
    record Req(JSONObject body, String clientVersion, String base, JSONObject user) {}
    interface Handler { Object handle(Req r); }
    /** okCode: the success code of the endpoint's family (UC 1, old ERP 0, newadmin 1, micro 1); auth: needs a live token. */
    record Route(String method, int okCode, boolean auth, Handler h) {}

    final JSONObject data;
    final List<Order> orders = new ArrayList<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Session> byAccess = new ConcurrentHashMap<>(), byRefresh = new ConcurrentHashMap<>();
    private final Map<String, JSONObject> mfaTickets = new ConcurrentHashMap<>();
    private final Map<String, String> sentCodes = new ConcurrentHashMap<>(); // mobile -> code it may use once
    private final Set<String> secretIds = ConcurrentHashMap.newKeySet();
    private final Map<String, Integer> behaviorCounts = new ConcurrentHashMap<>();
    private final long dayShift;
    private HttpServer server;
    private ExecutorService pool;

    ErpBackend(JSONObject data) {
        this.data = data;
        dayShift = ChronoUnit.DAYS.between(LocalDate.parse(data.getString("today")), LocalDate.now());
        for (Object x : data.getJSONArray("orders")) {
            JSONObject o = (JSONObject) x;
            LocalDateTime at = LocalDateTime.parse(o.getString("datetime"), DT).plusDays(dayShift);
            o.put("datetime", at.format(DT));
            orders.add(new Order(at, o));
        }
        for (Object x : data.getJSONArray("notices")) {
            JSONObject n = (JSONObject) x;
            n.put("start", LocalDate.parse(n.getString("start")).plusDays(dayShift).toString());
            n.put("end", LocalDate.parse(n.getString("end")).plusDays(dayShift).toString());
        }
        routes();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("port", 8090);
        ErpBackend b = start(port);
        System.out.println("ERP backend stand-in listening on " + b.baseUrl());
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with the data of -Ddata=FILE or the bundled erp-data.json. */
    public static ErpBackend start(int port) throws IOException {
        String file = System.getProperty("data");
        String text;
        if (file != null) text = Files.readString(Path.of(file));
        else try (InputStream in = ErpBackend.class.getResourceAsStream("/erp-data.json")) {
            text = new String(Objects.requireNonNull(in, "erp-data.json missing").readAllBytes(), StandardCharsets.UTF_8);
        }
        ErpBackend b = new ErpBackend(new JSONObject(text));
        b.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        b.pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "erp-backend"); t.setDaemon(true); return t; });
        b.server.setExecutor(b.pool);
        b.server.createContext("/", b::serve);
        b.server.start();
        return b;
    }

    public int port() { return server.getAddress().getPort(); }
    public String baseUrl() { return "http://127.0.0.1:" + port(); }
    public void stop() { server.stop(0); pool.shutdownNow(); }

    // ------------------------------------------------------------------ HTTP
    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Route route = routes.get(path);
        JSONObject out;
        int status = 200;
        try {
            if (route == null) { status = 404; throw new Fail(404, "No such endpoint: " + path); }
            if (!route.method.equals(ex.getRequestMethod())) { status = 405; throw new Fail(405, "Use " + route.method + " for " + path); }
            String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            JSONObject body;
            try { body = raw.isEmpty() || raw.equals("null") ? new JSONObject() : new JSONObject(raw); }
            catch (RuntimeException e) { throw new Fail(400, "The request body must be a JSON object"); }
            String query = ex.getRequestURI().getQuery(); // query parameters join the body
            if (query != null) for (String kv : query.split("&")) { String[] q = kv.split("=", 2); body.put(q[0], q.length > 1 ? q[1] : ""); }
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + port());
            JSONObject user = null;
            if (route.auth) {
                Session s = byAccess.get(Objects.toString(ex.getRequestHeaders().getFirst("auth-token"), ""));
                if (s == null || s.expiresAt < System.currentTimeMillis()) throw new Fail(401, "You are not signed in or your sign-in has expired, please sign in again");
                user = s.user;
            }
            Object d;
            synchronized (this) { // handlers change the loaded data
                d = route.h.handle(new Req(body, ex.getRequestHeaders().getFirst("Client-Version"), base, user));
            }
            out = new JSONObject().put("code", route.okCode).put("msg", "success").put("data", d == null ? JSONObject.NULL : d);
        } catch (Fail f) {
            out = new JSONObject().put("code", f.code).put("msg", f.getMessage()).put("data", JSONObject.NULL);
        } catch (RuntimeException e) {
            status = 500;
            out = new JSONObject().put("code", 500).put("msg", "Server error: " + e).put("data", JSONObject.NULL);
        }
        byte[] bytes = out.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    private void uc(String path, Handler h) { routes.put(path, new Route("POST", 1, false, h)); }
    void erp(String path, Handler h) { routes.put(path, new Route("POST", 0, true, h)); }
    void micro(String method, String path, Handler h) { routes.put(path, new Route(method, 1, true, h)); }

    private void routes() {
        // 1. UC sign-in (ApiUcLoginService), success code 1
        uc("/api/app/oauth/password/key", r -> {
            app(r);
            String id = UUID.randomUUID().toString();
            secretIds.add(id);
            return new JSONObject().put("secretId", id).put("publicKey", ""); // empty key: the password is sent as typed
        });
        uc("/api/app/oauth/login", this::login);
        uc("/api/app/oauth/token/refresh", r -> {
            app(r);
            Session s = byRefresh.remove(r.body.optString("refreshToken"));
            if (s == null) throw new Fail(401, "Your sign-in has expired, please sign in again");
            byAccess.remove(s.access);
            return issue(s.user, r.base);
        });
        uc("/api/app/oauth/logout", r -> {
            app(r);
            Session s = byRefresh.remove(r.body.optString("refreshToken"));
            if (s == null) throw new Fail(401, "You are not signed in");
            byAccess.remove(s.access);
            return null;
        });
        uc("/api/app/oauth/admin/check", r -> {
            app(r);
            return new JSONObject().put("admin", userByMobile(r).optBoolean("is_master"));
        });
        uc("/api/app/oauth/sms/send", r -> {
            app(r);
            sentCodes.put(userByMobile(r).getString("mobile"), data.getString("sms_code"));
            return null;
        });
        uc("/api/app/oauth/password/reset", r -> {
            app(r);
            JSONObject u = userByMobile(r);
            useCode(u.getString("mobile"), r.body.optString("code"));
            u.put("password", newPassword(r.body.optString("pwd"), r.body.optString("pwd")));
            return null;
        });
        uc("/api/passport/login/mfa/sendCode", r -> {
            JSONObject u = mfaTickets.get(r.body.optString("loginTick"));
            if (u == null) throw new Fail(401, "The sign-in check has expired, please sign in again");
            sentCodes.put(u.getString("mobile"), data.getString("sms_code"));
            return null;
        });

        // 2. Old ERP user API (ApiService, Domain-Name erp_old), success code 0, token required
        erp("/user/my/info", r -> userInfo(r.user));
        erp("/index/app", this::version);
        erp("/user/my/getCompanyValidity", r -> {
            JSONObject c = data.getJSONObject("company");
            LocalDate end = LocalDate.parse(c.getString("validity_end"));
            long left = Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), end));
            return new JSONObject().put("companyName", c.getString("name")).put("startDate", c.getString("validity_start"))
                    .put("endDate", end.toString()).put("remainingDays", left).put("expired", LocalDate.now().isAfter(end))
                    .put("remind", left <= c.getInt("remind_days"));
        });
        erp("/index/Notify/getNotify", r -> {
            String today = LocalDate.now().toString();
            JSONObject best = null;
            for (Object x : data.getJSONArray("notices")) {
                JSONObject n = (JSONObject) x;
                if (n.getString("start").compareTo(today) <= 0 && n.getString("end").compareTo(today) >= 0
                        && (best == null || n.getInt("id") > best.getInt("id"))) best = n;
            }
            return best == null ? null : new JSONObject().put("id", best.getInt("id")).put("title", best.getString("title"))
                    .put("content", best.getString("content")).put("startTime", best.getString("start")).put("endTime", best.getString("end"));
        });
        erp("/user/my/sellers", r -> sellers(r.user));
        erp("/user/verificationCode/getVerCode", r -> {
            String type = r.body.optString("type"), mobile = r.body.optString("mobile");
            if (!Set.of("cg_pd", "cg_phone", "cg_email").contains(type)) throw new Fail(400, "Unknown verification type: " + type);
            if (!mobile.matches(type.equals("cg_email") ? "[^@\\s]+@[^@\\s]+\\.[^@\\s]+" : "1\\d{10}"))
                throw new Fail(400, type.equals("cg_email") ? "Please enter a valid email address" : "Please enter a valid mobile number");
            sentCodes.put(mobile, data.getString("sms_code"));
            return null;
        });
        erp("/user/my/editRealName", r -> {
            String name = r.body.optString("realname").trim();
            if (name.isEmpty() || name.length() > 30) throw new Fail(400, "The name must be 1 to 30 characters");
            r.user.put("realname", name);
            return userInfo(r.user);
        });
        erp("/user/my/changeMobile", r -> changeMobile(r, r.body.optString("code")));
        erp("/user/v2/my/modifyPwd", r -> {
            r.user.put("password", newPassword(r.body.optString("new_pwd"), r.body.optString("confirm_pwd")));
            r.user.put("initial_password", false);
            return null;
        });
        erp("/user/v2/my/verifyPwd", r -> { checkPassword(r, r.body.optString("password", r.body.optString("pwd"))); return null; });
        erp("/user/authentication/actionAuth", r -> {
            Object p = r.user.get("permissions");
            JSONObject out = new JSONObject();
            for (String k : AUTH_KEYS) { // wire names as the app reads them: approval_purchasePlan_lists = "1" | "0"
                String[] w = k.substring(8).split("(?=[A-Z])");
                out.put("approval_purchase" + w[1] + "_" + w[2].toLowerCase(), "all".equals(p) || ((JSONArray) p).toList().contains(k) ? "1" : "0");
            }
            return out;
        });
        erp("/index/MemberBehavior/memberBehaviorCounter", r -> {
            String mark = r.body.optString("mark");
            if (mark.isEmpty()) throw new Fail(400, "mark is required");
            return new JSONObject().put("mark", mark).put("count", behaviorCounts.merge(r.user.get("uid") + "/" + mark, 1, Integer::sum));
        });
        // newadmin user endpoints (no Domain-Name: default host), success code 1
        micro("POST", "/newadmin/api/app/user/valid/pwd", r -> { checkPassword(r, r.body.optString("password")); return null; });
        micro("POST", "/newadmin/api/app/user/update/email", r -> {
            checkPassword(r, r.body.optString("password"));
            String email = r.body.optString("email").trim();
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(400, "Please enter a valid email address");
            r.user.put("email", email);
            return null;
        });
        micro("POST", "/newadmin/api/app/user/update/pwd", r -> {
            checkPassword(r, r.body.optString("old_pwd"));
            r.user.put("password", newPassword(r.body.optString("new_pwd"), r.body.optString("confirm_pwd")));
            return null;
        });
        micro("POST", "/newadmin/api/app/user/update/mobile", r -> {
            checkPassword(r, r.body.optString("password"));
            return changeMobile(r, r.body.optString("validCode"));
        });
        micro("POST", "/inner/newadmin/user/update/mobile/sms", r -> {
            String mobile = r.body.optString("mobile");
            if (!mobile.matches("1\\d{10}")) throw new Fail(400, "Please enter a valid mobile number");
            sentCodes.put(mobile, data.getString("sms_code"));
            return null;
        });

        // 3. Micro API, success code 1
        micro("GET", "/app/micro/other/country", r -> countries(r.user));
        micro("GET", "/app/micro/other/initConfig", r -> new JSONObject().put("app_version", version(r)));
        micro("GET", "/app/micro/other/user", r -> {
            JSONArray list = new JSONArray();
            for (Object x : data.getJSONArray("principals")) {
                JSONObject p = (JSONObject) x, u = user(q -> q.getInt("uid") == p.getInt("uid"));
                list.put(new JSONObject().put("uid", String.valueOf(p.getInt("uid"))).put("name", p.getString("name"))
                        .put("realname", p.getString("name")).put("username", u == null ? "" : u.getString("username"))
                        .put("isMaster", u != null && u.optBoolean("is_master") ? "1" : "0")
                        .put("statusDesc", u == null ? "No account" : "Active"));
            }
            return new JSONObject().put("list", list).put("total", list.length());
        });
        micro("POST", "/app/micro/home/todaySales", this::todaySales);
        micro("POST", "/app/micro/home/performanceTrend", this::performanceTrend);
        micro("POST", "/app/micro/home/topSales", this::topSales);
        micro("POST", "/app/micro/home/stockInfo", this::stockInfo);
        new AdvEndpoints(this);
        new OrderEndpoints(this).routes();
        new CountEndpoints(this).register();
        new CountDetailEndpoints(this).register(); // the pages of a row's detail (CountDetailEndpoints.java)
        new ApprovalEndpoints(this::erp).bench(this); // the approval workbench list (micro API)
        new HomeEndpoints(this).register(); // the rest of the home API (HomeEndpoints.java)
        new MailEndpoints(this).register();
        new ListingEndpoints(this).register(); // the settle center (ListingEndpoints.java)
    }

    // ------------------------------------------------------------------ sign-in and users
    private static void app(Req r) {
        if (!"erp_app".equals(r.body.optString("appKey"))) throw new Fail(400, "Unknown appKey");
    }

    private void company(Req r) {
        String d = r.body.optString("domainName", "");
        if (!data.getJSONObject("company").getString("domain").equalsIgnoreCase(d))
            throw new Fail(404, "No company uses the domain \"" + d + "\"");
    }

    private JSONObject user(Predicate<JSONObject> p) {
        for (Object x : data.getJSONArray("users")) if (p.test((JSONObject) x)) return (JSONObject) x;
        return null;
    }

    private JSONObject userByMobile(Req r) {
        company(r);
        String m = r.body.optString("mobile");
        JSONObject u = user(q -> q.getString("mobile").equals(m));
        if (u == null) throw new Fail(404, "No user has the mobile number " + m);
        return u;
    }

    private Object login(Req r) {
        app(r);
        JSONObject check = r.body.optJSONObject("doubleCheckLoginReq");
        if (check != null) { // second step of a two-factor sign-in
            String ticket = check.optString("loginTick");
            JSONObject u = mfaTickets.get(ticket);
            if (u == null) throw new Fail(401, "The sign-in check has expired, please sign in again");
            useCode(u.getString("mobile"), check.optString("verifyCode"));
            mfaTickets.remove(ticket);
            return issue(u, r.base);
        }
        company(r);
        if (!"1".equals(r.body.optString("loginType", "1")))
            throw new Fail(400, "One-tap phone sign-in isn't available, please sign in with account and password");
        String secretId = r.body.optString("secretId");
        if (!secretId.isEmpty() && !secretIds.remove(secretId)) throw new Fail(400, "The password key has expired, please try again");
        String account = r.body.optString("account").trim();
        JSONObject u = user(q -> account.equalsIgnoreCase(q.getString("username")) || account.equals(q.getString("mobile"))
                || account.equalsIgnoreCase(q.getString("email")));
        if (u == null || !u.getString("password").equals(r.body.optString("pwd")))
            throw new Fail(401, "The account or password is incorrect");
        if (u.optBoolean("mfa") && r.body.optBoolean("supportMfa")) {
            String ticket = UUID.randomUUID().toString();
            mfaTickets.put(ticket, u);
            String m = u.getString("mobile");
            return loginData(u, r.base, null, null).put("doubleCheckConfigRes", new JSONObject().put("loginTicket", ticket)
                    .put("defaultMfaType", "mobile").put("mobile", m.substring(0, 3) + "****" + m.substring(7))
                    .put("email", u.getString("email")));
        }
        return issue(u, r.base);
    }

    private JSONObject issue(JSONObject u, String base) {
        Session s = new Session(u, UUID.randomUUID().toString(), UUID.randomUUID().toString(),
                System.currentTimeMillis() + data.getLong("token_ttl_seconds") * 1000);
        byAccess.put(s.access, s);
        byRefresh.put(s.refresh, s);
        return loginData(u, base, s.access, s.refresh);
    }

    private JSONObject loginData(JSONObject u, String base, String access, String refresh) {
        JSONObject c = data.getJSONObject("company");
        return new JSONObject().put("apiHost", base).put("origin", base)
                .put("accessToken", access).put("refreshToken", refresh) // no tokens (left out) until the MFA step
                .put("companyId", c.getLong("id")).put("customerId", c.getLong("customer_id")).put("tokenType", "Bearer")
                .put("expiresIn", data.getLong("token_ttl_seconds")).put("initialPassword", u.optBoolean("initial_password"))
                .put("userId", u.getLong("uid")).put("zid", c.getLong("zid")).put("environmentKey", c.getString("environment_key"))
                .put("doubleCheckConfigRes", JSONObject.NULL);
    }

    private JSONObject userInfo(JSONObject u) {
        JSONObject c = data.getJSONObject("company");
        return new JSONObject().put("uid", String.valueOf(u.getLong("uid"))).put("username", u.getString("username"))
                .put("realname", u.getString("realname")).put("mobile", u.getString("mobile")).put("email", u.getString("email"))
                .put("avatar", "").put("isMaster", u.optBoolean("is_master") ? 1 : 0)
                .put("companyId", String.valueOf(c.getLong("id"))).put("companyName", c.getString("name"));
    }

    private void useCode(String mobile, String code) {
        if (code.isEmpty() || !code.equals(sentCodes.get(mobile))) throw new Fail(400, "The verification code is wrong or has expired");
        sentCodes.remove(mobile);
    }

    private static void checkPassword(Req r, String pwd) {
        if (!r.user.getString("password").equals(pwd)) throw new Fail(400, "The password is incorrect");
    }

    private static String newPassword(String pwd, String confirm) {
        if (!pwd.equals(confirm)) throw new Fail(400, "The two passwords do not match");
        if (pwd.length() < 6 || pwd.length() > 20) throw new Fail(400, "The password must be 6 to 20 characters");
        return pwd;
    }

    private Object changeMobile(Req r, String code) {
        String mobile = r.body.optString("mobile");
        if (!mobile.matches("1\\d{10}")) throw new Fail(400, "Please enter a valid mobile number");
        if (user(q -> q.getString("mobile").equals(mobile) && q != r.user) != null) throw new Fail(400, "This mobile number is already in use");
        useCode(mobile, code);
        r.user.put("mobile", mobile);
        return null;
    }

    private Object version(Req r) {
        JSONObject v = data.getJSONObject("version");
        String client = r.clientVersion == null ? "0" : r.clientVersion;
        return new JSONObject().put("versionName", v.getString("versionName")).put("versionCode", v.getInt("versionCode"))
                .put("hasUpdate", compareVersions(v.getString("versionName"), client) > 0)
                .put("forceUpdate", v.getBoolean("forceUpdate") || compareVersions(v.getString("minVersionName"), client) > 0)
                .put("updateContent", v.getString("updateContent")).put("downloadUrl", r.base + v.getString("downloadPath"));
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\D+"), y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0, q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    // ------------------------------------------------------------------ shops and countries
    static boolean maySee(JSONObject u, int sid) {
        Object s = u.get("sids");
        return "all".equals(s) || ((JSONArray) s).toList().contains(sid);
    }

    JSONObject find(String list, String key, int id) {
        for (Object x : data.getJSONArray(list)) if (((JSONObject) x).getInt(key) == id) return (JSONObject) x;
        throw new IllegalStateException(list + " has no " + key + " " + id);
    }

    /** Each country (marketplace) with the shops in it that the user may see; countries without such shops are left out. */
    private Map<JSONObject, List<JSONObject>> visibleShops(JSONObject u) {
        Map<JSONObject, List<JSONObject>> out = new LinkedHashMap<>();
        for (Object c : data.getJSONArray("countries")) {
            List<JSONObject> shops = new ArrayList<>();
            for (Object s : data.getJSONArray("shops"))
                if (((JSONObject) s).getInt("mid") == ((JSONObject) c).getInt("mid") && maySee(u, ((JSONObject) s).getInt("sid"))) shops.add((JSONObject) s);
            if (!shops.isEmpty()) out.put((JSONObject) c, shops);
        }
        return out;
    }

    private JSONObject sellers(JSONObject u) {
        JSONArray list = new JSONArray();
        visibleShops(u).forEach((c, shops) -> {
            JSONArray info = new JSONArray();
            for (JSONObject s : shops) info.put(new JSONObject().put("id", str(s, "sid")).put("sid", str(s, "sid"))
                    .put("mid", str(s, "mid")).put("name", s.getString("name")));
            list.put(new JSONObject().put("mid", str(c, "mid")).put("name", c.getString("name")).put("site", c.getString("site"))
                    .put("currency", c.getString("currency")).put("sellersInfo", info));
        });
        return new JSONObject().put("list", list).put("total", list.length());
    }

    private JSONObject countries(JSONObject u) {
        JSONArray list = new JSONArray();
        visibleShops(u).forEach((c, shops) -> {
            JSONArray shopList = new JSONArray();
            for (JSONObject s : shops) shopList.put(new JSONObject().put("sid", str(s, "sid")).put("name", s.getString("name")));
            list.put(new JSONObject().put("group", c.getString("region")).put("mid", str(c, "mid")).put("site", c.getString("site"))
                    .put("name", c.getString("name")).put("currencyCode", c.getString("currency")).put("shopList", shopList));
        });
        return new JSONObject().put("list", list).put("total", list.length());
    }

    static String str(JSONObject o, String key) { return String.valueOf(o.get(key)); }

    // ------------------------------------------------------------------ home cards
    static final class Sum {
        double amount, net;
        long volume, items;
    }

    /** Values of a filter field sent as "1,4", as a JSON array or as a number; empty = no filter. */
    static Set<String> ids(Object v) {
        Set<String> out = new HashSet<>();
        if (v instanceof JSONArray a) for (Object x : a) out.add(String.valueOf(x).trim());
        else if (v != null && v != JSONObject.NULL) for (String s : String.valueOf(v).split(",")) out.add(s.trim());
        out.remove("");
        return out;
    }

    /** Orders the request may count: the user's shops, narrowed by mids, sids and principal_uids. */
    Predicate<JSONObject> filter(Req r) {
        Set<String> mids = ids(r.body.opt("mids")), sids = ids(r.body.opt("sids")), uids = ids(r.body.opt("principal_uids"));
        return o -> maySee(r.user, o.getInt("sid")) && (mids.isEmpty() || mids.contains(str(o, "mid")))
                && (sids.isEmpty() || sids.contains(str(o, "sid"))) && (uids.isEmpty() || uids.contains(str(o, "principal_uid")));
    }

    String currency(Req r) {
        String c = r.body.optString("currency_code", "");
        if (c.isEmpty()) c = r.body.optString("currency", "");
        if (c.isEmpty()) c = data.getJSONObject("company").getString("currency");
        if (!data.getJSONObject("currencies").has(c)) throw new Fail(400, "Unknown currency: " + c);
        return c;
    }

    double rate(String cur) { return data.getJSONObject("currencies").getJSONObject(cur).getDouble("rate"); }

    Sum sum(Predicate<JSONObject> f, LocalDateTime from, LocalDateTime to, String cur) {
        Sum s = new Sum();
        for (Order o : orders)
            if (!o.at.isBefore(from) && o.at.isBefore(to) && f.test(o.o)) add(s, o.o, cur);
        return s;
    }

    void add(Sum s, JSONObject o, String cur) {
        double k = rate(o.getString("currency")) / rate(cur);
        s.amount += o.getDouble("amount") * k;
        s.net += o.getDouble("net_amount") * k;
        s.volume += o.getLong("volume");
        s.items += o.getLong("order_items");
    }

    static String fmt(double v) { return String.format(Locale.ROOT, "%.2f", v); }

    /** Change from prev to cur in percent, or null when there is nothing to compare with. */
    static Object ratio(double cur, double prev) { return prev == 0 ? JSONObject.NULL : fmt((cur - prev) / prev * 100); }

    /**
     * The days [start, end] of a request's c_date_type: 1 today, 2 yesterday, 3 last 7 days, 4 custom (start_date,
     * end_date as yyyy-MM-dd), 5 last 30 days, 6 this month, 7 last month. The last-N-days periods end today.
     */
    static LocalDate[] period(JSONObject b) {
        LocalDate t = LocalDate.now();
        switch (b.optInt("c_date_type", 3)) {
            case 1: return new LocalDate[]{t, t};
            case 2: return new LocalDate[]{t.minusDays(1), t.minusDays(1)};
            case 3: return new LocalDate[]{t.minusDays(6), t};
            case 5: return new LocalDate[]{t.minusDays(29), t};
            case 6: return new LocalDate[]{t.withDayOfMonth(1), t};
            case 7: return new LocalDate[]{t.minusMonths(1).withDayOfMonth(1), t.withDayOfMonth(1).minusDays(1)};
            case 4:
                try {
                    LocalDate s = LocalDate.parse(b.getString("start_date")), e = LocalDate.parse(b.getString("end_date"));
                    if (e.isBefore(s)) throw new Fail(400, "end_date is before start_date");
                    return new LocalDate[]{s, e};
                } catch (RuntimeException e) {
                    if (e instanceof Fail) throw e;
                    throw new Fail(400, "A custom period needs start_date and end_date as yyyy-MM-dd");
                }
            default: throw new Fail(400, "Unknown c_date_type: " + b.opt("c_date_type"));
        }
    }

    private JSONObject money(JSONObject o, String prefix, Sum s, boolean net) {
        String a = prefix.isEmpty() ? "amount" : prefix + "Amount";
        o.put(a, fmt(s.amount)).put(prefix.isEmpty() ? "volume" : prefix + "Volume", String.valueOf(s.volume));
        if (net) o.put(prefix.isEmpty() ? "netAmount" : prefix + "NetAmount", fmt(s.net));
        else o.put(prefix.isEmpty() ? "orderItems" : prefix + "OrderItems", String.valueOf(s.items));
        return o;
    }

    /** Today's sales hour by hour, each hour next to the same hour yesterday (TopSalesDataBean). */
    private Object todaySales(Req r) {
        Predicate<JSONObject> f = filter(r);
        String cur = currency(r);
        LocalDateTime day = LocalDate.now().atStartOfDay();
        JSONArray list = new JSONArray();
        for (int h = 0; h < 24; h++) {
            LocalDateTime from = day.plusHours(h);
            String hh = String.format("%02d:00", h);
            JSONObject item = new JSONObject().put("date", day.toLocalDate().toString()).put("time", hh).put("displayTime", hh);
            money(item, "", sum(f, from, from.plusHours(1), cur), false);
            list.put(money(item, "chain", sum(f, from.minusDays(1), from.minusDays(1).plusHours(1), cur), false));
        }
        JSONObject total = money(new JSONObject(), "", sum(f, day, day.plusDays(1), cur), false);
        money(total, "chain", sum(f, day.minusDays(1), day, cur), false);
        String latest = day.toLocalDate().toString();
        for (Order o : orders)
            if (o.at.toLocalDate().equals(day.toLocalDate()) && f.test(o.o) && o.o.getString("datetime").compareTo(latest) > 0) latest = o.o.getString("datetime");
        return new JSONObject().put("currencyCode", cur).put("currencyIcon", icon(cur)).put("latestDate", latest).put("list", list).put("total", total);
    }

    String icon(String cur) { return data.getJSONObject("currencies").getJSONObject(cur).getString("icon"); }

    /** Sales of the period by day (or by hour for one day, time_type 1) next to the previous period; totals also against last year. */
    private Object performanceTrend(Req r) {
        Predicate<JSONObject> f = filter(r);
        String cur = currency(r);
        LocalDate[] p = period(r.body);
        long days = ChronoUnit.DAYS.between(p[0], p[1]) + 1;
        boolean hourly = r.body.optInt("time_type", days == 1 ? 1 : 2) == 1;
        if (hourly && days > 1) throw new Fail(400, "An hourly trend needs a one-day period");
        LocalDateTime start = p[0].atStartOfDay(), end = p[1].plusDays(1).atStartOfDay();
        JSONArray list = new JSONArray();
        for (LocalDateTime from = start; from.isBefore(end); from = hourly ? from.plusHours(1) : from.plusDays(1)) {
            LocalDateTime to = hourly ? from.plusHours(1) : from.plusDays(1);
            JSONObject item = new JSONObject().put("rDate", hourly ? from.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:00")) : from.toLocalDate().toString())
                    .put("displayTime", from.format(DateTimeFormatter.ofPattern(hourly ? "HH:00" : "MM-dd")))
                    .put("weekDay", from.getDayOfWeek().getDisplayName(java.time.format.TextStyle.SHORT, Locale.ENGLISH));
            money(item, "", sum(f, from, to, cur), true);
            list.put(money(item, "chain", sum(f, from.minusDays(days), to.minusDays(days), cur), true));
        }
        Sum now = sum(f, start, end, cur), chain = sum(f, start.minusDays(days), end.minusDays(days), cur),
                ly = sum(f, start.minusYears(1), end.minusYears(1), cur);
        JSONObject total = money(new JSONObject(), "current", now, true);
        money(total, "chain", chain, true);
        money(total, "lastYear", ly, true);
        for (String k : new String[]{"chain", "lastYear"}) {
            Sum s = k.equals("chain") ? chain : ly;
            total.put(k + "AmountRatio", ratio(now.amount, s.amount)).put(k + "NetAmountRatio", ratio(now.net, s.net))
                    .put(k + "VolumeRatio", ratio(now.volume, s.volume));
        }
        return new JSONObject().put("currencyCode", cur).put("currencyIcon", icon(cur)).put("list", list).put("total", total);
    }

    /** Best sellers of today (call_type 1) or of the period, grouped by dimension, ranked by index_name, paged by offset/length. */
    private Object topSales(Req r) {
        String dim = r.body.optString("dimension", "asin"), index = r.body.optString("index_name", "amount")
                .replace("orderItems", "order_items"); // the best-seller page names it as the home spanner does
        if (!Set.of("asin", "parent_asin", "msku", "sku").contains(dim)) throw new Fail(400, "Unknown dimension: " + dim);
        if (!Set.of("amount", "volume", "order_items").contains(index)) throw new Fail(400, "Unknown index_name: " + index);
        int offset = r.body.optInt("offset", 0), length = r.body.optInt("length", 10);
        if (offset < 0 || length < 1 || length > 100) throw new Fail(400, "offset must be >= 0 and length 1 to 100");
        LocalDate[] p = r.body.optInt("call_type", 2) == 1 ? new LocalDate[]{LocalDate.now(), LocalDate.now()} : period(r.body);
        Predicate<JSONObject> f = filter(r);
        String cur = currency(r);
        Map<String, Sum> sums = new HashMap<>();
        Map<String, JSONObject> first = new HashMap<>();
        Map<String, Set<Integer>> sids = new HashMap<>();
        for (Order o : orders) {
            if (o.at.isBefore(p[0].atStartOfDay()) || !o.at.isBefore(p[1].plusDays(1).atStartOfDay()) || !f.test(o.o)) continue;
            String key = o.o.getString(dim);
            add(sums.computeIfAbsent(key, k -> new Sum()), o.o, cur);
            first.putIfAbsent(key, o.o);
            sids.computeIfAbsent(key, k -> new TreeSet<>()).add(o.o.getInt("sid"));
        }
        List<String> keys = new ArrayList<>(sums.keySet());
        Comparator<String> by = Comparator.comparingDouble(k -> index.equals("amount") ? sums.get(k).amount
                : index.equals("volume") ? sums.get(k).volume : sums.get(k).items);
        keys.sort(by.reversed().thenComparing(Comparator.naturalOrder()));
        JSONArray list = new JSONArray();
        for (int i = offset; i < Math.min(keys.size(), offset + length); i++) {
            String k = keys.get(i);
            JSONObject o = first.get(k);
            JSONArray sellers = new JSONArray();
            for (int sid : sids.get(k)) {
                JSONObject shop = find("shops", "sid", sid), c = find("countries", "mid", shop.getInt("mid"));
                sellers.put(new JSONObject().put("sid", String.valueOf(sid)).put("sellerName", shop.getString("name"))
                        .put("countryCode", c.getString("site")).put("countryName", c.getString("name")));
            }
            list.put(money(new JSONObject().put("rank", i + 1).put(dim, k).put("name", o.getString("name")).put("imageUrl", o.getString("image"))
                    .put("currencyCode", cur).put("currencyIcon", icon(cur)).put("sellerNames", sellers), "", sums.get(k), false));
        }
        return new JSONObject().put("list", list).put("total", keys.size());
    }

    /** Stock of the requested shops by warehouse kind: units fulfillable and shipped, valued in the requested currency (HomeStockInfo). */
    private Object stockInfo(Req r) {
        Predicate<JSONObject> f = filter(r);
        String cur = currency(r);
        JSONObject out = new JSONObject().put("currencyIcon", icon(cur));
        long fq = 0, sq = 0;
        double fv = 0, sv = 0;
        for (String kind : new String[]{"fba", "local", "awd", "oversea"}) {
            long kf = 0, ks = 0;
            double kfv = 0, ksv = 0;
            for (Object x : data.getJSONArray("stock")) {
                JSONObject s = (JSONObject) x;
                if (!kind.equals(s.getString("warehouse")) || !f.test(s)) continue;
                double cost = s.getDouble("unit_cost") * rate(s.getString("currency")) / rate(cur);
                kf += s.getLong("fulfillable");
                ks += s.getLong("shipped");
                kfv += s.getLong("fulfillable") * cost;
                ksv += s.getLong("shipped") * cost;
            }
            out.put(kind, new JSONObject().put("currencyIcon", icon(cur)).put("fulfillableQuantity", String.valueOf(kf))
                    .put("shippedQuantity", String.valueOf(ks)).put("totalQuantity", String.valueOf(kf + ks))
                    .put("fulfillableWhsValue", fmt(kfv)).put("shippedWhsValue", fmt(ksv)).put("totalWhsValue", fmt(kfv + ksv)));
            fq += kf; sq += ks; fv += kfv; sv += ksv;
        }
        return out.put("fulfillableQuantityTotal", String.valueOf(fq)).put("shippedQuantityTotal", String.valueOf(sq))
                .put("totalFulfillableWhsValue", fmt(fv)).put("totalShippedWhsValue", fmt(sv));
    }
}
