package com.galvevo.erp.v2.data.model.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A sales platform (Amazon, Shopify, ...) of the multi-platform mode; code 10035 is left out of the pickers. */
data class PlatformItem(
    @SerializedName("code") val code: Int = 0,
    @SerializedName("name") val name: String = "",
    @SerializedName("logo") val logo: String? = "",
    @SerializedName("sort") val sort: Int = 0,
    var isChecked: Boolean = false,
) : Serializable
