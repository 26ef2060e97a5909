package com.galvevo.erp.v2.data.model.bean.home

import com.google.gson.annotations.SerializedName

// Written from its callers: the old home's gross margin/income/outcome bars (HomeReqViewModel.homeSale).
data class SalesBean(
    @SerializedName("gross_margin")
    var grossMargin: Item? = Item(),
    @SerializedName("gross_margin_rate")
    var grossMarginRate: Item? = Item(),
    var income: Item? = Item(),
    var outcome: Item? = Item(),
    @SerializedName("currency_icon")
    var currencyIcon: String? = ""
) {
    // after: this period's value; percentage/degree: the comparison bar's value and rate
    data class Item(var after: String? = "", var percentage: String? = "", var degree: String? = "")
}
