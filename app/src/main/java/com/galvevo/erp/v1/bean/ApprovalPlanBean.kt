/*
 * Maps a paged approval-plan response for Gson. The top-level object holds rows plus counts, each
 * row nests its Item lines, and each Item may carry an OpTypes object. Every property is bound by
 * @SerializedName to its snake_case JSON key, so Kotlin names can change without affecting
 * parsing.
 */
package com.galvevo.erp.v1.bean

import com.google.gson.annotations.SerializedName

/**
 * list has no default, so the class has no no-argument constructor; Gson then creates it without
 * running the constructor, and keys absent from the JSON stay null or 0 instead of taking the
 * declared defaults.
 */
data class ApprovalPlanBean(
    @SerializedName("list")
    var list: List<ApprovalPlanChild>,
    @SerializedName("total")
    var total: Int = 0,
    @SerializedName("quantity_plan")
    var quantityPlan: Int = 0,
    @SerializedName("status")
    var status: Status = Status()
){
    /**
     * items also lacks a default, so each row is built the same way as the outer object.
     */
    data class ApprovalPlanChild(
        @SerializedName("id")
        var id: Int = 0,
        @SerializedName("ppg_remark")
        var ppgRemark: String = "",
        @SerializedName("create_time")
        var createTime: String = "",
        @SerializedName("realname")
        var realname: String = "",
        @SerializedName("quantity_plan")
        var quantityPlan: Int = 0,
        @SerializedName("items")
        var items: List<Item>
    ){
    }

    /**
     * Every property has a default, so Gson can use the no-argument constructor and absent keys
     * keep these defaults.
     */
    data class Item(
        @SerializedName("plan_id")
        var planId: String = "",
        @SerializedName("plan_sn")
        var planSn: String = "",
        @SerializedName("pic_url")
        var picUrl: String = "",
        @SerializedName("product_name")
        var productName: String = "",
        @SerializedName("sku")
        var sku: String = "",
        @SerializedName("fnsku")
        var fnsku: String = "",
        @SerializedName("supplier_id")
        var supplierId: Int = 0,
        @SerializedName("status")
        var status: Int = 0,
        @SerializedName("remark")
        var remark: String = "",
        @SerializedName("quantity_plan")
        var quantityPlan: Int = 0,
        @SerializedName("product_id")
        var productId: Int = 0,
        @SerializedName("is_combo")
        var isCombo: Int = 0,
        @SerializedName("status_text")
        var statusText: String = "",
        @SerializedName("supplier_name")
        var supplierName: String = "",
        @SerializedName("cg_opt_username")
        var cgOptUsername: String = "",
        @SerializedName("msku")
        var msku: List<String> = emptyList(),
        @SerializedName("seller_name")
        var sellerName: String = "",
        @SerializedName("marketplace")
        var marketplace: String = "",
        @SerializedName("op_types")
        var opTypes: OpTypes? = null
    )

    /**
     * Stays null on Item when op_types is absent; each flag is kept as the raw Int sent by the
     * server.
     */
    data class OpTypes(
        @SerializedName("audit")
        var audit: Int = 0,
        @SerializedName("edit")
        var edit: Int = 0,
        @SerializedName("del")
        var del: Int = 0,
        @SerializedName("cancel")
        var cancel: Int = 0
    )

    /**
     * Object-valued status of the whole response, distinct from the Int status on each Item.
     */
    data class Status(
        @SerializedName("reject")
        var reject: Int = 0,
        @SerializedName("wait")
        var wait: Int = 0
    )
}
