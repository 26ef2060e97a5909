package com.galvevo.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.function.Predicate;

/** The statistics tab (ApiCountService): products of the period grouped, searched, sorted and paged, with totals. */
final class CountEndpoints {
    private final ErpBackend b;

    CountEndpoints(ErpBackend b) { this.b = b; }

    void register() {
        b.micro("POST", "/app/micro/count/asinLists", r -> list(r, false, false));
        b.micro("POST", "/app/micro/count/searchAsinLists", r -> list(r, true, false));
        b.micro("POST", "/app/micro/count/summary", r -> list(r, false, true));
        b.micro("POST", "/app/micro/count/detailProductInfo", this::detail);
    }

    /** One group: the orders' sums now and in the previous period of the same length, and what they have in common. */
    private static final class Group {
        final ErpBackend.Sum now = new ErpBackend.Sum(), prev = new ErpBackend.Sum();
        final Set<String> asins = new TreeSet<>(), parents = new TreeSet<>(), principals = new TreeSet<>();
        final Map<String, JSONObject> prices = new TreeMap<>(); // msku -> its names
        final Set<Integer> sids = new TreeSet<>();
        String image = "";
    }

    private static String field(String f) {
        switch (f) {
            case "asin": case "parent_asin": case "msku": case "sku": return f;
            case "local_sku": return "sku";
            case "local_name": case "item_name": return "name";
            default: throw new ErpBackend.Fail(400, "Unknown field: " + f);
        }
    }

    private Object list(ErpBackend.Req r, boolean search, boolean summary) {
        JSONObject q = r.body();
        String dim = field(q.optString("summary_field", "asin"));
        boolean merge = q.optInt("turn_on_summary", 0) == 1 || dim.equals("sku");
        String sort = q.optString("sort_field", "volume");
        if (!Set.of("volume", "amount", "order_items").contains(sort)) throw new ErpBackend.Fail(400, "Unknown sort_field: " + sort);
        int offset = q.optInt("offset", 0), length = q.optInt("length", 20);
        if (offset < 0 || length < 1 || length > 100) throw new ErpBackend.Fail(400, "offset must be >= 0 and length 1 to 100");
        Predicate<JSONObject> f = b.filter(r);
        if (search) {
            String sf = field(q.optString("search_field", "asin")), sv = q.optString("search_value", "").trim().toLowerCase(Locale.ROOT);
            if (sv.isEmpty()) throw new ErpBackend.Fail(400, "search_value is empty");
            f = f.and(o -> o.getString(sf).toLowerCase(Locale.ROOT).contains(sv));
        }
        String cur = b.currency(r);
        LocalDate[] p = ErpBackend.period(q);
        long days = ChronoUnit.DAYS.between(p[0], p[1]) + 1;
        LocalDateTime from = p[0].atStartOfDay(), to = p[1].plusDays(1).atStartOfDay();
        Map<String, Group> groups = new HashMap<>();
        ErpBackend.Sum total = new ErpBackend.Sum(), totalPrev = new ErpBackend.Sum();
        for (ErpBackend.Order o : b.orders) {
            boolean now = !o.at().isBefore(from) && o.at().isBefore(to);
            boolean prev = !o.at().isBefore(from.minusDays(days)) && o.at().isBefore(to.minusDays(days));
            if (!(now || prev) || !f.test(o.o())) continue;
            JSONObject x = o.o();
            String key = x.getString(dim) + (merge ? "" : "|" + x.getInt("sid"));
            if (now) {
                Group g = groups.computeIfAbsent(key, k -> new Group());
                b.add(g.now, x, cur);
                b.add(total, x, cur);
                g.asins.add(x.getString("asin"));
                g.parents.add(x.getString("parent_asin"));
                g.sids.add(x.getInt("sid"));
                g.principals.add(principal(x.getInt("principal_uid")));
                g.prices.put(x.getString("msku"), new JSONObject().put("local_name", x.getString("name")).put("local_sku", x.getString("sku")).put("seller_sku", x.getString("msku")));
                g.image = x.getString("image");
            } else {
                b.add(totalPrev, x, cur);
                Group g = groups.get(key);
                if (g == null) groups.put(key, g = new Group());
                b.add(g.prev, x, cur);
            }
        }
        groups.values().removeIf(g -> g.sids.isEmpty()); // sold only in the previous period
        List<Group> rows = new ArrayList<>(groups.values());
        Comparator<Group> by = Comparator.comparingDouble(g -> sort.equals("amount") ? g.now.amount : sort.equals("volume") ? g.now.volume : g.now.items);
        rows.sort("asc".equals(q.optString("sort_type", "desc")) ? by : by.reversed());
        JSONArray list = new JSONArray();
        for (Group g : rows.subList(Math.min(offset, rows.size()), Math.min(rows.size(), offset + length)))
            list.put(summary ? summaryRow(g, q.optString("customFieldName", ""), cur) : row(g, cur));
        JSONObject sum = new JSONObject().put("volume", String.valueOf(total.volume)).put("amount", ErpBackend.fmt(total.amount))
                .put("order_items", String.valueOf(total.items)).put("volume_chain", String.valueOf(totalPrev.volume))
                .put("amount_chain", ErpBackend.fmt(totalPrev.amount)).put("order_items_chain", String.valueOf(totalPrev.items))
                .put("currency_icon", b.icon(cur));
        return new JSONObject().put("cur_date", LocalDate.now().toString()).put("list", list).put("total", rows.size()).put("total_sum", sum);
    }

    private String principal(int uid) { return b.find("principals", "uid", uid).getString("name"); }

