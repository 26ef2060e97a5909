/*
 * Carries one Gson-parsed storage total, with amount and quantity as text alongside the currency
 * they are in.
 */
package com.galvevo.erp.v2.data.model.bean.count

import com.google.gson.annotations.SerializedName

/**
 * Absent keys leave these fields as empty strings rather than "0", unlike the age-bracket amounts.
 */
data class FbaStorageSummary(
    @SerializedName("currency_code")
    var currencyCode: String = "",
    @SerializedName("currency_code_symbol")
    var currencyCodeSymbol: String = "",
    @SerializedName("storage_amount")
    var storageAmount: String = "",
    @SerializedName("storage_quantity")
    var storageQuantity: String = ""
)
