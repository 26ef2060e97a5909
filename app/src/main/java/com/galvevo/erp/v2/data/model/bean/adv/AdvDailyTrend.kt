/*
 * Pairs a compare section with a daily section of Gson-parsed JSON.
 */
package com.galvevo.erp.v2.data.model.bean.adv

import com.google.gson.annotations.SerializedName

/**
 * Either field stays null when its key is absent.
 */
data class AdvDailyTrend(
    @SerializedName("compare")
    var compare: AdvCompare? = null,
    @SerializedName("daily")
    var daily: AdvDaily? = null
)
