/*
 * Gson-mapped model of a top-sales response: a date plus a nested result carrying a status code,
 * message, currency and a list of ranked items, each with sales figures and ASIN details. Every
 * field is nullable and defaults to null, so a key missing from the JSON leaves its property null.
 */
package com.galvevo.erp.v2.data.model.bean.newhome

import com.google.gson.annotations.SerializedName

data class TopSalesListBeanBean(
    @SerializedName("cur_date")
    var curDate: String? = null,
    @SerializedName("top_sales_list")
    var topSalesList: TopSalesListBean? = null,
) {
    /**
     * The item list is read from the camelCase key "topList", unlike the snake_case keys around
     * it, and is exposed as the property list.
     */
    data class TopSalesListBean(
        @SerializedName("code")
        var code: Int? = null,
        @SerializedName("currency_code")
        var currencyCode: String? = null,
        @SerializedName("currency_type")
        var currencyType: String? = null,
        @SerializedName("msg")
        var msg: String? = null,
        @SerializedName("topList")
        var list: List<TopBean>? = null
    ) {
        /**
         * Amount, volume, ad spend and gross profit are held as strings, so any arithmetic on them
         * needs parsing first.
         */
        data class TopBean(
            @SerializedName("ad_spend")
            var adSpend: String? = null,
            @SerializedName("amount")
            var amount: String? = null,
            @SerializedName("asins")
            var asins: AsinsBean? = null,
            @SerializedName("gross_profit")
            var grossProfit: String? = null,
            @SerializedName("icon")
            var icon: String? = null,
            @SerializedName("item_name")
            var itemName: String? = null,
            @SerializedName("order_items")
            var orderItems: String? = null,
            @SerializedName("volume")
            var volume: String? = null,
        ) {
            data class AsinsBean(
                @SerializedName("asin")
                var asin: String? = null,
                @SerializedName("asin_url")
                var asinUrl: String? = null,
                @SerializedName("small_image_url")
                var smallImageUrl: String? = null,
            )
        }
    }
}
