/*
 * ListingEndpoints: the settle center (overview, settlement records) of ApiService. Data: erp-listing.json's settlements.
 * (The listing page's endpoints went with ListingFragment: nothing in the app opens a listing page.)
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
