/*
 * Holds one storage summary entry that Gson maps from snake_case JSON keys to camelCase
 * properties.
 */
package com.galvevo.erp.v2.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * Amounts and quantities stay unparsed strings, and every field defaults to empty.
 */
data class StorageSummaryList(
    @SerializedName("currency_code")
    var currencyCode: String = "",
    @SerializedName("currency_code_symbol")
    var currencyCodeSymbol: String = "",
    @SerializedName("storage_amount")
    var storageAmount: String = "",
    @SerializedName("storage_quantity")
    var storageQuantity: String = "",
    @SerializedName("storage_type")
    var storageType: String = "",
    @SerializedName("storage_type_name")
    var storageTypeName: String = ""
)
