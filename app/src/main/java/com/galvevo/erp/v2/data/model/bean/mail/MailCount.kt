/*
 * Gson model of mail counts per store: a list of per-store entries plus a total.
 */
package com.galvevo.erp.v2.data.model.bean.mail

import com.google.gson.annotations.SerializedName

data class MailCount(
    @SerializedName("list")
    var list: List<MailCountItem>? = listOf(),
    @SerializedName("total")
    var total: Int? = 0
) {
    /**
     * Counts arrive as strings, and a missing store name defaults to "-".
     */
    data class MailCountItem(
        @SerializedName("mail_count")
        var mailCount: String? = "",
        @SerializedName("store_id")
        var storeId: String? = "",
        @SerializedName("store_name")
        var storeName: String? = "-"
    )
}
