package com.galvevo.stub;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import org.json.JSONArray;
import org.json.JSONObject;

/** Approvals of the old ERP (code 0): pending counts, purchase plan batches and their actions, change orders, suppliers. */
final class ApprovalEndpoints {
    static final int WAIT = 121, REJECTED = 122, VOIDED = 124, TO_PURCHASE = 2;
    static final Map<Integer, String> PLAN_TEXT = Map.of(WAIT, "待审批", REJECTED, "已驳回", VOIDED, "已作废", TO_PURCHASE, "待采购");
    static final Map<Integer, String> CHANGE_TEXT = Map.of(0, "待审批", 1, "已处理", -1, "已驳回");
    private final JSONObject data;

    ApprovalEndpoints(BiConsumer<String, ErpBackend.Handler> erp) {
        try (InputStream in = ApprovalEndpoints.class.getResourceAsStream("/erp-approval.json")) {
            data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) { throw new IllegalStateException(e); }
        erp.accept("/approval/to_approval/toApprovalNums", r -> nums());
        erp.accept("/approval/purchase_supplier/lists", r -> new JSONObject().put("list", data.getJSONArray("suppliers")));
        erp.accept("/approval/purchase_plan/lists", this::planList);
        erp.accept("/approval/purchase_plan/batchInfo", r -> batchJson(batch(r.body().optString("ppg_sn"))));
        erp.accept("/approval/purchase_plan/passOrReject", r -> {
            int to = r.body().optInt("type") == 1 ? TO_PURCHASE : REJECTED;
            return planAction(r.body(), Set.of(WAIT), "is not waiting for approval", p -> p.put("status", to));
        });
        erp.accept("/approval/purchase_plan/doVoided", r ->
                planAction(r.body(), Set.of(WAIT, TO_PURCHASE), "cannot be voided", p -> p.put("status", VOIDED)));
        erp.accept("/approval/purchase_plan/batchDel", r ->
                planAction(r.body(), Set.of(WAIT, REJECTED, VOIDED), "cannot be deleted", p -> p.put("deleted", true)));
        erp.accept("/approval/purchase/orderLists", r -> { // of status (all when absent), created between start_date and end_date
            JSONArray list = new JSONArray();
            String start = r.body().optString("start_date", ""), end = r.body().optString("end_date", "");
            for (JSONObject o : live("purchase_orders")) {
                String day = LocalDate.now().minusDays(o.getInt("days_ago")).toString();
                if (r.body().has("status") && r.body().getInt("status") != o.getInt("status")
                        || !start.isEmpty() && day.compareTo(start) < 0 || !end.isEmpty() && day.compareTo(end) > 0) continue;
                list.put(new JSONObject(o.toMap()).put("create_time", time(o)));
            }
            return new JSONObject().put("total", String.valueOf(list.length())).put("list", list);
        });
        erp.accept("/approval/purchase/orderInfo", r -> { // the order with its products under list, each with its shop and amount
            for (JSONObject o : live("purchase_orders")) {
                if (!o.getString("order_sn").equals(r.body().optString("order_sn"))) continue;
                JSONArray list = new JSONArray();
                for (Object x : o.getJSONArray("items")) {
                    JSONObject p = new JSONObject(((JSONObject) x).toMap());
                    list.put(p.put("seller", new JSONArray().put(new JSONObject().put("seller_name", p.getString("seller_name"))))
                            .put("amount", String.format(java.util.Locale.ROOT, "%.2f", p.getDouble("price") * p.getInt("quantity_real"))));
                }
                return new JSONObject(o.toMap()).put("create_time", time(o)).put("create_realname", o.getString("opt_realname")).put("list", list);
            }
            throw new ErpBackend.Fail(404, "No purchase order " + r.body().optString("order_sn"));
        });
        erp.accept("/approval/purchase_change/lists", this::changeList);
        erp.accept("/approval/purchase_change/info", r -> changeJson(change(r.body().optString("order_sn"))));
        erp.accept("/approval/purchase_change/approval", r -> changeAction(r.body().optJSONArray("ids"), 1));
        erp.accept("/approval/purchase_change/batchReject", r -> changeAction(r.body().optJSONArray("ids"), -1));
        erp.accept("/approval/purchase_change/reject", r -> changeAction(new JSONArray().put(r.body().optString("id")), -1));
        erp.accept("/approval/purchase_change/del", r -> {
            JSONArray sns = r.body().optJSONArray("order_sns");
            for (int i = 0; sns != null && i < sns.length(); i++) change(sns.getString(i)).put("deleted", true);
            return new JSONObject().put("error", new JSONArray());
        });
    }

