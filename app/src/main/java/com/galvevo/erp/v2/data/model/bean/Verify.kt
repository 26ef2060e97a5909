/*
 * Gson model holding three integer verification counters under snake_case JSON keys; any key
 * missing from the JSON leaves its counter at zero.
 */
package com.galvevo.erp.v2.data.model.bean

import com.google.gson.annotations.SerializedName

data class Verify(
    @SerializedName("adjustment_order")
    var adjustmentOrder: Int = 0,
    @SerializedName("all_verify")
    var allVerify: Int = 0,
    @SerializedName("all_verify_left")
    var allVerifyLeft: Int = 0
)
