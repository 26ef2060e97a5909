/*
 * Gson fills these fields from a metric-detail response by their serialized keys; list is a grid
 * whose inner lists each hold one row of cells.
 */
package com.galvevo.erp.v2.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor.
 */
data class MetricDetailBean(
    @SerializedName("code")
    var code: Int? = 0,
    @SerializedName("cur_date")
    var curDate: String? = "",
    @SerializedName("header")
    var header: List<Header>? = listOf(),
    @SerializedName("list")
    var list: List<MutableList<MetricDetailBeanList>> = listOf(),
    @SerializedName("dateList")
    var dateList: List<String> = mutableListOf(),
    @SerializedName("msg")
    var msg: String? = ""
)
