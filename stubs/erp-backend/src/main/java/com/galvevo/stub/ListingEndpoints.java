/*
 * ListingEndpoints: the listing page (list, price-adjustment approval check, adjustment) and the settle center
 * (overview, settlement records) of ApiService. Data: erp-listing.json; sales figures come from erp-data.json's orders.
 * Everything is narrowed to the shops the user may see (and mids / sids when sent).
 */
package com.galvevo.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.*;

final class ListingEndpoints {
    private final ErpBackend b;
    private final JSONObject d;

    ListingEndpoints(ErpBackend b) {
        this.b = b;
        try (InputStream in = ListingEndpoints.class.getResourceAsStream("/erp-listing.json")) {
            d = new JSONObject(new String(Objects.requireNonNull(in, "erp-listing.json missing").readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    void register() {
        b.micro("POST", "/app/micro/listing/page", this::page);
        b.micro("POST", "/app/micro/listing/checkApproval", this::checkApproval);
        b.micro("POST", "/app/micro/listing/adjust", this::adjust);
        b.micro("POST", "/app/micro/finance/settlement/overview", this::overview);
        b.micro("POST", "/app/micro/finance/settlement/summary", this::summary);
    }

    private boolean shopOk(ErpBackend.Req r, int sid) {
        Set<String> mids = ErpBackend.ids(r.body().opt("mids")), sids = ErpBackend.ids(r.body().opt("sids"));
        return ErpBackend.maySee(r.user(), sid) && (sids.isEmpty() || sids.contains(String.valueOf(sid)))
                && (mids.isEmpty() || mids.contains(String.valueOf(b.find("shops", "sid", sid).getInt("mid"))));
    }

    private String shopCurrency(int sid) {
        int mid = b.find("shops", "sid", sid).getInt("mid");
        return b.find("countries", "mid", mid).getString("currency");
    }

    // ------------------------------------------------------------------ listings
    /** Units and amount the shop sold of the msku in the last days (1 = yesterday only). */
    private double[] sold(int sid, String msku, int fromAgo, int toAgo) {
        LocalDate t = LocalDate.now();
        double[] s = new double[2];
        for (ErpBackend.Order o : b.orders) {
            LocalDate day = o.at().toLocalDate();
            if (o.o().getInt("sid") == sid && o.o().getString("msku").equals(msku)
                    && !day.isBefore(t.minusDays(fromAgo)) && !day.isAfter(t.minusDays(toAgo))) {
                s[0] += o.o().getLong("volume");
                s[1] += o.o().getDouble("amount");
            }
        }
        return s;
    }

    private JSONObject listingJson(JSONObject l) {
        int sid = l.getInt("sid");
        JSONObject out = new JSONObject(l.toString());
        double[] y = sold(sid, l.getString("msku"), 1, 1), m = sold(sid, l.getString("msku"), 29, 0);
        String cur = shopCurrency(sid);
        out.put("store_id", String.valueOf(sid)).put("shop", b.find("shops", "sid", sid).getString("name"))
                .put("icon", b.icon(cur)).put("currency_symbol", b.icon(cur))
                .put("yesterday_volume", String.valueOf((long) y[0])).put("yesterday_amount", ErpBackend.fmt(y[1]))
                .put("thirty_volume", String.valueOf((long) m[0])).put("thirty_amount", ErpBackend.fmt(m[1]))
                .put("is_can_adjust_price", "2".equals(l.getString("status")) ? "0" : "1")
                .put("is_adjust_pricing", l.optString("is_adjust_pricing", "0"));
        return out;
    }

    private Object page(ErpBackend.Req r) {
        String q = r.body().optString("search_value", "").trim().toLowerCase(Locale.ROOT);
        List<JSONObject> hits = new ArrayList<>();
        for (Object x : d.getJSONArray("listings")) {
            JSONObject l = (JSONObject) x;
            if (!shopOk(r, l.getInt("sid"))) continue;
            if (!q.isEmpty() && !(l.getString("asin") + " " + l.getString("msku") + " " + l.getString("item_name")).toLowerCase(Locale.ROOT).contains(q)) continue;
            hits.add(l);
        }
        int off = r.body().optInt("offset", 0), len = r.body().optInt("length", 20);
        JSONArray list = new JSONArray();
        for (int i = off; i < Math.min(hits.size(), off + len); i++) list.put(listingJson(hits.get(i)));
        return new JSONObject().put("list", list).put("total", hits.size());
    }

    private JSONObject listing(ErpBackend.Req r) {
        String id = r.body().optString("id");
        for (Object x : d.getJSONArray("listings")) {
            JSONObject l = (JSONObject) x;
            if (l.getString("id").equals(id) && ErpBackend.maySee(r.user(), l.getInt("sid"))) return l;
        }
        throw new ErpBackend.Fail(404, "No such listing: " + id);
    }

    private static Double price(ErpBackend.Req r, String key) {
        String v = r.body().optString(key, "").trim();
        if (v.isEmpty()) return null;
        try {
            double p = Double.parseDouble(v);
            if (p <= 0) throw new ErpBackend.Fail(400, key + " must be above 0");
            return p;
        } catch (NumberFormatException e) {
            throw new ErpBackend.Fail(400, key + " is not a number: " + v);
        }
    }

    /** An approval is needed when the new price is more than max_drop_percent below the current one. */
    private Object checkApproval(ErpBackend.Req r) {
        JSONObject l = listing(r), a = d.getJSONObject("approval");
        Double p = price(r, "standard_price");
        boolean need = p != null && p < l.getDouble("price") * (1 - a.getDouble("max_drop_percent") / 100);
        JSONObject out = new JSONObject().put("is_enable", need ? 1 : 0);
        if (need) out.put("data", new JSONObject().put("flow_id", a.getString("flow_id")).put("rule", a.getString("rule"))
                .put("custom_user", a.getInt("custom_user")));
        return out;
    }

    /** Stores the adjustment on the listing: new price (type 1), sale price for a period (type 2) or both (type 3). */
    private Object adjust(ErpBackend.Req r) {
        JSONObject l = listing(r);
        Double p = price(r, "standard_price"), s = price(r, "sale_price");
        if (p == null && s == null) throw new ErpBackend.Fail(400, "Nothing to adjust");
        if (s != null && (r.body().optString("start_date").isEmpty() || r.body().optString("end_date").isEmpty()))
            throw new ErpBackend.Fail(400, "A sale price needs start_date and end_date");
        String flow = d.getJSONObject("approval").getString("flow_id");
        if (((JSONObject) checkApproval(r)).getInt("is_enable") == 1 && !flow.equals(r.body().optString("flow_id")))
            throw new ErpBackend.Fail(400, "This adjustment needs approval flow " + flow);
        l.put("is_adjust_pricing", "1").put("adjust_type", p != null && s != null ? "3" : p != null ? "1" : "2")
                .put("standard_price", p == null ? l.getString("price") : ErpBackend.fmt(p))
                .put("sale_price", s == null ? l.getString("listing_price") : ErpBackend.fmt(s))
                .put("adjust_user", r.user().optString("realname")).put("audit_uids", r.body().optString("audit_uids"));
        return listingJson(l);
    }

    // ------------------------------------------------------------------ settlements
    private List<JSONObject> settlements(ErpBackend.Req r) {
        String ps = r.body().optString("processing_status", ""), fs = r.body().optString("fund_transfer_status", "");
        List<JSONObject> out = new ArrayList<>();
        for (Object x : d.getJSONArray("settlements")) {
            JSONObject s = (JSONObject) x;
            if (shopOk(r, s.getInt("sid")) && (ps.isEmpty() || ps.equals(s.getString("processing_status")))
                    && (fs.isEmpty() || fs.equals(s.getString("fund_transfer_status")))) out.add(s);
        }
        return out;
    }

    private static LocalDate ago(JSONObject s, String key) { return LocalDate.now().minusDays(s.getInt(key)); }

    private static boolean within(LocalDate day, LocalDate[] p) { return !day.isBefore(p[0]) && !day.isAfter(p[1]); }

    /** Transferred in the period (by shop, converted and original), open settlements waiting (by shop), remittance rate. */
    private Object overview(ErpBackend.Req r) {
        String cur = b.currency(r);
        LocalDate[] p = ErpBackend.period(r.body());
        Map<Integer, double[]> done = new LinkedHashMap<>(), waiting = new LinkedHashMap<>();
        double success = 0, wait = 0, income = 0, spending = 0;
        for (JSONObject s : settlements(r)) {
            int sid = s.getInt("sid");
            double orig = s.getDouble("amount"), conv = orig * b.rate(shopCurrency(sid)) / b.rate(cur);
            if ("Open".equals(s.getString("processing_status"))) {
                waiting.computeIfAbsent(sid, k -> new double[1])[0] += conv;
                wait += conv;
                if (conv >= 0) income += conv; else spending += conv;
            } else if ("Succeeded".equals(s.getString("fund_transfer_status")) && !s.isNull("transfer_ago") && within(ago(s, "transfer_ago"), p)) {
                double[] t = done.computeIfAbsent(sid, k -> new double[2]);
                t[0] += conv;
                t[1] += orig;
                success += conv;
            }
        }
        JSONArray ranks = new JSONArray(), waitList = new JSONArray();
        done.entrySet().stream().sorted((x, y) -> Double.compare(y.getValue()[0], x.getValue()[0])).forEach(e -> ranks.put(new JSONObject()
                .put("storeName", b.find("shops", "sid", e.getKey()).getString("name"))
                .put("convertedTotalCurrencyAmount", ErpBackend.fmt(e.getValue()[0]))
                .put("originalTotalCurrencyAmount", ErpBackend.fmt(e.getValue()[1]))));
        waiting.forEach((sid, v) -> waitList.put(new JSONObject().put("name", b.find("shops", "sid", sid).getString("name"))
                .put("waitingSettlementAmount", ErpBackend.fmt(v[0]))));
        double all = success + wait;
        return new JSONObject().put("successTotalAmount", ErpBackend.fmt(success)).put("list", ranks).put("total", ranks.length())
                .put("waitingSettlementList", waitList).put("waitingSettlementTotalAmount", ErpBackend.fmt(wait))
                .put("totalwaitingSettlementAmount", ErpBackend.fmt(wait))
                .put("waitingIncomeAmount", ErpBackend.fmt(income)).put("waitingSpendingAmount", ErpBackend.fmt(spending))
                .put("remittanceRate", all == 0 ? "0.00%" : ErpBackend.fmt(success / all * 100) + "%")
                .put("currencyCode", cur).put("icon", b.icon(cur)).put("currencyIcon", b.icon(cur)).put("cur_date", LocalDate.now().toString());
    }

    /** Settlement records whose period ends in the requested period, newest first, a page of offset/length. */
    private Object summary(ErpBackend.Req r) {
        String cur = b.currency(r);
        LocalDate[] p = ErpBackend.period(r.body());
        List<JSONObject> hits = new ArrayList<>();
        for (JSONObject s : settlements(r)) if (within(ago(s, "end_ago"), p)) hits.add(s);
        hits.sort(Comparator.comparingInt(s -> s.getInt("end_ago")));
        int off = r.body().optInt("offset", 0), len = r.body().optInt("length", 10);
        JSONArray records = new JSONArray();
        for (int i = off; i < Math.min(hits.size(), off + len); i++) {
            JSONObject s = hits.get(i);
            int sid = s.getInt("sid");
            String sc = shopCurrency(sid);
            double orig = s.getDouble("amount");
            records.put(new JSONObject().put("id", s.getString("id")).put("sid", sid)
                    .put("storeName", b.find("shops", "sid", sid).getString("name"))
                    .put("countryCode", b.find("countries", "mid", b.find("shops", "sid", sid).getInt("mid")).getString("site"))
                    .put("processingStatus", s.getString("processing_status")).put("fundTransferStatus", s.getString("fund_transfer_status"))
                    .put("originalTotalCurrencyCode", sc).put("originalTotalCurrencyAmount", ErpBackend.fmt(orig))
                    .put("convertedTotalCurrencyCode", cur).put("convertedTotalCurrencyAmountToOrigin", ErpBackend.fmt(orig * b.rate(sc) / b.rate(cur)))
                    .put("financialEventGroupStartLocale", ago(s, "start_ago").toString()).put("financialEventGroupEndLocale", ago(s, "end_ago").toString())
                    .put("fundTransferDateLocale", s.isNull("transfer_ago") ? "" : ago(s, "transfer_ago").toString())
                    .put("traceId", "T-" + s.getString("id")).put("accountType", "Standard")
                    .put("sale", new JSONObject().put("amount", ErpBackend.fmt(s.getDouble("sale"))))
                    .put("refund", new JSONObject().put("amount", ErpBackend.fmt(s.getDouble("refund"))))
                    .put("pay", new JSONObject().put("amount", ErpBackend.fmt(orig)))
                    // a remittance: the settlement period paid out, at the rate of the requested currency to CNY
                    .put("type", 1).put("startDate", ago(s, "start_ago").toString()).put("endDate", ago(s, "end_ago").toString())
                    .put("exchangeRate", ErpBackend.fmt(b.rate(cur))).put("actualAmount", ErpBackend.fmt(orig * b.rate(sc))));
        }
        return new JSONObject().put("records", records).put("offset", off).put("length", len).put("cur_date", LocalDate.now().toString());
    }
}
