package com.galvevo.erp.v2.data.model.bean.home

import com.google.gson.annotations.SerializedName

/** One product's profit in the profit lists (by asin, parent asin or msku). */
data class ProfitBean(
    @SerializedName("asin") var asin: String? = "",
    @SerializedName("parentAsin") var parentAsin: String? = "",
    @SerializedName("msku") var msku: String? = "",
    @SerializedName("name") var name: String? = "",
    @SerializedName("imageUrl") var imageUrl: String? = "",
    @SerializedName("currencyIcon") var currencyIcon: String? = "",
    @SerializedName("totalIncome") var totalIncome: String? = "",
    @SerializedName("totalExpense") var totalExpense: String? = "",
    @SerializedName("grossProfit") var grossProfit: String? = "",
    @SerializedName("grossRate") var grossRate: String? = "",
)
