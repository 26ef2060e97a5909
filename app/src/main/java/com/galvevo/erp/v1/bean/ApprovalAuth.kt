/*
 * Holds one set of approval values parsed from JSON by Gson, one String for each pairing of
 * purchase plan, purchase order or purchase change with an action such as lists, audit, cancel or
 * delete. Nothing here reads or interprets those values.
 */
package com.galvevo.erp.v1.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor, so Gson
 * can build the object through it and any key missing from the JSON stays an empty string;
 * Serializable allows Java serialization of the whole object.
 */
data class ApprovalAuth(
    @SerializedName("approval_purchasePlan_lists")
    var approvalPurchasePlanLists: String = "",

    @SerializedName("approval_purchasePlan_audit")
    var approvalPurchasePlanAudit: String = "",

    @SerializedName("approval_purchasePlan_cancel")
    var approvalPurchasePlanCancel: String = "",

    @SerializedName("approval_purchasePlan_del")
    var approvalPurchasePlanDel: String = "",

    @SerializedName("approval_purchaseOrder_lists")
    var approvalPurchaseOrderLists: String = "",

    @SerializedName("approval_purchaseOrder_audit")
    var approvalPurchaseOrderAudit: String = "",

    @SerializedName("approval_purchaseOrder_del")
    var approvalPurchaseOrderDel: String = "",

    @SerializedName("approval_purchaseOrder_booking")
    var approvalPurchaseOrderBooking: String = "",

    @SerializedName("approval_purchaseOrder_cancel")
    var approvalPurchaseOrderCancel: String = "",

    @SerializedName("approval_purchaseOrder_submit")
    var approvalPurchaseOrderSubmit: String = "",

    @SerializedName("approval_purchaseOrder_delivery")
    var approvalPurchaseOrderDelivery: String = "",

    @SerializedName("approval_purchaseOrder_finish")
    var approvalPurchaseOrderFinish: String = "",

    @SerializedName("approval_purchaseChange_lists")
    var approvalPurchaseChangeLists: String = "",

    @SerializedName("approval_purchaseChange_del")
    var approvalPurchaseChangeDel: String = "",

    @SerializedName("approval_purchaseChange_approval")
    var approvalPurchaseChangeApproval: String = "",
) : Serializable
