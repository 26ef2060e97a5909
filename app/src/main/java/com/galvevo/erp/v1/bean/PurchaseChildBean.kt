/*
 * Holds one purchase line item as it is read from JSON with Gson, each property bound to its
 * snake_case key through @SerializedName. The file has no logic of its own, and no field depends
 * on another. The seller list reuses the Seller type nested in ApprovalOrderBean, so both beans
 * parse seller entries the same way. Money fields stay as strings, and the flags stay as the
 * integers that were sent.
 */
package com.galvevo.erp.v1.bean

import com.google.gson.annotations.SerializedName
import com.galvevo.erp.v1.bean.ApprovalOrderBean.Seller

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * and Gson can use it to keep these defaults for keys that are absent. Most strings default to
 * empty text, but taxRate defaults to "-", which can be shown directly when no rate is supplied.
 */
data class PurchaseChildBean(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("plan_sn")
    var planSn: String = "",
    @SerializedName("product_id")
    var productId: Int = 0,
    @SerializedName("sku")
    var sku: String = "",
    @SerializedName("relation_purchase_plan")
    var relationPurchasePlan: List<String> = ArrayList(),
    @SerializedName("order_id")
    var orderId: String = "",
    @SerializedName("fnsku")
    var fnsku: String = "",
    @SerializedName("sid")
    var sid: String = "",
    @SerializedName("wid")
    var wid: Int = 0,
    @SerializedName("quantity_qc_prepare")
    var quantityQcPrepare: Int = 0,
    @SerializedName("quantity_qc_none")
    var quantityQcNone: Int = 0,
    @SerializedName("product_name")
    var productName: String = "",
    @SerializedName("price")
    var price: String = "",
    @SerializedName("is_tax")
    var isTax: Int = 0,
    @SerializedName("quantity_plan")
    var quantityPlan: Int = 0,
    @SerializedName("quantity_real")
    var quantityReal: Int = 0,
    /**
     * 已发货数量
     */
    @SerializedName("quantity_shipped")
    var quantityShipped: Int = 0,
    @SerializedName("quantity_entry")
    var quantityEntry: Int = 0,
    @SerializedName("quantity_qc")
    var quantityQc: Int = 0,
    @SerializedName("amount")
    var amount: String = "",
    @SerializedName("expect_arrive_time")
    var expectArriveTime: String = "",
    @SerializedName("remark")
    var remark: String = "",
    @SerializedName("supplier_product_url")
    var supplierProductUrl: List<Any> = emptyList(),
    @SerializedName("relation_purchase_plan_num")
    var relationPurchasePlanNum: List<Any> = emptyList(),
    @SerializedName("order_status")
    var orderStatus: Int = 0,
    @SerializedName("cases_num")
    var casesNum: Int = 0,
    @SerializedName("quantity_per_case")
    var quantityPerCase: Int = 0,
    @SerializedName("is_overdue")
    var isOverdue: Int = 0,
    @SerializedName("quantity_receive")
    var quantityReceive: Int = 0,
    @SerializedName("is_delete")
    var isDelete: Int = 0,
    @SerializedName("pic_url")
    var picUrl: String = "",
    @SerializedName("cg_box_pcs")
    var cgBoxPcs: Int = 0,
    @SerializedName("seller")
    var seller: List<Seller> = emptyList(),
    @SerializedName("msku")
    var msku: List<String> = emptyList(),
    @SerializedName("tax_rate")
    var taxRate: String = "-",
    @SerializedName("tax_amount")
    var taxAmount: String = ""
)
