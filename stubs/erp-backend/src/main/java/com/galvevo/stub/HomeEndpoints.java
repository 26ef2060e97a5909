/*
 * HomeEndpoints: the home dashboard's API beyond the four cards that ErpBackend serves itself (the paths of the
 * app's HomePaths table in ApiHomeService.kt): date labels of the periods, multi-platform filters, best-seller and stock
 * drill-downs, profit (by order date and by settlement date), advertising overview and analyses, approvals waiting.
 * Every figure is computed from the stand-in's orders and stock (erp-data.json) and its ads (home-data.json) for the
 * requested shops (mids, sids, principal_uids), period (c_date_type, see ErpBackend.period) and currency.
 */
package com.galvevo.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.function.Function;
import java.util.function.Predicate;

final class HomeEndpoints {
    private final ErpBackend b;
    private final JSONObject home;

    HomeEndpoints(ErpBackend b) {
        this.b = b;
        try (InputStream in = HomeEndpoints.class.getResourceAsStream("/home-data.json")) {
            home = new JSONObject(new String(Objects.requireNonNull(in, "home-data.json missing").readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    void register() {
        b.micro("GET", "/app/micro/other/platforms", r -> platforms());
        b.micro("GET", "/app/micro/other/platformCountry", this::platformCountries);
        b.micro("GET", "/app/micro/other/platformShop", this::platformShops);
        b.micro("POST", "/app/micro/other/mptTime", r -> dateLabels());
        b.micro("POST", "/app/micro/home/dateRange", r -> dateLabels());
        b.micro("POST", "/app/micro/home/stockInfoDrill", this::stockDrill);
        b.micro("POST", "/app/micro/home/auditCount", this::auditCount);
        b.micro("POST", "/app/micro/home/profit", r -> profitCard(r, true));
        b.micro("POST", "/app/micro/home/orderProfit", r -> profitCard(r, false).put("cgPricePermission", "1"));
        b.micro("POST", "/app/micro/home/profit/summaryOrder", r -> profitSummary(r, false));
        b.micro("POST", "/app/micro/home/profit/summarySettlement", r -> profitSummary(r, true));
        for (String dim : new String[]{"asin", "parentAsin", "msku"}) {
            String key = dim.equals("parentAsin") ? "parent_asin" : dim;
            b.micro("POST", "/app/micro/home/profit/" + dim + "Order", r -> profitList(r, key, false));
            b.micro("POST", "/app/micro/home/profit/" + dim + "Settlement", r -> profitList(r, key, true));
        }
        b.micro("POST", "/app/micro/home/adv/overview", this::advOverview);
        b.micro("POST", "/app/micro/home/adv/country", r -> advShare(r, true));
        b.micro("POST", "/app/micro/home/adv/profile", r -> advShare(r, false));
        b.micro("POST", "/app/micro/home/adv/topAsin", this::advTopAsin);
    }

    // ------------------------------------------------------------------ filters and periods
    private JSONArray platforms() {
        return new JSONArray(home.getJSONArray("platforms").toString());
    }

    private static String platformCode() { return "1"; }

    /** The countries of the Amazon platform that hold shops the user may see (PlatformCountryBean). */
    private JSONArray platformCountries(ErpBackend.Req r) {
        JSONArray out = new JSONArray();
        for (Object x : b.data.getJSONArray("countries")) {
            JSONObject c = (JSONObject) x;
            if (visibleShops(r, c.getInt("mid")).isEmpty()) continue;
            String cur = c.getString("currency");
            out.put(new JSONObject().put("id", c.getInt("mid")).put("mid", c.getInt("mid")).put("site", c.getString("site"))
                    .put("platform_code", platformCode()).put("site_code", c.getString("site")).put("name", c.getString("name"))
                    .put("area_code", c.getString("region")).put("currency_code", cur).put("iso_code", c.getString("site"))
                    .put("site_text", c.getString("name")).put("site_url", "").put("currency_icon", b.icon(cur)).put("marketplace_id", "M" + c.getInt("mid")));
        }
        return out;
    }

    private List<JSONObject> visibleShops(ErpBackend.Req r, int mid) {
        List<JSONObject> out = new ArrayList<>();
        for (Object s : b.data.getJSONArray("shops"))
            if (((JSONObject) s).getInt("mid") == mid && ErpBackend.maySee(r.user(), ((JSONObject) s).getInt("sid"))) out.add((JSONObject) s);
        return out;
    }

    /** The stores (shops) the user may see (PlatformStoreBeanResp). */
    private JSONArray platformShops(ErpBackend.Req r) {
        JSONArray out = new JSONArray();
        for (Object x : b.data.getJSONArray("countries")) {
            JSONObject c = (JSONObject) x;
            for (JSONObject s : visibleShops(r, c.getInt("mid")))
                out.put(new JSONObject().put("store_id", "S" + s.getInt("sid")).put("s_id", s.getInt("sid")).put("platform_code", platformCode())
                        .put("site_code", c.getString("site")).put("status", 1).put("name", s.getString("name")).put("seller_name", s.getString("name"))
                        .put("is_sync", 1).put("country_code", c.getString("site")).put("currency", c.getString("currency"))
                        .put("rate", String.valueOf(b.rate(c.getString("currency")))).put("platform_name", "Amazon")
                        .put("site_name_cn", c.getString("name")).put("region", c.getString("region")));
        }
        return out;
    }

    /** The date labels of the periods of ErpBackend.period (SpannerTime). */
    static JSONObject dateLabels() {
        JSONObject out = new JSONObject();
        String[] keys = {"today", "yesterday", "recent_7_days", null, "recent_30_days", "current_month", "last_month"};
        for (int type = 1; type <= 7; type++) {
            if (keys[type - 1] == null) continue;
            LocalDate[] p = ErpBackend.period(new JSONObject().put("c_date_type", type));
            out.put(keys[type - 1], p[0].equals(p[1]) ? p[0].toString() : p[0] + "~" + p[1]);
        }
        return out;
    }

    private static LocalDateTime[] span(LocalDate[] p) { return new LocalDateTime[]{p[0].atStartOfDay(), p[1].plusDays(1).atStartOfDay()}; }

    private static LocalDate[] previous(LocalDate[] p) {
        long days = ChronoUnit.DAYS.between(p[0], p[1]) + 1;
        return new LocalDate[]{p[0].minusDays(days), p[1].minusDays(days)};
    }

    private static List<LocalDate> days(LocalDate[] p) {
        List<LocalDate> out = new ArrayList<>();
        for (LocalDate d = p[0]; !d.isAfter(p[1]); d = d.plusDays(1)) out.add(d);
        return out;
    }

    private static int offset(ErpBackend.Req r) { return Math.max(0, r.body().optInt("offset", 0)); }
    private static int length(ErpBackend.Req r) { return Math.max(1, Math.min(100, r.body().optInt("length", 20))); }

    // ------------------------------------------------------------------ stock drill-down
    /** Stock by product (dimension asin or msku), sorted by sort_field, descending (HomeStockInfoDill). */
    private JSONObject stockDrill(ErpBackend.Req r) {
        String dim = r.body().optString("dimension", "asin");
        if (!Set.of("asin", "msku").contains(dim)) throw new ErpBackend.Fail(400, "Unknown dimension: " + dim);
        String sort = r.body().optString("sort_field", "fulfillableQuantity");
        if (!Set.of("fulfillableQuantity", "shippedQuantity", "totalQuantity").contains(sort)) throw new ErpBackend.Fail(400, "Unknown sort_field: " + sort);
        Predicate<JSONObject> f = b.filter(r);
        Map<String, long[]> qty = new LinkedHashMap<>();
        Map<String, JSONObject> first = new HashMap<>();
        Map<String, Set<Integer>> sids = new HashMap<>();
        Map<String, Set<String>> skus = new HashMap<>();
        for (Object x : b.data.getJSONArray("stock")) {
            JSONObject s = (JSONObject) x;
            if (!f.test(s)) continue;
            String key = s.getString(dim);
            long[] q = qty.computeIfAbsent(key, k -> new long[2]);
            q[0] += s.getLong("fulfillable");
            q[1] += s.getLong("shipped");
            first.putIfAbsent(key, s);
            sids.computeIfAbsent(key, k -> new TreeSet<>()).add(s.getInt("sid"));
            skus.computeIfAbsent(key, k -> new TreeSet<>()).add(s.getString("msku"));
        }
        List<String> keys = new ArrayList<>(qty.keySet());
        Function<String, Long> value = k -> sort.equals("fulfillableQuantity") ? qty.get(k)[0] : sort.equals("shippedQuantity") ? qty.get(k)[1] : qty.get(k)[0] + qty.get(k)[1];
        keys.sort(Comparator.comparing(value).reversed().thenComparing(Comparator.naturalOrder()));
        JSONArray list = new JSONArray();
        for (int i = offset(r); i < Math.min(keys.size(), offset(r) + length(r)); i++) {
            String k = keys.get(i);
            long[] q = qty.get(k);
            String name = productName(first.get(k).getString("msku"));
            // days the fulfillable units last at the last 30 days' pace
            long sold = 0;
            LocalDateTime from = LocalDate.now().minusDays(29).atStartOfDay();
            for (ErpBackend.Order o : b.orders)
                if (!o.at().isBefore(from) && k.equals(o.o().optString(dim)) && sids.get(k).contains(o.o().getInt("sid"))) sold += o.o().getLong("volume");
            list.put(new JSONObject().put("name", k).put("itemName", name).put("imageUrl", productImage(first.get(k).getString("msku")))
                    .put("localSkus", new JSONArray(skus.get(k))).put("sellerNames", sellers(sids.get(k)))
                    .put("fulfillableQuantity", String.valueOf(q[0])).put("shippedQuantity", String.valueOf(q[1]))
                    .put("receivingQuantity", "0").put("totalQuantity", String.valueOf(q[0] + q[1]))
                    .put("availableDays", sold == 0 ? "-" : String.valueOf(q[0] * 30 / sold)).put("fbmAvailableDays", "-"));
        }
        return new JSONObject().put("list", list).put("total", keys.size());
    }

    private String productName(String msku) {
        for (ErpBackend.Order o : b.orders) if (o.o().getString("msku").equals(msku)) return o.o().getString("name");
        return msku;
    }

    private String productImage(String msku) {
        for (ErpBackend.Order o : b.orders) if (o.o().getString("msku").equals(msku)) return o.o().getString("image");
        return "";
    }

    private JSONArray sellers(Set<Integer> sids) {
        JSONArray out = new JSONArray();
        for (int sid : sids) {
            JSONObject shop = b.find("shops", "sid", sid), c = b.find("countries", "mid", shop.getInt("mid"));
            out.put(new JSONObject().put("sid", String.valueOf(sid)).put("sellerName", shop.getString("name"))
                    .put("countryCode", c.getString("site")).put("countryName", c.getString("name")));
        }
        return out;
    }

    // ------------------------------------------------------------------ approvals
    private JSONObject auditCount(ErpBackend.Req r) {
        int pending = 0, mine = 0;
        for (Object x : home.getJSONArray("approvals")) {
            JSONObject a = (JSONObject) x;
            if (!a.getString("status").equals("pending")) continue;
            pending++;
            if (a.getInt("uid") == r.user().getInt("uid")) mine++;
        }
        return new JSONObject().put("approvePendingCount", mine).put("total", pending).put("cur_date", LocalDate.now().toString());
    }

    // ------------------------------------------------------------------ profit
    /** Income, expense and profit of a set of orders: income the net amount, expense the goods' cost and the ad spend. */
    static final class Profit {
        double income, cost, ads;
        double expense() { return cost + ads; }
        double profit() { return income - expense(); }
        double rate() { return income == 0 ? 0 : profit() / income * 100; }
        void add(Profit p) { income += p.income; cost += p.cost; ads += p.ads; }
    }

    private double unitCost(String msku, String cur) {
        for (Object x : b.data.getJSONArray("stock")) {
            JSONObject s = (JSONObject) x;
            if (s.getString("msku").equals(msku)) return s.getDouble("unit_cost") * b.rate(s.getString("currency")) / b.rate(cur);
        }
        return 0;
    }

    /** The day an order counts on: its own day, or (settlement) the day it is settled. */
    private LocalDate bookDay(ErpBackend.Order o, boolean settlement) {
        LocalDate d = o.at().toLocalDate();
        return settlement ? d.plusDays(home.getInt("settlement_delay_days")) : d;
    }

    /** Profit of each day of [p] (for the requested shops), by order date or settlement date. */
    private Map<LocalDate, Profit> profitByDay(ErpBackend.Req r, LocalDate[] p, boolean settlement) {
        Predicate<JSONObject> f = b.filter(r);
        String cur = b.currency(r);
        Map<LocalDate, Profit> out = new TreeMap<>();
        for (LocalDate d : days(p)) out.put(d, new Profit());
        for (ErpBackend.Order o : b.orders) {
            LocalDate d = bookDay(o, settlement);
            if (!out.containsKey(d) || !f.test(o.o())) continue;
            Profit pr = out.get(d);
            pr.income += o.o().getDouble("net_amount") * b.rate(o.o().getString("currency")) / b.rate(cur);
            pr.cost += o.o().getLong("volume") * unitCost(o.o().getString("msku"), cur);
        }
        for (JSONObject a : ads(r, p)) out.get(adDay(a)).ads += a.getDouble("spends") * b.rate(a.getString("currency")) / b.rate(cur);
        return out;
    }

    private static Profit total(Collection<Profit> ps) {
        Profit t = new Profit();
        ps.forEach(t::add);
        return t;
    }

    private JSONObject profitJson(Profit p, String icon) {
        return new JSONObject().put("currencyIcon", icon).put("totalIncome", ErpBackend.fmt(p.income)).put("totalExpense", ErpBackend.fmt(p.expense()))
                .put("grossProfit", ErpBackend.fmt(p.profit())).put("grossRate", ErpBackend.fmt(p.rate()));
    }

    /** The profit card (HomeProfitBean / OrderProfitListBean): the period, the previous period, the change, and each day. */
    private JSONObject profitCard(ErpBackend.Req r, boolean settlement) {
        LocalDate[] p = ErpBackend.period(r.body());
        String icon = b.icon(b.currency(r));
        Map<LocalDate, Profit> now = profitByDay(r, p, settlement);
        Profit cur = total(now.values()), prev = total(profitByDay(r, previous(p), settlement).values());
        JSONArray dayList = new JSONArray();
        now.forEach((d, pr) -> dayList.put(profitJson(pr, icon).put("postedDateLocale", d.toString())));
        JSONObject rate = new JSONObject().put("totalIncome", ErpBackend.ratio(cur.income, prev.income))
                .put("totalExpense", ErpBackend.ratio(cur.expense(), prev.expense())).put("grossProfit", ErpBackend.ratio(cur.profit(), prev.profit()))
                .put("grossRate", ErpBackend.fmt(cur.rate() - prev.rate()));
        return new JSONObject().put("current", profitJson(cur, icon)).put("chainCompare", profitJson(prev, icon))
                .put("chainCompareRate", rate).put("dayList", dayList).put("cur_date", LocalDate.now().toString());
    }

    private JSONArray customLine(Profit p, String icon) {
        JSONArray out = new JSONArray();
        out.put(new JSONObject().put("name", "收入").put("prefix", icon).put("suffix", "").put("value", ErpBackend.fmt(p.income)));
        out.put(new JSONObject().put("name", "商品成本").put("prefix", icon).put("suffix", "").put("value", ErpBackend.fmt(p.cost)));
        out.put(new JSONObject().put("name", "广告花费").put("prefix", icon).put("suffix", "").put("value", ErpBackend.fmt(p.ads)));
        out.put(new JSONObject().put("name", "毛利润").put("prefix", icon).put("suffix", "").put("value", ErpBackend.fmt(p.profit())));
        out.put(new JSONObject().put("name", "毛利率").put("prefix", "").put("suffix", "%").put("value", ErpBackend.fmt(p.rate())));
        return out;
    }

    /** The profit analysis (ProfitAnalysis): chart points, the period's lines, and each day's lines. */
    private JSONObject profitSummary(ErpBackend.Req r, boolean settlement) {
        LocalDate[] p = ErpBackend.period(r.body());
        String icon = b.icon(b.currency(r));
        Map<LocalDate, Profit> now = profitByDay(r, p, settlement);
        JSONArray chart = new JSONArray(), dayList = new JSONArray();
        now.forEach((d, pr) -> {
            chart.put(new JSONObject().put("currencyIcon", icon).put("grossProfit", ErpBackend.fmt(pr.profit()))
                    .put("grossRate", ErpBackend.fmt(pr.rate())).put("postedDateLocale", d.toString()));
            dayList.put(new JSONObject().put("postedDateLocale", d.toString()).put("customLine", customLine(pr, icon)));
        });
        JSONObject total = new JSONObject().put("postedDateLocale", p[0] + "~" + p[1]).put("customLine", customLine(total(now.values()), icon));
        return new JSONObject().put("chartList", chart).put("total", total).put("dayList", dayList).put("cgPricePermission", "1")
                .put("cur_date", LocalDate.now().toString());
    }

    /** Profit by product (asin, parent_asin or msku), highest first, paged (HomeProfitBeanResp of ProfitBean). */
    private JSONObject profitList(ErpBackend.Req r, String dim, boolean settlement) {
        LocalDate[] p = ErpBackend.period(r.body());
        Predicate<JSONObject> f = b.filter(r);
        String cur = b.currency(r), icon = b.icon(cur);
        Map<String, Profit> by = new HashMap<>();
        Map<String, JSONObject> first = new HashMap<>();
        for (ErpBackend.Order o : b.orders) {
            LocalDate d = bookDay(o, settlement);
            if (d.isBefore(p[0]) || d.isAfter(p[1]) || !f.test(o.o())) continue;
            String key = o.o().getString(dim);
            Profit pr = by.computeIfAbsent(key, k -> new Profit());
            pr.income += o.o().getDouble("net_amount") * b.rate(o.o().getString("currency")) / b.rate(cur);
            pr.cost += o.o().getLong("volume") * unitCost(o.o().getString("msku"), cur);
            first.putIfAbsent(key, o.o());
        }
        for (JSONObject a : ads(r, p)) {
            String key = null;
            for (Map.Entry<String, JSONObject> e : first.entrySet()) if (e.getValue().getString("asin").equals(a.getString("asin"))) key = e.getKey();
            if (key != null) by.get(key).ads += a.getDouble("spends") * b.rate(a.getString("currency")) / b.rate(cur);
        }
        List<String> keys = new ArrayList<>(by.keySet());
        keys.sort(Comparator.comparingDouble((String k) -> by.get(k).profit()).reversed().thenComparing(Comparator.naturalOrder()));
        JSONArray list = new JSONArray();
        for (int i = offset(r); i < Math.min(keys.size(), offset(r) + length(r)); i++) {
            String k = keys.get(i);
            JSONObject o = first.get(k);
            list.put(profitJson(by.get(k), icon).put("asin", o.getString("asin")).put("parentAsin", o.getString("parent_asin"))
                    .put("msku", o.getString("msku")).put("name", o.getString("name")).put("imageUrl", o.getString("image")));
        }
        return new JSONObject().put("list", list).put("total", keys.size()).put("offset", offset(r)).put("length", length(r));
    }

    // ------------------------------------------------------------------ advertising
    private LocalDate adDay(JSONObject a) { return LocalDate.now().minusDays(a.getInt("days_ago")); }

    /** The ad rows of [p] for the requested shops (mids, sids; principals own shops through their orders, so they don't narrow ads). */
    private List<JSONObject> ads(ErpBackend.Req r, LocalDate[] p) {
        Set<String> mids = ErpBackend.ids(r.body().opt("mids")), sids = ErpBackend.ids(r.body().opt("sids"));
        List<JSONObject> out = new ArrayList<>();
        for (Object x : home.getJSONArray("ads")) {
            JSONObject a = (JSONObject) x;
            LocalDate d = adDay(a);
            if (d.isBefore(p[0]) || d.isAfter(p[1])) continue;
            int sid = a.getInt("sid");
            String mid = String.valueOf(b.find("shops", "sid", sid).getInt("mid"));
            if (!ErpBackend.maySee(r.user(), sid) || (!mids.isEmpty() && !mids.contains(mid)) || (!sids.isEmpty() && !sids.contains(String.valueOf(sid)))) continue;
            out.add(a);
        }
        return out;
    }

    static final class Ad {
        double spends, sales, storeSales;
        long orders, clicks, impressions;
        double acos() { return sales == 0 ? 0 : spends / sales * 100; }
        double acoas() { return storeSales == 0 ? 0 : spends / storeSales * 100; }
        double cvr() { return clicks == 0 ? 0 : orders * 100.0 / clicks; }
        double get(String field) {
            switch (field) {
                case "spends": return spends;
                case "sales": return sales;
                case "orders": return orders;
                case "clicks": return clicks;
                case "impressions": return impressions;
                case "acos": return acos();
                case "cvr": return cvr();
                default: throw new ErpBackend.Fail(400, "Unknown field: " + field);
            }
        }
    }

    private Ad adSum(ErpBackend.Req r, LocalDate[] p, String cur) {
        Ad s = new Ad();
        for (JSONObject a : ads(r, p)) addAd(s, a, cur);
        s.storeSales = b.sum(b.filter(r), p[0].atStartOfDay(), p[1].plusDays(1).atStartOfDay(), cur).amount;
        return s;
    }

    private void addAd(Ad s, JSONObject a, String cur) {
        double k = b.rate(a.getString("currency")) / b.rate(cur);
        s.spends += a.getDouble("spends") * k;
        s.sales += a.getDouble("sales") * k;
        s.orders += a.getLong("orders");
        s.clicks += a.getLong("clicks");
        s.impressions += a.getLong("impressions");
    }

    /** The ad overview (OverviewAnalysisBean): the period against the previous one, and (with_daily) each day. */
    private JSONObject advOverview(ErpBackend.Req r) {
        LocalDate[] p = ErpBackend.period(r.body());
        String cur = b.currency(r);
        Ad now = adSum(r, p, cur), prev = adSum(r, previous(p), cur);
        JSONObject c = new JSONObject().put("currency", b.icon(cur));
        compare(c, "spends", now.spends, prev.spends, true);
        compare(c, "sales", now.sales, prev.sales, true);
        compare(c, "orders", now.orders, prev.orders, false);
        compare(c, "acos", now.acos(), prev.acos(), true);
        compare(c, "cvr", now.cvr(), prev.cvr(), true);
        compare(c, "spendsOfStoreSalesPercent", now.acoas(), prev.acoas(), true);
        c.put("clicks", String.valueOf(now.clicks)).put("impressions", String.valueOf(now.impressions));
        JSONObject out = new JSONObject().put("compare", c);
        if (r.body().optBoolean("with_daily", true)) {
            JSONArray key = new JSONArray(), spends = new JSONArray(), sales = new JSONArray(), orders = new JSONArray(),
                    acos = new JSONArray(), acoas = new JSONArray(), cvr = new JSONArray();
            for (LocalDate d : days(p)) {
                Ad a = adSum(r, new LocalDate[]{d, d}, cur);
                key.put(d.format(DateTimeFormatter.ofPattern("MM-dd")));
                spends.put(ErpBackend.fmt(a.spends)); sales.put(ErpBackend.fmt(a.sales)); orders.put(String.valueOf(a.orders));
                acos.put(ErpBackend.fmt(a.acos())); acoas.put(ErpBackend.fmt(a.acoas())); cvr.put(ErpBackend.fmt(a.cvr()));
            }
            out.put("daily", new JSONObject().put("currency", b.icon(cur)).put("key", key).put("spends", spends).put("sales", sales)
                    .put("orders", orders).put("acos", acos).put("acoas", acoas).put("cvr", cvr));
        }
        return out;
    }

    private static void compare(JSONObject c, String name, double now, double prev, boolean decimals) {
        c.put(name, decimals ? ErpBackend.fmt(now) : String.valueOf((long) now))
                .put(name + "Compare", decimals ? ErpBackend.fmt(prev) : String.valueOf((long) prev))
                .put(name + "ComparePercentage", ErpBackend.ratio(now, prev));
    }

    /** The share of [field] (spends, sales, orders, ...) by country or by ad profile (= shop) (AdvCountryShopOverview). */
    private JSONObject advShare(ErpBackend.Req r, boolean byCountry) {
        LocalDate[] p = ErpBackend.period(r.body());
        String cur = b.currency(r), field = r.body().optString("field", "spends");
        Map<Integer, Ad> by = new TreeMap<>();
        for (JSONObject a : ads(r, p)) {
            int key = byCountry ? b.find("shops", "sid", a.getInt("sid")).getInt("mid") : a.getInt("sid");
            addAd(by.computeIfAbsent(key, k -> new Ad()), a, cur);
        }
        Ad all = new Ad();
        by.values().forEach(a -> { all.spends += a.spends; all.sales += a.sales; all.orders += a.orders; all.clicks += a.clicks; all.impressions += a.impressions; });
        double sum = all.get(field);
        List<Integer> keys = new ArrayList<>(by.keySet());
        keys.sort(Comparator.comparingDouble((Integer k) -> by.get(k).get(field)).reversed());
        JSONArray list = new JSONArray();
        for (int k : keys) {
            JSONObject named = byCountry ? b.find("countries", "mid", k) : b.find("shops", "sid", k);
            double v = by.get(k).get(field);
            list.put(new JSONObject().put("currency", b.icon(cur)).put("desc", named.getString("name")).put("key", String.valueOf(k))
                    .put("percent", sum == 0 ? "0.00" : ErpBackend.fmt(v / sum * 100)).put("value", ErpBackend.fmt(v)));
        }
        JSONArray top = new JSONArray();
        for (int i = 0; i < Math.min(3, list.length()); i++) top.put(list.get(i));
        return new JSONObject().put("list", list).put("top", top)
                .put("summary", new JSONObject().put("value", ErpBackend.fmt(sum)).put("currency", b.icon(cur)));
    }

    /** Ads by asin and shop, ranked by [field], paged (ApiListResp of TopAsinAnalysisBean). */
    private JSONObject advTopAsin(ErpBackend.Req r) {
        LocalDate[] p = ErpBackend.period(r.body());
        String cur = b.currency(r), field = r.body().optString("field", "spends");
        Map<String, Ad> by = new HashMap<>();
        Map<String, JSONObject> first = new HashMap<>();
        for (JSONObject a : ads(r, p)) {
            String key = a.getString("asin") + "/" + a.getInt("sid");
            addAd(by.computeIfAbsent(key, k -> new Ad()), a, cur);
            first.putIfAbsent(key, a);
        }
        List<String> keys = new ArrayList<>(by.keySet());
        keys.sort(Comparator.comparingDouble((String k) -> by.get(k).get(field)).reversed().thenComparing(Comparator.naturalOrder()));
        JSONArray list = new JSONArray();
        for (int i = offset(r); i < Math.min(keys.size(), offset(r) + length(r)); i++) {
            String k = keys.get(i);
            JSONObject a = first.get(k), shop = b.find("shops", "sid", a.getInt("sid")), c = b.find("countries", "mid", shop.getInt("mid"));
            String title = a.getString("asin"), img = "";
            for (ErpBackend.Order o : b.orders)
                if (o.o().getString("asin").equals(a.getString("asin"))) { title = o.o().getString("name"); img = o.o().getString("image"); break; }
            Ad s = by.get(k);
            list.put(new JSONObject().put("key", k).put("asin", a.getString("asin")).put("asin_title", title).put("target_img_src", img)
                    .put("asin_stars", "4.5").put("asin_review_count", "0").put("country", c.getString("site")).put("currency", b.icon(cur))
                    .put("department_id", "").put("profile_id", String.valueOf(a.getInt("sid"))).put("profile_alias", shop.getString("name"))
                    .put("spends", ErpBackend.fmt(s.spends)).put("sales", ErpBackend.fmt(s.sales)).put("acos", ErpBackend.fmt(s.acos())));
        }
        return new JSONObject().put("list", list).put("total", keys.size());
    }
}
