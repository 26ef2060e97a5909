/*
 * Holds the JSON reply for a mail order, mapped by Gson through the @SerializedName keys. The
 * reply carries status fields, an "all" block (basic order data, detail rows and line items) and a
 * flat "product" summary. Counts and amounts stay as strings, so callers parse them.
 */
package com.galvevo.erp.v2.data.model.bean.mail

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-arg constructor. A key missing from the
 * JSON keeps its default. A key sent as explicit null still sets the field to null, so reads need
 * null checks.
 */
data class MailOrderRsp(
    @SerializedName("all")
    var all: All? = All(),
    @SerializedName("code")
    var code: String? = "0",
    @SerializedName("cur_date")
    var curDate: String? = "",
    @SerializedName("msg")
    var msg: String? = "",
    @SerializedName("order")
    var order: String? = "",
    @SerializedName("orderCount")
    var orderCount: String? = "0",
    @SerializedName("product")
    var product: Product? = Product()
) {
    /**
     * Groups the order's basic data, its label/value detail rows and its line items.
     */
    data class All(
        @SerializedName("basic")
        var basic: Basic? = Basic(),
        @SerializedName("detail")
        var detail: MailOrderDetail? = MailOrderDetail(),
        @SerializedName("items")
        var items: List<Item>? = listOf()
    ) {
        data class Basic(
            @SerializedName("order_no")
            var orderNo: String? = "",
            @SerializedName("tags")
            var tags: List<String>? = listOf()
        )

        /**
         * One line item; count and salesPriceAmount are unparsed strings, e.g. "2" and "19.99".
         */
        data class Item(
            @SerializedName("asin")
            var asin: String? = "",
            @SerializedName("count")
            var count: String? = "",
            @SerializedName("item_name")
            var itemName: String? = "",
            @SerializedName("msku")
            var msku: String? = "",
            @SerializedName("pic_url")
            var picUrl: String? = "",
            @SerializedName("sku")
            var sku: String? = "",
            @SerializedName("title")
            var title: String? = "",
            @SerializedName("icon")
            var icon: String? = "",
            @SerializedName("sales_price_amount")
            var salesPriceAmount: String? = ""
        )

        data class MailOrderDetail(
            @SerializedName("items")
            var items: List<Item>? = listOf()
        ) {
            /**
             * A separate Item type from the line item above, holding one displayName/displayValue
             * pair for display.
             */
            data class Item(
                @SerializedName("displayName")
                var displayName: String? = "",
                @SerializedName("displayValue")
                var displayValue: String? = ""
            )
        }
    }

    /**
     * Single-product summary next to "all"; it repeats fields such as asin and orderNo.
     */
    data class Product(
        @SerializedName("asin")
        var asin: String? = "",
        @SerializedName("count")
        var count: String? = "",
        @SerializedName("country_code")
        var countryCode: String? = "",
        @SerializedName("purchase_date")
        var purchaseDate: String? = "",
        @SerializedName("icon")
        var icon: String? = "",
        @SerializedName("order_no")
        var orderNo: String? = "",
        @SerializedName("pic_url")
        var picUrl: String? = "",
        @SerializedName("sales_price_amount")
        var salesPriceAmount: String? = "",
        @SerializedName("shop_country")
        var shopCountry: String? = "",
        @SerializedName("title")
        var title: String? = ""
    )
}
