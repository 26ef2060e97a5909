/*
 * Holds one purchase order's detail as Gson reads it from JSON, each property bound to its
 * snake_case key by @SerializedName. Money amounts arrive as strings and are kept unparsed, while
 * statuses are integer codes, most with a matching *_text field for display. Line items, logistics
 * entries and the timeline sit in nested lists and objects. Two helper methods turn the purchase
 * type and amount-match codes into booleans, and the nested classes map smaller JSON objects.
 */
package com.galvevo.erp.v1.bean

import com.galvevo.erp.v1.rsp.TimeLineFlows
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-arg constructor that
 * Gson can use, and any key missing from the JSON keeps its default here. Most properties are var,
 * so fields can be changed after parsing, but the last four are val. The nullable flow and opTypes
 * stay null when their keys are absent, so callers must null-check them.
 */
data class PurchaseOrderDetailBean(
    @SerializedName("order_id") var orderId: String = "",
    @SerializedName("order_sn") var orderSn: String = "",
    @SerializedName("custom_order_sn") var customOrderSn: String = "",
    @SerializedName("supplier_id") var supplierId: Int = 0,
    @SerializedName("is_tax") var isTax: Int = 0,
    @SerializedName("supplier_name") var supplierName: String = "",
    @SerializedName("contact_person") var contactPerson: String = "",
    @SerializedName("quality_examine_status") var qualityExamineStatus: Int = 0,
    @SerializedName("contact_number") var contactNumber: String = "",
    @SerializedName("settlement_method") var settlementMethod: Int = 0,
    @SerializedName("contract_url") var contractUrl: String = "",
    @SerializedName("payment") var payment: String = "",
    @SerializedName("remark") var remark: String = "",
    @SerializedName("amount_total") var amountTotal: String = "",
    @SerializedName("quantity_total") var quantityTotal: Long = 0,
    @SerializedName("shipping_price") var shippingPrice: String = "",
    @SerializedName("status") var status: Int = 0,
    @SerializedName("status_shipped") var statusShipped: Int = 0,
    @SerializedName("order_time") var orderTime: String = "",
    @SerializedName("reason") var reason: String = "",
    @SerializedName("auditor_time") var auditorTime: String = "",
    @SerializedName("auditor_uid") var auditorUid: Int = 0,
    @SerializedName("order_uid") var orderUid: Int = 0,
    @SerializedName("pay_amount") var payAmount: String = "",
    @SerializedName("pay_status") var payStatus: Int = 0,
    @SerializedName("is_arrival_pay") var isArrivalPay: Int = 0,
    @SerializedName("del_status") var delStatus: Int = 0,
    @SerializedName("other_fee") var otherFee: String = "",
    @SerializedName("other_currency") var otherCurrency: String = "",
    @SerializedName("fee_part_type") var feePartType: Int = 0,
    @SerializedName("ware_house_name") var wareHouseName: String = "",
    @SerializedName("settlement_method_text") var settlementMethodText: String = "",
    @SerializedName("payment_method_text") var paymentMethodText: String = "",
    @SerializedName("opt_realname") var optRealname: String = "",
    @SerializedName("pay_status_text") var payStatusText: String = "",
    @SerializedName("purchase_currency_icon") var purchaseCurrencyIcon: String = "",
    @SerializedName("shipping_currency_icon") var shippingCurrencyIcon: String = "",
    @SerializedName("create_realname") var createRealname: String = "",
    @SerializedName("auditor_realname") var auditorRealname: String = "",
    @SerializedName("order_realname") var orderRealname: String = "",
    @SerializedName("finish_realname") var finishRealname: String = "",
    @SerializedName("last_realname") var lastRealname: String = "",
    @SerializedName("commit_realname") var commitRealname: String = "",
    @SerializedName("status_text") var statusText: String = "",
    @SerializedName("del_status_text") var delStatusText: String = "",
    @SerializedName("status_shipped_text") var statusShippedText: String = "",
    @SerializedName("other_currency_icon") var otherCurrencyIcon: String = "",
    @SerializedName("is_changing") var isChanging: Int = 0,
    @SerializedName("is_ware_house_forbidden") var isWareHouseForbidden: Int = 0,
    @SerializedName("is_supplier_forbidden") var isSupplierForbidden: Int = 0,
    @SerializedName("list") var list: List<PurchaseChildBean> = emptyList(),
    @SerializedName("pay_list") var payList: List<Any> = emptyList(),
    @SerializedName("change_status_text") var changeStatusText: String = "",
    @SerializedName("flow") var flow: TimeLineFlows? = null,
    @SerializedName("create_time") var createTime: String = "",
    @SerializedName("op_types") var opTypes: OpTypes? = null,
    @SerializedName("total_price") var totalPrice: String = "",
    @SerializedName("purchase_total_price") var purchaseTotalPrice: String = "",
    @SerializedName("quantity_entry_total") var quantityEntryTotal: Int = 0,
    @SerializedName("purchase_type") val purchaseType:Int = 1,
    @SerializedName("logistics_list") val logisticsList: List<LogisticsList> = ArrayList(),
    @SerializedName("alibaba_prepend_amount") val alibabaPrependAmount: String = "",
    @SerializedName("is_amount_equal") val isAmountEqual: Int = 1,//金额是否一致
) {
    // Reads the purchase_type code: only 2 returns true, so a response without the key keeps the
    // default 1 and returns false.
    fun is1688Type(): Boolean {
        return purchaseType == 2
    }

    // Only an is_amount_equal of exactly 1 returns true. Because the default is 1, a missing key
    // also gives true, while 0 or any other code gives false.
    fun isEqMoney(): Boolean {
        return isAmountEqual == 1
    }

    // Integer flags read from the op_types object, one each for audit, edit, delete and cancel.
    // They default to 0 when a key is missing, and this class does not interpret the values.
    data class OpTypes(
        @SerializedName("audit") var audit: Int = 0,
        @SerializedName("edit") var edit: Int = 0,
        @SerializedName("del") var del: Int = 0,
        @SerializedName("cancel") var cancel: Int = 0
    )

    // Pairs a user id with a display name, read from an object with uid and name keys; a missing
    // key leaves 0 or an empty string.
    data class PrincipalUid(
        @SerializedName("uid") var uid: Int = 0,
        @SerializedName("name") var name: String = ""
    )

    // One audit record: an integer status code, the auditor's name and uid, an is_audited code,
    // and the audit time and comments kept as strings. Missing keys fall back to 0 or an empty
    // string, as in the outer class.
    data class AuditItem(
        @SerializedName("audit_status") var auditStatus: Int = 0,
        @SerializedName("audit_user") var auditUser: String = "",
        @SerializedName("audit_uid") var auditUid: Int = 0,
        @SerializedName("is_audited") var isAudited: Int = 0,
        @SerializedName("audit_time") var auditTime: String = "",
        @SerializedName("audit_comments") var auditComments: String = ""
    )
}
