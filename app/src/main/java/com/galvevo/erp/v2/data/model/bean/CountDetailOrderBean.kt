/*
 * Gson-mapped order count details, split into nature, region and time distribution read from
 * matching JSON keys.
 */
package com.galvevo.erp.v2.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, yet an explicit JSON null still sets that field to null.
 */
data class CountDetailOrderBean(
    @SerializedName("nature")
    var nature: Nature? = Nature(),
    @SerializedName("region")
    var region: Region? = Region(),
    @SerializedName("time_distribution")
    var timeDistribution: TimeDistribution? = TimeDistribution()
)
