/*
 * Carries buy box percentage, comment rate and ROI as strings that Gson reads from JSON.
 */
package com.galvevo.erp.v2.data.model.bean.count

import com.google.gson.annotations.SerializedName

data class Performance(
    @SerializedName("buy_box_percentage") var buyBoxPercentage: String = "",
    @SerializedName("comment_rate") var commentRate: String = "",
    @SerializedName("roi") var roi: String = ""
)
