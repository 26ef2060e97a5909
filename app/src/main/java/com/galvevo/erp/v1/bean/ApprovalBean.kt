/*
 * Models a paged approval listing as Serializable data classes shaped for Gson: page totals,
 * per-status counts, then groups that each hold items. Groups and items carry a mutable checked
 * flag, so selection state can live on the parsed objects.
 */
package com.galvevo.erp.v1.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ApprovalBean(
    val total: String,
    val total_pages: String,
    val status: NumBean?,
    val list: List<ListBean>?
) : Serializable {

    /**
     * Only checked and items are var; every other group field stays fixed after construction.
     */
    data class ListBean(
        val id: String,
        val create_time: String = "",
        val realname: String = "",
        val ppg_sn: String = "",
        val group_status: Int = 0,
        val ppg_remark: String = "",
        var checked: Boolean = false,
        var items: List<ItemsBean>?
    ) : Serializable

    /**
     * Only opTypes is renamed, from the JSON key op_types; the other property names match their
     * keys as written.
     */
    data class ItemsBean(
        var checked: Boolean = false,
        val plan_sn: String = "",
        val pic_url: String = "",
        val product_name: String = "",
        val sku: String = "",
        val fnsku: String = "",
        val auditor_uid: String,
        val creator_uid: String,
        val status: Int,
        val quantity_purchased: String = "",
        val creator_time: String = "",
        val auditor_time: String = "",
        val remark: String = "",
        val quantity_plan: String,
        val cg_opt_username: String = "",
        val product_id: String,
        val auditor_realname: String = "",
        val creator_realname: String = "",
        val status_text: String = "",
        val seller_name: String = "",
        val marketplace: String = "",
        @SerializedName("op_types")
        val opTypes: OpTypes? = null,
    ) : Serializable

    /**
     * Five integer counts, one per status name, plus total.
     */
    data class NumBean(
        val reject: Int,
        val wait: Int,
        val audit: Int,
        val returned: Int,
        val total: Int,
    ) : Serializable

    /**
     * Each flag is an Int that defaults to 0 when omitted in a Kotlin constructor call.
     */
    data class OpTypes(
        val audit: Int = 0,
        val edit: Int = 0,
        val del: Int = 0,
        val cancel: Int = 0
    ) : Serializable

}