    private JSONArray shops(Group g, boolean camel) {
        JSONArray out = new JSONArray();
        for (int sid : g.sids) {
            JSONObject shop = b.find("shops", "sid", sid), c = b.find("countries", "mid", shop.getInt("mid"));
            out.put(new JSONObject().put("country", c.getString("name")).put(camel ? "sellerName" : "seller_name", shop.getString("name")));
        }
        return out;
    }

    private long fbaStock(Group g) {
        long n = 0;
        for (Object x : b.data.getJSONArray("stock")) {
            JSONObject s = (JSONObject) x;
            if ("fba".equals(s.getString("warehouse")) && g.asins.contains(s.getString("asin")) && g.sids.contains(s.getInt("sid"))) n += s.getLong("fulfillable");
        }
        return n;
    }

    private JSONObject row(Group g, String cur) {
        JSONArray asins = new JSONArray(), parents = new JSONArray(), sids = new JSONArray();
        g.asins.forEach(a -> asins.put(new JSONObject().put("asin", a)));
        g.parents.forEach(a -> parents.put(new JSONObject().put("parent_asin", a)));
        g.sids.forEach(s -> sids.put(String.valueOf(s)));
        return new JSONObject().put("asins", asins).put("parent_asins", parents).put("sids", sids)
                .put("price_list", new JSONArray(g.prices.values())).put("principal_names", new JSONArray(g.principals))
                .put("seller_store_countries", shops(g, false)).put("small_image_url", g.image)
                .put("currency_code", cur).put("currency_icon", b.icon(cur))
                .put("volume", String.valueOf(g.now.volume)).put("amount", ErpBackend.fmt(g.now.amount)).put("order_items", String.valueOf(g.now.items))
                .put("volume_chain_ratio", ErpBackend.ratio(g.now.volume, g.prev.volume)).put("amount_chain_ratio", ErpBackend.ratio(g.now.amount, g.prev.amount))
                .put("order_items_chain", String.valueOf(g.prev.items)).put("afn_fulfillable_quantity", String.valueOf(fbaStock(g)));
    }

    /** A row of the detail mode: the picked columns of customFieldName ("volume:销量,amount:销售额,...") that the data holds. */
    private JSONObject summaryRow(Group g, String spec, String cur) {
        JSONArray lines = new JSONArray(), asins = new JSONArray(), parents = new JSONArray(), prices = new JSONArray();
        for (String part : spec.split(",")) {
            String[] kv = part.split(":", 2);
            if (kv.length < 2) continue;
            String value; Object chain;
            switch (kv[0]) {
                case "volume": value = String.valueOf(g.now.volume); chain = ErpBackend.ratio(g.now.volume, g.prev.volume); break;
                case "amount": value = ErpBackend.fmt(g.now.amount); chain = ErpBackend.ratio(g.now.amount, g.prev.amount); break;
                case "order_items": value = String.valueOf(g.now.items); chain = ErpBackend.ratio(g.now.items, g.prev.items); break;
                default: continue; // a figure the stand-in's data does not hold (ads, returns ...)
            }
            lines.put(new JSONObject().put("name", kv[1]).put("prefix", kv[0].equals("amount") ? b.icon(cur) : "").put("value", value)
                    .put("suffix", "").put("chainRatio", chain));
        }
        g.asins.forEach(a -> asins.put(new JSONObject().put("asin", a)));
        g.parents.forEach(a -> parents.put(new JSONObject().put("parentAsin", a)));
        for (JSONObject x : g.prices.values())
            for (int sid : g.sids) prices.put(new JSONObject().put("localName", x.getString("local_name")).put("localSku", x.getString("local_sku"))
                    .put("sellerSku", x.getString("seller_sku")).put("sid", String.valueOf(sid)).put("smallImageUrl", g.image));
        return new JSONObject().put("asins", asins).put("parentAsins", parents).put("priceList", prices)
                .put("sellerStoreCountries", shops(g, true)).put("customLine", lines);
    }

    /** A product's codes, its Amazon page and the shops it sells in, from the orders of the asin (or msku) asked for. */
    private Object detail(ErpBackend.Req r) {
        String asin = r.body().optString("asin", ""), msku = r.body().optString("msku", "");
        Predicate<JSONObject> f = b.filter(r);
        Group g = new Group();
        JSONObject first = null;
        for (ErpBackend.Order o : b.orders) {
            JSONObject x = o.o();
            if (!f.test(x) || !(asin.isEmpty() || asin.equals(x.getString("asin"))) || !(msku.isEmpty() || msku.equals(x.getString("msku")))) continue;
            if (first == null) first = x;
            g.sids.add(x.getInt("sid"));
            g.prices.put(x.getString("msku"), x);
        }
        if (first == null) throw new ErpBackend.Fail(404, "No such product");
        JSONObject c = b.find("countries", "mid", first.getInt("mid"));
        JSONArray shopList = new JSONArray();
        for (int sid : g.sids) {
            JSONObject shop = b.find("shops", "sid", sid), sc = b.find("countries", "mid", shop.getInt("mid"));
            shopList.put(new JSONObject().put("country", sc.getString("name")).put("country_code", sc.getString("site")).put("shop", shop.getString("name")));
        }
        JSONObject info = new JSONObject().put("code", 1).put("amazon_url", "https://www.amazon.com/dp/" + first.getString("asin"))
                .put("asin", first.getString("asin")).put("parent_asin", first.getString("parent_asin"))
                .put("sku", new JSONArray().put(first.getString("sku"))).put("msku", new JSONArray(g.prices.keySet()));
        return new JSONObject().put("country", c.getString("name")).put("country_code", c.getString("site")).put("cur_date", LocalDate.now().toString())
                .put("shop", b.find("shops", "sid", first.getInt("sid")).getString("name")).put("shop_list", shopList).put("detail_product_info", info);
    }
}
