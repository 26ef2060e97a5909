/*
 * Gson maps a payload of code, msg, currency fields, a TdbList list, a total and nested amount,
 * order and volume summaries.
 */
package com.galvevo.erp.v2.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * Nested summaries start as fresh instances, yet stay nullable, so an explicit JSON null still
 * clears them.
 */
data class TimeDistribution(
    @SerializedName("amount") var amount: TdbAmount? = TdbAmount(),
    @SerializedName("code") var code: Int = 0,
    @SerializedName("currency_code") var currencyCode: String = "",
    @SerializedName("currency_icon") var currencyIcon: String = "",
    @SerializedName("list") var list: List<TdbList> = listOf(),
    @SerializedName("msg") var msg: String = "",
    @SerializedName("order") var order: TdbOrder? = TdbOrder(),
    @SerializedName("total") var total: String = "",
    @SerializedName("volume") var volume: TdbVolume? = TdbVolume()
)
