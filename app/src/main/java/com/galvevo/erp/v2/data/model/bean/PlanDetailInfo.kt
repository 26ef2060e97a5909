/*
 * Holds one purchase plan line (seller, product, supplier, quantities, status and warehouse) as
 * Gson fills it from JSON, with each @SerializedName key matching its property name. Each property
 * is a var, so any holder can change a field after parsing. Implementing Serializable lets an
 * instance be stored or passed wherever Java serialization is accepted.
 */
package com.galvevo.erp.v2.data.model.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. Gson
 * can use it, and any key missing from the JSON then keeps its default: "" for text, 0 for
 * numbers, and an empty list for msku.
 */
data class PlanDetailInfo(
    @SerializedName("plan_sn") var plan_sn: String = "",
    @SerializedName("plan_id") var plan_id: String = "",
    @SerializedName("sid") var sid: String = "",
    @SerializedName("seller_name") var seller_name: String = "",
    @SerializedName("product_id") var product_id: Int = 0,
    @SerializedName("product_name") var product_name: String = "",
    @SerializedName("pic_url") var pic_url: String = "",
    @SerializedName("spu") var spu: String = "",
    @SerializedName("spu_name") var spu_name: String = "",
    @SerializedName("is_combo") var is_combo: Int = 0,
    @SerializedName("sku") var sku: String = "",
    @SerializedName("fnsku") var fnsku: String = "",
    @SerializedName("msku") var msku: List<String> = emptyList(),
    @SerializedName("supplier_id") var supplier_id: Int = 0,
    @SerializedName("supplier_name") var supplier_name: String = "",
    @SerializedName("quantity_box") var quantity_box: Int = 0,
    @SerializedName("quantity_plan") var quantity_plan: Int = 0,
    @SerializedName("quantity_purchased") var quantity_purchased: Int = 0,
    @SerializedName("expect_arrive_time") var expect_arrive_time: String = "",
    @SerializedName("cg_uid") var cg_uid: String = "",
    @SerializedName("cg_opt_username") var cg_opt_username: String = "",
    @SerializedName("remark") var remark: String = "",
    @SerializedName("status") var status: Int = 0,
    @SerializedName("status_text") var status_text: String = "",
    @SerializedName("marketplace") var marketplace: String = "",
    @SerializedName("purchaser_name") var purchaser_name: String = "",
    @SerializedName("warehouse_name") var warehouse_name: String = "",
    @SerializedName("quantity_per_case") var quantity_per_case: Int = 0,
    @SerializedName("cases_num") var cases_num: Int = 0
) : Serializable
