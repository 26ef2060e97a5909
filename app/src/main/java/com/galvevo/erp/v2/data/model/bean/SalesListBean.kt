/*
 * Gson maps the top_sales_list JSON object into a currency code, a currency type and the list of
 * leaderboard entries.
 */
package com.galvevo.erp.v2.data.model.bean

import com.google.gson.annotations.SerializedName

data class SalesListBean(
    @SerializedName("top_sales_list")
    var topSalesList: TopSalesList? = TopSalesList()
) {
    /**
     * Every field has a default value, so an instance built without arguments holds empty strings
     * and an empty list.
     */
    data class TopSalesList(
        @SerializedName("currency_code")
        var currencyCode: String? = "",
        @SerializedName("currency_type")
        var currencyType: String = "",
        @SerializedName("list")
        var list: List<HomeSalesLeaderboardBean> = listOf()
    )
}
