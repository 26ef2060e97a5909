/*
 * Gson model holding one count read from the all_operation_left key.
 */
package com.galvevo.erp.v2.data.model.bean

import com.google.gson.annotations.SerializedName

data class Operation(
    @SerializedName("all_operation_left")

    var allOperationLeft: Int = 0
)
