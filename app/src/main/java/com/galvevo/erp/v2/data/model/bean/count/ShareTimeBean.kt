/*
 * Holds a date type code that defaults to 1, with optional start and end times.
 */
package com.galvevo.erp.v2.data.model.bean.count

data class ShareTimeBean(
    val dateType: Int = 1,
    val startTime: String = "",
    val endTime: String = "",
)
