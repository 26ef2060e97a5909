/*
 * Wraps the time_distribution object; Gson matches the property name without an annotation.
 */
package com.galvevo.erp.v2.data.model.bean

data class TimeDistributionResp(
    var time_distribution: TimeDistribution? = TimeDistribution()
)
