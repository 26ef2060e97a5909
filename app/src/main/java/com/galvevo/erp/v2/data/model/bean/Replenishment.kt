/*
 * Holds the all_replenishment_left count, mapped by Gson, defaulting to zero.
 */
package com.galvevo.erp.v2.data.model.bean

import com.google.gson.annotations.SerializedName

data class Replenishment(
    @SerializedName("all_replenishment_left")
    var allReplenishmentLeft: Int = 0
)
