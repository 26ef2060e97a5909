/*
 * Holds inventory amounts split into four day-age ranges, plus an ltsf amount and currency code
 * and icon, parsed by Gson from snake_case JSON as text.
 */
package com.galvevo.erp.v2.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a JSON key that is absent keeps an empty string.
 */
data class FbaStorageAgeBean(
    @SerializedName("currency_code")
    var currencyCode: String = "",
    @SerializedName("currency_icon")
    var currencyIcon: String = "",
    @SerializedName("inv_age0_to90_days")
    var invAge0To90Days: String = "",
    @SerializedName("inv_age181_to270_days")
    var invAge181To270Days: String = "",
    @SerializedName("inv_age271_to365_days")
    var invAge271To365Days: String = "",
    @SerializedName("inv_age91_to180_days")
    var invAge91To180Days: String = "",
    @SerializedName("ltsf_amount")
    var ltsfAmount: String = ""
)
