/*
 * Holds one Gson-parsed response that splits amounts into four inventory-age brackets up to 365
 * days, plus an ltsf amount, currency fields and a code/msg status pair.
 */
package com.galvevo.erp.v2.data.model.bean.count

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so keys absent from the JSON keep these values; amounts stay text
 * and read "0" when missing.
 */
data class FbaStorageAge(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("currency_code")
    var currencyCode: String = "",
    @SerializedName("currency_icon")
    var currencyIcon: String = "",
    @SerializedName("inv_age0_to90_days")
    var invAge0To90Days: String = "0",
    @SerializedName("inv_age181_to270_days")
    var invAge181To270Days: String = "0",
    @SerializedName("inv_age271_to365_days")
    var invAge271To365Days: String = "0",
    @SerializedName("inv_age91_to180_days")
    var invAge91To180Days: String = "0",
    @SerializedName("ltsf_amount")
    var ltsfAmount: String = "0",
    @SerializedName("msg")
    var msg: String = ""
)
