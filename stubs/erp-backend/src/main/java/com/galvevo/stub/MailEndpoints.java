package com.galvevo.stub;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;
import org.json.JSONArray;
import org.json.JSONObject;

/** Mail (buyer threads, replies, attachments) and the message centre (notices, warnings and their logs), from erp-mail.json. */
final class MailEndpoints {
    private final ErpBackend b;
    private final JSONObject data;
    private final Map<String, byte[]> files = new HashMap<>();

    MailEndpoints(ErpBackend b) {
        this.b = b;
        try (InputStream in = MailEndpoints.class.getResourceAsStream("/erp-mail.json")) {
            data = new JSONObject(new String(Objects.requireNonNull(in, "erp-mail.json missing").readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) { throw new IllegalStateException(e); }
        for (Object t : data.getJSONArray("threads"))
            for (Object m : ((JSONObject) t).getJSONArray("messages")) date((JSONObject) m);
        for (Object m : data.getJSONArray("messages")) date((JSONObject) m);
    }

    private static void date(JSONObject o) {
        o.put("date", LocalDate.now().minusDays(o.getInt("days_ago")) + " " + o.getString("time") + ":00");
    }

    void register() {
        b.micro("POST", "/app/micro/mail/list", this::list);
        b.micro("POST", "/app/micro/mail/detail", this::detail);
        b.micro("POST", "/app/micro/mail/order", this::order);
        b.micro("POST", "/app/micro/mail/noReply", r -> mark(r, "1", 2));
        b.micro("POST", "/app/micro/mail/replied", r -> mark(r, "4", 1));
        b.micro("POST", "/app/micro/mail/keywords", r -> new JSONObject().put("word", data.getJSONArray("keywords")));
        b.micro("POST", "/app/micro/mail/send", this::send);
        b.micro("POST", "/app/micro/file/attach", this::attach);
        b.micro("POST", "/app/micro/bench/notice", this::notice);
        b.micro("POST", "/app/micro/bench/unreadTotal", r -> unread());
        b.micro("POST", "/app/micro/bench/read", r -> state(read(m -> m.getString("uuid").equals(r.body().optString("uuid")))));
        b.micro("POST", "/app/micro/bench/readAllMessage", r -> state(read(m -> true)));
        b.micro("POST", "/app/micro/bench/monitorPage", this::monitorPage);
        b.micro("POST", "/app/micro/bench/monitorUnReadCount", r -> state(warnings(false).size()));
        b.micro("POST", "/app/micro/bench/updateMonitorStatus", r -> state(read(m -> m.getString("uuid").equals(r.body().optString("messageId")))));
        b.micro("POST", "/app/micro/bench/abnormalLogDetail", this::stockLog);
        b.micro("POST", "/app/micro/bench/financeLogDetail", this::financeLog);
        b.micro("POST", "/app/micro/bench/getBuyerEmail", r -> {
            JSONObject t = thread(r.body().optString("buyer_email"));
            return new JSONObject().put("amazon_buyer_uuid", t.getString("amazon_buyer_uuid")).put("sid", String.valueOf(t.getInt("sid")))
                    .put("buyer_name", t.getString("buyer_name"));
        });
    }

    // ------------------------------------------------------------------ mail
    private JSONObject shop(JSONObject t) { return b.find("shops", "sid", t.getInt("sid")); }

    private JSONObject thread(String buyerEmail) {
        for (Object x : data.getJSONArray("threads")) if (((JSONObject) x).getString("buyer_email").equals(buyerEmail)) return (JSONObject) x;
        throw new ErpBackend.Fail(404, "No mail from " + buyerEmail);
    }

    private static JSONObject last(JSONObject t) {
        JSONArray m = t.getJSONArray("messages");
        return m.getJSONObject(m.length() - 1);
    }

    /** Threads of the shops the user may see, newest first, narrowed by state, timeout, shop, country and a search word; paged. */
    private Object list(ErpBackend.Req r) {
        JSONObject q = r.body();
        String done = q.optString("is_done"), timeout = q.optString("is_timeout"), sid = q.optString("sid"), country = q.optString("country"),
                word = q.optString("search").toLowerCase();
        List<JSONObject> hits = new ArrayList<>();
        for (Object x : data.getJSONArray("threads")) {
            JSONObject t = (JSONObject) x, shop = shop(t);
            String site = b.find("countries", "mid", shop.getInt("mid")).getString("site");
            if (!ErpBackend.maySee(r.user(), t.getInt("sid"))) continue;
            if (!done.isEmpty() && !List.of(done.split(",")).contains(t.getString("is_done"))) continue;
            if (!timeout.isEmpty() && t.getBoolean("timeout") != timeout.equals("1")) continue;
            if (!sid.isEmpty() && !List.of(sid.split(",")).contains(String.valueOf(t.getInt("sid")))) continue;
            if (!country.isEmpty() && !List.of(country.split(",")).contains(site)) continue;
            if (!word.isEmpty() && !(t.getString("buyer_name") + " " + t.getString("buyer_email") + " " + last(t).getString("subject")).toLowerCase().contains(word)) continue;
            JSONObject l = last(t);
            hits.add(new JSONObject().put("id", t.getString("id")).put("sid", String.valueOf(t.getInt("sid"))).put("store_name", shop.getString("name"))
                    .put("country", site).put("buyer_name", t.getString("buyer_name")).put("buyer_email", t.getString("buyer_email"))
                    .put("origin_buyer_email", t.getString("origin_buyer_email")).put("amazon_buyer_uuid", t.getString("amazon_buyer_uuid"))
                    .put("amazon_order_id", t.getString("order")).put("is_done", t.getString("is_done")).put("is_seen", t.getString("is_seen"))
                    .put("date", l.getString("date")).put("subject", l.getString("subject")).put("text", l.getString("text"))
                    .put("processor_infos", new JSONArray().put(t.getString("processor"))));
        }
        hits.sort((a, c) -> c.getString("date").compareTo(a.getString("date")));
        return page(hits, q.optInt("page", 1), q.optInt("length", 20), "list").put("total", hits.size());
    }

    private static JSONObject page(List<JSONObject> all, int page, int size, String key) {
        JSONArray out = new JSONArray();
        for (int i = (Math.max(page, 1) - 1) * size; i < Math.min(all.size(), page * size); i++) out.put(all.get(i));
        return new JSONObject().put(key, out);
    }

    /** The thread with one buyer, oldest message first, paged from the newest end; opening it marks it seen. */
    private Object detail(ErpBackend.Req r) {
        JSONObject t = thread(r.body().optString("buyer_email"));
        t.put("is_seen", "1");
        JSONArray msgs = t.getJSONArray("messages");
        int size = r.body().optInt("length", 20), page = Math.max(1, r.body().optInt("page", 1));
        int to = Math.max(0, msgs.length() - (page - 1) * size), from = Math.max(0, to - size);
        JSONArray list = new JSONArray();
        JSONObject buyerMail = null;
        for (int i = from; i < to; i++) {
            JSONObject m = msgs.getJSONObject(i), o = new JSONObject(m.toMap());
            o.put("is_solve", t.getString("is_done").equals("1") ? "2" : "0").put("is_flagged", t.getString("is_done").equals("4") ? 1 : 0);
            o.put("from_name", m.getString("right").equals("1") ? shop(t).getString("name") : t.getString("buyer_name"));
            if (!o.has("attach")) o.put("attach", new JSONArray());
            list.put(o);
        }
        for (Object x : msgs) if (((JSONObject) x).getString("right").equals("0")) buyerMail = (JSONObject) x;
        return new JSONObject().put("buyer_name", t.getString("buyer_name")).put("order_num", t.getString("order"))
                .put("subject", last(t).getString("subject")).put("list", list).put("total", msgs.length())
                .put("context", new JSONObject().put("name", t.getString("buyer_name")).put("address", t.getString("buyer_email"))
                        .put("reply_email_id", buyerMail == null ? "" : buyerMail.getString("id")));
    }

    /** The order a thread is about: its product, from the shared orders' catalogue, and the count and price bought. */
    private Object order(ErpBackend.Req r) {
        JSONObject t = thread(r.body().optString("buyer_email")), shop = shop(t);
        JSONObject c = b.find("countries", "mid", shop.getInt("mid"));
        String cur = c.getString("currency"), name = t.getString("asin");
        String msku = "", sku = "";
        for (Object x : b.data.getJSONArray("orders")) {
            JSONObject o = (JSONObject) x;
            if (o.getString("asin").equals(t.getString("asin"))) { name = o.getString("name"); msku = o.getString("msku"); sku = o.getString("sku"); break; }
        }
        String icon = b.data.getJSONObject("currencies").getJSONObject(cur).getString("icon");
        String amount = ErpBackend.fmt(t.getDouble("price") * t.getInt("count"));
        String purchased = last(t).getString("date").substring(0, 10);
        JSONObject item = new JSONObject().put("asin", t.getString("asin")).put("count", String.valueOf(t.getInt("count"))).put("title", name)
                .put("item_name", name).put("msku", msku).put("sku", sku).put("icon", icon).put("sales_price_amount", amount);
        return new JSONObject().put("order", t.getString("order")).put("orderCount", "1")
                .put("product", new JSONObject().put("asin", t.getString("asin")).put("count", String.valueOf(t.getInt("count"))).put("title", name)
                        .put("order_no", t.getString("order")).put("country_code", c.getString("site")).put("shop_country", shop.getString("name"))
                        .put("purchase_date", purchased).put("icon", icon).put("sales_price_amount", amount))
                .put("all", new JSONObject().put("basic", new JSONObject().put("order_no", t.getString("order")).put("tags", new JSONArray()))
                        .put("items", new JSONArray().put(item))
                        .put("detail", new JSONObject().put("items", new JSONArray()
                                .put(new JSONObject().put("displayName", "订单号").put("displayValue", t.getString("order")))
                                .put(new JSONObject().put("displayName", "店铺").put("displayValue", shop.getString("name")))
                                .put(new JSONObject().put("displayName", "订购时间").put("displayValue", purchased)))));
    }

    /** Marks the threads of the given buyers: no reply needed (solved) or replied on the platform. */
    private Object mark(ErpBackend.Req r, String state, int flag) {
        JSONArray emails = r.body().optJSONArray("buyer_email");
        if (emails == null || emails.isEmpty()) throw new ErpBackend.Fail(400, "buyer_email is required");
        for (Object e : emails) thread(String.valueOf(e)).put("is_done", state);
        return new JSONObject().put("count", emails.length()).put("flag", flag);
    }

    /** A reply: stored at the end of the buyer's thread with the attachments uploaded before; the thread counts as replied. */
    private Object send(ErpBackend.Req r) {
        JSONObject q = r.body(), t = thread(q.optString("address"));
        String text = q.optString("text").trim();
        if (text.isEmpty()) throw new ErpBackend.Fail(400, "The reply is empty");
        JSONArray attach = new JSONArray();
        JSONArray in = q.optJSONArray("attach");
        if (in != null) for (Object x : in) {
            JSONObject a = (JSONObject) x;
            String id = a.optString("file_id");
            if (!files.containsKey(id)) throw new ErpBackend.Fail(400, "Unknown attachment " + id);
            attach.put(new JSONObject().put("file_id", id).put("name", a.optString("name")).put("ext", a.optString("ext"))
                    .put("size", files.get(id).length).put("access_url", r.base() + "/app/micro/file/" + id));
        }
        JSONArray msgs = t.getJSONArray("messages");
        JSONObject m = new JSONObject().put("id", t.getString("id") + "-" + (msgs.length() + 1)).put("right", "1")
                .put("subject", "Re: " + last(t).getString("subject")).put("text", text).put("attach", attach)
                .put("has_attachment", attach.isEmpty() ? "0" : "1")
                .put("date", LocalDate.now() + " " + LocalTime.now().withNano(0));
        msgs.put(m);
        t.put("is_done", "2");
        return new JSONObject().put("id", m.getString("id"));
    }

    /** Stores an uploaded file (name, mime, base64 content) and answers its id, name, size and address. */
    private Object attach(ErpBackend.Req r) {
        JSONObject f = r.body().optJSONObject("file");
        if (f == null) throw new ErpBackend.Fail(400, "file is required");
        byte[] bytes = Base64.getDecoder().decode(f.optString("content"));
        String id = "f" + (files.size() + 1), name = f.optString("name");
        files.put(id, bytes);
        return new JSONObject().put("file", new JSONObject().put("file_id", id).put("name", name).put("size", bytes.length)
                .put("ext", name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "").put("mime", f.optString("mime"))
                .put("access_url", r.base() + "/app/micro/file/" + id));
    }

    // ------------------------------------------------------------------ messages and warnings
    private Object notice(ErpBackend.Req r) {
        String type = r.body().optString("type");
        List<JSONObject> hits = new ArrayList<>();
        for (Object x : data.getJSONArray("messages")) {
            JSONObject m = (JSONObject) x;
            if (!type.isEmpty() && !m.getString("type").equals(type)) continue;
            JSONObject o = new JSONObject(m.toMap()).put("send_time", m.getString("date")).put("date_time", m.getString("date"));
            o.remove("days_ago"); o.remove("time"); o.remove("date");
            hits.add(o);
        }
        hits.sort((a, c) -> c.getString("send_time").compareTo(a.getString("send_time")));
        return page(hits, r.body().optInt("page", 1), r.body().optInt("length", 20), "list").put("total", hits.size()).put("unread_total", unread());
    }

    private JSONObject unread() {
        JSONObject types = new JSONObject();
        int total = 0;
        for (Object x : data.getJSONArray("messages")) {
            JSONObject m = (JSONObject) x;
            if (m.getInt("is_read") == 1) continue;
            total++;
            types.put(m.getString("type"), types.optInt(m.getString("type")) + 1);
        }
        return new JSONObject().put("total", total).put("types", types);
    }

    private int read(Predicate<JSONObject> which) {
        int n = 0;
        for (Object x : data.getJSONArray("messages"))
            if (((JSONObject) x).getInt("is_read") == 0 && which.test((JSONObject) x)) { ((JSONObject) x).put("is_read", 1); n++; }
        return n;
    }

    private static JSONObject state(int n) {
        return new JSONObject().put("code", 1).put("msg", "success").put("data", String.valueOf(n)).put("cur_date", LocalDate.now().toString());
    }

    /** The warning messages (stock 4, finance 6), all or only the unread ones. */
    private List<JSONObject> warnings(boolean all) {
        List<JSONObject> out = new ArrayList<>();
        for (Object x : data.getJSONArray("messages")) {
            JSONObject m = (JSONObject) x;
            if ((m.getString("type").equals("4") || m.getString("type").equals("6")) && (all || m.getInt("is_read") == 0)) out.add(m);
        }
        return out;
    }

    private Object monitorPage(ErpBackend.Req r) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject m : warnings(true))
            rows.add(new JSONObject().put("messageId", m.getString("uuid")).put("id", m.getString("uuid")).put("title", m.getString("warningTitle"))
                    .put("modelType", m.getString("type")).put("modelKey", m.getString("warningModelKey")).put("batchId", m.getString("warningBatchId"))
                    .put("ruleId", m.getString("warningRuleId")).put("monitorType", m.getString("warningMonitorType"))
                    .put("productType", m.getString("warningProductType")).put("monitorTime", m.getString("warningMonitorTime"))
                    .put("notifyTime", m.getString("date")).put("readStatus", String.valueOf(m.getInt("is_read")))
                    .put("line", new JSONArray().put(m.getString("message"))));
        return pageOf(rows, r.body(), "records");
    }

