/*
 * Holds one string per preset period; only last_month has a default, so it is the one argument
 * callers may leave out.
 */
package com.galvevo.erp.v2.data.model.bean

data class SpannerTime(
    val recent_30_days: String,
    val recent_7_days: String,
    val today: String,
    val yesterday: String,
    val current_month: String,
    val last_month: String = ""
)
