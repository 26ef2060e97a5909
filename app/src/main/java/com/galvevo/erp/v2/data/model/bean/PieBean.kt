package com.galvevo.erp.v2.data.model.bean

import com.google.gson.annotations.SerializedName

/** The two shares (in percent) of a two-slice pie. */
data class PieBean(
    @SerializedName("first") var first: String = "",
    @SerializedName("second") var second: String = "",
)