    private static JSONObject pageOf(List<JSONObject> rows, JSONObject q, String key) {
        int cur = Math.max(1, q.optInt("current", 1)), size = q.optInt("size", 20);
        return new JSONObject().put("msg", "success").put("data", page(rows, cur, size, key).put("current", String.valueOf(cur))
                .put("size", String.valueOf(size)).put("total", String.valueOf(rows.size()))
                .put("pages", String.valueOf((rows.size() + size - 1) / size)));
    }

    private static List<JSONObject> rows(JSONObject log) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object x : log.getJSONArray("rows")) rows.add((JSONObject) x);
        return rows;
    }

    private Object stockLog(ErpBackend.Req r) {
        JSONObject log = data.getJSONObject("stock_logs").optJSONObject(r.body().optString("batchId"));
        if (log == null) throw new ErpBackend.Fail(404, "No warning batch " + r.body().optString("batchId"));
        JSONObject out = pageOf(rows(log), r.body(), "records");
        out.getJSONObject("data").put("count", String.valueOf(log.getJSONArray("rows").length()))
                .put("monitorTypeStr", log.getString("monitorTypeStr")).put("productTypeStr", log.getString("productTypeStr"));
        return out;
    }

    private Object financeLog(ErpBackend.Req r) {
        JSONObject log = data.getJSONObject("finance_logs").optJSONObject(r.body().optString("ruleId"));
        if (log == null) throw new ErpBackend.Fail(404, "No warning rule " + r.body().optString("ruleId"));
        JSONObject out = pageOf(rows(log), r.body(), "financialWarningLogList");
        out.getJSONObject("data").put("profitMetric", log.getString("profitMetric")).put("applyReportFrom", log.getString("applyReportFrom"));
        return out;
    }
}
