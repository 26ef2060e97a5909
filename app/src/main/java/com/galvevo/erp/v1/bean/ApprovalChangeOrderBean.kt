/*
 * Gson-mapped models for a paged list of change orders, where each order and each of its items
 * carries current values beside "old_" counterparts, such as supplier, warehouse, price, quantity
 * and amount, so both can be shown together. The outer class holds the total, kept as a string
 * that defaults to "0", and the orders. Each order holds its items, and each item holds its
 * sellers.
 */
package com.galvevo.erp.v1.bean

import com.google.gson.annotations.SerializedName

data class ApprovalChangeOrderBean(
    @SerializedName("total")
    var total: String = "0",
    @SerializedName("list")
    var list: List<ListBean> = emptyList()
) {
    data class ListBean(
        @SerializedName("order_sn")
        var orderSn: String = "",
        @SerializedName("create_time")
        var createTime: String = "",
        @SerializedName("supplier_name")
        var supplierName: String = "",
        @SerializedName("old_supplier_name")
        var oldSupplierName: String = "",
        @SerializedName("ware_house_name")
        var wareHouseName: String = "",
        @SerializedName("old_ware_house_name")
        var oldWareHouseName: String = "",
        @SerializedName("create_realname")
        var createRealname: String = "",
        @SerializedName("opt_realname")
        var optRealname: String = "",
        @SerializedName("remark")
        var remark: String = "",
        @SerializedName("status")
        var status: Int = 0,
        @SerializedName("status_text")
        var statusText: String = "",
        @SerializedName("icon")
        var icon: String = "",
        @SerializedName("amount")
        var amount: String = "",
        @SerializedName("old_amount")
        var oldAmount: String = "",
        @SerializedName("item_list")
        var itemList: List<ItemsBean> = arrayListOf(),
        var itemList2: List<ItemsBean> = arrayListOf(),
        var checked: Boolean = false,
        @SerializedName("purchase_type")
        val purchaseType: Int = 1,
        @SerializedName("op_types")
        var opTypes: ApprovalOrderBean.OpTypes? = null
    ) {
        /**
         * True only when purchaseType is 2. A response without purchase_type leaves the default of
         * 1, which gives false.
         */
        val is1688Type: Boolean
            get() = purchaseType == 2
    }

    data class Seller(
        @SerializedName("mid")
        var mid: String = "",
        @SerializedName("sid")
        var sid: String = "",
        @SerializedName("seller_name")
        var sellerName: String = ""
    )

    /**
     * Quantities default to "0" while prices and amounts default to an empty string, so any
     * arithmetic must parse them and handle "". msku is List<Any>, so its elements come back in
     * Gson's generic form (maps, lists, doubles, strings).
     */
    data class ItemsBean(
        @SerializedName("pic_url")
        var picUrl: String = "",
        @SerializedName("product_name")
        var productName: String = "",
        @SerializedName("sku")
        var sku: String = "",
        @SerializedName("fnsku")
        var fnsku: String = "",
        @SerializedName("price")
        var price: String = "",
        @SerializedName("old_price")
        var oldPrice: String = "",
        @SerializedName("quantity_real")
        var quantityReal: String = "0",
        @SerializedName("old_quantity_real")
        var oldQuantityReal: String = "0",
        @SerializedName("amount")
        var amount: String = "",
        @SerializedName("old_amount")
        var oldAmount: String = "",
        @SerializedName("seller")
        var seller: List<Seller> = emptyList(),
        @SerializedName("msku")
        var msku: List<Any> = emptyList()
    )
}
