/*
 * Describes, through Gson field mappings, a paged list response of orders: the outer type carries
 * the order list, a string total and four status counts, and each order in the list nests its line
 * items, a set of per-action integer flags and logistics records. Line items in turn nest seller
 * entries. Only ListBean adds logic, two predicates over its integer type fields; every other
 * member is plain mutable or read-only data with defaults. Because every constructor parameter has
 * a default, Kotlin emits a no-argument constructor, so Gson starts from these defaults and only
 * overwrites keys that are present in the JSON.
 */
package com.galvevo.erp.v1.bean

import com.google.gson.annotations.SerializedName

/**
 * The total is held as a String even though the four status counts are Int, so callers must parse
 * it before doing arithmetic; any key missing from the response leaves the default, for example
 * "0" here or an empty list.
 */
data class ApprovalOrderBean(

    @SerializedName("list") var list: List<ListBean> = emptyList(),
    @SerializedName("total") var total: String = "0",

    @SerializedName("checking_total") var checkingTotal: Int = 0,//待审核
    @SerializedName("locking_total") var lockingTotal: Int = 0,//锁定
    @SerializedName("prepare_total") var prepareTotal: Int = 0,//计划创建
    @SerializedName("draft_total") var draftTotal: Int = 0,//草稿
) {
    data class ListBean(

        @SerializedName("id") var id: String = "0",
        @SerializedName("order_id") var orderId: String = "",
        @SerializedName("order_sn") var orderSn: String = "",
        @SerializedName("custom_order_sn") var customOrderSn: String = "",
        @SerializedName("supplier_id") var supplierId: String = "0",
        @SerializedName("supplier_name") var supplierName: String = "",
        @SerializedName("create_time") var createTime: String = "",
        @SerializedName("status_shipped") var statusShipped: String = "0",
        @SerializedName("quantity_total") var quantityTotal: String = "0",
        @SerializedName("payment") var payment: String = "",
        @SerializedName("create_realname") var createRealname: String = "",
        @SerializedName("reason") var reason: String = "",
        @SerializedName("status") var status: Int = 0,
        @SerializedName("ware_house_name") var wareHouseName: String = "",
        @SerializedName("shipping_price") var shippingPrice: String = "",
        @SerializedName("amount_total") var amountTotal: String = "",
        @SerializedName("pay_status") var payStatus: Int =0,
        @SerializedName("remark") var remark: String = "",
        @SerializedName("other_fee") var otherFee: String = "",
        @SerializedName("other_currency") var otherCurrency: String = "",
        @SerializedName("pay_amount") var payAmount: String = "",
        @SerializedName("contact_person") var contactPerson: String = "",
        @SerializedName("contact_number") var contactNumber: String = "",
        @SerializedName("status_shipped_text") var statusShippedText: String = "",
        @SerializedName("opt_realname") var optRealname: String = "",
        @SerializedName("auditor_realname") var auditorRealname: String = "",
        @SerializedName("last_realname") var lastRealname: String = "",
        @SerializedName("status_text") var statusText: String = "",
        @SerializedName("pay_status_text") var payStatusText: String = "",
        @SerializedName("other_currency_icon") var otherCurrencyIcon: String = "",
        @SerializedName("shipping_currency_icon") var shippingCurrencyIcon: String = "",
        @SerializedName("purchase_currency_icon") var purchaseCurrencyIcon: String = "",
        @SerializedName("settlement_method_text") var settlementMethodText: String = "",
        @SerializedName("payment_method_text") var paymentMethodText: String = "",
        @SerializedName("fee_part_type_text") var feePartTypeText: String = "",
        @SerializedName("is_changing") var isChanging: String = "0",
        @SerializedName("icon") var icon: String = "",
        @SerializedName("total_price") var totalPrice: String = "",
        @SerializedName("items") var itemList: MutableList<ItemsBean> = mutableListOf(),
        var itemList2: MutableList<ItemsBean> = mutableListOf(),

        @SerializedName("quantity_receive") var quantityReceive: String = "0", //已发货
        @SerializedName("quantity_entry") var quantityEntry: String = "0", //已到货
        @SerializedName("quantity_real") var quantityReal: String = "0", //已签收
        @SerializedName("op_types") var opTypes: OpTypes? = null,
        var checked: Boolean = false,//详情是否选中

        @SerializedName("purchase_type") val purchaseType: Int = 1, //采购单类型
        @SerializedName("is_amount_equal") val isAmountEqual: Int = 1, //金额是否一致（1=一致；2=不一致）
        @SerializedName("alibaba_prepend_amount") val alibabaPrependAmount: String = "", //赊购首批付款申请金额
        @SerializedName("sub_status") val subStatus: String = "0", //采购单子状态
        @SerializedName("sub_status_text") val subStatusText: String = "", //采购单子状态文本
        @SerializedName("logistics_list") val logisticsList: MutableList<LogisticsList> = mutableListOf(),
    ){
        // Only the value 2 counts. Because the default is 1, a response that omits purchase_type
        // yields false; for example, purchaseType = 2 gives true, while 1 or 3 gives false.
        fun is1688Type(): Boolean = purchaseType == 2

        /**
         * 1688采购单：金额是否一致
         */
        fun isEqMoney(): Boolean = isAmountEqual == 1
    }



    /**
     * Holds one line item and merges two payload shapes, as its section comments mark: the first
     * group of fields is filled for one kind of receiving and the second for the other. Fields
     * absent from a given payload keep their defaults, either "0" or an empty string or list.
     * Quantities like quantityPlan and quantityReal are Strings, so any remaining count, for
     * example plan "10" minus real "4" giving 6, must be computed after conversion.
     */
    data class ItemsBean(
        //采购单收货
        @SerializedName("id") var id: String = "0",
        @SerializedName("supplier_id") var supplierId: String = "0",
        @SerializedName("plan_sn") var planSn: String = "",
        @SerializedName("product_id") var productId: String = "0",
        @SerializedName("product_name") var productName: String = "",
        @SerializedName("sku") var sku: String = "",
        @SerializedName("fnsku") var fnsku: String = "",
        @SerializedName("status") var status: String = "0",
        @SerializedName("sid") var sid: String = "",
        @SerializedName("is_tax") var isTax: String = "0",
        @SerializedName("price") var price: String = "",
        @SerializedName("change_status") var changeStatus: String = "0", //变更状态 1=正在变更;2=已变更;0=未变更
        @SerializedName("amount") var amount: String = "",
        @SerializedName("quantity_plan") var quantityPlan: String = "0",
        @SerializedName("quantity_real") var quantityReal: String = "0",
        @SerializedName("quantity_entry") var quantityEntry: String = "0",
        @SerializedName("quantity_qc") var quantityQc: String = "0",
        @SerializedName("quantity_qc_prepare") var quantityQcPrepare: String = "0",
        @SerializedName("expect_arrive_time") var expectArriveTime: String = "",
        @SerializedName("son_remark") var sonRemark: String = "",//商品单备注
        @SerializedName("cases_num") var casesNum: String = "0",
        @SerializedName("quantity_shipped") var quantityShipped: String = "0",
        @SerializedName("remark") var remark: String = "",
        @SerializedName("order_id") var orderId: String = "",
        @SerializedName("relation_purchase_plan") var relationPurchasePlan: String = "",

        // 卖家备货单收货
        @SerializedName("order_status") var orderStatus: String = "0", //订单状态 0 未发货 1 已发货 2 已到货 3 已签收
        @SerializedName("quantity_per_case") var quantityPerCase: String = "0",
        @SerializedName("is_overdue") var isOverdue: String = "0",
        @SerializedName("product_total") var productTotal: String = "0",
        @SerializedName("pic_url") var picUrl: String = "",
        @SerializedName("is_change") var isChange: String = "0",
        @SerializedName("is_delete") var isDelete: String = "0",
        @SerializedName("seller") var seller: List<Seller> = emptyList(),
        @SerializedName("msku")var msku: List<String> = emptyList(),

        @SerializedName("quantity_receive") var quantityReceive: String = "0", //已发货
        @SerializedName("seller_name") var sellerName: String = "",
    )

    /**
     * Each flag is an Int defaulting to 0. Nothing here interprets the values, so whatever shows
     * or hides a button decides what a nonzero value means. Since opTypes is nullable on ListBean,
     * a missing "op_types" key leaves no OpTypes instance at all rather than one with zeroed
     * flags.
     */
    data class OpTypes(
        @SerializedName("audit") var audit: Int = 0,//草稿审核按钮，
        @SerializedName("edit") var edit: Int = 0,//修改按钮
        @SerializedName("del") var del: Int = 0, //删除按钮
        @SerializedName("cancel") var cancel: Int = 0//取消按钮
    )


    /**
     * Populated from the "seller" array on ItemsBean. All three fields default to empty strings,
     * so an entry with missing keys still deserializes without nulls.
     */
    data class Seller(
        @SerializedName("mid") var mid: String = "",
        @SerializedName("sid") var sid: String = "",
        @SerializedName("seller_name") var sellerName: String = "",

    )
}
