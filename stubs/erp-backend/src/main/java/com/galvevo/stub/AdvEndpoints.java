package com.galvevo.stub;

import com.galvevo.stub.ErpBackend.Fail;
import com.galvevo.stub.ErpBackend.Req;
import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.function.Predicate;

import static com.galvevo.stub.ErpBackend.fmt;
import static com.galvevo.stub.ErpBackend.ids;

/** Advertising (ApiAdvService): ad profiles, overview, top 10 and daily trend, campaign pages with budget/state changes, portfolios, search terms, keywords. */
final class AdvEndpoints {
    static final String[] METRICS = {"impressions", "clicks", "spends", "sales", "orders"};
    private final ErpBackend b;
    private final JSONObject ad;

    AdvEndpoints(ErpBackend b) {
        this.b = b;
        try (InputStream in = AdvEndpoints.class.getResourceAsStream("/erp-adv.json")) {
            ad = new JSONObject(new String(Objects.requireNonNull(in).readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) { throw new IllegalStateException(e); }
        b.micro("POST", "/app/micro/adv/profiles", r -> page(profiles(r), r.body()));
        b.micro("POST", "/app/micro/adv/portfolios", r -> {
            Set<String> p = profileIds(r);
            String name = r.body().optString("name").toLowerCase();
            return page(list("portfolios", o -> p.contains(o.getString("profile_id")) && o.getString("name").toLowerCase().contains(name)), r.body());
        });
        b.micro("POST", "/app/micro/adv/overview", r -> {
            JSONObject t = total(campaigns(r), r);
            return t.put("currency", currency(r));
        });
        b.micro("POST", "/app/micro/adv/top10", r -> new JSONArray(sorted(rows(r), r).stream().limit(10).toList()));
        b.micro("POST", "/app/micro/adv/trend", r -> trend(campaigns(r), r));
        b.micro("POST", "/app/micro/adv/campaign/page", r -> page(sorted(rows(r), r), r.body()));
        b.micro("POST", "/app/micro/adv/campaign/budget", r -> {
            double v = r.body().optDouble("budget", Double.NaN);
            if (!(v > 0)) throw new Fail(400, "budget must be a positive number");
            return row(campaign(r).put("budget", fmt(v)), r);
        });
        b.micro("POST", "/app/micro/adv/campaign/state", r -> {
            String s = r.body().optString("state");
            if (!List.of("enabled", "paused", "archived").contains(s)) throw new Fail(400, "Unknown state: " + s);
            return row(campaign(r).put("state", s), r);
        });
        b.micro("POST", "/app/micro/adv/searchTerm/page", r -> page(sorted(terms(r), r), r.body()));
        b.micro("POST", "/app/micro/adv/keyword/negative", r -> addKeyword(r, "negative_keywords"));
        b.micro("POST", "/app/micro/adv/keyword/add", r -> addKeyword(r, "keywords"));
        b.micro("POST", "/app/micro/adv/keyword/negative/list", r -> {
            String c = r.body().optString("campaign_id"), g = r.body().optString("ad_group_id");
            return page(list("negative_keywords", o -> (c.isEmpty() || c.equals(o.getString("campaign_id")))
                    && (g.isEmpty() || g.equals(o.getString("ad_group_id")))), r.body());
        });
    }

    private List<JSONObject> list(String key, Predicate<JSONObject> f) {
        List<JSONObject> out = new ArrayList<>();
        for (Object x : ad.getJSONArray(key)) if (f.test((JSONObject) x)) out.add((JSONObject) x);
        return out;
    }

    /** The ad profiles of the shops the user may see. */
    private List<JSONObject> profiles(Req r) { return list("profiles", p -> ErpBackend.maySee(r.user(), p.getInt("sid"))); }

    /** profile_ids of the request among the user's, all of the user's when none is sent. */
    private Set<String> profileIds(Req r) {
        Set<String> want = ids(r.body().opt("profile_ids")), out = new HashSet<>();
        for (JSONObject p : profiles(r)) if (want.isEmpty() || want.contains(p.getString("profile_id"))) out.add(p.getString("profile_id"));
        return out;
    }

    private JSONObject profile(String id) { return list("profiles", p -> p.getString("profile_id").equals(id)).get(0); }

    private String currency(Req r) {
        String c = r.body().optString("currency", "");
        return c.isEmpty() || "原币种".equals(c) ? "USD" : c;
    }

    /** Campaigns of the request: profiles, sponsored_type, state, portfolio_ids and a name search. */
    private List<JSONObject> campaigns(Req r) {
        Set<String> p = profileIds(r), types = ids(r.body().opt("sponsored_type")), states = ids(r.body().opt("state")),
                pf = ids(r.body().opt("portfolio_ids"));
        String name = r.body().optString("name", "").toLowerCase(Locale.ROOT);
        return list("campaigns", c -> p.contains(c.getString("profile_id"))
                && (types.isEmpty() || types.contains(c.getString("ads_type")))
                && (states.isEmpty() || states.contains(c.getString("state")))
                && (pf.isEmpty() || pf.contains(c.getString("portfolio_id")))
                && c.getString("name").toLowerCase(Locale.ROOT).contains(name));
    }

    private JSONObject campaign(Req r) {
        String id = r.body().optString("campaign_id");
        List<JSONObject> l = list("campaigns", c -> c.getString("campaign_id").equals(id) && profileIds(r).contains(c.getString("profile_id")));
        if (l.isEmpty()) throw new Fail(404, "No such campaign: " + id);
        return l.get(0);
    }

    /** Days-ago range [from, to] of the request's period. */
    private long[] days(Req r) {
        LocalDate[] p = ErpBackend.period(r.body());
        LocalDate t = LocalDate.now();
        return new long[]{ChronoUnit.DAYS.between(p[1], t), ChronoUnit.DAYS.between(p[0], t)};
    }

    /** Sums a metric row [.., impressions, clicks, spends, sales, orders] at offset into m, money turned into cur. */
    private void add(double[] m, JSONArray row, int at, double k) {
        for (int i = 0; i < 5; i++) m[i] += row.getDouble(at + i) * (i == 2 || i == 3 ? k : 1);
    }

    private JSONObject metrics(double[] m, JSONObject o) {
        o.put("impressions", String.valueOf((long) m[0])).put("clicks", String.valueOf((long) m[1])).put("spends", fmt(m[2]))
                .put("sales", fmt(m[3])).put("orders", String.valueOf((long) m[4]))
                .put("ctr", m[0] == 0 ? "0.00" : fmt(m[1] / m[0] * 100)).put("cpc", m[1] == 0 ? "0.00" : fmt(m[2] / m[1]))
                .put("cvr", m[1] == 0 ? "0.00" : fmt(m[4] / m[1] * 100)).put("acos", m[3] == 0 ? "0.00" : fmt(m[2] / m[3] * 100))
                .put("roas", m[2] == 0 ? "0.00" : fmt(m[3] / m[2])).put("cpa", m[4] == 0 ? "0.00" : fmt(m[2] / m[4]));
        return o;
    }

    private double factor(String from, Req r) { return b.rate(from) / b.rate(currency(r)); }

    private double[] sum(JSONObject c, Req r) {
        long[] d = days(r);
        double[] m = new double[5];
        double k = factor(profile(c.getString("profile_id")).getString("currency"), r);
        for (Object x : c.getJSONArray("daily")) {
            JSONArray row = (JSONArray) x;
            if (row.getLong(0) >= d[0] && row.getLong(0) <= d[1]) add(m, row, 1, k);
        }
        return m;
    }

    private JSONObject total(List<JSONObject> cs, Req r) {
        double[] t = new double[5];
        for (JSONObject c : cs) {
            double[] m = sum(c, r);
            for (int i = 0; i < 5; i++) t[i] += m[i];
        }
        return metrics(t, new JSONObject());
    }

    /** The campaigns' metrics day by day over the period, oldest first (the panel's charts). */
    private JSONArray trend(List<JSONObject> cs, Req r) {
        long[] d = days(r);
        JSONArray out = new JSONArray();
        for (long day = d[1]; day >= d[0]; day--) {
            double[] m = new double[5];
            for (JSONObject c : cs) {
                double k = factor(profile(c.getString("profile_id")).getString("currency"), r);
                for (Object x : c.getJSONArray("daily")) if (((JSONArray) x).getLong(0) == day) add(m, (JSONArray) x, 1, k);
            }
            out.put(metrics(m, new JSONObject().put("report_date", LocalDate.now().minusDays(day).toString())));
        }
        return out;
    }

    /** A campaign as CampaignListBean / AdvTop10Bean with its metrics over the period. */
    private JSONObject row(JSONObject c, Req r) {
        JSONObject p = profile(c.getString("profile_id"));
        JSONObject o = new JSONObject();
        for (String k : new String[]{"campaign_id", "name", "profile_id", "ads_type", "targeting_type", "state", "budget", "budget_type", "portfolio_id", "ad_group_id"})
            o.put(k, c.get(k));
        o.put("sponsored_type", c.getString("ads_type")).put("profile_alias", p.getString("profile_alias"))
                .put("currency_code", p.getString("currency")).put("currency", p.getString("currency"))
                .put("key", c.getString("campaign_id"));
        return metrics(sum(c, r), o);
    }

    private List<JSONObject> rows(Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : campaigns(r)) out.add(row(c, r));
        return out;
    }

    /** Search terms per (query, campaign) over the period. */
    private List<JSONObject> terms(Req r) {
        long[] d = days(r);
        Map<String, JSONObject> camps = new HashMap<>();
        for (JSONObject c : campaigns(r)) camps.put(c.getString("campaign_id"), c);
        Map<String, double[]> sums = new LinkedHashMap<>();
        for (Object x : ad.getJSONArray("search_terms")) {
            JSONArray row = (JSONArray) x;
            JSONObject c = camps.get(row.getString(1));
            if (c == null || row.getLong(2) < d[0] || row.getLong(2) > d[1]) continue;
            add(sums.computeIfAbsent(row.getString(0) + "\t" + row.getString(1), k -> new double[5]), row, 3,
                    factor(profile(c.getString("profile_id")).getString("currency"), r));
        }
        String q = r.body().optString("query", "").toLowerCase(Locale.ROOT);
        List<JSONObject> out = new ArrayList<>();
        sums.forEach((key, m) -> {
            String[] k = key.split("\t");
            if (!k[0].contains(q) || negated(k[0], k[1])) return;
            JSONObject c = camps.get(k[1]);
            out.add(metrics(m, new JSONObject().put("query", k[0]).put("key", key).put("campaign_id", k[1])
                    .put("campaign_name", c.getString("name")).put("ad_group_id", c.getString("ad_group_id"))
                    .put("ad_group_name", c.getString("name") + " group").put("ads_type", c.getString("ads_type"))
                    .put("sponsored_type", c.getString("ads_type")).put("campaign_state", c.getString("state"))
                    .put("campaign_targeting_type", c.getString("targeting_type")).put("ad_group_target_type", "keyword")
                    .put("profile_id", c.getString("profile_id")).put("profile_alias", profile(c.getString("profile_id")).getString("profile_alias"))
                    .put("currency", currency(r))));
        });
        return out;
    }

    /** Whether a negative keyword of the campaign excludes the term: negativeExact the same text, negativePhrase within it. */
    private boolean negated(String term, String campaignId) {
        return !list("negative_keywords", o -> o.getString("campaign_id").equals(campaignId) && ("negativeExact".equals(o.getString("match_type"))
                ? term.equalsIgnoreCase(o.getString("keyword_text")) : term.toLowerCase(Locale.ROOT).contains(o.getString("keyword_text").toLowerCase(Locale.ROOT)))).isEmpty();
    }

    /** order: ["field desc"] or ["field asc"] over a numeric field; default spends desc. */
    private List<JSONObject> sorted(List<JSONObject> l, Req r) {
        String[] o = (ids(r.body().opt("order")).stream().findFirst().orElse("spends desc") + " desc").split(" ");
        Comparator<JSONObject> cmp = Comparator.comparingDouble(x -> x.optDouble(o[0], 0));
        l.sort("asc".equalsIgnoreCase(o[1]) ? cmp : cmp.reversed());
        return l;
    }

    private JSONObject page(List<JSONObject> l, JSONObject body) {
        int page = Math.max(1, body.optInt("page", 1)), size = Math.max(1, body.optInt("size", 20));
        return new JSONObject().put("list", new JSONArray(l.subList(Math.min(l.size(), (page - 1) * size), Math.min(l.size(), page * size))))
                .put("total", l.size());
    }

    /** Adds a keyword_text with match_type to a campaign (and ad group when sent) of the user's. */
    private Object addKeyword(Req r, String key) {
        String text = r.body().optString("keyword_text", "").trim(), match = r.body().optString("match_type", "");
        if (text.isEmpty()) throw new Fail(400, "keyword_text is empty");
        if (!List.of("exact", "phrase", "broad", "negativeExact", "negativePhrase", "asinSameAs", "negativeAsin").contains(match)) throw new Fail(400, "Unknown match_type: " + match);
        JSONObject c = campaign(r);
        for (JSONObject o : list(key, o -> o.getString("campaign_id").equals(c.getString("campaign_id"))))
            if (o.getString("keyword_text").equalsIgnoreCase(text) && o.getString("match_type").equals(match)) throw new Fail(409, "The keyword already exists");
        JSONObject o = new JSONObject().put("keyword_text", text).put("match_type", match).put("campaign_id", c.getString("campaign_id"))
                .put("ad_group_id", r.body().optString("ad_group_id", "")).put("profile_id", c.getString("profile_id"));
        ad.getJSONArray(key).put(o);
        return o;
    }
}
