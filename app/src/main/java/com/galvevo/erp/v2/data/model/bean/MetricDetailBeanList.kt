/*
 * One grid cell: a value string shown between optional prefix and suffix strings, each defaulting
 * to empty.
 */
package com.galvevo.erp.v2.data.model.bean

import com.google.gson.annotations.SerializedName

data class MetricDetailBeanList(
    @SerializedName("prefix")
    var prefix: String? = "",
    @SerializedName("suffix")
    var suffix: String? = "",
    @SerializedName("value")
    var value: String? = ""
)
