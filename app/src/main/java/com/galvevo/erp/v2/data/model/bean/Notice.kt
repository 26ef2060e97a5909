/*
 * Gson-mapped notice response holding a nullable message list, a total count, unread totals and an
 * update code.
 */
package com.galvevo.erp.v2.data.model.bean

import com.google.gson.annotations.SerializedName

data class Notice(
    @SerializedName("list")
    var list: List<MessageList>? = null,
    @SerializedName("total")
    var total: Int = 0,
    @SerializedName("unread_total")
    var unreadTotal: UnreadTotal = UnreadTotal(),
    @SerializedName("update_code")
    var updateCode: Int = 0
)