    private static String time(JSONObject o) {
        return LocalDateTime.now().minusDays(o.getInt("days_ago")).withNano(0).format(ErpBackend.DT);
    }

    private List<JSONObject> plans(JSONObject batch) {
        List<JSONObject> out = new ArrayList<>();
        for (Object x : batch.getJSONArray("plans")) if (!((JSONObject) x).optBoolean("deleted")) out.add((JSONObject) x);
        return out;
    }

    private List<JSONObject> live(String list) {
        List<JSONObject> out = new ArrayList<>();
        for (Object x : data.getJSONArray(list)) if (!((JSONObject) x).optBoolean("deleted")) out.add((JSONObject) x);
        return out;
    }

    private Object nums() {
        int plans = 0, changes = 0, orders = data.getInt("purchase_orders_waiting");
        for (JSONObject b : live("plan_batches")) for (JSONObject p : plans(b)) if (p.getInt("status") == WAIT) plans++;
        for (JSONObject c : live("change_orders")) if (c.getInt("status") == 0) changes++;
        return new JSONArray()
                .put(num("purchase_plan", plans)).put(num("purchase_order", orders))
                .put(num("purchase_change_order", changes)).put(num("total", plans + orders + changes));
    }

    private static JSONObject num(String type, int n) { return new JSONObject().put("type", type).put("num", n).put("auditFlowAble", 1); }

    private JSONObject batch(String sn) {
        for (JSONObject b : live("plan_batches")) if (b.getString("ppg_sn").equals(sn) && !plans(b).isEmpty()) return b;
        throw new ErpBackend.Fail(404, "No purchase plan batch " + sn);
    }

    /** A batch waits while any plan waits; else it shows its first plan's state. */
    private JSONObject batchJson(JSONObject b) {
        List<JSONObject> plans = plans(b);
        int status = plans.stream().anyMatch(p -> p.getInt("status") == WAIT) ? WAIT : plans.get(0).getInt("status");
        JSONArray list = new JSONArray();
        for (JSONObject p : plans) list.put(new JSONObject(p.toMap()).put("status_text", PLAN_TEXT.get(p.getInt("status"))));
        return new JSONObject().put("id", b.getString("ppg_sn")).put("ppg_sn", b.getString("ppg_sn"))
                .put("create_uid", b.getInt("create_uid")).put("create_uname", b.getString("create_uname"))
                .put("create_time", time(b)).put("remark", b.getString("remark")).put("list", list)
                .put("status", status).put("status_text", PLAN_TEXT.get(status))
                .put("op_types", new JSONObject().put("audit", status == WAIT ? 1 : 0).put("del", 1).put("cancel", status == WAIT ? 1 : 0));
    }

    /**
     * Plan batches holding plans of status (all when absent) whose search_field (plan_sn, sku, product_name, ppg_sn) holds search_value,
     * created between start_date and end_date; newest first, paged by offset/length; status counts the plans by state.
     */
    private Object planList(ErpBackend.Req r) {
        JSONObject b = r.body();
        int offset = b.optInt("offset", 0), length = b.optInt("length", 10);
        Integer status = b.has("status") ? b.getInt("status") : null;
        String field = b.optString("search_field", "plan_sn"), value = b.optString("search_value", "").trim().toLowerCase();
        String start = b.optString("start_date", ""), end = b.optString("end_date", "");
        List<JSONObject> hits = new ArrayList<>();
        int wait = 0, reject = 0, audit = 0, all = 0;
        for (JSONObject batch : live("plan_batches")) {
            String day = LocalDate.now().minusDays(batch.getInt("days_ago")).toString();
            if (!start.isEmpty() && day.compareTo(start) < 0 || !end.isEmpty() && day.compareTo(end) > 0) continue;
            JSONArray items = new JSONArray();
            for (JSONObject p : plans(batch)) {
                String f = field.equals("ppg_sn") ? batch.getString("ppg_sn") : p.optString(field, "");
                if (!value.isEmpty() && !f.toLowerCase().contains(value)) continue;
                int st = p.getInt("status");
                all++; if (st == WAIT) wait++; else if (st == REJECTED) reject++; else if (st == TO_PURCHASE) audit++;
                if (status != null && st != status) continue;
                items.put(new JSONObject(p.toMap()).put("status_text", PLAN_TEXT.get(st)).put("creator_realname", batch.getString("create_uname"))
                        .put("creator_uid", String.valueOf(batch.getInt("create_uid"))).put("auditor_uid", "").put("product_id", p.getString("sku")));
            }
            if (!items.isEmpty()) hits.add(new JSONObject().put("id", batch.getString("ppg_sn")).put("ppg_sn", batch.getString("ppg_sn"))
                    .put("create_time", time(batch)).put("realname", batch.getString("create_uname")).put("ppg_remark", batch.getString("remark"))
                    .put("group_status", batchJson(batch).getInt("status")).put("items", items).put("days_ago", batch.getInt("days_ago")));
        }
        hits.sort((x, y) -> Integer.compare(x.getInt("days_ago"), y.getInt("days_ago")));
        JSONArray list = new JSONArray();
        for (int i = offset; i < Math.min(hits.size(), offset + length); i++) list.put(hits.get(i));
        return new JSONObject().put("total", String.valueOf(hits.size())).put("total_pages", String.valueOf((hits.size() + length - 1) / Math.max(1, length)))
                .put("status", new JSONObject().put("reject", reject).put("wait", wait).put("audit", audit).put("returned", 0).put("total", all))
                .put("list", list);
    }

