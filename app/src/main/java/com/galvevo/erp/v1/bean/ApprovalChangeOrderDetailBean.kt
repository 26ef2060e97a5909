/*
 * Holds the detail of a purchase change order awaiting approval, filled from JSON by Gson through
 * the @SerializedName keys. Most edited fields come in pairs, a current value and an old_ value,
 * so a screen can show what the change replaces. Amounts, prices, quantities and flags mostly
 * arrive as strings and must be parsed before any arithmetic or comparison. The order carries a
 * list of Item lines, each of which carries its own Seller list, and also holds the approval flow
 * and op types from other model classes.
 */
package com.galvevo.erp.v1.bean

import com.galvevo.erp.v1.rsp.TimeLineFlows
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * and keys missing from the JSON keep these defaults, such as an empty string, "0" for
 * quantityTotal and 1 for purchaseType. The pairs differ in type in places: feePartType and
 * oldFeePartType are Int, while the ware house forbidden flag is the string "0" by default. Nested
 * flow and opTypes stay null when the response omits them.
 */
data class ApprovalChangeOrderDetailBean(

    @SerializedName("order_sn")
    var orderSn: String = "",

    @SerializedName("purchase_order_sn")
    var purchaseOrderSn: String = "",

    @SerializedName("purchase_custom_order_sn")
    var purchaseCustomOrderSn: String = "",

    @SerializedName("ware_house_name")
    var wareHouseName: String = "",

    @SerializedName("old_ware_house_name")
    var oldWareHouseName: String = "",

    @SerializedName("is_ware_house_forbidden")
    var isWareHouseForbidden: String = "0",

    @SerializedName("supplier_name")
    var supplierName: String = "",

    @SerializedName("old_supplier_name")
    var oldSupplierName: String = "",

    @SerializedName("contact_person")
    var contactPerson: String = "",

    @SerializedName("old_contact_person")
    var oldContactPerson: String = "",

    @SerializedName("contact_number")
    var contactNumber: String = "",

    @SerializedName("old_contact_number")
    var oldContactNumber: String = "",

    @SerializedName("settlement_method_text")
    var settlementMethodText: String = "",

    @SerializedName("old_settlement_method_text")
    var oldSettlementMethodText: String = "",

    @SerializedName("payment_method_text")
    var paymentMethodText: String = "",

    @SerializedName("old_payment_method_text")
    var oldPaymentMethodText: String = "",

    @SerializedName("purchase_currency")
    var purchaseCurrency: String = "",

    @SerializedName("purchase_currency_icon")
    var purchaseCurrencyIcon: String = "",

    @SerializedName("purchase_rate")
    var purchaseRate: String = "",

    @SerializedName("shipping_price")
    var shippingPrice: String = "",

    @SerializedName("old_shipping_price")
    var oldShippingPrice: String = "",

    @SerializedName("shipping_currency")
    var shippingCurrency: String = "",

    @SerializedName("old_shipping_currency")
    var oldShippingCurrency: String = "",

    @SerializedName("shipping_currency_icon")
    var shippingCurrencyIcon: String = "",

    @SerializedName("other_fee")
    var otherFee: String = "",

    @SerializedName("old_other_fee")
    var oldOtherFee: String = "",

    @SerializedName("other_currency")
    var otherCurrency: String = "",

    @SerializedName("old_other_currency")
    var oldOtherCurrency: String = "",

    @SerializedName("other_currency_icon")
    var otherCurrencyIcon: String = "",

    @SerializedName("fee_part_type")
    var feePartType: Int = 0,

    @SerializedName("old_fee_part_type")
    var oldFeePartType: Int = 0,

    @SerializedName("create_realname")
    var createRealname: String = "",

    @SerializedName("opt_realname")
    var optRealname: String = "",

    @SerializedName("old_opt_realname")
    var oldOptRealname: String = "",

    @SerializedName("reject_realname")
    var rejectRealname: String = "",

    @SerializedName("reject_reason")
    var rejectReason: String = "",

    @SerializedName("reject_time")
    var rejectTime: String = "",

    @SerializedName("create_time")
    var createTime: String = "",

    @SerializedName("auditor_time")
    var auditorTime: String = "",

    @SerializedName("remark")
    var remark: String = "",

    @SerializedName("items")
    var items: List<Item> = listOf(),

    @SerializedName("quantity_total")
    var quantityTotal: String = "0",

    @SerializedName("total_price")
    var totalPrice: String = "",

    @SerializedName("alibaba_prepend_amount")
    var alibabaPrependAmount: String = "",

    @SerializedName("alibaba_shipping_fee")
    var alibabaShippingFee: String = "",

    @SerializedName("purchase_type")
    val purchaseType: Int = 1,



    @SerializedName("flow")
    var flow: TimeLineFlows?=null,

    @SerializedName("op_types")
    var opTypes: ApprovalOrderBean.OpTypes? = null,

    ) {
    // This is true only when purchaseType equals 2. The default of 1 and any other value give
    // false. purchaseType is a val, so the result cannot change after the object is built.
    val is1688Type: Boolean
        get() = purchaseType == 2

    // This is one line of the order. old_ fields sit beside current ones, but their types do not
    // always match: oldIsTax is a String while isTax is an Int, so comparing them needs a
    // conversion first. oldQuantityPerCase and oldCasesNum default to null rather than a string,
    // which sets a missing old value apart from a present one. msku and list are typed List<Any>,
    // so Gson fills them with generic values, with objects becoming maps and JSON numbers becoming
    // Double. moneyIcon has no @SerializedName, so under Gson's default naming it is read only
    // from a key spelled exactly moneyIcon, and otherwise stays empty.
    data class Item(

    @SerializedName("pic_url")
    var picUrl: String = "",

    @SerializedName("product_name")
    var productName: String = "",

    @SerializedName("sku")
    var sku: String = "",

    @SerializedName("sid")
    var sid: String = "",

    @SerializedName("fnsku")
    var fnsku: String = "",

    @SerializedName("old_quantity_per_case")
    var oldQuantityPerCase: String? = null,

    @SerializedName("old_cases_num")
    var oldCasesNum: String? = null,

    @SerializedName("old_quantity_real")
    var oldQuantityReal: String = "0",

    @SerializedName("old_price")
    var oldPrice: String = "",

    @SerializedName("old_is_tax")
    var oldIsTax: String = "0",

    @SerializedName("old_amount")
    var oldAmount: String = "",

    @SerializedName("quantity_entry")
    var quantityEntry: String = "0",

    @SerializedName("quantity_per_case")
    var quantityPerCase: String = "0",

    @SerializedName("cases_num")
    var casesNum: String = "0",

    @SerializedName("quantity_real")
    var quantityReal: String = "0",

    @SerializedName("price")
        var price: String = "",

    @SerializedName("is_tax")
        var isTax: Int = 0,

    @SerializedName("amount")
        var amount: String = "",

    @SerializedName("remark")
        var remark: String = "",

    @SerializedName("del_status")
        var delStatus: String = "",

    @SerializedName("change_status")
        var changeStatus: String = "",

    @SerializedName("is_delete")
        var isDelete: Int = 0,

    @SerializedName("is_seller_forbidden")
    var isSellerForbidden: Int = 0,

    @SerializedName("seller")
    var seller: List<Seller> = listOf(),

    @SerializedName("msku")
    var msku: List<Any> = listOf(),

    @SerializedName("list")
    var list: List<Any> = listOf(),

    var moneyIcon:String=""
    )
    // This holds one seller entry for an Item, with the JSON keys matching the property names as
    // written. None of its parameters has a default, so this class has no no-argument constructor.
    data class Seller(
        val mid: String,
        val sid: String,
        val seller_name: String
    )



}
