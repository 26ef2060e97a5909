/*
 * Gson-mapped count of remaining supply, read from all_supply_left.
 */
package com.galvevo.erp.v2.data.model.bean

import com.google.gson.annotations.SerializedName

data class Supply(
    @SerializedName("all_supply_left")
    var allSupplyLeft: Int = 0
)
