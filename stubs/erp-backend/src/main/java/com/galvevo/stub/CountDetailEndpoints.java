package com.galvevo.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * The pages of a statistics row's detail (ApiCountService): its orders by nature (ad or natural, promoted or not), by buyer
 * region and by hour or weekday; its returns with their comments, by day, by reason and by region. Orders are those of
 * erp-data.json; whether an order came from an ad, was promoted, and its region, and the returns are in erp-count-detail.json.
 */
final class CountDetailEndpoints {
    private final ErpBackend b;
    private final JSONObject facts;

    /** A return: when, how many units, why, the buyer's comment, refunded or not, and the order it came from. */
    private record Return(LocalDateTime at, JSONObject r, JSONObject order, String region) {}
    private final List<Return> rets = new ArrayList<>();

    CountDetailEndpoints(ErpBackend b) {
        this.b = b;
        JSONObject d;
        try (InputStream in = CountDetailEndpoints.class.getResourceAsStream("/erp-count-detail.json")) {
            d = new JSONObject(new String(Objects.requireNonNull(in, "erp-count-detail.json missing").readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) { throw new UncheckedIOException(e); }
        facts = d.getJSONObject("order_facts");
        long shift = ChronoUnit.DAYS.between(LocalDate.parse(b.data.getString("today")), LocalDate.now());
        for (Object x : d.getJSONArray("returns")) {
            JSONObject r = (JSONObject) x;
            ErpBackend.Order o = b.orders.stream().filter(k -> key(k).equals(r.getString("order"))).findFirst().orElseThrow();
            rets.add(new Return(LocalDateTime.parse(r.getString("datetime"), ErpBackend.DT).plusDays(shift), r, o.o(), fact(o).getString("region")));
        }
    }

    void register() {
        b.micro("POST", "/app/micro/count/orderNature", this::nature);
        b.micro("POST", "/app/micro/count/orderRegion", this::region);
        b.micro("POST", "/app/micro/count/orderTimeDistribution", this::timeDistribution);
        b.micro("POST", "/app/micro/count/afterSales", this::afterSales);
        b.micro("POST", "/app/micro/count/returnTrendGraph", this::returnTrend);
        b.micro("POST", "/app/micro/count/returnReason", this::returnReason);
        b.micro("POST", "/app/micro/count/returnRegionRank", this::returnRegionRank);
    }

    /** An order's key in erp-count-detail.json: its datetime as erp-data.json has it, and its msku. */
    private String key(ErpBackend.Order o) {
        long shift = ChronoUnit.DAYS.between(LocalDate.parse(b.data.getString("today")), LocalDate.now());
        return o.at().minusDays(shift).format(ErpBackend.DT) + "|" + o.o().getString("msku");
    }

    private JSONObject fact(ErpBackend.Order o) { return facts.getJSONObject(key(o)); }

    /** The request's shops and principals, and its product: asin, parent_asin, msku or sku when given. */
    private Predicate<JSONObject> filter(ErpBackend.Req r) {
        Predicate<JSONObject> f = b.filter(r);
        for (String k : List.of("asin", "parent_asin", "msku", "sku")) {
            String v = r.body().optString(k, "");
            if (!v.isEmpty()) f = f.and(o -> v.equals(o.getString(k)));
        }
        return f;
    }

    private static LocalDateTime[] range(LocalDate[] p) { return new LocalDateTime[]{p[0].atStartOfDay(), p[1].plusDays(1).atStartOfDay()}; }

    /** The last [days] days up to today. */
    private static LocalDateTime[] lastDays(int days) { LocalDate t = LocalDate.now(); return range(new LocalDate[]{t.minusDays(days - 1), t}); }

    private static boolean in(LocalDateTime at, LocalDateTime[] p) { return !at.isBefore(p[0]) && at.isBefore(p[1]); }

    private List<ErpBackend.Order> orders(ErpBackend.Req r, LocalDateTime[] p) {
        Predicate<JSONObject> f = filter(r);
        List<ErpBackend.Order> out = new ArrayList<>();
        for (ErpBackend.Order o : b.orders) if (in(o.at(), p) && f.test(o.o())) out.add(o);
        return out;
    }

    private List<Return> returns(ErpBackend.Req r, LocalDateTime[] p) {
        Predicate<JSONObject> f = filter(r);
        List<Return> out = new ArrayList<>();
        for (Return x : rets) if (in(x.at(), p) && f.test(x.order())) out.add(x);
        out.sort(Comparator.comparing(Return::at).reversed());
        return out;
    }

    private static String pct(double part, double whole) { return whole == 0 ? "" : ErpBackend.fmt(part / whole * 100); }

    private JSONObject half(List<ErpBackend.Order> os, String cur) {
        ErpBackend.Sum s = new ErpBackend.Sum();
        for (ErpBackend.Order o : os) b.add(s, o.o(), cur);
        return new JSONObject().put("order_quantity", String.valueOf(s.items)).put("sales_total", b.icon(cur) + ErpBackend.fmt(s.amount));
    }

    /** Orders of the period split by ad/natural and promoted/not: counts, sales and the two shares. */
    private Object nature(ErpBackend.Req r) {
        String cur = b.currency(r);
        List<ErpBackend.Order> all = orders(r, range(ErpBackend.period(r.body()))), ads = new ArrayList<>(), pro = new ArrayList<>();
        for (ErpBackend.Order o : all) {
            if (fact(o).getBoolean("ad")) ads.add(o);
            if (fact(o).getBoolean("promo")) pro.add(o);
        }
        List<ErpBackend.Order> natural = new ArrayList<>(all), noPro = new ArrayList<>(all);
        natural.removeAll(ads);
        noPro.removeAll(pro);
        long n = all.stream().mapToLong(o -> o.o().getLong("order_items")).sum();
        Function<List<ErpBackend.Order>, Long> items = l -> l.stream().mapToLong(o -> o.o().getLong("order_items")).sum();
        JSONObject nature = new JSONObject().put("sum", half(all, cur)).put("ads", half(ads, cur)).put("nature", half(natural, cur))
                .put("pro", half(pro, cur)).put("no_pro", half(noPro, cur))
                .put("guang_gao", new JSONObject().put("first", pct(items.apply(ads), n)).put("second", pct(items.apply(natural), n)))
                .put("cu_xiao", new JSONObject().put("first", pct(items.apply(pro), n)).put("second", pct(items.apply(noPro), n)));
        return new JSONObject().put("nature", nature);
    }

    /** Sales of the last 7, 14 or 28 days (period 0, 1, 2) by buyer region, ranked by sort_field. */
    private Object region(ErpBackend.Req r) {
        String cur = b.currency(r), sort = r.body().optString("sort_field", "volume");
        if (!Set.of("volume", "amount", "order_items").contains(sort)) throw new ErpBackend.Fail(400, "Unknown sort_field: " + sort);
        int days = new int[]{7, 14, 28}[Math.max(0, Math.min(2, r.body().optInt("period", 0)))];
        Map<String, ErpBackend.Sum> by = new HashMap<>();
        for (ErpBackend.Order o : orders(r, lastDays(days))) b.add(by.computeIfAbsent(fact(o).getString("region"), k -> new ErpBackend.Sum()), o.o(), cur);
        List<Map.Entry<String, ErpBackend.Sum>> rows = new ArrayList<>(by.entrySet());
        rows.sort(Comparator.comparingDouble((Map.Entry<String, ErpBackend.Sum> e) ->
                sort.equals("amount") ? e.getValue().amount : sort.equals("volume") ? e.getValue().volume : e.getValue().items).reversed());
        JSONArray list = new JSONArray();
        for (Map.Entry<String, ErpBackend.Sum> e : rows)
            list.put(new JSONObject().put("rank", String.valueOf(list.length() + 1)).put("region", e.getKey()).put("volume", String.valueOf(e.getValue().volume))
                    .put("amount", ErpBackend.fmt(e.getValue().amount)).put("order_items", String.valueOf(e.getValue().items)));
        return new JSONObject().put("region", new JSONObject().put("code", 1).put("currency_code", cur).put("currency_icon", b.icon(cur))
                .put("list", list).put("total", String.valueOf(rows.size())).put("msg", ""));
    }

    /** max, min, mean and median of [v] over the buckets [names], with the buckets of the max and the min. */
    private static JSONObject stats(double[] v, String[] names, boolean money, String icon) {
        int hi = 0, lo = 0;
        for (int i = 1; i < v.length; i++) { if (v[i] > v[hi]) hi = i; if (v[i] < v[lo]) lo = i; }
        double[] s = v.clone();
        Arrays.sort(s);
        double median = s.length % 2 == 1 ? s[s.length / 2] : (s[s.length / 2 - 1] + s[s.length / 2]) / 2;
        Function<Double, String> f = x -> money || x % 1 != 0 ? ErpBackend.fmt(x) : String.valueOf(x.longValue());
        return new JSONObject().put("max", f.apply(v[hi])).put("min", f.apply(v[lo])).put("avg", f.apply(Arrays.stream(v).average().orElse(0)))
                .put("mid", f.apply(median)).put("max_time", names[hi]).put("min_time", names[lo]).put("currency_icon", money ? icon : "");
    }

    /** Sales of the period by hour of day (time_type 0) or day of week (1). */
    private Object timeDistribution(ErpBackend.Req r) {
        String cur = b.currency(r);
        boolean week = r.body().optInt("time_type", 0) == 1;
        int n = week ? 7 : 24;
        ErpBackend.Sum[] s = new ErpBackend.Sum[n];
        String[] names = new String[n];
        for (int i = 0; i < n; i++) {
            s[i] = new ErpBackend.Sum();
            names[i] = week ? java.time.DayOfWeek.of(i + 1).getDisplayName(TextStyle.SHORT, Locale.CHINA) : String.format("%02d:00", i);
        }
        for (ErpBackend.Order o : orders(r, range(ErpBackend.period(r.body()))))
            b.add(s[week ? o.at().getDayOfWeek().getValue() - 1 : o.at().getHour()], o.o(), cur);
        JSONArray list = new JSONArray();
        double[] volume = new double[n], amount = new double[n], items = new double[n];
        for (int i = 0; i < n; i++) {
            volume[i] = s[i].volume; amount[i] = s[i].amount; items[i] = s[i].items;
            list.put(new JSONObject().put("time", String.valueOf(i)).put("time_name", names[i]).put("volume", String.valueOf(s[i].volume))
                    .put("amount", ErpBackend.fmt(s[i].amount)).put("order_items", String.valueOf(s[i].items)));
        }
        String icon = b.icon(cur);
        return new JSONObject().put("time_distribution", new JSONObject().put("code", 1).put("currency_code", cur).put("currency_icon", icon)
                .put("list", list).put("total", String.valueOf(n)).put("msg", "").put("volume", stats(volume, names, false, icon))
                .put("amount", stats(amount, names, true, icon)).put("order", stats(items, names, false, icon)));
    }

    /** The returns of the period, newest first, as the buyers' comments. */
    private Object afterSales(ErpBackend.Req r) {
        JSONArray list = new JSONArray();
        List<Return> rs = returns(r, range(ErpBackend.period(r.body())));
        for (Return x : rs)
            list.put(new JSONObject().put("origin", 3).put("createTime", x.at().format(ErpBackend.DT)).put("params", x.r().getString("comment")));
        return new JSONObject().put("list", list).put("total", rs.size());
    }

    private JSONObject trend(ErpBackend.Req r, boolean refunds) {
        LocalDate[] p = ErpBackend.period(r.body());
        List<Return> rs = returns(r, range(p));
        List<ErpBackend.Order> os = orders(r, range(p));
        int n = (int) ChronoUnit.DAYS.between(p[0], p[1]) + 1;
        double[] v = new double[n];
        String[] names = new String[n];
        JSONArray list = new JSONArray();
        for (int i = 0; i < n; i++) {
            LocalDate day = p[0].plusDays(i);
            long sold = os.stream().filter(o -> o.at().toLocalDate().equals(day)).mapToLong(o -> o.o().getLong("volume")).sum();
            v[i] = rs.stream().filter(x -> x.at().toLocalDate().equals(day) && (!refunds || x.r().getBoolean("refunded"))).mapToLong(x -> x.r().getLong("quantity")).sum();
            names[i] = day.toString();
            list.put(new JSONObject().put("date", day.toString().substring(5)).put("all_date", day.toString())
                    .put("return_volume", String.valueOf((long) v[i])).put("return_rate", pct(v[i], sold)));
        }
        JSONObject s = stats(v, names, false, "");
        return new JSONObject().put("code", 1).put("msg", "").put("list", list).put("max", s.get("max")).put("min", s.get("min")).put("mean", s.get("avg"))
                .put("middle", s.get("mid")).put("max_time", s.get("max_time")).put("min_time", s.get("min_time"))
                .put("total", String.valueOf((long) Arrays.stream(v).sum()));
    }

    /** Units returned, and the refunded ones, day by day over the period. */
    private Object returnTrend(ErpBackend.Req r) {
        return new JSONObject().put("return_trend_graph", trend(r, false)).put("refund_trend_graph", trend(r, true));
    }

    /** Units returned in the period by reason, most first, with their share. */
    private Object returnReason(ErpBackend.Req r) {
        Map<String, Long> by = new HashMap<>();
        long total = 0;
        for (Return x : returns(r, range(ErpBackend.period(r.body())))) {
            by.merge(x.r().getString("reason"), x.r().getLong("quantity"), Long::sum);
            total += x.r().getLong("quantity");
        }
        List<Map.Entry<String, Long>> rows = new ArrayList<>(by.entrySet());
        rows.sort(Map.Entry.<String, Long>comparingByValue().reversed().thenComparing(Map.Entry.comparingByKey()));
        JSONArray list = new JSONArray();
        for (Map.Entry<String, Long> e : rows)
            list.put(new JSONObject().put("reason", e.getKey()).put("quantity", e.getValue()).put("ratio", pct(e.getValue(), total) + "%"));
        return new JSONObject().put("returnReasonVolume", list).put("totalSum", total).put("total", rows.size()).put("cur_date", LocalDate.now().toString());
    }

    /** Units returned over the last period_days days by buyer region, with the share of the region's units sold then. */
    private Object returnRegionRank(ErpBackend.Req r) {
        LocalDateTime[] p = lastDays(r.body().optInt("period_days", 7));
        Map<String, Long> back = new HashMap<>(), sold = new HashMap<>();
        for (Return x : returns(r, p)) back.merge(x.region(), x.r().getLong("quantity"), Long::sum);
        for (ErpBackend.Order o : orders(r, p)) sold.merge(fact(o).getString("region"), o.o().getLong("volume"), Long::sum);
        List<Map.Entry<String, Long>> rows = new ArrayList<>(back.entrySet());
        rows.sort(Map.Entry.<String, Long>comparingByValue().reversed().thenComparing(Map.Entry.comparingByKey()));
        JSONArray list = new JSONArray();
        for (Map.Entry<String, Long> e : rows)
            list.put(new JSONObject().put("rank", list.length() + 1).put("region", e.getKey()).put("returnVolume", e.getValue())
                    .put("returnRate", pct(e.getValue(), sold.getOrDefault(e.getKey(), 0L)) + "%"));
        return new JSONObject().put("list", list).put("total", rows.size());
    }
}
