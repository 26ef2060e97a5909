package com.galvevo.erp.v2.app.utils

/** The period fields of a request: c_date_type, and start_date/end_date (yyyy-MM-dd) for a custom period. */
fun buildParamDate(dateType: Int?, startTime: String?, endTime: String?): Map<String, Any> = mapOf(
    "c_date_type" to (dateType ?: 3),
    "start_date" to startTime.orEmpty().replace(".", "-"),
    "end_date" to endTime.orEmpty().replace(".", "-"),
)

fun buildParamDate(owner: Any?, dateType: Int?, startTime: String?, endTime: String?) = buildParamDate(dateType, startTime, endTime)
