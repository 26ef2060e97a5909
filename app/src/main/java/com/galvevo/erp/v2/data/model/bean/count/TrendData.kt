/*
 * Holds one row parsed by Gson, keyed by all_date and r_date, with value, last_value and
 * last_year_value all kept as strings.
 */
package com.galvevo.erp.v2.data.model.bean.count

import com.google.gson.annotations.SerializedName

data class TrendData(
    @field:SerializedName("all_date")
    var allDate: String = "",
    @field:SerializedName("r_date")
    var rDate: String = "",
    @field:SerializedName("value")
    var value: String = "",
    @field:SerializedName("last_value")
    var lastValue: String = "",
    @field:SerializedName("last_year_value")
    var lastYearValue: String = ""
)
