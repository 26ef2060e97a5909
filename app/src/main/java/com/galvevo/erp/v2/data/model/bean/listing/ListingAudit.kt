/*
 * Gson-mapped audit settings holding a flow id, a rule string and an integer custom_user value.
 */
package com.galvevo.erp.v2.data.model.bean.listing

import com.google.gson.annotations.SerializedName

data class ListingAudit(
    @SerializedName("flow_id")
    val flowId: String,
    @SerializedName("rule")
    val rule: String,
    @SerializedName("custom_user")
    val customUser: Int,
)
