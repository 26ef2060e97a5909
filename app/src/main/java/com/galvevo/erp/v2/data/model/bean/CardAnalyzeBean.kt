/*
 * Card text lines and up flag; only bottomStr must be passed.
 */
package com.galvevo.erp.v2.data.model.bean

data class CardAnalyzeBean(
    var topStr: String = "",
    var centerStr: String = "-",
    var bottomStr: String,
    var isUp: Boolean = false
)
