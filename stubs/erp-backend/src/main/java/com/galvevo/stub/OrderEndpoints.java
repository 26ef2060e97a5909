/*
 * OrderEndpoints: the platform order list, its filter properties, the status counts of its tabs and the order
 * detail (ApiOrderService.kt). Each order line of erp-data.json is one order; erp-orders.json holds, in the same
 * order, what the lines lack (order number, status, buyer, receiver, logistics, tags, fees).
 */
package com.galvevo.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.*;
import java.util.function.Predicate;

final class OrderEndpoints {
    private final ErpBackend b;
    private final JSONObject meta;

    OrderEndpoints(ErpBackend b) {
        this.b = b;
        try (InputStream in = OrderEndpoints.class.getResourceAsStream("/erp-orders.json")) {
            meta = new JSONObject(new String(Objects.requireNonNull(in, "erp-orders.json missing").readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) { throw new IllegalStateException(e); }
    }

    void routes() {
        b.micro("POST", "/app/micro/order/list", this::list);
        b.micro("GET", "/app/micro/order/property", r -> new JSONObject().put("warehouseList", meta.get("warehouses"))
                .put("tagTypeList", meta.get("tagTypes")).put("logisticsProviderList", meta.get("logisticsProviders"))
                .put("logisticsList", meta.get("logistics")));
        b.micro("POST", "/app/micro/order/statusCount", r -> {
            int waitOut = 0, waitUpload = 0;
            for (int i : matching(r)) {
                JSONObject m = m(i);
                if (inTab(0, m)) waitOut++;
                if (inTab(1, m)) waitUpload++;
            }
            return new JSONObject().put("dckckCount", String.valueOf(waitOut)).put("dshfhCount", String.valueOf(waitUpload));
        });
        b.micro("POST", "/app/micro/order/detail", this::detail);
        b.micro("POST", "/app/micro/order/amazonDetail", this::amazonDetail);
    }

    private JSONObject m(int i) { return meta.getJSONArray("orders").getJSONObject(i); }
    private JSONObject line(int i) { return b.orders.get(i).o(); }

    /** The list's status tabs: 0 待出库 (awaiting shipment), 1 待上传 (shipped, tracking not uploaded). */
    private static boolean inTab(int tab, JSONObject m) {
        return tab == 0 ? m.getInt("status") == 5 : m.getInt("status") == 6 && !m.getBoolean("uploaded");
    }

    private static LocalDate day(String s) {
        try { return s.isBlank() ? null : LocalDate.parse(s.trim().substring(0, 10).replace('.', '-').replace('/', '-')); }
        catch (RuntimeException e) { throw new ErpBackend.Fail(400, "Dates must be yyyy-MM-dd: " + s); }
    }

    /** Indexes of the orders the user may see that pass every filter of the request, newest first. */
    private List<Integer> matching(ErpBackend.Req r) {
        JSONObject q = r.body();
        Set<String> platforms = ErpBackend.ids(q.opt("platformCodes")), sids = ErpBackend.ids(q.opt("sids")),
                stores = ErpBackend.ids(q.opt("storeIds")), status = ErpBackend.ids(q.opt("orderStatus")),
                logistics = ErpBackend.ids(q.opt("logisticsTypeIds")), tags = ErpBackend.ids(q.opt("tagNos")),
                types = ErpBackend.ids(q.opt("orderTypes")), notes = ErpBackend.ids(q.opt("buyerNoteStatus")),
                addresses = ErpBackend.ids(q.opt("addressType")); // the filter page's option names; source and service notes are not in the data
        // without dates the period is dateType's (c_date_type; 0 none, 4 custom: startDate..endDate)
        LocalDate[] span = q.optString("startDate").isBlank() && q.optInt("dateType") % 4 != 0
                ? ErpBackend.period(new JSONObject().put("c_date_type", q.getInt("dateType")))
                : new LocalDate[]{day(q.optString("startDate")), day(q.optString("endDate"))};
        LocalDate from = span[0], to = span[1];
        int timeType = q.optInt("searchTimeType"); // the order's time the period is of: 0 or 1 its creation, 2 its delivery; the data has no other
        String field = q.optString("searchField"), value = q.optString("searchValue").trim().toLowerCase(Locale.ROOT);
        Predicate<Integer> p = i -> {
            JSONObject o = line(i), m = m(i);
            LocalDateTime at = timeType <= 1 ? b.orders.get(i).at() : timeType == 2 ? delivered(i) : null;
            String sid = ErpBackend.str(o, "sid");
            Set<String> t = new HashSet<>(); for (Object x : m.getJSONArray("tags")) t.add((String) x);
            return ErpBackend.maySee(r.user(), o.getInt("sid")) && (platforms.isEmpty() || platforms.contains("1"))
                    && (sids.isEmpty() || sids.contains(sid)) && (stores.isEmpty() || stores.contains(sid))
                    && (status.isEmpty() || status.contains(ErpBackend.str(m, "status")))
                    && (logistics.isEmpty() || logistics.contains(ErpBackend.str(m, "logistics")))
                    && (tags.isEmpty() || t.stream().anyMatch(tags::contains))
                    && (types.isEmpty() || types.contains(m.optBoolean("presale") ? "预售订单" : "普通订单"))
                    && (notes.isEmpty() || notes.contains(m.getString("note").isEmpty() ? "无留言" : "有留言"))
                    && (addresses.isEmpty() || addresses.contains(m.getJSONObject("receiver").getInt("type") == 1 ? "住宅" : "商业"))
                    && at != null && (from == null || !at.toLocalDate().isBefore(from)) && (to == null || !at.toLocalDate().isAfter(to))
                    && (value.isEmpty() || searched(field, o, m).toLowerCase(Locale.ROOT).contains(value));
        };
        List<Integer> out = new ArrayList<>();
        for (int i = 0; i < b.orders.size(); i++) if (p.test(i)) out.add(i);
        out.sort(Comparator.comparing((Integer i) -> b.orders.get(i).at()).reversed());
        return out;
    }

    /** When order i was shipped (status 6: a day after it was placed), else null. */
    private LocalDateTime delivered(int i) { return m(i).getInt("status") == 6 ? b.orders.get(i).at().plusDays(1) : null; }

    private static String searched(String field, JSONObject o, JSONObject m) {
        switch (field) {
            case "msku": return o.getString("msku");
            case "asin": return o.getString("asin");
            case "sku": return o.getString("sku");
            case "buyer_name": return m.getString("buyer");
            case "tracking_no": return m.getString("tracking");
            default: return m.getString("no");
        }
    }

    private Object list(ErpBackend.Req r) {
        List<Integer> all = matching(r);
        int tab = r.body().optInt("statusTab", -1);
        if (tab >= 0) all.removeIf(i -> !inTab(tab, m(i)));
        int offset = Math.max(0, r.body().optInt("offset", 0)), length = r.body().optInt("length", 20);
        JSONArray list = new JSONArray();
        for (int i : all.subList(Math.min(offset, all.size()), Math.min(offset + length, all.size()))) list.put(item(i));
        return new JSONObject().put("total", all.size()).put("list", list);
    }

    private JSONObject named(String list, String key, Object id) {
        for (Object x : meta.getJSONArray(list)) if (ErpBackend.str((JSONObject) x, key).equals(String.valueOf(id))) return (JSONObject) x;
        throw new IllegalStateException(list + " has no " + id);
    }

    private JSONObject item(int i) {
        JSONObject o = line(i), m = m(i), shop = b.find("shops", "sid", o.getInt("sid")), site = b.find("countries", "mid", o.getInt("mid"));
        String cur = b.data.getJSONObject("currencies").getJSONObject(o.getString("currency")).getString("icon");
        double amount = o.getDouble("amount"), ship = m.getDouble("shipping"), profit = o.getDouble("net_amount") - ship;
        int st = m.getInt("status");
        LocalDateTime sent = delivered(i);
        JSONArray tags = new JSONArray();
        for (Object t : m.getJSONArray("tags")) tags.put(new JSONObject().put("tagNo", t).put("tagName", named("tagTypes", "tagTypeId", t).getString("tagName")).put("tagCategory", 1));
        String at = b.orders.get(i).at().format(ErpBackend.DT);
        return new JSONObject().put("globalOrderNo", m.getString("no")).put("status", st)
                .put("statusName", meta.getJSONObject("statuses").getString(String.valueOf(st)))
                .put("platformCode", "1").put("platformName", "Amazon").put("storeId", ErpBackend.str(shop, "sid"))
                .put("storeName", shop.getString("name")).put("siteName", site.getString("name"))
                .put("globalPurchaseTime", at).put("globalLatestShipTime", b.orders.get(i).at().plusDays(2).format(ErpBackend.DT))
                .put("globalDeliveryTime", sent == null ? "" : sent.format(ErpBackend.DT))
                .put("orderItemQuantityTotal", String.valueOf(o.getLong("volume"))).put("orderItemPriceTotal", cur + ErpBackend.fmt(amount))
                .put("logisticsCostAmount", cur + ErpBackend.fmt(ship)).put("outboundCostAmount", cur + "0.00")
                .put("profitAmount", cur + ErpBackend.fmt(profit)).put("profitRate", ErpBackend.fmt(profit / amount * 100) + "%")
                .put("tagTypeDealList", tags).put("orderItemList", new JSONArray().put(new JSONObject().put("quantity", o.getLong("volume"))
                        .put("unitPriceAmount", cur + ErpBackend.fmt(amount / o.getLong("volume"))).put("picUrl", o.getString("image"))));
    }

    private Object detail(ErpBackend.Req r) {
        String no = r.body().optString("globalOrderNo");
        for (int i = 0; i < b.orders.size(); i++) {
            JSONObject o = line(i), m = m(i);
            if (!m.getString("no").equals(no) || !ErpBackend.maySee(r.user(), o.getInt("sid"))) continue;
            JSONObject it = item(i), rc = m.getJSONObject("receiver"), lg = named("logistics", "logisticsId", m.get("logistics"));
            String cur = b.data.getJSONObject("currencies").getJSONObject(o.getString("currency")).getString("icon");
            double amount = o.getDouble("amount"), ship = m.getDouble("shipping"), tax = m.getDouble("tax");
            long qty = o.getLong("volume");
            return new JSONObject().put("globalOrderNo", no).put("purchaseDateLocal", it.get("globalPurchaseTime"))
                    .put("platformCode", "1").put("status", it.get("status")).put("statusName", it.get("statusName")).put("icon", "")
                    .put("siteCode", b.find("countries", "mid", o.getInt("mid")).getString("site")).put("siteName", it.get("siteName")).put("siteText", it.get("siteName"))
                    .put("baseInfo", new JSONObject().put("platformName", "Amazon").put("platformLogoUrl", "").put("storeName", it.get("storeName"))
                            .put("storeId", it.get("storeId")).put("sid", o.getInt("sid")))
                    .put("logisticsInfo", new JSONObject().put("logisticsTypeName", lg.getString("logisticsName")).put("trackingNo", m.getString("tracking"))
                            .put("waybillNo", m.getString("tracking")).put("markNo", m.getString("tracking")).put("costCurrencyCode", o.getString("currency"))
                            .put("costAmount", cur + ErpBackend.fmt(ship)).put("preCostAmount", cur + ErpBackend.fmt(ship))
                            .put("warehouseName", named("warehouses", "wid", m.get("warehouse")).getString("name")).put("customerShippingName", lg.getString("logisticsName"))
                            .put("weight", "").put("preWeight", "").put("pkgFeeWeight", "").put("preFeeWeight", "").put("packageSize", "").put("prePackageSize", ""))
                    .put("receiveInfo", new JSONObject().put("receiverName", m.getString("buyer")).put("receiverCompanyName", "").put("receiverCountryName", rc.getString("country"))
                            .put("stateOrRegion", rc.getString("state")).put("city", rc.getString("city")).put("district", "").put("addressType", rc.getInt("type"))
                            .put("postalCode", rc.getString("postal")).put("receiverMobile", rc.getString("mobile")).put("doorplateNo", rc.getString("address")))
                    .put("buyerInfo", new JSONObject().put("buyerName", m.getString("buyer")).put("buyerEmail", m.getString("email")).put("buyerNote", m.getString("note")))
                    .put("payInfo", new JSONObject().put("payMode", "Other").put("globalPaymentTime", m.getInt("status") == 3 ? "" : it.get("globalPurchaseTime"))
                            .put("payStatus", m.getInt("status") == 3 ? "未付款" : "已付款"))
                    .put("transactionInfo", new JSONObject().put("orderItemAmount", cur + ErpBackend.fmt(amount)).put("customerShippingAmount", cur + ErpBackend.fmt(ship))
                            .put("customerTaxAmount", cur + ErpBackend.fmt(tax)).put("customerTaxAmountShow", cur + ErpBackend.fmt(tax))
                            .put("orderTotalAmount", cur + ErpBackend.fmt(amount + ship + tax)).put("discountAmount", cur + "0.00").put("customerTipAmount", cur + "0.00")
                            .put("wnsShippingPriceAmount", cur + ErpBackend.fmt(ship)).put("otherFee", cur + "0.00").put("cgPriceAmount", cur + "0.00")
                            .put("transactionFeeAmount", cur + ErpBackend.fmt(amount - o.getDouble("net_amount")))
                            .put("profitAmount", it.get("profitAmount")).put("profitRate", it.get("profitRate")))
                    .put("orderItemInfo", new JSONArray().put(new JSONObject().put("title", o.getString("name")).put("localProductName", o.getString("name"))
                            .put("platformOrderName", o.getString("name")).put("msku", o.getString("msku")).put("localSku", o.getString("sku")).put("asin", o.getString("asin"))
                            .put("quantity", qty).put("unitPrice", cur + ErpBackend.fmt(amount / qty)).put("unitPriceAmount", cur + ErpBackend.fmt(amount / qty))
                            .put("discountAmount", cur + "0.00").put("remark", "").put("picUrl", o.getString("image")).put("cgPriceAmount", cur + "0.00")
                            .put("platformOrderNo", no).put("productNo", o.getString("sku"))));
        }
        throw new ErpBackend.Fail(404, "No such order: " + no);
    }

    /** The Amazon order detail (ListOrderDetailFragment): the order of shop sids with Amazon order number amazonOrderId. */
    private Object amazonDetail(ErpBackend.Req r) {
        String no = r.body().optString("amazonOrderId"), sid = r.body().optString("sids");
        for (int i = 0; i < b.orders.size(); i++) {
            JSONObject o = line(i), m = m(i);
            if (!m.getString("no").equals(no) || !ErpBackend.str(o, "sid").equals(sid) || !ErpBackend.maySee(r.user(), o.getInt("sid"))) continue;
            JSONObject it = item(i), site = b.find("countries", "mid", o.getInt("mid")), lg = named("logistics", "logisticsId", m.get("logistics"));
            String cur = b.data.getJSONObject("currencies").getJSONObject(o.getString("currency")).getString("icon");
            double amount = o.getDouble("amount"), net = o.getDouble("net_amount"), ship = m.getDouble("shipping"), tax = m.getDouble("tax"), cost = 0;
            for (Object x : b.data.getJSONArray("stock")) {
                JSONObject st = (JSONObject) x;
                if (st.getString("msku").equals(o.getString("msku"))) cost = st.getDouble("unit_cost") * b.rate(st.getString("currency")) / b.rate(o.getString("currency")) * o.getLong("volume");
            }
            double profit = net - ship - cost;
            JSONObject out = new JSONObject().put("amazonOrderId", no).put("sid", sid).put("icon", cur).put("sellerName", it.get("storeName"))
                    .put("countryName", site.getString("name")).put("countryCode", site.getString("site")).put("orderStatus", it.get("statusName"))
                    .put("buyerName", m.getString("buyer")).put("buyerEmail", m.getString("email")).put("purchaseDateLocal", it.get("globalPurchaseTime"))
                    .put("shipmentDate", it.get("globalDeliveryTime")).put("shipmentServiceLevelCategory", lg.getString("logisticsName"))
                    .put("carrier", named("logisticsProviders", "logisticsProviderId", lg.get("provider")).getString("logisticsProviderName"))
                    .put("postalCode", m.getJSONObject("receiver").getString("postal")).put("address", m.getJSONObject("receiver").getString("address"))
                    .put("trackingNumber", m.getString("tracking")).put("estimatedArrivalDate", b.orders.get(i).at().plusDays(7).format(ErpBackend.DT))
                    .put("fulfillmentChannel", "MFN").put("orderTotalAmount", ErpBackend.fmt(amount + ship + tax)).put("orderSalesIncome", ErpBackend.fmt(net))
                    .put("platformFee", ErpBackend.fmt(amount - net)).put("fbaFee", "0.00").put("purchaseCost", ErpBackend.fmt(cost))
                    .put("firstLegCost", ErpBackend.fmt(ship)).put("otherExpenses", "0.00").put("totalProfit", ErpBackend.fmt(profit))
                    .put("totalProfitRate", ErpBackend.fmt(profit / net * 100) + "%")
                    .put("itemList", new JSONArray().put(new JSONObject().put("asin", o.getString("asin")).put("msku", o.getString("msku"))
                            .put("sku", o.getString("sku")).put("title", o.getString("name")).put("picUrl", o.getString("image"))
                            .put("quantityOrdered", String.valueOf(o.getLong("volume"))).put("unitPriceAmount", ErpBackend.fmt(amount / o.getLong("volume")))
                            .put("unitPriceAmountIcon", cur)));
            for (String k : new String[]{"orderTotalAmount", "orderSalesIncome", "platformFee", "fbaFee", "purchaseCost", "firstLegCost", "otherExpenses", "totalProfit"})
                out.put(k + "Currency", cur);
            return out;
        }
        throw new ErpBackend.Fail(404, "No such order: " + no);
    }
}
