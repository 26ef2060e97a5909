/*
 * Carries a chosen date type and time text, with optional start and end bounds.
 */
package com.galvevo.erp.v2.data.model.bean.count

data class CountTimeEvent(val dateType: Int, val time: String, val startTime: String?, val endTime: String?)