    interface PlanChange { void apply(JSONObject plan); }

    /** Acts on each plan of plan_sns whose state allows it; the others come back in error with the reason. */
    private Object planAction(JSONObject body, Set<Integer> allowed, String why, PlanChange change) {
        JSONArray sns = body.optJSONArray("plan_sns"), error = new JSONArray();
        if (sns == null || sns.isEmpty()) throw new ErpBackend.Fail(400, "plan_sns is required");
        for (int i = 0; i < sns.length(); i++) {
            String sn = sns.getString(i);
            JSONObject plan = null;
            for (JSONObject b : live("plan_batches")) for (JSONObject p : plans(b)) if (p.getString("plan_sn").equals(sn)) plan = p;
            if (plan == null) error.put(new JSONObject().put("plan_sn", sn).put("detail", "Plan " + sn + " does not exist"));
            else if (!allowed.contains(plan.getInt("status"))) error.put(new JSONObject().put("plan_sn", sn).put("detail", "Plan " + sn + " " + why));
            else change.apply(plan);
        }
        return new JSONObject().put("error", error);
    }

    private JSONObject change(String sn) {
        for (JSONObject c : live("change_orders")) if (c.getString("order_sn").equals(sn)) return c;
        throw new ErpBackend.Fail(404, "No change order " + sn);
    }

    private JSONObject changeJson(JSONObject c) {
        int s = c.getInt("status");
        return new JSONObject(c.toMap()).put("create_time", time(c)).put("status_text", CHANGE_TEXT.get(s))
                .put("op_types", new JSONObject().put("audit", s == 0 ? 1 : 0).put("del", 1));
    }

    /** Change orders by status (-4 all), search_field/search_value, created between start_date and end_date, supplier_ids; newest first, paged. */
    private Object changeList(ErpBackend.Req r) {
        JSONObject b = r.body();
        int status = b.optInt("status", -4), offset = b.optInt("offset", 0), length = b.optInt("length", 20);
        String field = b.optString("search_field", "order_sn"), value = b.optString("search_value", "").trim().toLowerCase();
        String start = b.optString("start_date", ""), end = b.optString("end_date", "");
        JSONArray sup = b.optJSONArray("supplier_ids");
        List<JSONObject> hits = new ArrayList<>();
        for (JSONObject c : live("change_orders")) {
            String day = LocalDate.now().minusDays(c.getInt("days_ago")).toString();
            if (status != -4 && c.getInt("status") != status) continue;
            if (!value.isEmpty() && !c.optString(field, "").toLowerCase().contains(value)) continue;
            if (!start.isEmpty() && day.compareTo(start) < 0 || !end.isEmpty() && day.compareTo(end) > 0) continue;
            if (sup != null && !sup.isEmpty() && !sup.toList().contains(c.getString("supplier_id"))) continue;
            hits.add(c);
        }
        hits.sort((x, y) -> Integer.compare(x.getInt("days_ago"), y.getInt("days_ago")));
        JSONArray list = new JSONArray();
        for (int i = offset; i < Math.min(hits.size(), offset + length); i++) list.put(changeJson(hits.get(i)));
        return new JSONObject().put("total", String.valueOf(hits.size())).put("list", list);
    }

    /** Approves (1) or rejects (-1) the waiting change orders among ids; the others come back in error. */
    private Object changeAction(JSONArray ids, int to) {
        if (ids == null || ids.isEmpty()) throw new ErpBackend.Fail(400, "ids is required");
        JSONArray error = new JSONArray();
        for (int i = 0; i < ids.length(); i++) {
            JSONObject c = change(ids.getString(i));
            if (c.getInt("status") != 0) error.put(new JSONObject().put("order_sn", c.getString("order_sn")).put("detail", "Change order " + c.getString("order_sn") + " is not waiting for approval"));
            else c.put("status", to);
        }
        return new JSONObject().put("error", error);
    }

