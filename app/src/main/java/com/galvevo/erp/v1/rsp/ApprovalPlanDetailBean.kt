/*
 * Maps the JSON detail response for one approval plan onto Gson data classes: a plan header, the
 * product lines in the plan, and an approval flow of type TimeLineFlows. Each SerializedName
 * string is the JSON key its property reads from, so a Kotlin property can be renamed without
 * affecting parsing. The nested types share no state and need no call order.
 */
package com.galvevo.erp.v1.rsp

import com.google.gson.annotations.SerializedName

/**
 * Because flow has no default value, this class has no no-argument constructor, so Gson builds it
 * without running the constructor. The info and list defaults then apply only when the object is
 * created from Kotlin code, and a missing key leaves that property null despite its non-null type.
 */
data class ApprovalPlanDetailBean(
    @SerializedName("info")
    var info: Info = Info(),
    @SerializedName("list")
    var list: MutableList<ChildItem> = mutableListOf(),
    @SerializedName("flow")
    var flow: TimeLineFlows
) {

    /**
     * Every property has a default, so Kotlin generates a no-argument constructor that Gson uses.
     * Keys absent from the JSON keep these defaults, but an explicit JSON null still overwrites
     * them.
     */
    data class Info(
        @SerializedName("group_id")
        var groupId: Int = 0,
        @SerializedName("plan_id")
        var planId: String = "",
        @SerializedName("plan_sn")
        var planSn: String = "",
        @SerializedName("remark")
        var remark: String = "",
        @SerializedName("creator_time")
        var creatorTime: String = "",
        @SerializedName("quantity_plan")
        var quantityPlan: Int = 0,
        @SerializedName("status")
        var status: Int = 0,
        @SerializedName("status_text")
        var statusText: String = "",
        @SerializedName("creator_uid")
        var creatorUid: Int = 0,
        @SerializedName("creator_realname")
        var creatorRealname: String = "",
        @SerializedName("order_realname")
        var orderRealname: String = "",
        @SerializedName("order_time")
        var orderTime: String = "",
        @SerializedName("reason")
        var reason: String = "",
        @SerializedName("last_realname")
        var lastRealname: String = "",
        @SerializedName("last_time")
        var lastTime: String = "",
        @SerializedName("op_types")
        var opTypes: OpTypes? = null,
    )

    /**
     * quantity_purchased has no SerializedName, so Gson matches the JSON key by the field name
     * itself. It is a val, which Gson still fills through reflection but Kotlin code cannot
     * reassign.
     */
    data class ChildItem(
        @SerializedName("product_id")
        var productId: Int = 0,
        @SerializedName("product_name")
        var productName: String = "",
        @SerializedName("seller_name")
        var sellerName: String = "",
        @SerializedName("marketplace")
        var marketplace: String = "",
        @SerializedName("sid")
        var sid: String = "",
        @SerializedName("sku")
        var sku: String = "",
        @SerializedName("fnsku")
        var fnsku: String = "",
        @SerializedName("is_combo")
        var isCombo: Int = 0,
        @SerializedName("quantity_plan")
        var quantityPlan: Int = 0,
        @SerializedName("quantity_box")
        var quantityBox: Int = 0,
        @SerializedName("cg_box_pcs")
        var cgBoxPcs: Int = 0,
        @SerializedName("cg_uid")
        var cgUid: String = "",
        @SerializedName("cg_opt_username")
        var cgOptUsername: String = "",
        val quantity_purchased: String = "",
        @SerializedName("supplier_id")
        var supplierId: Int = 0,
        @SerializedName("supplier_name")
        var supplierName: String = "",
        @SerializedName("remark")
        var remark: String = "",
        @SerializedName("supplier_list")
        var supplierList: List<Supplier> = listOf(),
        @SerializedName("pic_url")
        var picUrl: String = "",
        @SerializedName("msku")
        var msku: List<String> = listOf(),
        @SerializedName("seller_list")
        var sellerList: MutableList<Seller> = mutableListOf(),
    )

    /**
     * Integer flags such as isAudited and ruleType keep the raw numbers the server sends, and
     * auditItem lists the entries recorded on this node.
     */
    data class Process(
        @SerializedName("node_name")
        var nodeName: String = "",
        @SerializedName("is_audited")
        var isAudited: Int = 0,
        @SerializedName("rule_type")
        var ruleType: Int = 0,
        @SerializedName("audit_item")
        var auditItem: List<AuditItem> = listOf(),
        @SerializedName("audit_config")
        var auditConfig: String = "",
        @SerializedName("audit_config_user")
        var auditConfigUser: List<String> = listOf(),
        @SerializedName("is_auditor_cancel")
        var isAuditorCancel: Int = 0
    )

    /**
     * Has the same fields and keys as LastAuditItem but is a separate type, so a change to one
     * does not carry over to the other.
     */
    data class AuditItem(
        @SerializedName("audit_status")
        var auditStatus: Int = 0,
        @SerializedName("audit_user")
        var auditUser: String = "",
        @SerializedName("audit_uid")
        var auditUid: Int = 0,
        @SerializedName("is_audited")
        var isAudited: Int = 0,
        @SerializedName("audit_time")
        var auditTime: String = "",
        @SerializedName("audit_comments")
        var auditComments: String = ""
    )

    /**
     * This type is distinct from the TimeLineFlows used by the top-level flow property, and
     * lastAuditItem is null when its key is absent.
     */
    data class Flow(
        @SerializedName("is_enable_flow")
        var isEnableFlow: Int = 0,
        @SerializedName("flow_status")
        var flowStatus: Int = 0,
        @SerializedName("last_audit_item")
        var lastAuditItem: LastAuditItem? = null
    )

    data class LastAuditItem(
        @SerializedName("audit_status")
        var auditStatus: Int = 0,
        @SerializedName("audit_user")
        var auditUser: String = "",
        @SerializedName("audit_uid")
        var auditUid: Int = 0,
        @SerializedName("is_audited")
        var isAudited: Int = 0,
        @SerializedName("audit_time")
        var auditTime: String = "",
        @SerializedName("audit_comments")
        var auditComments: String = ""
    )

    data class Supplier(
        @SerializedName("supplier_name")
        var supplierName: String = "",
        @SerializedName("supplier_id")
        var supplierId: Int = 0
    )

    /**
     * Unlike the other string defaults, sid falls back to "0" when its key is missing.
     */
    data class Seller(
        @SerializedName("seller_name")
        var sellerName: String = "",
        @SerializedName("sid")
        var sid: String = "0"
    )

    /**
     * Read from op_types into Info.opTypes as per-action integer flags, each 0 when its key is
     * missing.
     */
    data class OpTypes(
        // 审核
        @SerializedName("audit")
        var audit: Int = 0,
        // 编辑
        @SerializedName("edit")
        var edit: Int = 0,
        // 删除
        @SerializedName("del")
        var del: Int = 0,
        // 取消撤回
        @SerializedName("cancel")
        var cancel: Int = 0


    )
}
