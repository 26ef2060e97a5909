/*
 * Holds an immutable named value with a prefix and suffix, read from JSON, with each field empty
 * by default.
 */
package com.galvevo.erp.v2.data.model.bean.home

import com.google.gson.annotations.SerializedName

data class CustomLine(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("prefix")
    val prefix: String = "",
    @SerializedName("suffix")
    val suffix: String = "",
    @SerializedName("value")
    val value: String = ""
)
