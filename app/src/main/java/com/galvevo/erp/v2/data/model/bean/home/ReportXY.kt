/*
 * Pairs a local_x string with a value string; both default to null.
 */
package com.galvevo.erp.v2.data.model.bean.home

data class ReportXY(
    val local_x: String? = null,
    val value: String? = null
)
