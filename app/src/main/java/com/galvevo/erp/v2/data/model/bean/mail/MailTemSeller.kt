/*
 * Gson-mapped seller entry, listed under a mail template's seller field.
 */
package com.galvevo.erp.v2.data.model.bean.mail

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable string, including sid.
 */
data class MailTemSeller(
    @SerializedName("country")
    var country: String? = "",
    @SerializedName("seller_name")
    var sellerName: String? = "",
    @SerializedName("sid")
    var sid: String? = "0",
)
