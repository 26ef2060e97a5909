package com.galvevo.erp.v2.data.model.bean

import com.google.gson.annotations.SerializedName

/** The totals of a statistics list, with the previous period's ("chain") figures. */
data class TotalSum(
    @SerializedName("volume") var volume: String? = "",
    @SerializedName("amount") var amount: String? = "",
    @SerializedName("order_items") var orderItems: String? = "",
    @SerializedName("volume_chain") var volumeChain: String? = "",
    @SerializedName("amount_chain") var amountChain: String? = "",
    @SerializedName("order_items_chain") var orderItemsChain: String? = "",
    @SerializedName("currency_icon") var currencyIcon: String? = "",
) : java.io.Serializable