    /** The approval workbench: each plan batch, purchase order and change order is one approval, waiting or done. */
    void bench(ErpBackend b) {
        b.micro("POST", "/app/micro/bench/auditPage", r -> benchPage(r.body(), r.user().optString("realname")));
        b.micro("POST", "/app/micro/bench/createByList", r -> {
            JSONArray names = new JSONArray();
            benchItems().stream().map(o -> o.getString("createBy")).filter(n -> !n.isEmpty()).distinct().sorted().forEach(names::put);
            return names;
        });
    }

    private List<JSONObject> benchItems() {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject b : live("plan_batches"))
            out.add(bench(b, "purchase_plan", "采购计划", b.getString("ppg_sn"), b.optString("create_uname"),
                    plans(b).stream().anyMatch(p -> p.getInt("status") == WAIT), b.optString("remark")));
        for (JSONObject o : live("purchase_orders"))
            out.add(bench(o, "purchase_order", "采购单", o.getString("order_sn"), o.optString("create_uname"),
                    "待审核".equals(o.optString("status_text")), o.optString("supplier_name")));
        for (JSONObject c : live("change_orders"))
            out.add(bench(c, "purchase_change_order", "采购变更单", c.getString("order_sn"), c.optString("create_realname"),
                    c.getInt("status") == 0, c.optString("remark")));
        out.sort(Comparator.comparing((JSONObject o) -> o.getString("gmtCreate")).reversed());
        return out;
    }

    private static JSONObject bench(JSONObject src, String type, String typeName, String sn, String by, boolean wait, String summary) {
        return new JSONObject().put("businessId", sn).put("orderSn", sn).put("typeCode", type).put("typeCodeName", typeName)
                .put("title", by + " 提交的" + typeName).put("createBy", by).put("gmtCreate", time(src)).put("keyword2", summary)
                .put("status", wait ? 0 : 1).put("statusText", wait ? "待审批" : "已处理");
    }

    /** type 1 (to approve) with dispose 0 waiting / 1 done, type 2 started by [me] (type 3, copied to me: the data has no copies, all show); typeCodes, createBy, a period (dateType or startTime..endTime), likeCustomOrderSn, likeSummary; paged. */
    private Object benchPage(JSONObject q, String me) {
        int dispose = q.isNull("dispose") ? -1 : q.optInt("dispose", -1), page = Math.max(1, q.optInt("page", 1)), size = q.optInt("pageSize", 10);
        JSONArray types = q.optJSONArray("typeCodes"), by = q.optJSONArray("createBy");
        LocalDate today = LocalDate.now(), from = null, to = today;
        switch (q.optInt("dateType")) {
            case 1 -> from = today;
            case 2 -> from = to = today.minusDays(1);
            case 3 -> from = today.minusDays(6);
            case 5 -> from = today.minusDays(29);
            case 6 -> from = today.withDayOfMonth(1);
            case 7 -> { from = today.minusMonths(1).withDayOfMonth(1); to = today.withDayOfMonth(1).minusDays(1); }
            default -> { }
        }
        if (!q.optString("startTime").isEmpty()) {
            from = LocalDate.parse(q.getString("startTime").replace('.', '-'));
            to = LocalDate.parse(q.optString("endTime", q.getString("startTime")).replace('.', '-'));
        }
        List<JSONObject> hits = new ArrayList<>();
        for (JSONObject o : benchItems()) {
            LocalDate day = LocalDate.parse(o.getString("gmtCreate").substring(0, 10));
            if (q.optInt("type", 1) == 1 && dispose >= 0 && o.getInt("status") != dispose) continue;
            if (q.optInt("type", 1) == 2 && !o.getString("createBy").equals(me)) continue;
            if (types != null && !types.isEmpty() && !types.toList().contains(o.getString("typeCode"))) continue;
            if (by != null && !by.isEmpty() && !by.toList().contains(o.getString("createBy"))) continue;
            if (from != null && (day.isBefore(from) || day.isAfter(to))) continue;
            if (!o.getString("orderSn").contains(q.optString("likeCustomOrderSn"))) continue;
            String s = q.optString("likeSummary");
            if (!o.getString("keyword2").contains(s) && !o.getString("title").contains(s)) continue;
            hits.add(o);
        }
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(hits.size(), page * size); i++) list.put(hits.get(i));
        return new JSONObject().put("total", hits.size()).put("list", list);
    }
}
